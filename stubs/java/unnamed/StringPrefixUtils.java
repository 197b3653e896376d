// Stand-in for Kotlin's startsWith under the name DispatchTask2 uses; StringUtils does the work.
package unnamed;

public final class StringPrefixUtils {

    public static boolean startsWith(String text, String prefix) {
        return StringUtils.startsWith(text, prefix, false);
    }
}
