// Stands for the image loader's memory cache: released resources by key, least recently used evicted past maxSize bytes.
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MemoryCache {
    public final long maxSize;
    public final LinkedHashMap entries = new LinkedHashMap(100, 0.75f, true);
    public long currentSize;
    public ImageLoadEngine listener;

    public MemoryCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public final int getSize(Object resource) {
        return ((CachedResource) resource).getSize();
    }

    /**
     * Returns the resource stored before under key, if any. A resource larger than the whole
     * cache is recycled at once.
     */
    public final Object put(Object key, Object resource) {
        int size = getSize(resource);
        if (size >= maxSize) {
            listener.resourceRecycler.recycle((EngineResource) resource, true);
            return null;
        }
        Object previous;
        synchronized (this) {
            currentSize += size;
            previous = entries.put(key, resource);
            if (previous != null) {
                currentSize -= getSize(previous);
            }
        }
        if (previous != null && previous != resource) {
            listener.resourceRecycler.recycle((EngineResource) previous, true);
        }
        trimToSize(maxSize);
        return previous;
    }

    public final void trimToSize(long size) {
        while (true) {
            Object evicted;
            synchronized (this) {
                if (currentSize <= size || entries.isEmpty()) {
                    return;
                }
                Iterator<Map.Entry> iterator = entries.entrySet().iterator();
                evicted = iterator.next().getValue();
                iterator.remove();
                currentSize -= getSize(evicted);
            }
            listener.resourceRecycler.recycle((EngineResource) evicted, true);
        }
    }
}
