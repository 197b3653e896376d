// Stand-in for Kotlin's collectionSizeOrDefault (kotlin.collections) under the name several callers use; the work is done by CollectionUtil.
package unnamed;

public final class CollectionMappers {

    public static int collectionSizeOrDefault(Iterable items) {
        return CollectionUtil.sizeOrDefault(items);
    }

    public static int sizeOrDefault(Iterable items) {
        return CollectionUtil.sizeOrDefault(items);
    }

    public static int sizeOf(Iterable items) {
        return CollectionUtil.sizeOrDefault(items);
    }
}
