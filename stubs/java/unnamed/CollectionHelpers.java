// Stand-in for Kotlin's collection and range functions under the name some MainActivity pieces use; CollectionUtil does the work.
package unnamed;

import java.util.List;

public final class CollectionHelpers {

    public static <T> List<T> listOf(T[] elements) {
        return ArrayUtils.listOf(elements);
    }

    public static IntProgression until(int start, int end) {
        return CollectionUtil.range(start, end);
    }

    public static String joinToString(Iterable items, CharSequence separator, Callback transform, int defaults) {
        return ListUtils.joinToString(items, separator, transform, defaults);
    }

    public static void gc(PlayerController2 array) {
        CollectionUtil.gc(array);
    }
}
