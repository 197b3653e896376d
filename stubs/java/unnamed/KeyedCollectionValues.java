// Stands for Guava's Multiset element set: the distinct elements of a KeyedCollection.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class KeyedCollectionValues extends AbstractSet {
    public final KeyedCollection collection;

    public KeyedCollectionValues(KeyedCollection collection) {
        this.collection = collection;
    }

    @Override
    public boolean contains(Object o) {
        return this.collection.contains(o);
    }

    // Removing an element removes every occurrence of it from the collection.
    @Override
    public boolean remove(Object o) {
        boolean changed = false;
        while (this.collection.remove(o)) {
            changed = true;
        }
        return changed;
    }

    @Override
    public Iterator iterator() {
        // Walks a copy taken now, so later changes to the collection go unseen, unlike Guava's
        // element set, a live view.
        final Iterator distinct = new LinkedHashSet(this.collection).iterator();
        return new Iterator() {
            Object last;
            public boolean hasNext() { return distinct.hasNext(); }
            public Object next() { return last = distinct.next(); }
            public void remove() { KeyedCollectionValues.this.remove(last); }
        };
    }

    @Override
    public int size() {
        return new LinkedHashSet(this.collection).size();
    }
}
