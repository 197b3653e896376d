// Stands for Guava's ImmutableList: a read-only list over an array.
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    public static final ImmutableList EMPTY = new ImmutableList(new Object[0], 0);

    public final transient Object[] elements;
    public final transient int length;

    public ImmutableList(Object[] elements, int length) {
        this.elements = elements;
        this.length = length;
    }

    public static ImmutableList copyOf(Collection collection) {
        if (collection instanceof ImmutableList) {
            return (ImmutableList) collection;
        }
        Object[] elements = collection.toArray();
        // Null elements are copied in as they are, unlike Guava, whose copyOf throws
        // NullPointerException on a null.
        return elements.length == 0 ? EMPTY : new ImmutableList(elements, elements.length);
    }

    public static ImmutableList copyOf(Object[] array) {
        // A null in the array is kept here too, while Guava throws NullPointerException, also
        // through of.
        return array.length == 0 ? EMPTY : new ImmutableList(array.clone(), array.length);
    }

    public static ImmutableList of(Object... elements) {
        return copyOf(elements);
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Collects elements, then build() hands them out as an ImmutableList. */
    public static final class Builder {
        public final java.util.ArrayList elements = new java.util.ArrayList();

        public Builder add(Object element) {
            // A null element is taken here, while Guava's builder throws NullPointerException on
            // add(null).
            this.elements.add(element);
            return this;
        }

        public ImmutableList build() {
            return copyOf(this.elements);
        }
    }

    @Override
    public Object get(int index) {
        Objects.checkIndex(index, this.length);
        return this.elements[index];
    }

    @Override
    public int size() {
        return this.length;
    }

    @Override
    public ListItr listIterator2() {
        return listIterator(0);
    }

    @Override
    public ListItr listIterator() {
        return listIterator(0);
    }

    @Override
    public ListItr listIterator(int index) {
        return new ListItr(this, index);
    }

    @Override
    public ImmutableList createAsList() {
        return this;
    }

    @Override
    public int copyInto(int offset, Object[] dst) {
        System.arraycopy(this.elements, 0, dst, offset, this.length);
        return offset + this.length;
    }

    @Override
    public int indexOf(Object o) {
        for (int i = 0; i < this.length; i++) {
            if (Objects.equals(o, get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object o) {
        for (int i = this.length - 1; i >= 0; i--) {
            if (Objects.equals(o, get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean contains(Object o) {
        return indexOf(o) >= 0;
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        Objects.checkFromToIndex(fromIndex, toIndex, this.length);
        Object[] part = new Object[toIndex - fromIndex];
        for (int i = fromIndex; i < toIndex; i++) {
            part[i - fromIndex] = get(i);
        }
        return new ImmutableList(part, part.length);
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof List)) {
            return false;
        }
        List other = (List) o;
        if (other.size() != this.length) {
            return false;
        }
        for (int i = 0; i < this.length; i++) {
            if (!Objects.equals(get(i), other.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        for (int i = 0; i < this.length; i++) {
            hash = 31 * hash + Objects.hashCode(get(i));
        }
        return hash;
    }

    @Override
    public String toString() {
        return Arrays.toString(toArray());
    }
}
