// Stand-in for media3's MediaSourceEventListener.EventDispatcher: a listener, the handler its events are posted on, and the window and period they are about.
package unnamed;

import android.os.Handler;

public final class EventHandlerHolder {
    public final Handler handler;
    public final MediaSourceEventListener listener;
    public int windowIndex;
    public PeriodId periodId;

    public EventHandlerHolder(Handler handler, MediaSourceEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
