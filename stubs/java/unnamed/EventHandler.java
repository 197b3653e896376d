// Stand-in for media3's HandlerWrapper: a Handler with the message calls the player's internals use.
package unnamed;

import android.os.Handler;

public final class EventHandler {
    public final Handler handler;

    public EventHandler(Handler handler) {
        this.handler = handler;
    }

    public final boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    public final void removeMessages(int what) {
        handler.removeMessages(what);
    }
}
