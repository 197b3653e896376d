/*
 * Reacts to the live channel player's state changes, errors and first frame by updating the
 * activity's timers, status views and log. A timer starts the first time state 2 is reported and
 * is read and cleared at state 3 to log how long the channel buffered. lastChannelSwitchTime, set
 * elsewhere, measures the time to ready and to the first frame. Errors from streams the activity
 * no longer lists are ignored. Other errors try the next fallback stream and, when none is
 * started, swap the player view for its placeholder and show an error.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.ui.PlayerView;

import online.sinalpremium.player.R;
import online.evsaza.tv.MainActivity;

public final class LivePlayerListener implements PlaybackSink {
    public final PlayerController activity2;
    public final MainActivity activity;
    @Override // unnamed.PlaybackSink
    public final void onPlaybackStateChanged(int playbackState) {

        MainActivity mainActivity = activity;
        LiveChannel liveChannel = mainActivity.currentChannel;
        // A lastLoadedAt of zero means no timing is running, so repeated state 2 reports keep the
        // first start time.
        if (playbackState == 2 && mainActivity.lastLoadedAt == 0) {
            mainActivity.lastLoadedAt = SystemClock.elapsedRealtime();
        }
        if (playbackState == 3) {
            mainActivity.analyticsTracker.markRebuffering(ContentType3.LIVE);
            mainActivity.channelLoading = false;
            // For example, a start at 1000 ms and a ready state at 1800 ms log 800, together with
            // the channel's stream id, or 0 when no channel is set. The start is then reset to
            // zero.
            if (mainActivity.lastLoadedAt > 0) {
                mainActivity.addLogEntry("BUFFER_CANAL", SystemClock.elapsedRealtime() - mainActivity.lastLoadedAt, Helpers.appendInt(liveChannel != null ? liveChannel.streamId : 0, "streamId="));
                mainActivity.lastLoadedAt = 0L;
            }
            if (liveChannel != null) {
                TextView liveStatusText = mainActivity.liveStatusText;
                if (liveStatusText == null) {
                    PropertyChecks.throwUninitialized("liveStatusText");
                    throw null;
                }
                liveStatusText.setText(mainActivity.getString(R.string.live_playing_channel, liveChannel.name));
                // This is logged once per switch, because the switch time is cleared right after.
                if (mainActivity.lastChannelSwitchTime > 0) {
                    mainActivity.addLogEntry("PLAYER_CANAL_PRONTO", SystemClock.elapsedRealtime() - mainActivity.lastChannelSwitchTime, "streamId=" + liveChannel.streamId + " " + MainActivity.describePlayback(activity2));
                    mainActivity.lastChannelSwitchTime = 0L;
                }
            }
        }
    }

    @Override // unnamed.PlaybackSink
    public final void onPlayerError(MessageEvent error) {
        // Dereferencing error makes a null argument throw NullPointerException before any
        // handling.
        error.getClass();
        PlayerController playerController = activity2;
        BaseTimeline timeline = playerController.getTimeline();
        // The URL comes from the media item of the player's current window. An empty timeline or
        // any missing link gives an empty string, which is blank and so never counts as a stale
        // callback.
        MediaUrlEncoder commands = timeline.isEmpty() ? null : timeline.getWindow(playerController.getCurrentWindowIndex(), playerController.window, 0L).mediaItem;
        MediaItemHolder source;
        Uri uri;
        String url;
        if (commands != null && (source = commands.source) != null && (uri = source.uri) != null) {
            url = uri.toString();
        } else {
            url = null;
        }
        if (url == null) {
            url = "";
        }
        MainActivity mainActivity = activity;
        // A non-blank URL absent from liveStreamUrls is logged and dropped without any error
        // handling.
        if (!StringUtils.isBlank(url) && !mainActivity.liveStreamUrls.contains(url)) {
            mainActivity.addLogEntry("ERRO_PLAYER_CANAL_IGNORADO", 0L, "callback_antigo");
            return;
        }
        mainActivity.analyticsTracker.reset(ContentType3.LIVE);
        StringBuilder sb = new StringBuilder("codigo=");
        sb.append(error.getCodeName());
        sb.append(" tentativa=");
        // The attempt number is liveChannelIndex plus one; for example, index 0 logs tentativa=1.
        mainActivity.addLogEntry("ERRO_PLAYER_CANAL", 0L, sb.append(mainActivity.liveChannelIndex + 1).toString());
        // When tryNextFallbackStream returns true, the error screen below is not shown.
        if (mainActivity.tryNextFallbackStream(playerController, mainActivity.channelSwitchCount)) {
            return;
        }
        // Each missing view throws before the rest of the error screen is applied.
        TextView liveStatusText = mainActivity.liveStatusText;
        if (liveStatusText == null) {
            PropertyChecks.throwUninitialized("liveStatusText");
            throw null;
        }
        liveStatusText.setText(mainActivity.getString(R.string.live_player_error));
        View livePreviewPlaceholder = mainActivity.livePreviewPlaceholder;
        if (livePreviewPlaceholder == null) {
            PropertyChecks.throwUninitialized("livePreviewPlaceholder");
            throw null;
        }
        livePreviewPlaceholder.setVisibility(View.VISIBLE);
        PlayerView livePlayerView = mainActivity.livePlayerView;
        if (livePlayerView == null) {
            PropertyChecks.throwUninitialized("livePlayerView");
            throw null;
        }
        livePlayerView.setVisibility(View.GONE);
        Toast.makeText(mainActivity, R.string.live_player_error, Toast.LENGTH_LONG).show();
    }

    @Override // unnamed.PlaybackSink
    public final void onRenderedFirstFrame() {
        MainActivity mainActivity = activity;
        // Without a pending switch time, the logged duration is 0.
        mainActivity.addLogEntry("PLAYER_CANAL_FIRST_FRAME", mainActivity.lastChannelSwitchTime > 0 ? SystemClock.elapsedRealtime() - mainActivity.lastChannelSwitchTime : 0L, MainActivity.describePlayback(activity2));
    }

    public LivePlayerListener(PlayerController playerController, MainActivity mainActivity) {
        this.activity = mainActivity;
        this.activity2 = playerController;
    }
}
