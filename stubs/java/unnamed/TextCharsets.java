// Stand-in for Kotlin's Charsets.UTF_8 under the name some decompiled callers use; the value is Charsets.UTF_8.
package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class TextCharsets {
    public static final Charset DEFAULT = Charsets.UTF_8;
}
