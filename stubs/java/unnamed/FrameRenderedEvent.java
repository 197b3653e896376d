// Stand-in for the analytics collector's first-frame event (AnalyticsListener event 26): the video output that showed it and when, handed to each OutputSink.
package unnamed;

public final class FrameRenderedEvent implements ItemSelector {
    public final EventSnapshot eventTime;
    public final Object output;
    public final long renderTimeMs;

    public FrameRenderedEvent(EventSnapshot eventTime, Object output, long renderTimeMs) {
        this.eventTime = eventTime;
        this.output = output;
        this.renderTimeMs = renderTimeMs;
    }

    @Override
    public final void select(Object listener) {
        ((OutputSink) listener).onRenderedFirstFrame(eventTime, output, renderTimeMs);
    }
}
