// Stand-in for Kotlin's String.toIntOrNull under the name SeriesFirstSeenStore uses; ParseUtil does the work.
package unnamed;

public final class uj0 {

    public static Integer T(String text) {
        return ParseUtil.parseInt(text);
    }
}
