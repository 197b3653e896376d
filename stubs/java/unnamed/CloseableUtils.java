// Stand-in for Kotlin's closeFinally under the name SearchIndexCache uses; StreamUtils does the work.
package unnamed;

import java.io.Closeable;

public final class CloseableUtils {

    public static void closeAfterError(Closeable closeable, Throwable cause) {
        StreamUtils.closeAfter(closeable, cause);
    }
}
