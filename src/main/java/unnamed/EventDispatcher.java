/*
 * Posts decoder-counter and video-size events as tasks on a Handler; when no handler is held, both
 * dispatch methods drop the event.
 */
package unnamed;

import android.os.Handler;

public final class EventDispatcher {
    public final Handler handler;
    public final EventListener listener;

    public EventDispatcher(Handler handler, EventListener listener, int i) {
        // In mode 1, a present listener requires a non-null handler, because getClass throws
        // NullPointerException on null; without a listener the handler is discarded, so nothing is
        // posted. Other modes store both as given.
        switch (i) {
            case 1:
                // The handler is only required when a listener is present
                if (listener != null) {
                    handler.getClass();
                } else {
                    handler = null;
                }
                this.handler = handler;
                this.listener = listener;
                return;
            default:
                this.handler = handler;
                this.listener = listener;
                return;
        }
    }

    public void dispatchDecoderCounters(DecoderCounters decoderCounters) {
        // The empty synchronized block acquires and releases the counters' monitor, so writes made
        // earlier under that lock are visible to this thread before the task is posted.
        synchronized (decoderCounters) {
        }
        if (handler != null) {
            handler.post(new DispatchTask2(this, decoderCounters, 3));
        }
    }

    public void dispatchVideoSize(VideoSize videoSize) {
        if (handler != null) {
            handler.post(new CallbackTask(this, videoSize, 8));
        }
    }
}
