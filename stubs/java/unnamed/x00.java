// Stand-in for Kotlin's map sizing (mapCapacity) under the name SeriesFirstSeenStore uses; CollectionCapacity does the work.
package unnamed;

public final class x00 {

    public static int R(int expectedSize) {
        return CollectionCapacity.mapCapacity(expectedSize);
    }
}
