/*
 * Walks an IndexedSource position by position, with its bound copied from source.count at
 * construction. Changes made to the source other than through remove are therefore not seen by
 * hasNext.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator implements Iterator, Marker {
    public int index;
    public boolean canRemove;
    public IndexedSource source;
    public int kind;
    public int size;

    public IndexedIterator(IndexedSource source, int i) {
        this(source.count);
        this.kind = i;
        // Both branches store the same source, so kind only matters in next.
        switch(i) {
            case 1: this.source = source; break;
            default: this.source = source; break;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    // Kind 0 walks keys, any other kind walks values.
    @Override
    public final Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        int reqIdx = this.index;
        Object value = this.kind != 0 ? source.valueAt(reqIdx) : source.keyAt(reqIdx);
        this.index++;
        this.canRemove = true;
        return value;
    }

    @Override
    public final void remove() {
        if (!canRemove) {
            Checks.checkFailed("Call next() before removing an element.");
            return;
        }
        // Steps back to the index of the element just returned, removes it there, and lowers size
        // by one to match.
        this.index--;
        // Both branches make the same removeAt call, so keys and values are removed the same way.
        if (this.kind != 0) source.removeAt(index);
        else source.removeAt(index);
        this.size--;
        // Only one remove is allowed per next; a second call reaches checkFailed.
        this.canRemove = false;
    }

    /**
     * Used by the other constructor. Called alone, it leaves source null and kind 0.
     */
    public IndexedIterator(int size) { this.size = size; }
}
