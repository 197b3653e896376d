package unnamed;

import android.os.SystemClock;

import java.util.Objects;

/**
 * Tracks the player's position and schedules the next position update.
 */
public final class PositionUpdater {

  public final PlaybackHolders playerHolder;
  public final int intervalMs;

  public boolean tracking;
  public int lastWindowIndex;
  public int lastAdIndex;
  public long lastPositionMs;
  public Object lastPeriodUid;
  public long lastUpdateMs;

  /**
   * @param playerHolder Holder of the player and its handlers.
   * @param intervalMs The interval between position updates.
   */
  public PositionUpdater(PlaybackHolders playerHolder, int intervalMs) {
    this.playerHolder = playerHolder;
    this.intervalMs = intervalMs;
  }

  public final void run() {
    EventHandler handler = (EventHandler) playerHolder.handler;
    PlayerController player = (PlayerController) playerHolder.player;
    // Message 2 is removed only while tracking; clearing the flag makes the next active run
    // reschedule.
    if (!player.isPlaying()) {
      if (tracking) {
        handler.removeMessages(2);
      }
      tracking = false;
      return;
    }
    BaseTimeline timeline = player.getTimeline();
    // When timeline.isEmpty() is true no period uid is taken, and the uid comparison below treats
    // null as a value.
    Object currentPeriodUid =
        timeline.isEmpty() ? null : timeline.getUidOfPeriod(player.getCurrentPeriodIndex());
    int currentWindowIndex = player.getCurrentWindowIndex();
    int currentAdIndex = player.getCurrentAdIndexInAdGroup();
    long currentPositionMs = player.getCurrentPosition();
    if (currentPeriodUid != null && currentWindowIndex == -1) {
      // Without a window index, the period's duration is subtracted from the position.
      long windowDurationUs =
          timeline.getPeriodByUid(currentPeriodUid, (PeriodInfo) playerHolder.period).durationUs;
      currentPositionMs -= DisplayUtils.usToMs(windowDurationUs);
    }
    long time = SystemClock.elapsedRealtime();
    if (tracking
        && Objects.equals(currentPeriodUid, lastPeriodUid)
        && currentWindowIndex == lastWindowIndex
        && currentAdIndex == lastAdIndex
        && currentPositionMs == lastPositionMs) {
      // Position unchanged: report it once the interval has passed.
      if ((time - lastUpdateMs) >= intervalMs) {
        PlayerController listeners = (PlayerController) playerHolder.listeners;
        PositionEvent event = new PositionEvent(2, intervalMs);
        listeners.reportError(new MessageEvent(2, event, 1003));
      }
      return;
    }
    // lastUpdateMs moves only on a change, so an unchanged position keeps passing the interval
    // check.
    tracking = true;
    lastWindowIndex = currentWindowIndex;
    lastAdIndex = currentAdIndex;
    lastPeriodUid = currentPeriodUid;
    lastUpdateMs = time;
    lastPositionMs = currentPositionMs;
    // Removing first keeps at most one pending message 2.
    handler.removeMessages(2);
    handler.handler.sendEmptyMessageDelayed(2, intervalMs);
  }
}
