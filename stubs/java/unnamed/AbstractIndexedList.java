// Stands for Kotlin's AbstractList: a read-only list whose size comes from getSize().
package unnamed;

import java.util.AbstractList;

public abstract class AbstractIndexedList extends AbstractList implements IteratorSource {
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
