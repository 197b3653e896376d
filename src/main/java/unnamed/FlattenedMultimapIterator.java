/*
 * Walks every value of a map whose entries hold collections, one collection after another, as a
 * single iterator. next moves to the following map entry only when the current collection is
 * exhausted. remove keeps the owner's map and its running total in step.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class FlattenedMultimapIterator implements Iterator {
    public Iterator innerIterator;
    public final MapOwner multimap;
    public final Iterator outerIterator;
    public Object currentKey = null;
    public Collection collection = null;

    public FlattenedMultimapIterator(MapOwner multimap) {
        this.multimap = multimap;
        this.outerIterator = multimap.map.entrySet().iterator();
        // Starting from an empty iterator makes the first next call load the first entry's
        // collection. For example, {a:[1,2], b:[3]} yields 1, 2, then 3.
        this.innerIterator = EmptyIterator.INSTANCE;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.outerIterator.hasNext() || this.innerIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!this.innerIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.outerIterator.next();
            this.currentKey = entry.getKey();
            Collection collection = (Collection) entry.getValue();
            this.collection = collection;
            this.innerIterator = collection.iterator();
        }
        return this.innerIterator.next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        // This must follow a next call, since collection is null until then. When a collection is
        // emptied its whole entry is dropped from the map, and totalSize falls by one for each
        // removed value.
        this.innerIterator.remove();
        Collection collection = this.collection;
        Objects.requireNonNull(collection);
        if (collection.isEmpty()) {
            this.outerIterator.remove();
        }
        MapOwner owner = this.multimap;
        owner.totalSize--;
    }
}
