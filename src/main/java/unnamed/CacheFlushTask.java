package unnamed;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class CacheFlushTask implements Callable {
    public final DiskLruCache cache;

    public CacheFlushTask(DiskLruCache diskCache) {
        this.cache = diskCache;
    }

    /**
     * Holds the cache's own lock for the whole check. Does nothing when journalWriter is null, and
     * redundantOpCount is reset to 0 only after rebuildJournal() runs because
     * journalRebuildRequired() was true.
     */
    @Override
    public final Object call() throws IOException {
        DiskLruCache diskCache = this.cache;
        synchronized (diskCache) {
            if (diskCache.journalWriter == null) {
                return null;
            }
            diskCache.trimToSize();
            if (diskCache.journalRebuildRequired()) {
                diskCache.rebuildJournal();
                diskCache.redundantOpCount = 0;
            }
            return null;
        }
    }
}
