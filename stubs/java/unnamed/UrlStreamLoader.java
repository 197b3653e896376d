// Stand-in for the image loader's UrlLoader: loads a java.net.URL through the loader of URL models (GlideUrl).
package unnamed;

import java.net.URL;

public final class UrlStreamLoader implements ModelLoader {
    public final ModelLoader urlLoader;

    public UrlStreamLoader(ModelLoader urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public final boolean canHandle(Object model) {
        return model instanceof URL;
    }

    @Override
    public final LoadData load(Object model, int width, int height, Options options) {
        return urlLoader.load(new GlideUrl(model.toString()), width, height, options);
    }
}
