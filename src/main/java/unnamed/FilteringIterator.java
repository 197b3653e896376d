/*
 * Lazily yields the elements of a FilterSpec's source whose predicate result equals matchValue, so
 * a false matchValue yields the rejected elements. hasNext and next share a one-element lookahead:
 * advance fills nextItem and sets state, and next takes the item and resets state to -1.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator, IteratorSource {
    public final FilterSpec filterSpec;
    public final Iterator sourceIterator;

    // -1: not computed yet, 0: no further element, 1: nextItem holds the next element
    public int state;
    public Object nextItem;

    public FilteringIterator(FilterSpec spec) {
        this.filterSpec = spec;
        this.sourceIterator = spec.source.iterator();
        this.state = -1;
    }

    public final void advance() {
        while (sourceIterator.hasNext()) {
            Object element = sourceIterator.next();
            FilterSpec spec = filterSpec;
            // The result is unboxed, so a null from the predicate throws NullPointerException.
            boolean predicateResult = (Boolean) spec.predicate.invoke(element);

            if (predicateResult == spec.matchValue) {
                nextItem = element;
                state = 1;
                return;
            }
        }
        state = 0;
    }

    @Override
    public final boolean hasNext() {
        if (state == -1) {
            advance();
        }
        return state == 1;
    }

    @Override
    public final Object next() {
        if (state == -1) {
            advance();
        }
        if (state == 0) {
            throw new NoSuchElementException();
        }
        Object result = nextItem;
        // Dropping nextItem releases the element, and state -1 makes the next call search again.
        nextItem = null;
        state = -1;
        return result;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
