/*
 * Wraps an iterator and passes each element through the subclass's transform as next returns it;
 * hasNext and remove go straight to the backing iterator.
 */
package unnamed;

import java.util.Iterator;

public abstract class TransformingIterator implements Iterator {

    public final Iterator backingIterator;

    public TransformingIterator(Iterator it) {
        // getClass rejects a null iterator at construction rather than on first use.
        it.getClass();
        this.backingIterator = it;
    }

    public abstract Object transform(Object obj);

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.backingIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return transform(this.backingIterator.next());
    }

    @Override // java.util.Iterator
    public final void remove() {
        this.backingIterator.remove();
    }
}
