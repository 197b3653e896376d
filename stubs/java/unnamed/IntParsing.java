// Stand-in for Kotlin's String.toIntOrNull under the name FirstSeenStore uses; ParseUtil does the work.
package unnamed;

public final class IntParsing {

    public static Integer parseIntOrNull(String text) {
        return ParseUtil.parseInt(text);
    }
}
