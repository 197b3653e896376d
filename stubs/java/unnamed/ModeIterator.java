// Stands for Kotlin's array iterator behind an array's sequence: walks the SwitchableIterable's source array.
package unnamed;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ModeIterator implements Iterator, IteratorSource {
    public final Object array;
    public int index;

    public ModeIterator(SwitchableIterable iterable) {
        this.array = iterable.source;
    }

    @Override
    public boolean hasNext() {
        return this.index < Array.getLength(this.array);
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException(String.valueOf(this.index));
        }
        return Array.get(this.array, this.index++);
    }
}
