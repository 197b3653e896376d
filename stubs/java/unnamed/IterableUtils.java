// Stand-in for Kotlin's collectionSizeOrDefault under the name CategoryLoader uses; the work is done by CollectionUtil.
package unnamed;

public final class IterableUtils {

    public static int sizeOrDefault(Iterable items) {
        return CollectionUtil.sizeOrDefault(items);
    }
}
