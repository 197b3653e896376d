// Stands for the image loader's resource callback: the loaded resource (data source 5 = memory cache) or the failure.
package unnamed;

public interface ResourceCallback {
    void onResourceReady(CachedResource resource, int dataSource);

    void onLoadFailed(Exception e);
}
