// Stand-in for Kotlin's collection functions under the name some callers use; ListUtils, CollectionOps and CollectionUtil do the work.
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CollectionUtils {

    public static <T> List<T> toList(Iterable<T> items) {
        return ListUtils.toList(items);
    }

    public static boolean addAll(Collection target, Iterable elements) {
        return CollectionOps.addAll(target, elements);
    }

    public static <T> T getOrNull(int index, List<T> items) {
        return ListUtils.getOrNull(index, items);
    }

    public static IterableSequence asSequence(Iterable items) {
        return new IterableSequence(0, items);
    }
}
