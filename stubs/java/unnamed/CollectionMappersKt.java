// Stand-in for Kotlin's collectionSizeOrDefault under the name MultiTaskRunnable uses; the work is done by CollectionUtil.
package unnamed;

public final class CollectionMappersKt {

    public static int collectionSizeOrDefault(Iterable items) {
        return CollectionUtil.sizeOrDefault(items);
    }
}
