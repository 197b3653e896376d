package unnamed;

import java.io.InputStream;

/**
 * Wraps each InputStream in an InputStreamFetcher with the shared pool; dataClass() names InputStream as the handled type.
 */
public final class InputStreamLoaderFactory implements LoaderFactory {
    public final pd pool;
    public InputStreamLoaderFactory(pd pool) {
        this.pool = pool;
    }
    @Override
    public final Class dataClass() {
        return InputStream.class;
    }
    @Override
    public final jc create(Object param) {
        InputStream stream = (InputStream) param;
        return new InputStreamFetcher(stream, this.pool);
    }
}
