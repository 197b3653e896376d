// Stand-in for Kotlin's string functions and templates under the name some decompiled callers use; StringUtils and Helpers do the work.
package unnamed;

import java.util.Locale;

public final class TextUtil {

    public static boolean isBlank(CharSequence text) {
        return StringUtils.isBlank(text);
    }

    public static String trimEnd(String text, char trailing) {
        return StringUtils.trimEnd(text, trailing);
    }

    public static String concat(String first, String second) {
        return Helpers.concat(first, second);
    }

    public static String prefixed(int value, String prefix) {
        return Helpers.prefixed(value, prefix);
    }

    // Upper case by the language-neutral rules, whatever the device language.
    public static String toUpperInvariant(String text) {
        return text.toUpperCase(Locale.ROOT);
    }
}
