// Stand-in for Kotlin's string functions under the name one MainActivity piece uses; StringUtils does the work.
package unnamed;

import java.util.List;

public final class StringHelpers {

    public static boolean isBlank(CharSequence text) {
        return StringUtils.isBlank(text);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringUtils.contains(text, other, ignoreCase);
    }

    public static String take(int count, String text) {
        return StringUtils.take(count, text);
    }

    public static List<String> split(CharSequence text, char[] delimiters) {
        return StringUtils.split(text, delimiters);
    }
}
