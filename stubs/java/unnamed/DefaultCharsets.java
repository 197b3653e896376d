// Stand-in for Kotlin's Charsets.UTF_8 under the name one MainActivity piece uses; the value is Charsets.UTF_8.
package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class DefaultCharsets {
    public static final Charset UTF_8 = Charsets.UTF_8;
}
