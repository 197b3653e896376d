// Stands for the image loader's lazy disk cache provider: opens the disk cache on first use.
package unnamed;

public final class DiskCacheProvider {
    public final InputStreamFetcher factory;
    public DiskLruCache diskCache;

    public DiskCacheProvider(InputStreamFetcher factory) {
        this.factory = factory;
    }

    public final synchronized DiskLruCache getDiskCache() {
        if (diskCache == null) {
            diskCache = factory.buildDiskCache();
        }
        return diskCache;
    }
}
