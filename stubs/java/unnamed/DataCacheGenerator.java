// Stands for the image loader's data cache generator: serves a request from source data kept in the disk cache.
package unnamed;

import java.io.File;
import java.util.List;

/**
 * Walks the keys in order and looks each one up in the disk cache together with the request
 * signature. It starts the first loader whose data class has a decode path and reports results
 * with source 3 (disk cache), much as the image loader does.
 */
public final class DataCacheGenerator implements DataGenerator, FetchCallback {
    public final List keys;
    public final DecodeHelper helper;
    public final FetcherResultCallback callback;
    public int keyIndex = -1;
    public DigestKeyed sourceKey;
    public List loaders;
    public int loaderIndex;
    public volatile LoadData loadEntry;

    public DataCacheGenerator(List keys, DecodeHelper helper, FetcherResultCallback callback) {
        this.keys = keys;
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public final boolean startNext() {
        while (true) {
            // Moves on to the next key with a cached file once the current file's loaders are used up.
            while (loaders == null || loaderIndex >= loaders.size()) {
                if (++keyIndex >= keys.size()) {
                    return false;
                }
                DigestKeyed key = (DigestKeyed) keys.get(keyIndex);
                File file = helper.diskCacheProvider.getDiskCache().get(new DataCacheKey(key, helper.signature));
                if (file != null) {
                    sourceKey = key;
                    loaders = helper.getLoadData(file);
                    loaderIndex = 0;
                }
            }
            LoadData entry = (LoadData) loaders.get(loaderIndex++);
            if (helper.getLoadPath(entry.fetcher.getDataClass()) != null) {
                loadEntry = entry;
                entry.fetcher.loadData(helper.priority, this);
                return true;
            }
        }
    }

    @Override
    public final void onDataReady(Object data) {
        callback.onDataReady(sourceKey, data, loadEntry.fetcher, 3, sourceKey);
    }

    @Override
    public final void onLoadFailed(Exception e) {
        callback.onFailure(sourceKey, e, loadEntry.fetcher, 3);
    }

    @Override
    public final void cancel() {
        LoadData entry = loadEntry;
        if (entry != null) {
            entry.fetcher.cancel();
        }
    }
}
