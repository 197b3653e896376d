package unnamed;

import java.io.InputStream;

/**
 * Wraps each InputStream in r0 with the shared pool; a() names InputStream as the handled type.
 */
public final class InputStreamLoaderFactory implements ic {
    public final pd pool;
    public InputStreamLoaderFactory(pd pool) {
        this.pool = pool;
    }
    @Override
    public final Class a() {
        return InputStream.class;
    }
    @Override
    public final jc b(Object param) {
        InputStream stream = (InputStream) param;
        return new r0(stream, this.pool);
    }
}
