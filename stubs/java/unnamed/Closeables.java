// Stand-in for Kotlin's closeFinally under the name one MainActivity piece uses; StreamUtils does the work.
package unnamed;

import java.io.Closeable;

public final class Closeables {

    public static void closeFinally(Closeable closeable, Throwable cause) {
        StreamUtils.closeAfter(closeable, cause);
    }
}
