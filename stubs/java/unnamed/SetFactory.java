// Stand-in for Kotlin's setOf(element) under the name one MainActivity piece uses; CollectionUtil does the work.
package unnamed;

import java.util.Set;

public final class SetFactory {

    public static <T> Set<T> singleton(T element) {
        return CollectionUtil.singleton(element);
    }
}
