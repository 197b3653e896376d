/*
 * Listens to playback of one series episode, logging errors, the first frame and readiness. It
 * also drives recovery and the move to the next episode. An error is first handed to the
 * activity's recovery timer for a retry from the current position; only a refused retry logs a
 * failure and shows a toast. State 2 starts a buffering clock and a timeout, state 3 logs the
 * buffer time, and state 4 ends the session and schedules the following episode.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import java.util.List;

import online.sinalpremium.player.R;
import online.evsaza.tv.MainActivity;

public final class EpisodePlayerListener implements PlaybackSink {
    public final MainActivity activity;
    public final PlayerController player;
    /**
     * Given to the recovery timer both for retries after an error and for the buffering timeout.
     */
    public final DeferredAction retryAction;
    public final SeriesEpisode episode;
    public final SeriesDetails series;
    public final Season season;

    public EpisodePlayerListener(MainActivity activity, PlayerController player, DeferredAction retryAction, SeriesEpisode episode, SeriesDetails series, Season season) {
        this.activity = activity;
        this.player = player;
        this.retryAction = retryAction;
        this.episode = episode;
        this.series = series;
        this.season = season;
    }

    @Override
    public final void onPlayerError(MessageEvent error) {
        SeriesDetails details = this.series;
        int seriesId = details.seriesId;
        int seasonNumber = season.number;
        String episodeId = this.episode.id;
        String code = error.getCodeName();
        String description = String.valueOf(DrawableUtils.buildDescription("seriesId=", seriesId, " season=", seasonNumber, " episodeId=")) + episodeId + " codigo=" + code;
        MainActivity main = this.activity;
        main.addLogEntry("EPISODE_PLAYER_ERROR", 0L, description);
        PlaybackRecoveryTimer recoveryTimer = main.analyticsTracker;
        // A negative position is clamped to 0 before it is used as the retry point.
        long position = player.getCurrentPosition();
        if (position < 0) {
            position = 0L;
        }
        String retryCode = error.getCodeName();
        boolean success = false;
        // A retry is tried only when the timer is tracking an episode, and pending work is
        // cancelled first. In every other case success stays false and the failure path runs.
        if (recoveryTimer.currentKind == ContentType3.EPISODE) {
            recoveryTimer.cancelPending();
            success = recoveryTimer.tryRetry(ContentType3.EPISODE, position, "player_error:".concat(retryCode), this.retryAction);
        }
        if (success) return;
        int failedSeriesId = details.seriesId;
        String failureCode = error.getCodeName();
        String failureDescription = String.valueOf(DrawableUtils.buildDescription("seriesId=", failedSeriesId, " season=", seasonNumber, " episodeId=")) + episodeId + " codigo=" + failureCode;
        main.addLogEntry("EPISODE_RECOVERY_FAILED", 0L, failureDescription);
        Toast.makeText(main, R.string.series_player_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onRenderedFirstFrame() {
        String description = MainActivity.describePlayback(this.player);
        this.activity.addLogEntry("PLAYER_EPISODIO_FIRST_FRAME", 0L, description);
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        String episodeId = this.episode.id;
        MainActivity main = this.activity;
        PlaybackRecoveryTimer recoveryTimer = main.analyticsTracker;
        ContentType3 episodeType = ContentType3.EPISODE;
        PlayerController playback = this.player;
        if (state == 2) {
            // Here moviePosition holds the time buffering started, with 0 meaning none. It is set
            // only when it is 0, so repeated state-2 calls keep the first start time.
            if (main.moviePosition == 0L) {
                main.moviePosition = SystemClock.elapsedRealtime();
            }
            TaskRunnable taskRunnable = new TaskRunnable(playback, 5);
            HexFormatter hexFormatter = new HexFormatter(25);
            recoveryTimer.scheduleTimeout(episodeType, taskRunnable, this.retryAction, hexFormatter);
        }
        if (state == 3) {
            recoveryTimer.markRebuffering(episodeType);
            // Buffer time is logged only if a start time was recorded, and the field goes back to
            // 0 for the next stall.
            if (main.moviePosition > 0L) {
                long bufferTime = SystemClock.elapsedRealtime() - main.moviePosition;
                main.addLogEntry("BUFFER_EPISODIO", bufferTime, "episodeId=".concat(episodeId));
                main.moviePosition = 0L;
            }
            int seriesId = this.series.seriesId;
            int seasonNumber = this.season.number;
            String playbackDescription = MainActivity.describePlayback(playback);
            StringBuilder stringBuilder = DrawableUtils.buildDescription("seriesId=", seriesId, " season=", seasonNumber, " episodeId=");
            stringBuilder.append(episodeId).append(" ").append(playbackDescription);
            main.addLogEntry("EPISODE_READY", 0L, stringBuilder.toString());
        }
        if (state != 4) return;
        // The end of playback only advances to the next episode while the series player is the
        // current screen.
        if (!(main.playerState.screen == ContentType2.SERIES_PLAYER)) return;
        recoveryTimer.reset(episodeType);
        // endSession receives the duration; a true result refreshes the continue-watching list.
        if (main.getSeriesRepo().endSession(playback.getDuration())) {
            main.refreshContinueWatching();
        }
        SeriesDetails currentSeries = main.currentSeries;
        if (currentSeries == null) return;
        List seasons = currentSeries.seasons;
        // The indices are kept in mutable holders because the delayed task below receives them.
        RangeHolder seasonIndex = new RangeHolder();
        seasonIndex.value = main.currentSeasonIndex;
        RangeHolder episodeIndex = new RangeHolder();
        episodeIndex.value = main.currentEpisodeIndex + 1;
        Season currentSeason = (Season)ListUtils.getOrNull(seasonIndex.value, seasons);
        if (currentSeason == null) return;
        // past the last episode of this season: move to the first episode of the next one
        if (episodeIndex.value >= currentSeason.episodes.size()) {
            ++seasonIndex.value;
            episodeIndex.value = 0;
        }
        // Example: season index 1 with 10 episodes and episode index 9 gives 10, so the lookup
        // becomes season 2, episode 0. Only the next season is tried; if it is missing or has no
        // episodes, the series is treated as finished.
        Season nextSeason = (Season)ListUtils.getOrNull(seasonIndex.value, seasons);
        SeriesEpisode nextEpisode = null;
        if (nextSeason != null) {
            nextEpisode = (SeriesEpisode)ListUtils.getOrNull(episodeIndex.value, nextSeason.episodes);
        }
        if (nextSeason == null || nextEpisode == null) {
            Toast.makeText(main, R.string.series_finished, Toast.LENGTH_LONG).show();
            main.exitMoviePlayer();
            return;
        }
        Object[] formatArgs = new Object[]{Integer.valueOf(nextSeason.number), Integer.valueOf(nextEpisode.number)};
        Toast.makeText(main, main.getString(R.string.series_next_episode_starting, formatArgs), Toast.LENGTH_SHORT).show();
        Handler handler = new Handler(Looper.getMainLooper());
        // The next episode starts 650 ms later on the main thread, after the toast has been shown.
        handler.postDelayed(new BackgroundTask(main, seasonIndex, episodeIndex, 4), 650L);
    }
}
