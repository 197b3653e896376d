// Stand-in for Kotlin's MutableList.sortWith (kotlin.collections.CollectionsKt): sorts the list in place.
package unnamed;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListSorter {

    public static void sortWith(List items, Comparator comparator) {
        CollectionsKt.sortWith(items, comparator);
    }
}
