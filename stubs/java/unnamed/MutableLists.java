// Stand-in for Kotlin's MutableCollection.addAll(Iterable) under the name CategoryLoader uses; CollectionOps does the work.
package unnamed;

import java.util.Collection;

public final class MutableLists {

    public static boolean addAll(Collection target, Iterable elements) {
        return CollectionOps.addAll(target, elements);
    }
}
