// Stand-in for Kotlin's map sizing and buildMap helpers (kotlin.collections.MapsKt) under the name several callers use.
package unnamed;

import kotlin.collections.MapsKt;

public final class CollectionCapacity {

    // A hash map capacity that holds expectedSize entries without rehashing.
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static int capacity(int expectedSize) {
        return mapCapacity(expectedSize);
    }

    public static int capacityFor(int expectedSize) {
        return mapCapacity(expectedSize);
    }

    public static int sizeOf(Iterable items) {
        return CollectionUtil.sizeOrDefault(items);
    }

    // buildMap's end: the filled builder handed on read-only.
    public static FirstSeenMap build(FirstSeenMap builder) {
        return builder.build();
    }
}
