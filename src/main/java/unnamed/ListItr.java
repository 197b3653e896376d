/*
 * Walks an ImmutableList by index with a cursor that sits between elements: next reads at the
 * cursor then advances it, and previous steps back then reads. The size is captured once at
 * construction, and add and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * An unmodifiable {@code ListIterator} that views the elements of a {@code ReadOnlyList}.
 */
public final class ListItr extends ReadOnlyIterator implements ListIterator {
    public final int size;
    public int cursor;
    public final ImmutableList list;

    public ListItr(ImmutableList list, int cursor) {
        int size = list.size();
        // The starting cursor is checked against the size by ActivityHelper.checkPositionIndex
        // before any field is stored.
        ActivityHelper.checkPositionIndex(cursor, size);
        // hasNext compares against this stored size rather than asking the list again.
        this.size = size;
        this.cursor = cursor;
        this.list = list;
    }

    public final Object elementAt(int index) {
        return list.get(index);
    }

    @Override
    public final void add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment: with cursor 0 this returns get(0) and leaves the cursor at 1.
        return this.elementAt(this.cursor++);
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (!this.hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Pre-decrement: with cursor 1 this returns get(0) and leaves the cursor at 0, so
        // alternating next and previous return the same element.
        return this.elementAt(--this.cursor);
    }

    @Override
    public final int previousIndex() {
        // At the start of the list this returns -1.
        return this.cursor - 1;
    }

    @Override
    public final void set(Object object) {
        throw new UnsupportedOperationException();
    }
}
