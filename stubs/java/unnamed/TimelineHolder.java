// Stands for the player's playback-info snapshot that ShareDiagnosticTask kind 0 reports from: the current timeline.
package unnamed;

public final class TimelineHolder {
    public BaseTimeline timeline;

    public TimelineHolder(BaseTimeline timeline) {
        this.timeline = timeline;
    }
}
