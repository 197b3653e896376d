package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

// Watches startup and rebuffering per media kind and triggers limited retries on timeout.
public final class PlaybackRecoveryTimer {

    public final Map profiles;

    public final Handler handler;

    // Bumped on every cancel or schedule so that stale callbacks can be told apart.
    public long token;

    public ContentType3 currentKind;

    public boolean rebuffering;

    public int retryCount;

    public boolean retryPending;

    public PlaybackRecoveryTimer() {
        ValuePair[] entries = new ValuePair[3];
        // There is one profile per kind. profileFor throws for any kind not listed here.
        RecoveryProfile recoveryProfile = new RecoveryProfile(0, 15000L, 15000L);
        entries[0] = new ValuePair(ContentType3.LIVE, recoveryProfile);
        RecoveryProfile recoveryProfile2 = new RecoveryProfile(1, 20000L, 25000L);
        entries[1] = new ValuePair(ContentType3.MOVIE, recoveryProfile2);
        RecoveryProfile recoveryProfile3 = new RecoveryProfile(1, 20000L, 25000L);
        entries[2] = new ValuePair(ContentType3.EPISODE, recoveryProfile3);
        Map linkedHashMap = new LinkedHashMap(CollectionCapacity.capacity(3));
        for (int i = 0; i < 3; i++) {
            ValuePair entry = entries[i];
            linkedHashMap.put(entry.first, entry.second);
        }
        this.profiles = linkedHashMap;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void cancelPending() {
        this.token++;
        // The handler belongs to this timer, so clearing every message removes only this timer's
        // callbacks.
        this.handler.removeCallbacksAndMessages(null);
    }

    public final void reset(ContentType3 mediaKind) {
        // A null kind always resets. Any other kind resets only if it is the current one.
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

    public final boolean tryRetry(ContentType3 mediaKind, long j, String str, RetryListener retryListener) {
        // At most one retry is pending, and the count is capped by the profile's maxRetries.
        if (this.currentKind == mediaKind && !this.retryPending && this.retryCount < profileFor(mediaKind).maxRetries) {
            this.retryPending = true;
            this.retryCount++;
            // A negative delay is passed as 0, and the listener gets the 1-based attempt number.
            retryListener.onRetry(j < 0 ? 0L : j, str, this.retryCount);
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
        if (this.currentKind != mediaKind) {
            // Switching kind clears retries and rebuffer state before scheduling.
            begin(mediaKind);
        }
        RecoveryProfile profile = profileFor(mediaKind);
        // The rebuffer flag selects both the timeout and its reason label.
        long j = this.rebuffering ? profile.rebufferTimeoutMs : profile.startupTimeoutMs;
        String str = this.rebuffering ? "rebuffer_timeout" : "startup_timeout";
        DeferredAction shortRunnable = new DeferredAction(this, mediaKind, resultProvider, str, retryListener, callback);
        // The posted task carries the new token. Earlier callbacks are removed, so at most one
        // timeout is pending.
        long j2 = this.token + 1;
        this.token = j2;
        this.handler.removeCallbacksAndMessages(null);
        // Runs on the main looper, so the timeout fires on the main thread.
        this.handler.postDelayed(new DispatchTask(this, j2, shortRunnable), j);
    }

    public final void markRebuffering(ContentType3 mediaKind) {
        if (this.currentKind != mediaKind) {
            return;
        }
        // Cancels the pending timeout so the next schedule uses the rebuffer timeout. retryCount
        // is kept, but a new retry may begin.
        cancelPending();
        this.rebuffering = true;
        this.retryPending = false;
    }
}
