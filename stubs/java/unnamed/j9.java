// Stand-in for Kotlin's Charsets.UTF_8 under the name some decompiled callers use; the value is Charsets.UTF_8.
package unnamed;

import java.nio.charset.Charset;

public final class j9 {
    public static final Charset a = Charsets.UTF_8;
}
