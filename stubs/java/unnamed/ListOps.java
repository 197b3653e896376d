// Stand-in for Kotlin's collection functions under the name MovieAndSeriesRefreshTask uses; ListUtils does the work.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public final class ListOps {

    public static <T> List<T> take(Iterable<T> items, int count) {
        return ListUtils.take(items, count);
    }

    public static ArrayList plus(Collection first, Iterable second) {
        return ListUtils.plus(first, second);
    }

    public static <T> List<T> sortedWith(Iterable<T> items, Comparator comparator) {
        return ListUtils.sortedWith(items, comparator);
    }

    public static String joinToString(Iterable items, CharSequence separator, Callback transform, int defaults) {
        return ListUtils.joinToString(items, separator, transform, defaults);
    }
}
