// Stands for Guava's multimap WrappedList: a live list view of one key's values.
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

public class WrappedList extends WrappedCollection implements List {

    public WrappedList(MapOwner owner, Object key, List delegate, WrappedCollection ancestor) {
        super(owner, key, delegate, ancestor);
    }

    public List list() {
        return (List) this.delegate;
    }

    @Override
    public Object get(int index) {
        refreshIfEmpty();
        return list().get(index);
    }

    @Override
    public Object set(int index, Object element) {
        refreshIfEmpty();
        return list().set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        refreshIfEmpty();
        boolean wasEmpty = this.delegate.isEmpty();
        list().add(index, element);
        this.owner.totalSize++;
        if (wasEmpty) {
            addToMap();
        }
    }

    @Override
    public boolean addAll(int index, Collection c) {
        if (c.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean changed = list().addAll(index, c);
        if (changed) {
            this.owner.totalSize += this.delegate.size() - oldSize;
            if (oldSize == 0) {
                addToMap();
            }
        }
        return changed;
    }

    @Override
    public Object remove(int index) {
        refreshIfEmpty();
        Object removed = list().remove(index);
        this.owner.totalSize--;
        removeIfEmpty();
        return removed;
    }

    @Override
    public int indexOf(Object o) {
        refreshIfEmpty();
        return list().indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        refreshIfEmpty();
        return list().lastIndexOf(o);
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    // Changes made through the iterator are counted in the owner like those made on the list.
    @Override
    public ListIterator listIterator(int index) {
        refreshIfEmpty();
        final ListIterator inner = list().listIterator(index);
        final CollectionIterator checked = new CollectionIterator(this, inner);
        return new ListIterator() {
            public boolean hasNext() { return checked.hasNext(); }
            public Object next() { return checked.next(); }
            public void remove() { checked.remove(); }
            public boolean hasPrevious() { checked.checkModCount(); return inner.hasPrevious(); }
            public Object previous() { checked.checkModCount(); return inner.previous(); }
            public int nextIndex() { return inner.nextIndex(); }
            public int previousIndex() { return inner.previousIndex(); }
            public void set(Object e) { inner.set(e); }
            public void add(Object e) {
                boolean wasEmpty = WrappedList.this.isEmpty();
                inner.add(e);
                WrappedList.this.owner.totalSize++;
                if (wasEmpty) {
                    WrappedList.this.addToMap();
                }
            }
        };
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        refreshIfEmpty();
        return new WrappedList(this.owner, this.key, list().subList(fromIndex, toIndex), this.ancestor == null ? this : this.ancestor);
    }
}
