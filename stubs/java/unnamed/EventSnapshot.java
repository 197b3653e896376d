// Stand-in for media3's AnalyticsListener.EventTime: when an analytics event happened, and where in the timeline the player was.
package unnamed;

public final class EventSnapshot {
    public final long realtimeMs;
    public final BaseTimeline timeline;
    public final int windowIndex;
    public final PeriodId periodId;
    public final long positionMs;

    public EventSnapshot(long realtimeMs, BaseTimeline timeline, int windowIndex, PeriodId periodId, long positionMs) {
        this.realtimeMs = realtimeMs;
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
        this.positionMs = positionMs;
    }
}
