// Stands for Guava's multimap AsMapEntries: the entry set of a MultimapWrappedMap, each value wrapped.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class WrappedEntrySet extends AbstractSet {
    public final MultimapWrappedMap wrappedMap;

    public WrappedEntrySet(MultimapWrappedMap wrappedMap) {
        this.wrappedMap = wrappedMap;
    }

    @Override
    public Iterator iterator() {
        return new CollectionIterator(this.wrappedMap);
    }

    @Override
    public int size() {
        return this.wrappedMap.map.size();
    }

    @Override
    public boolean contains(Object o) {
        return this.wrappedMap.map.entrySet().contains(o);
    }

    // Removing an entry removes its key and all of its values from the owner.
    @Override
    public boolean remove(Object o) {
        if (!contains(o)) {
            return false;
        }
        this.wrappedMap.remove(((Map.Entry) o).getKey());
        return true;
    }
}
