// Stand-in for the analytics collector's bandwidth-estimate event (AnalyticsListener event 1006), handed to each OutputSink.
package unnamed;

public final class SampleEvent implements ItemSelector {
    public final EventSnapshot eventTime;
    public final int totalLoadTimeMs;
    public final long totalBytesLoaded;
    public final long bitrateEstimate;

    public SampleEvent(EventSnapshot eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        this.eventTime = eventTime;
        this.totalLoadTimeMs = totalLoadTimeMs;
        this.totalBytesLoaded = totalBytesLoaded;
        this.bitrateEstimate = bitrateEstimate;
    }

    @Override
    public final void select(Object listener) {
        ((OutputSink) listener).onBandwidthEstimate(eventTime, totalLoadTimeMs, totalBytesLoaded, bitrateEstimate);
    }
}
