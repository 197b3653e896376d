// Stands for Kotlin's MapBuilder iterators: kind 0 walks entries, 1 keys, 2 values.
package unnamed;

import java.util.AbstractMap;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MapValueIterator implements Iterator {
    public final FirstSeenMap map;
    public final int kind;
    public int index;
    public int lastIndex = -1;

    public MapValueIterator(FirstSeenMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.map.size;
    }

    @Override
    public Object next() {
        if (this.index >= this.map.size) {
            throw new NoSuchElementException();
        }
        this.lastIndex = this.index++;
        Object key = this.map.keys.get(this.lastIndex);
        Object value = this.map.values.get(this.lastIndex);
        switch (this.kind) {
            case 0:
                // An immutable copy, so setValue throws, unlike Kotlin's MapBuilder entries, which
                // write the new value back into the map.
                return new AbstractMap.SimpleImmutableEntry(key, value);
            case 1:
                return key;
            default:
                return value;
        }
    }

    @Override
    public void remove() {
        if (this.lastIndex < 0) {
            throw new IllegalStateException("Call next() before removing an element.");
        }
        if (this.lastIndex >= this.map.size) {
            throw new ConcurrentModificationException();
        }
        this.map.removeAt(this.lastIndex);
        this.index = this.lastIndex;
        this.lastIndex = -1;
    }
}
