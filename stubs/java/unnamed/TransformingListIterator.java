// Stands for Guava's TransformedListIterator: a list iterator that hands out each element through the list's mapper.
package unnamed;

import java.util.ListIterator;

public final class TransformingListIterator extends TransformingIterator implements ListIterator {
    public final MappedReadOnlyList list;
    public final int kind;

    public TransformingListIterator(MappedReadOnlyList list, ListIterator backing, int kind) {
        super(backing);
        this.list = list;
        this.kind = kind;
    }

    public ListIterator backing() {
        return (ListIterator) this.backingIterator;
    }

    @Override
    public Object transform(Object obj) {
        return this.list.mapper.apply(obj);
    }

    @Override
    public boolean hasPrevious() {
        return backing().hasPrevious();
    }

    @Override
    public Object previous() {
        return transform(backing().previous());
    }

    @Override
    public int nextIndex() {
        return backing().nextIndex();
    }

    @Override
    public int previousIndex() {
        return backing().previousIndex();
    }

    @Override
    public void set(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object e) {
        throw new UnsupportedOperationException();
    }
}
