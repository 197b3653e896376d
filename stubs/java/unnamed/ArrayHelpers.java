// Stand-in for Kotlin's listOf(...) under the name one MainActivity piece uses; the work is done by ArrayUtils.
package unnamed;

import java.util.List;

public final class ArrayHelpers {

    public static <T> List<T> asList(T[] elements) {
        return ArrayUtils.asList(elements);
    }
}
