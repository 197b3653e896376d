// Stand-in for Kotlin's Closeable.use ending (kotlin.io.CloseableKt.closeFinally): closes, keeping the failure that ended the block.
package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class StreamUtils {

    public static void closeAfter(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
