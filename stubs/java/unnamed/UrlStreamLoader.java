// Stand-in for the image loader's UrlLoader: loads a java.net.URL through the loader of URL models (xp).
package unnamed;

import java.net.URL;

public final class UrlStreamLoader implements k40 {
    public final k40 urlLoader;

    public UrlStreamLoader(k40 urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public final boolean canHandle(Object model) {
        return model instanceof URL;
    }

    @Override
    public final j40 load(Object model, int width, int height, Options options) {
        return urlLoader.load(new xp(model.toString()), width, height, options);
    }
}
