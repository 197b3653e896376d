// Stand-in for media3's MediaSourceHolderSnapshot: one playlist item's part of the player's timeline, refreshed with each playback update.
package unnamed;

public final class PeriodHolder {
    public BaseTimeline timeline;

    public PeriodHolder(BaseTimeline timeline) {
        this.timeline = timeline;
    }
}
