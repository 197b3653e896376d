// Stands for AndroidX's LruCache: a bounded cache that drops the least recently used entry; the platform one does the work.
package unnamed;

import android.util.LruCache;

public class LruCacheBase extends LruCache {
    public LruCacheBase(int maxSize) {
        super(maxSize);
    }
}
