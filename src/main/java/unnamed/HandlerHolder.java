/*
 * Pairs a Handler with a Dispatcher, both fixed at construction, plus a mutable active flag that
 * starts false.
 */
package unnamed;

import android.os.Handler;

public final class HandlerHolder {
    public final Handler handler;
    public final Dispatcher dispatcher;
    public boolean active;

    public HandlerHolder(Handler handler, Dispatcher dispatcher) {
        this.handler = handler;
        this.dispatcher = dispatcher;
    }
}
