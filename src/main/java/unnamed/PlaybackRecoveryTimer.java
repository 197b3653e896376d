/*
 * Tracks one active media kind with a retry budget and at most one pending timeout on a
 * main-thread handler. begin, or scheduleTimeout when the kind changes, clears the state.
 * scheduleTimeout posts a DeferredAction inside a DispatchTask tagged with a fresh token, using
 * the startup or rebuffer timeout from the kind's RecoveryProfile. markRebuffering cancels the
 * pending timeout and switches later schedules to the rebuffer timeout. tryRetry grants a retry
 * only for the active kind, only while none is pending, and only within the profile's maxRetries.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

// Watches startup and rebuffering per media kind and triggers limited retries on timeout.
public final class PlaybackRecoveryTimer {

    /**
     * Holds profiles for the three media kinds, built once in the constructor; any kind missing
     * from this map makes profileFor throw.
     */
    public final Map profiles;

    /**
     * The handler is bound to the main looper, so posted timeouts run on the main thread.
     */
    public final Handler handler;

    // Bumped on every cancel or schedule so that stale callbacks can be told apart.
    public long token;

    public ContentType3 currentKind;

    public boolean rebuffering;

    public int retryCount;

    public boolean retryPending;

    public PlaybackRecoveryTimer() {
        ValuePair[] entries = new ValuePair[3];
        RecoveryProfile liveProfile = new RecoveryProfile(0, 15000L, 15000L);
        entries[0] = new ValuePair(ContentType3.LIVE, liveProfile);
        RecoveryProfile movieProfile = new RecoveryProfile(1, 20000L, 25000L);
        entries[1] = new ValuePair(ContentType3.MOVIE, movieProfile);
        RecoveryProfile episodeProfile = new RecoveryProfile(1, 20000L, 25000L);
        entries[2] = new ValuePair(ContentType3.EPISODE, episodeProfile);
        // LinkedHashMap keeps the three entries in insertion order.
        Map profileMap = new LinkedHashMap(CollectionCapacity.capacity(3));
        for (int i = 0; i < 3; i++) {
            ValuePair entry = entries[i];
            profileMap.put(entry.first, entry.second);
        }
        this.profiles = profileMap;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void cancelPending() {
        this.token++;
        // Passing null removes every callback and message on this handler, not only the timeout.
        this.handler.removeCallbacksAndMessages(null);
    }

    public final void reset(ContentType3 mediaKind) {
        // A null kind always resets the state. Otherwise the state is cleared only when the kind
        // is the active one, so a late reset for another kind is ignored.
        if (mediaKind == null || this.currentKind == mediaKind) {
            cancelPending();
            this.currentKind = null;
            this.rebuffering = false;
            this.retryCount = 0;
            this.retryPending = false;
        }
    }

    public final RecoveryProfile profileFor(ContentType3 mediaKind) {
        RecoveryProfile recoveryProfile = (RecoveryProfile) this.profiles.get(mediaKind);
        if (recoveryProfile != null) {
            return recoveryProfile;
        }
        throw new IllegalStateException(("Perfil de recuperação ausente para " + mediaKind).toString());
    }

    public final boolean tryRetry(ContentType3 mediaKind, long delayMs, String reason, RetryListener retryListener) {
        // A retry needs the kind to be active, no retry pending, and the count below maxRetries.
        // With maxRetries 1, the first call succeeds and later calls fail until begin or reset
        // clears the count.
        if (this.currentKind == mediaKind && !this.retryPending && this.retryCount < profileFor(mediaKind).maxRetries) {
            this.retryPending = true;
            this.retryCount++;
            // A negative delay is passed on as 0, and the reported count already includes this
            // retry.
            retryListener.onRetry(delayMs < 0 ? 0L : delayMs, reason, this.retryCount);
            return true;
        }
        return false;
    }

    public final void begin(ContentType3 mediaKind) {
        cancelPending();
        this.currentKind = mediaKind;
        this.rebuffering = false;
        this.retryCount = 0;
        this.retryPending = false;
    }

    public final void scheduleTimeout(ContentType3 mediaKind, ResultProvider resultProvider, RetryListener retryListener, Callback callback) {
        // Switching kinds starts over, clearing the rebuffering flag, the retry count and any
        // pending timeout.
        if (this.currentKind != mediaKind) {
            begin(mediaKind);
        }
        RecoveryProfile profile = profileFor(mediaKind);
        // The rebuffering flag, set by markRebuffering, chooses both the timeout length and the
        // reason string.
        long timeoutMs = this.rebuffering ? profile.rebufferTimeoutMs : profile.startupTimeoutMs;
        String reason = this.rebuffering ? "rebuffer_timeout" : "startup_timeout";
        DeferredAction shortRunnable = new DeferredAction(this, mediaKind, resultProvider, reason, retryListener, callback);
        // The new token is stored and handed to the DispatchTask along with the action.
        long newToken = this.token + 1;
        this.token = newToken;
        this.handler.removeCallbacksAndMessages(null);
        this.handler.postDelayed(new DispatchTask(this, newToken, shortRunnable), timeoutMs);
    }

    public final void markRebuffering(ContentType3 mediaKind) {
        if (this.currentKind != mediaKind) {
            return;
        }
        cancelPending();
        // Rebuffering clears retryPending so a new retry can be granted during the rebuffer phase,
        // while the retry count carries over.
        this.rebuffering = true;
        this.retryPending = false;
    }
}
