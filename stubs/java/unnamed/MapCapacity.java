// Stand-in for Kotlin's mapCapacity under the name one MainActivity piece uses; the work is done by CollectionCapacity.
package unnamed;

public final class MapCapacity {

    public static int forSize(int expectedSize) {
        return CollectionCapacity.mapCapacity(expectedSize);
    }
}
