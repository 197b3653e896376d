// Stand-in for the player's media metrics listener (DispatchTask2 kinds 24 to 28): the platform metrics session its events are reported to.
package unnamed;

public final class MetricsReporter {
    public final android.media.metrics.PlaybackSession session;

    public MetricsReporter(android.media.metrics.PlaybackSession session) {
        this.session = session;
    }
}
