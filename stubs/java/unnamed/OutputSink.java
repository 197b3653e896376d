// Stand-in for media3's AnalyticsListener: the analytics events the Dispatcher hands on, each a no-op unless overridden.
package unnamed;

public interface OutputSink {
    // A bandwidth sample: the load time and bytes it covers, and the new bitrate estimate.
    default void onBandwidthEstimate(EventSnapshot eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
    }

    // The first frame shown on a video output.
    default void onRenderedFirstFrame(EventSnapshot eventTime, Object output, long renderTimeMs) {
    }

    // An event that carries nothing but its kind (EventAction).
    default void onEvent(int kind) {
    }
}
