// Stand-in for Kotlin's collection functions under the name some first-commit files use; ListUtils does the work.
package unnamed;

import java.util.Comparator;
import java.util.List;

public final class z9 {

    public static String g0(Iterable items, CharSequence separator, Callback transform, int defaults) {
        return ListUtils.joinToString(items, separator, transform, defaults);
    }

    public static <T> List<T> i0(Iterable<T> items, Comparator comparator) {
        return ListUtils.sortedWith(items, comparator);
    }

    public static <T> List<T> j0(Iterable<T> items, int count) {
        return ListUtils.take(items, count);
    }
}
