// Stands for the image loader's model loaders: kind 0 lets only Uri models reach its delegate, kind 1 fetches a GlideUrl, kind 2 reads a cached File.
package unnamed;

import android.net.Uri;

import java.io.File;

public final class UrlModelLoader implements ModelLoader {
    public final int kind;
    public final ModelLoader delegate;

    public UrlModelLoader(int kind, ModelLoader delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final boolean canHandle(Object model) {
        switch (kind) {
            case 0:
                return model instanceof Uri && delegate.canHandle(model);
            case 1:
                return model instanceof GlideUrl;
            default:
                return model instanceof File;
        }
    }

    @Override
    public final LoadData load(Object model, int width, int height, Options options) {
        switch (kind) {
            case 0:
                return delegate.load(model, width, height, options);
            case 1:
                return new LoadData((GlideUrl) model, new StreamFetcher(model));
            default:
                return new LoadData(new GlideUrl(Uri.fromFile((File) model).toString()), new StreamFetcher(model));
        }
    }
}
