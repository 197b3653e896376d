// Stand-in for Kotlin's string functions under the name some first-commit files use; StringUtils does the work.
package unnamed;

public final class nj0 {

    public static boolean c0(CharSequence text) {
        return StringUtils.isBlank(text);
    }

    public static CharSequence k0(CharSequence text) {
        return StringUtils.trim(text);
    }
}
