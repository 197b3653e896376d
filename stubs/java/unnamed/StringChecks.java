// Stand-in for Kotlin's string checks (kotlin.text.StringsKt, Intrinsics.areEqual) under the name JsonFetcher and ClickHandler use.
package unnamed;

public final class StringChecks {

    public static boolean isEmpty(CharSequence text) {
        return StringUtils.isNullOrEmpty(text);
    }

    public static boolean isEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean startsWith(String text, String prefix) {
        return StringUtils.startsWith(text, prefix, false);
    }
}
