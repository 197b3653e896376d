// Stand-in for Kotlin's MutableCollection.addAll(Iterable) (kotlin.collections.CollectionsKt), as the decompiled callers name it.
package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class CollectionOps {

    public static boolean addAll(Collection target, Iterable elements) {
        return CollectionsKt.addAll(target, elements);
    }
}
