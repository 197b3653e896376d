package unnamed;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Handles the first event among all handlers sharing the same started flag.
 */
public final class ChannelEventHandler implements mo {
    public final StreamRequest request;
    public final StartupDispatcher session;
    public final AtomicBoolean started;
    public final int index;
    public final long startRealtime;

    public ChannelEventHandler(AtomicBoolean started, StartupDispatcher session, long startRealtime, StreamRequest streamRequest, int index) {
        this.started = started;
        this.session = session;
        this.startRealtime = startRealtime;
        this.request = streamRequest;
        this.index = index;
    }

    @Override
    public final Object a(Object event) {
        StreamEvent streamEvent = (StreamEvent) event;
        // The flag is set even when the session is already cancelled, so a cancelled session still
        // consumes the single slot.
        if (started.compareAndSet(false, true) && !session.cancelled.get()) {
            long elapsedMs = SystemClock.elapsedRealtime() - startRealtime;
            if (streamEvent instanceof Success) {
                String message = ((Success) streamEvent).message;
                // Falls back to the request label when nj0.c0 holds for the message.
                session.postStatus(request.getSourceType(), request.getOrder(), nj0.c0(message) ? request.getLabel() : message, request.getId(), elapsedMs);
                // Success moves the session on to the next task index.
                session.startTask(index + 1);
            } else if (streamEvent instanceof StartupOptions) {
                session.reportTaskError(request, (StartupOptions) streamEvent, elapsedMs);
            } else {
                // Other event types return null instead of td.i.
                jd.n();
                return null;
            }
        }
        return td.i;
    }
}
