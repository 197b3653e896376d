// Stand-in for Kotlin's String.encodeToByteArray and the app's one-line log text, under the name some callers use.
package unnamed;

import java.nio.charset.StandardCharsets;

public final class TextUtils2 {

    public static byte[] encode(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    // A diagnostics log line holds one entry, so line breaks and runs of blanks in its text become one space.
    public static String normalize(String text) {
        return text.replaceAll("\\s+", " ").trim();
    }
}
