package unnamed;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class CacheFlushTask implements Callable {
    public final qg cache;

    public CacheFlushTask(qg diskCache) {
        this.cache = diskCache;
    }

    /**
     * Holds the cache's own lock for the whole check. Does nothing when l is null, and n is reset
     * to 0 only after l() runs because g() was true.
     */
    @Override
    public final Object call() throws IOException {
        qg diskCache = this.cache;
        synchronized (diskCache) {
            if (diskCache.l == null) {
                return null;
            }
            diskCache.n();
            if (diskCache.g()) {
                diskCache.l();
                diskCache.n = 0;
            }
            return null;
        }
    }
}
