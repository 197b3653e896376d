/*
 * Abstract list that routes size() to count() and remove(int) to removeAt(int), so subclasses
 * implement those two along with get.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class IndexedList extends AbstractList implements List, Marker {
    public IndexedList() {
    }

    @Override
    public final Object remove(int i) {
        return removeAt(i);
    }

    public abstract Object removeAt(int i);

    @Override
    public final int size() {
        return count();
    }

    public abstract int count();

    public IndexedList(int i) {
    }
}
