// Stand-in for Kotlin's shared empty list (kotlin.collections.EmptyList), what emptyList() returns.
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

public class EmptyList extends AbstractList implements RandomAccess, Serializable {
    /**
     * Lacks Kotlin's readResolve, so deserialization yields a fresh list rather than this
     * instance.
     */
    public static final EmptyList INSTANCE = new EmptyList();

    @Override
    public int size() {
        return 0;
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }
}
