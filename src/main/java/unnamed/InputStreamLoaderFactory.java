package unnamed;

import java.io.InputStream;

/**
 * Wraps each InputStream in an InputStreamFetcher with the shared pool; dataClass() names InputStream as the handled type.
 */
public final class InputStreamLoaderFactory implements LoaderFactory {
    public final ArrayPool pool;
    public InputStreamLoaderFactory(ArrayPool pool) {
        this.pool = pool;
    }
    @Override
    public final Class dataClass() {
        return InputStream.class;
    }
    @Override
    public final DataRewinder create(Object param) {
        InputStream stream = (InputStream) param;
        return new InputStreamFetcher(stream, this.pool);
    }
}
