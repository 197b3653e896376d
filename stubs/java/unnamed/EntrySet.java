// Stands for AndroidX's ArrayMap entry set: the map's entries in index order; removing through it removes from the map.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EntrySet extends AbstractSet {
    public final IndexedSource map;

    public EntrySet(IndexedSource map) {
        this.map = map;
    }

    @Override
    public int size() {
        return this.map.count;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            int index;
            boolean canRemove;

            public boolean hasNext() {
                return this.index < EntrySet.this.map.count;
            }

            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int i = this.index++;
                this.canRemove = true;
                return new MapEntry(EntrySet.this.map.keyAt(i), EntrySet.this.map.valueAt(i));
            }

            public void remove() {
                if (!this.canRemove) {
                    throw new IllegalStateException();
                }
                EntrySet.this.map.removeAt(--this.index);
                this.canRemove = false;
            }
        };
    }
}
