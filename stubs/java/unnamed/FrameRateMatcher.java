// Stand-in for media3's FixedFrameRateEstimator.Matcher: how many frames in a row had matching durations, and their summed duration.
package unnamed;

public final class FrameRateMatcher {
    // Frames in a row needed before the rate counts as steady.
    public static final int SYNC_FRAMES = 15;
    public long frameCount;
    public long matchingFrameDurationSumNs;

    public final boolean isSynced() {
        return frameCount >= SYNC_FRAMES;
    }
}
