/*
 * Reacts to player events during movie playback by logging timings and diagnostics on MainActivity
 * and driving the retry logic of its analyticsTracker. Timing state lives in the activity's
 * playbackStartTime and moviePosition fields, which act as start stamps where 0 means unset. Each
 * stamp is written, read and reset here, so each measurement is logged once per stamp.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.Toast;

import online.sinalpremium.player.R;
import online.evsaza.tv.MainActivity;

public final class MoviePlayerListener implements PlaybackSink {
    public final MainActivity activity;
    public final PlayerController source;
    public final PlayerActionTask retryPolicy;
    public final MovieInfo stream;
    public final String streamUrl;

    public MoviePlayerListener(MainActivity activity, PlayerController source, PlayerActionTask retryPolicy, MovieInfo stream, String streamUrl) {
        this.activity = activity;
        this.source = source;
        this.retryPolicy = retryPolicy;
        this.stream = stream;
        this.streamUrl = streamUrl;
    }

    @Override
    public final void onPlayerError(MessageEvent error) {
        // getClass makes a null error fail at once with NullPointerException.
        error.getClass();
        MovieInfo movieItem = this.stream;
        activity.addLogEntry("MOVIE_PLAYER_ERROR", 0, MainActivity.buildDiagnosticReport(movieItem.streamId, this.streamUrl, this.source, error, ""));
        long currentPosition = this.source.getCurrentPosition();
        // A negative current position is clamped to 0 before it is handed to the retry.
        long position = currentPosition < 0 ? 0 : currentPosition;
        String codeName = error.getCodeName();
        boolean recovered;
        // A retry is only attempted while the tracker is following movie playback
        if (activity.analyticsTracker.currentKind != ContentType3.MOVIE) {
            recovered = false;
        } else {
            // Pending tracker work is cancelled before tryRetry, and the tracker's answer decides
            // whether the user is told of the failure.
            activity.analyticsTracker.cancelPending();
            recovered = activity.analyticsTracker.tryRetry(ContentType3.MOVIE, position, "player_error:".concat(codeName), this.retryPolicy);
        }
        if (recovered) {
            return;
        }
        // Reached when no retry was attempted or tryRetry returned false; the failure is logged
        // and a long toast is shown.
        activity.addLogEntry("MOVIE_RECOVERY_FAILED", 0, "streamId=" + movieItem.streamId + " codigo=" + error.getCodeName());
        Toast.makeText(activity, R.string.movie_player_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onRenderedFirstFrame() {
        // With no start stamp, the elapsed time is logged as 0.
        long elapsed = this.activity.playbackStartTime > 0 ? SystemClock.elapsedRealtime() - this.activity.playbackStartTime : 0;
        this.activity.addLogEntry("PLAYER_FILME_FIRST_FRAME", elapsed, MainActivity.describePlayback(this.source));
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        if (playbackState == 2) {
            // Only the first state 2 after a reset stamps moviePosition, so repeated state-2
            // callbacks measure from the earliest one.
            if (this.activity.moviePosition == 0) {
                this.activity.moviePosition = SystemClock.elapsedRealtime();
            }
            activity.analyticsTracker.scheduleTimeout(ContentType3.MOVIE, new TaskRunnable(this.source, 6), this.retryPolicy, new HexFormatter(25));
        }
        if (playbackState == 3) {
            this.activity.analyticsTracker.markRebuffering(ContentType3.MOVIE);
            if (this.activity.moviePosition > 0) {
                // For example, a stamp at 10000 ms and state 3 at 12500 ms logs 2500; resetting
                // the stamp to 0 afterwards lets the next state 2 start a new measurement.
                long bufferTime = SystemClock.elapsedRealtime() - this.activity.moviePosition;
                this.activity.addLogEntry("BUFFER_FILME", bufferTime, TextUtil.prefixed(this.stream.streamId, "streamId="));
                this.activity.moviePosition = 0;
            }
            if (this.activity.playbackStartTime > 0) {
                long readyTime = SystemClock.elapsedRealtime() - this.activity.playbackStartTime;
                this.activity.addLogEntry("PLAYER_FILME_PRONTO", readyTime, TextUtil.prefixed(this.stream.streamId, "streamId="));
                this.activity.addLogEntry("MOVIE_READY", 0, "streamId=" + this.stream.streamId + " " + MainActivity.describePlayback(this.source));
                // Clearing the stamp makes the ready entries log only on the first state 3 after
                // playback starts.
                this.activity.playbackStartTime = 0;
            }
        }
        if (playbackState == 4) {
            this.activity.analyticsTracker.reset(ContentType3.MOVIE);
            MainActivity activity2 = this.activity;
            // The continue-watching list is refreshed only when endSession returns true for the
            // player's duration.
            if (activity2.getSeriesRepo().endSession(this.source.getDuration())) {
                this.activity.refreshContinueWatching();
            }
        }
    }
}
