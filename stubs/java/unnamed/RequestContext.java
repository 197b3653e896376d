// Stands for the image loader's context: the app context, the byte-array pool and the registered model loaders.
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class RequestContext {
    public final Context context;
    public final ArrayPool arrayPool = new ArrayPool();
    public final ArrayList<ModelLoader> loaders = new ArrayList<>();

    /**
     * A String becomes a Uri, an http(s) Uri a GlideUrl, and that is fetched; files come from the
     * disk cache.
     */
    public RequestContext(Context context) {
        this.context = context;
        FetchRequest request = new FetchRequest(this);
        loaders.add(new DelegatingLoader(request.loaderFor(Uri.class, InputStream.class), 0));
        loaders.add(new UrlModelLoader(0, new HttpUriLoader(request.loaderFor(GlideUrl.class, InputStream.class))));
        loaders.add(new UrlModelLoader(1, null));
        loaders.add(new UrlModelLoader(2, null));
    }

    public final List buildLoadData(Object model, int width, int height, Options options) {
        ArrayList result = new ArrayList();
        for (ModelLoader loader : loaders) {
            if (loader.canHandle(model)) {
                LoadData loadData = loader.load(model, width, height, options);
                if (loadData != null) {
                    result.add(loadData);
                }
            }
        }
        return result;
    }
}
