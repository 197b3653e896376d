// Stands for Guava's ImmutableCollection: a read-only collection that copies itself into arrays and views itself as a list.
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public abstract class ImmutableCollection extends AbstractCollection {
    public transient ImmutableList asListCache;

    public abstract ListItr listIterator2();

    @Override
    public Iterator iterator() {
        return listIterator2();
    }

    public ImmutableList asList() {
        ImmutableList list = this.asListCache;
        if (list == null) {
            list = createAsList();
            this.asListCache = list;
        }
        return list;
    }

    public ImmutableList createAsList() {
        Object[] elements = toArray();
        return new ImmutableList(elements, elements.length);
    }

    // Copies the elements into dst from offset on and returns the offset after the last one.
    public int copyInto(int offset, Object[] dst) {
        for (Object element : this) {
            dst[offset++] = element;
        }
        return offset;
    }

    // True when this is a view over part of a larger backing array.
    public boolean isPartialView() {
        return false;
    }

    @Override
    public final boolean add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
