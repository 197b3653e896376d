// Stand-in for Kotlin's collectionSizeOrDefault under the name SeriesFirstSeenStore uses; CollectionUtil does the work.
package unnamed;

public final class ba {

    public static int W(Iterable items) {
        return CollectionUtil.sizeOrDefault(items);
    }
}
