/*
 * Runnable that, when run, sends one sample event through the dispatcher reached from the captured
 * holder. The event carries the stored int and two longs and is described against the tracker's
 * newest queued period.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class DelayedDispatchTask implements Runnable {
    public final int bitmap;
    public final HandlerHolder capacity;
    public final long elapsed;
    public final long total;

    public DelayedDispatchTask(HandlerHolder capacity, int bitmap, long elapsed, long total) {
        this.capacity = capacity;
        this.bitmap = bitmap;
        this.elapsed = elapsed;
        this.total = total;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final HandlerHolder handlerHolder = this.capacity;
        final Dispatcher dispatcher = handlerHolder.dispatcher;
        final StreamController tracker = dispatcher.tracker;
        // Passes null when the tracker's queue is empty, so describe must accept null.
        final EventSnapshot eventSnapshot = dispatcher.describe(tracker.queue.isEmpty() ? null : (PeriodId) CollectionsKt.last(tracker.queue));
        // The same snapshot goes to sendEvent and into the SampleEvent, so the dispatch and its
        // payload describe one period. The fixed value 1006 is passed through unchanged.
        dispatcher.sendEvent(eventSnapshot, 1006, new SampleEvent(eventSnapshot, this.bitmap, this.elapsed, this.total));
    }
}
