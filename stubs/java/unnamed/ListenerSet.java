// Stand-in for media3's ListenerSet: the player's registered listeners; events are handed to each of them on the calling (main) thread.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerSet {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public boolean released;

    public final void add(Object listener) {
        if (!released && listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public final ArrayList snapshot() {
        return new ArrayList(listeners);
    }

    // eventFlag is the media3 event id; the event is handed to every listener.
    public final void sendEvent(int eventFlag, ItemSelector event) {
        for (Object listener : listeners) {
            event.select(listener);
        }
    }

    public final void release() {
        released = true;
        listeners.clear();
    }
}
