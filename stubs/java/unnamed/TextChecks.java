// Stand-in for Kotlin's isBlank under the name DelegatingFunction uses; StringUtils does the work.
package unnamed;

public final class TextChecks {

    public static boolean isBlank(CharSequence text) {
        return StringUtils.isBlank(text);
    }
}
