// Stand-in for Kotlin's List.getOrNull under the name one MainActivity piece uses; ListUtils does the work.
package unnamed;

import java.util.List;

public final class ListExtensions {

    public static <T> T getOrNull(int index, List<T> items) {
        return ListUtils.getOrNull(index, items);
    }
}
