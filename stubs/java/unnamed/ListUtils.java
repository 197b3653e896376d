// Stand-in for Kotlin's collection functions (kotlin.collections.CollectionsKt), as the decompiled callers name them.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class ListUtils {

    // defaults is Kotlin's default-argument mask: bit 0 set means the separator was left out (", ");
    // prefix, postfix, limit and truncation always keep their defaults, and a null transform means toString.
    public static String joinToString(Iterable items, CharSequence separator, Callback transform, int defaults) {
        return CollectionsKt.joinToString(items, (defaults & 1) != 0 ? ", " : separator, "", "", -1, "...",
                transform == null ? null : element -> (CharSequence) transform.invoke(element));
    }

    public static <T> List<T> take(Iterable<T> items, int count) {
        return CollectionsKt.take(items, count);
    }

    public static <T> List<T> take(int count, Iterable<T> items) {
        return take(items, count);
    }

    public static <T> List<T> takeLast(int count, List<T> items) {
        return CollectionsKt.takeLast(items, count);
    }

    public static <T> T getOrNull(int index, List<T> items) {
        return CollectionsKt.getOrNull(items, index);
    }

    public static <T> T safeGet(int index, List<T> items) {
        return getOrNull(index, items);
    }

    public static <T> T first(List<T> items) {
        return CollectionsKt.first(items);
    }

    public static <T> T firstOrNull(List<T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static <T> List<T> sortedWith(Iterable<T> items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> List<T> sortedCopy(Iterable<T> items, Comparator comparator) {
        return sortedWith(items, comparator);
    }

    // A new list with the elements of first, then those of second.
    public static ArrayList plus(Collection first, Iterable second) {
        ArrayList result = new ArrayList(first);
        CollectionsKt.addAll(result, second);
        return result;
    }

    public static List merge(List first, List second) {
        return plus(first, second);
    }

    public static <T> List<T> toList(Iterable<T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> copyOf(Iterable<T> items) {
        return toList(items);
    }

    public static <T> List<T> copyList(Iterable<T> items) {
        return toList(items);
    }

    public static <T> ArrayList<T> toMutableList(Collection<T> items) {
        return new ArrayList<>(items);
    }

    public static <T> Set<T> toSet(Iterable<T> items) {
        return CollectionsKt.toSet(items);
    }

    public static <T> List<T> distinct(Iterable<T> items) {
        return CollectionsKt.distinct(items);
    }

    public static ArrayList filterNotNull(Iterable items) {
        ArrayList result = new ArrayList();
        for (Object item : items) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }

    public static ArrayList copy(Iterable items) {
        return filterNotNull(items);
    }

    public static int sum(Iterable<Integer> items) {
        return CollectionsKt.sumOfInt(items);
    }

    // Mean of the numbers, NaN for none.
    public static double average(Iterable items) {
        double sum = 0;
        int count = 0;
        for (Object item : items) {
            sum += ((Number) item).doubleValue();
            // This count wraps past Int.MAX_VALUE with no check, whereas Kotlin's average throws
            // ArithmeticException when the count overflows.
            count++;
        }
        return count == 0 ? Double.NaN : sum / count;
    }

    public static double averageOfInt(Iterable items) {
        return average(items);
    }

    // Each element paired with the next one: [a, b, c] gives (a, b), (b, c).
    public static List<ValuePair> consecutivePairs(Iterable items) {
        ArrayList<ValuePair> pairs = new ArrayList<>();
        Iterator iterator = items.iterator();
        // An empty input gives a new mutable ArrayList here, where Kotlin's zipWithNext returns
        // its read-only empty list.
        if (iterator.hasNext()) {
            Object previous = iterator.next();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                pairs.add(new ValuePair(previous, next));
                previous = next;
            }
        }
        return pairs;
    }

    public static List<ValuePair> adjacentPairs(Iterable items) {
        return consecutivePairs(items);
    }
}
