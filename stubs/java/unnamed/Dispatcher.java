// Stand-in for media3's DefaultAnalyticsCollector: stamps the player's analytics events with where the player is, and hands them to its analytics listeners (OutputSink).
package unnamed;

import android.os.SystemClock;

public final class Dispatcher {
    public final PlayerController player;
    public final StreamController tracker = new StreamController();
    public final ListenerSet listeners = new ListenerSet();

    public Dispatcher(PlayerController player) {
        this.player = player;
    }

    // The event time of the period the player is at now.
    public final EventSnapshot createEventTime() {
        return describe(tracker.current);
    }

    // The event time of one media period (null when none is known).
    public final EventSnapshot describe(PeriodId periodId) {
        return new EventSnapshot(SystemClock.elapsedRealtime(), player.getTimeline(), player.getCurrentWindowIndex(), periodId, player.getCurrentPosition());
    }

    // eventFlag is the AnalyticsListener event id; the event carries its own event time.
    public final void sendEvent(EventSnapshot eventTime, int eventFlag, ItemSelector event) {
        listeners.sendEvent(eventFlag, event);
    }
}
