// Stand-in for Kotlin's kotlin.text.Charsets (the UTF-8 charset), as the decompiled callers name it.
package unnamed;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;
    public static final Charset a = UTF_8;
}
