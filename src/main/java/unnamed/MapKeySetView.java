/*
 * Key set view over a map whose values are collections, owned by a MapOwner that keeps a running
 * total of values. Lookups, size, equality and hashing go to the map's own key set. Removing a key
 * also empties its collection and lowers owner.totalSize by that collection's size.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class MapKeySetView
extends RemovableSetBase {
    public final MapOwner owner;
    public final Map map;

    public MapKeySetView(MapOwner owner, Map map) {
        this.owner = owner;
        this.map = map;
    }

    @Override
    public final void clear() {
        // Clears entry by entry through this view's iterator instead of clearing the map directly.
        Iterator iterator = this.iterator();
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    @Override
    public final boolean contains(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other && !this.map.keySet().equals(other)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        Iterator entries = this.map.entrySet().iterator();
        return new CollectionIterator(this, entries);
    }

    @Override
    public final boolean remove(Object key) {
        // Returns true only when the key held a non-empty collection; a key mapped to an empty
        // collection is still removed but returns false.
        Collection values = (Collection)this.map.remove(key);
        int removed = 0;
        if (values != null) {
            removed = values.size();
            values.clear();
            this.owner.totalSize = this.owner.totalSize - removed;
        }
        if (removed <= 0) return false;
        return true;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
