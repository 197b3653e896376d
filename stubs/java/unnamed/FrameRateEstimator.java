// Stand-in for media3's FixedFrameRateEstimator: the current and candidate frame-rate matchers of a video stream.
package unnamed;

public final class FrameRateEstimator {
    public FrameRateMatcher current;
    public FrameRateMatcher candidate;
    public long lastFramePresentationTimeNs;
    public int framesWithoutSyncCount;
}
