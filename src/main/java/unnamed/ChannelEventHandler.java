/*
 * Handles the single result of one startup task. A success posts a status and starts the task at
 * the next index, while a failure goes to the dispatcher's error report. The elapsed time since
 * startRealtime goes with either report.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ChannelEventHandler implements TaskCallback {
    public final Task request;
    public final StartupDispatcher session;
    public final AtomicBoolean started;
    public final int index;
    public final long startRealtime;

    public ChannelEventHandler(AtomicBoolean started, StartupDispatcher session, long startRealtime, Task streamRequest, int index) {
        this.started = started;
        this.session = session;
        this.startRealtime = startRealtime;
        this.request = streamRequest;
        this.index = index;
    }

    @Override
    public final void onResult(StreamEvent streamEvent) {
        // compareAndSet lets only the first result through, so repeated callbacks are dropped. A
        // result that arrives after the session is cancelled is also dropped, but it still sets
        // the flag.
        if (started.compareAndSet(false, true) && !session.isCancelled.get()) {
            long elapsedMs = SystemClock.elapsedRealtime() - startRealtime;
            if (streamEvent instanceof Success) {
                String message = ((Success) streamEvent).message;
                // A blank message falls back to the request's own message.
                session.postStatus(request.getState(), request.getProgress() + request.getWeight(), StringUtils.isBlank(message) ? request.getMessage() : message, request.getId(), elapsedMs);
                // Only the success branch advances the chain; the failure branch never calls
                // startTask.
                session.startTask(index + 1);
            } else if (streamEvent instanceof TaskFailure) {
                session.reportTaskError(request, (TaskFailure) streamEvent, elapsedMs);
            } else {
                Checks.unreachable();
            }
        }
    }
}
