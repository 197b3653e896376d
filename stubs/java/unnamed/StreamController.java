// Stand-in for media3's MediaPeriodQueueTracker: the player's queue of media periods, and the periods it plays, reads and is at now.
package unnamed;

public final class StreamController {
    public ImmutableList queue = ImmutableList.EMPTY;
    public PeriodId playing;
    public PeriodId reading;
    public PeriodId current;
    public final PeriodInfo period = new PeriodInfo();

    // The player's own period when the queue is empty or holds it; otherwise the period being played.
    public static PeriodId findCurrent(PlayerController player, ImmutableList queue, PeriodId playing, PeriodInfo period) {
        PeriodId now = player.snapshot().periodId;
        return queue.isEmpty() || queue.contains(now) ? now : playing;
    }

    public final void update(PlaybackSnapshot state) {
        if (queue.isEmpty() || queue.contains(state.periodId)) {
            current = state.periodId;
        }
    }
}
