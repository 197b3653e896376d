/*
 * Sets a video Surface's frame-rate hint from a frame-rate estimate, on API 30 and newer only.
 * updateFrameRate uses the estimator's current matcher when it is synced, or the stored frameRate
 * otherwise. It passes that value on as targetFrameRate only after a large enough change.
 * applyFrameRate then scales the target by frameRateScale and calls Surface.setFrameRate when the
 * result differs from the last applied value. clearFrameRate sets the hint back to 0. The
 * setFrameRate calls are skipped when there is no valid surface or compatibility is
 * Integer.MIN_VALUE.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

public final class SurfaceFrameRateSetter {
    public final FrameRateEstimator estimator;
    public long lastFrameTimeUs;
    public long baseTimeUs;
    public float frameRate;
    public Surface surface;
    public float frameRateScale;
    public int compatibility;
    public float targetFrameRate;
    public long offsetTimeUs;
    public boolean enabled;
    public float appliedFrameRate;
    public DisplayManager.DisplayListener listener;
    public long pendingTimeUs;
    public final Context context;
    public long switchTimeUs;
    public long changeTimeUs;
    public long lastTimeUs;
    public long stableTimeUs;
    public long resetTimeUs;
    /**
     * Resets the hint to 0 only when a nonzero rate was applied. appliedFrameRate is zeroed before
     * the call, so a failing call is logged and not retried.
     */
    public final void clearFrameRate() {
        if (Build.VERSION.SDK_INT >= 30) {
            Surface surface = this.surface;
            if (surface != null && compatibility != Integer.MIN_VALUE && appliedFrameRate != 0.0f && surface.isValid()) {
                appliedFrameRate = 0.0f;
                Surface surface3 = this.surface;
                try {
                    surface3.setFrameRate(0.0f, 0);
                    return;
                } catch (IllegalStateException exception) {
                    Log.w("SurfaceFrameRateSetter", "Failed to call Surface.setFrameRate", exception);
                    return;
                }
            }
        }
    }
    /**
     * frameRate starts at -1, meaning no rate, and the estimator's last presentation time starts
     * unset.
     */
    public SurfaceFrameRateSetter(Context context) {
        this.context = context;
        FrameRateEstimator estimator = new FrameRateEstimator();
        estimator.current = new FrameRateMatcher();
        estimator.candidate = new FrameRateMatcher();
        estimator.lastFramePresentationTimeNs = -9223372036854775807L;
        this.estimator = estimator;
        frameRate = -1f;
        frameRateScale = 1.0f;
        compatibility = 0;
    }
    /**
     * Puts the timing fields back to their start values: -1 for lastTimeUs and lastFrameTimeUs, 0
     * for the others.
     */
    public final void resetCounters() {
        resetTimeUs = 0L;
        lastTimeUs = -1L;
        lastFrameTimeUs = -1L;
        switchTimeUs = 0L;
        changeTimeUs = 0L;
    }
    public final void updateFrameRate() {
        float estimate;
        if (Build.VERSION.SDK_INT < 30 || surface == null) {
            return;
        }
        FrameRateEstimator fr = estimator;
        FrameRateMatcher a = fr.current;
        if (a.isSynced()) {
            a = fr.current;
            if (a.isSynced()) {
                long l = a.frameCount;
                // 1e9 divided by the mean interval a.matchingFrameDurationSumNs / a.frameCount; a mean
                // of 33,333,333 gives about 30.
                estimate = (float) (1E09 / (l != 0L ? a.matchingFrameDurationSumNs / l : 0L));
            } else {
                estimate = -1f;
            }
        } else {
            // Without sync, the stored frameRate is used; it starts at -1.
            estimate = frameRate;
        }
        // An estimate equal to the current target leaves nothing to apply.
        if (estimate == targetFrameRate) {
            return;
        }
        // Moving to or from -1 is applied at once, except a drop to -1 while
        // fr.framesWithoutSyncCount is below 30.
        if (estimate == -1f || targetFrameRate == -1f) {
            if (estimate == -1f && fr.framesWithoutSyncCount < 30) {
                return;
            }
        } else {
            float threshold;
            if (fr.current.isSynced()) {
                long d = fr.current.isSynced() ? fr.current.matchingFrameDurationSumNs : -9223372036854775807L;
                // Once fr.current.matchingFrameDurationSumNs reaches 5,000,000,000, a 0.1 change is
                // enough; before that, a change must be at least 1.0.
                threshold = d >= 5000000000L ? 0.1f : 1.0f;
            } else {
                threshold = 1.0f;
            }
            // For example, a target of 30 and an estimate of 29.5 passes once 5 seconds of matched
            // frames have built up (threshold 0.1), but not before (threshold 1.0).
            if (!(Math.abs(estimate - targetFrameRate) >= threshold)) {
                return;
            }
        }
        // The target is stored first. applyFrameRate is called without force, so it still skips
        // when the scaled value equals the last applied one.
        targetFrameRate = estimate;
        applyFrameRate(false);
    }
    public final void applyFrameRate(boolean force) {
        Surface surface;
        if (Build.VERSION.SDK_INT < 30 || (surface = this.surface) == null || compatibility == Integer.MIN_VALUE || !surface.isValid()) {
            return;
        }
        float f;
        float applied;
        // When disabled or without a target, the hint sent is 0. For example, a target of 30 with
        // scale 0.5 sends 15.
        if (this.enabled && (f = this.targetFrameRate) != -1.0f) {
            applied = f * frameRateScale;
        } else {
            applied = 0.0f;
        }
        if (!force && appliedFrameRate == applied) {
            return;
        }
        // appliedFrameRate is updated before the call, so a call that throws IllegalStateException
        // is not repeated for the same value unless force is true.
        appliedFrameRate = applied;
        Surface current = this.surface;
        try {
            // The compatibility argument is 1 (fixed source) for a nonzero rate and 0 (default)
            // when clearing.
            current.setFrameRate(applied, applied == 0.0f ? 0 : 1);
        } catch (IllegalStateException exception) {
            Log.w("SurfaceFrameRateSetter", "Failed to call Surface.setFrameRate", exception);
        }
    }
}
