/*
 * Presents the values of a FirstSeenMap as a Collection that reads and removes through the map but
 * cannot add. Size, emptiness, membership, clearing and iteration all go to the map. remove,
 * removeAll and retainAll first call checkMutable.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesCollection extends AbstractCollection implements Collection, IteratorSource {
    public final FirstSeenMap map;

    public MapValuesCollection(FirstSeenMap firstSeenMap) {
        this.map = firstSeenMap;
    }

    @Override
    public final boolean add(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        // getClass() rejects a null argument with a NullPointerException before the
        // unsupported-operation error is thrown.
        collection.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object value) {
        return this.map.containsValue(value);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new MapValueIterator(this.map, 2);
    }

    @Override
    public final boolean remove(Object value) {
        FirstSeenMap firstSeenMap = this.map;
        firstSeenMap.checkMutable();
        // A negative index means the value was not found, so nothing changes and false is
        // returned.
        int valueIndex = firstSeenMap.indexOf(value);
        if (valueIndex < 0) {
            return false;
        }
        firstSeenMap.removeAt(valueIndex);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        this.map.checkMutable();
        // AbstractCollection removes the matches through this view's iterator.
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.map.checkMutable();
        return super.retainAll(collection);
    }

    @Override
    public final int size() {
        return this.map.size;
    }
}
