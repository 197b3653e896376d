// Stands for the image loader's decode helper: one request's model, size and settings, and the lookups its generators make.
package unnamed;

import android.graphics.Bitmap;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DecodeHelper {
    public RequestContext requestContext;
    public Object model;
    public DigestKeyed signature;
    public int width;
    public int height;
    public ModeFilter cacheStrategy;
    public Class resourceClass;
    public Class transcodeClass;
    public DiskCacheProvider diskCacheProvider;
    public ResourceTransform transformations;
    public Options options;
    public Priority priority;
    public boolean isMemoryCacheable;
    public boolean onlyRetrieveFromCache;
    public List loadData;

    public final List getLoadData() {
        if (loadData == null) {
            loadData = getLoadData(model);
        }
        return loadData;
    }

    public final List getLoadData(Object model) {
        return requestContext.buildLoadData(model, width, height, options);
    }

    public final List getCacheKeys() {
        ArrayList keys = new ArrayList();
        for (Object entry : getLoadData()) {
            keys.add(((LoadData) entry).sourceKey);
        }
        return keys;
    }

    /**
     * The encoder that writes source data of this kind to the disk cache.
     */
    public final DataFetcher getFetcherFor(Object data) {
        if (data instanceof InputStream) {
            return new StreamEncoder(requestContext.arrayPool);
        }
        throw new IllegalStateException("No encoder for " + data.getClass());
    }

    /**
     * The way from data of this class to a bitmap, or null when it can't be decoded.
     */
    public final LoadRoute getLoadPath(Class dataClass) {
        if (!InputStream.class.isAssignableFrom(dataClass)) {
            return null;
        }
        DecodeStep step = new DecodeStep(dataClass, Bitmap.class, transcodeClass, Collections.EMPTY_LIST, new PassThroughTranscoder(6), requestContext.arrayPool);
        return new LoadRoute(dataClass, Bitmap.class, transcodeClass, Collections.singletonList(step), null);
    }
}
