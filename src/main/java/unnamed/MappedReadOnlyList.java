/*
 * List view that maps each element of a backing list through mapper on every read, without
 * caching. Size, emptiness and index bounds come from the source, and iteration goes through
 * TransformingListIterator. Removals act on the source and return the mapped removed element. add
 * and set are not overridden, so they fall back to AbstractList and throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class MappedReadOnlyList extends AbstractList implements RandomAccess, Serializable {
    public final Function2 mapper;
    public final List source;

    public MappedReadOnlyList(List source, Function2 mapper) {
        // getClass() throws NullPointerException on a null source at construction, not on first
        // use.
        source.getClass();
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final Object get(int index) {
        Object element = this.source.get(index);
        return this.mapper.apply(element);
    }

    @Override
    public final boolean isEmpty() {
        return this.source.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return this.listIterator();
    }

    @Override
    public final ListIterator listIterator(int index) {
        ListIterator baseIterator = this.source.listIterator(index);
        return new TransformingListIterator(this, baseIterator, 0);
    }

    @Override
    public final Object remove(int index) {
        Object removed = this.source.remove(index);
        return this.mapper.apply(removed);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        this.source.subList(fromIndex, toIndex).clear();
    }

    @Override
    public final int size() {
        return this.source.size();
    }
}
