// Stand-in for Long.compare as the decompiled MapValueComparator names it.
package unnamed;

public final class Comparisons {

    public static int compareLongs(long first, long second) {
        return Long.compare(first, second);
    }
}
