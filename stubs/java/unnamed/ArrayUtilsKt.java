// Stand-in for Kotlin's compareValues (kotlin.comparisons) and the sorted-key search of the support library's sparse arrays.
package unnamed;

import java.util.Arrays;

import kotlin.comparisons.ComparisonsKt;

public final class ArrayUtilsKt {

    // Nulls sort first.
    public static int compare(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }

    // Index of value among the first size sorted keys, or the one's complement of where it would go.
    public static int binarySearch(long[] keys, int size, long value) {
        return Arrays.binarySearch(keys, 0, size, value);
    }

    public static int binarySearch(int[] keys, int size, int value) {
        return Arrays.binarySearch(keys, 0, size, value);
    }

    public static int binarySearch(int size, int value, int[] keys) {
        return binarySearch(keys, size, value);
    }
}
