// Stand-in for the image loader's StringLoader: kind 0 turns a String into a Uri (a bare path into a file Uri), kind 1 into a URL model (GlideUrl), for the delegate.
package unnamed;

import android.net.Uri;

import java.io.File;

public final class DelegatingLoader implements ModelLoader {
    public final ModelLoader delegate;
    public final int kind;

    public DelegatingLoader(ModelLoader delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public final boolean canHandle(Object model) {
        return model instanceof String;
    }

    @Override
    public final LoadData load(Object model, int width, int height, Options options) {
        String text = ((String) model).trim();
        Object converted;
        if (kind == 1) {
            converted = new GlideUrl(text);
        } else {
            Uri uri = Uri.parse(text);
            converted = uri.getScheme() == null ? Uri.fromFile(new File(text)) : uri;
        }
        return delegate.canHandle(converted) ? delegate.load(converted, width, height, options) : null;
    }
}
