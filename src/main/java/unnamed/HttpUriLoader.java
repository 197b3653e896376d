/*
 * Glide model loader that accepts Uri models with an http or https scheme. It hands loading to a
 * delegate as a GlideUrl built from the Uri string, passing width, height and options unchanged.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriLoader implements ModelLoader {
    public static final Set SUPPORTED_SCHEMES;
    static {
        SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));
    }
    public final ModelLoader delegate;
    public HttpUriLoader(ModelLoader delegate) {
        this.delegate = delegate;
    }
    @Override
    public final boolean canHandle(Object model) {
        Uri uri = (Uri) model;
        // Scheme matching is exact and case-sensitive. A null scheme never matches.
        return HttpUriLoader.SUPPORTED_SCHEMES.contains(uri.getScheme());
    }
    @Override
    public final LoadData load(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        // The delegate receives the full Uri string wrapped in GlideUrl, not the Uri itself.
        GlideUrl stringUrl = new GlideUrl(uri.toString());
        return this.delegate.load(stringUrl, width, height, options);
    }
}
