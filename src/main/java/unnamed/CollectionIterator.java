/*
 * Iterator over a multimap's storage with three modes set by the constructor. Kind 0 walks the
 * backing map's entries and returns wrapped entries, kind 1 walks entries but returns keys, and
 * kind 2 walks one key's value collection. current holds, respectively, the last entry's value
 * collection, the last entry, or the delegate being iterated. remove() keeps the owner's totalSize
 * in step: whole-key removal subtracts that key's value count and clears the collection, while
 * single-value removal subtracts one and lets the wrapper drop an emptied key. In kind 2, every
 * hasNext and next first checks that the wrapper's delegate is still the captured collection.
 */
package unnamed;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class CollectionIterator implements Iterator {
    public final Object context;
    public final int kind;
    public final Iterator iterator;
    public Object current;

    public CollectionIterator(MultimapWrappedMap multimapWrappedMap) {
        this.kind = 0;
        this.context = multimapWrappedMap;
        this.iterator = multimapWrappedMap.map.entrySet().iterator();
    }

    /**
     * Refreshes the wrapper first, then throws ConcurrentModificationException if its delegate is
     * no longer the collection this iterator captured in current.
     */
    public void checkModCount() {
        WrappedCollection wrappedCollection = (WrappedCollection) this.context;
        wrappedCollection.refreshIfEmpty();
        if (wrappedCollection.delegate != ((Collection) this.current)) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.iterator.hasNext();
            case 1:
                return this.iterator.hasNext();
            default:
                checkModCount();
                return this.iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        int currentKind = this.kind;
        Iterator it = this.iterator;
        Object source = this.context;
        switch (currentKind) {
            case 0:
                Map.Entry mapEntry = (Map.Entry) it.next();
                this.current = (Collection) mapEntry.getValue();
                // The value collection is kept so remove() can subtract its size and clear it.
                return ((MultimapWrappedMap) source).wrapEntry(mapEntry);
            case 1:
                Map.Entry keyEntry = (Map.Entry) it.next();
                this.current = keyEntry;
                return keyEntry.getKey();
            default:
                checkModCount();
                return it.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                // current is non-null only between next() and the following remove(), so a second
                // remove() in a row fails this check.
                Checks.checkState("no calls to next() since the last call to remove()", this.current != null);
                this.iterator.remove();
                MultimapWrappedMap multimapWrappedMap = (MultimapWrappedMap) this.context;
                MapOwner multimap = multimapWrappedMap.owner;
                // The size is read before clear(). For example, a key holding 3 values lowers
                // totalSize by 3.
                int valueCount = ((Collection) this.current).size();
                multimap.totalSize -= valueCount;
                ((Collection) this.current).clear();
                this.current = null;
                return;
            case 1:
                Checks.checkState("no calls to next() since the last call to remove()", this.current != null);
                Map.Entry entry = (Map.Entry) this.current;
                Collection collection = (Collection) entry.getValue();
                this.iterator.remove();
                MapOwner keyOwner = ((MapKeySetView) this.context).owner;
                int keyValueCount = collection.size();
                keyOwner.totalSize -= keyValueCount;
                collection.clear();
                this.current = null;
                return;
            default:
                this.iterator.remove();
                WrappedCollection wrappedCollection = (WrappedCollection) this.context;
                // One value is gone, so totalSize drops by exactly 1.
                wrappedCollection.owner.totalSize--;
                wrappedCollection.removeIfEmpty();
                return;
        }
    }

    public CollectionIterator(WrappedCollection wrappedCollection) {
        this.kind = 2;
        this.context = wrappedCollection;
        Collection collection = wrappedCollection.delegate;
        this.current = collection;
        // A List delegate gets a ListIterator; any other collection gets a plain iterator.
        this.iterator = collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
    }

    /**
     * The given ListIterator should iterate wrappedCollection.delegate, since checkModCount
     * compares against that collection.
     */
    public CollectionIterator(WrappedCollection wrappedCollection, ListIterator listIterator) {
        this.kind = 2;
        this.context = wrappedCollection;
        this.current = wrappedCollection.delegate;
        this.iterator = listIterator;
    }

    /**
     * current stays null until next(), so calling remove() first fails the state check.
     */
    public CollectionIterator(MapKeySetView mapKeySetView, Iterator entryIterator) {
        this.kind = 1;
        this.iterator = entryIterator;
        this.context = mapKeySetView;
    }
}
