// Stands for the image loader's key pool: keeps up to 20 released keys for reuse; subclasses make new ones.
package unnamed;

import java.util.ArrayDeque;

public abstract class KeyPool {
    public final ArrayDeque queue = new ArrayDeque(20);

    public abstract PoolEntry createProvider();

    public final PoolEntry get() {
        PoolEntry entry = (PoolEntry) queue.poll();
        return entry != null ? entry : createProvider();
    }

    public final void offer(PoolEntry entry) {
        if (queue.size() < 20) {
            queue.offer(entry);
        }
    }
}
