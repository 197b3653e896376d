/*
 * String helpers extending ParseUtil: null-tolerant case-insensitive equality, character
 * replacement, a prefix test and a literal replace-all.
 */
package unnamed;

public abstract class StringUtil extends ParseUtil {
    public static boolean equalsIgnoreCase(String text, String other) {
        // A null text is never equal, not even to a null other.
        if (text == null) {
            return false;
        }
        return text.equalsIgnoreCase(other);
    }

    public static String replaceChar(String text, char oldChar, char newChar) {
        String replace = text.replace(oldChar, newChar);
        return replace;
    }

    /**
     * Replaces each match found by StringUtils.indexOf from left to right. The buffer is presized
     * for one replacement, and the search step is kept at least 1 so an empty pattern still
     * advances. For example, "a-b-c" with "-" replaced by "+" yields "a+b+c"; with no match, the
     * input itself is returned.
     */
    public static String replaceAll(String input, String oldString, String newString) {
        int indexOf = StringUtils.indexOf(input, oldString, 0, false);
        if (indexOf < 0) {
            return input;
        }
        int patternLength = oldString.length();
        int validatedGroup = patternLength >= 1 ? patternLength : 1;
        int inputLength = input.length() - patternLength;
        int revisedAppendSize = newString.length() + inputLength;
        if (revisedAppendSize < 0) {
            throw new OutOfMemoryError();
        }
        StringBuilder builder = new StringBuilder(revisedAppendSize);
        int start = 0;
        do {
            builder.append(input, start, indexOf);
            builder.append(newString);
            start = indexOf + patternLength;
            if (indexOf >= input.length()) {
                break;
            }
            indexOf = StringUtils.indexOf(input, oldString, indexOf + validatedGroup, false);
        } while (indexOf > 0);
        builder.append(input, start, input.length());
        return builder.toString();
    }

    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }
}
