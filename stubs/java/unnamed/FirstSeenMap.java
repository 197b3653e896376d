// Stands for Kotlin's MapBuilder: an insertion-ordered map that build() turns read-only.
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class FirstSeenMap extends AbstractMap {
    public final ArrayList keys;
    public final ArrayList values;
    public int size;
    public boolean isReadOnly;
    public transient MapValuesCollection valuesView;

    public FirstSeenMap(int initialCapacity) {
        this.keys = new ArrayList(initialCapacity);
        this.values = new ArrayList(initialCapacity);
    }

    public FirstSeenMap() {
        this(8);
    }

    // Ends building: later changes throw.
    public FirstSeenMap build() {
        checkMutable();
        this.isReadOnly = true;
        return this;
    }

    public void checkMutable() {
        if (this.isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public int indexOfKey(Object key) {
        return this.keys.indexOf(key);
    }

    // Index of the first entry holding this value, or -1.
    public int indexOf(Object value) {
        return this.values.indexOf(value);
    }

    public void removeAt(int index) {
        checkMutable();
        this.keys.remove(index);
        this.values.remove(index);
        this.size--;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    @Override
    public boolean containsValue(Object value) {
        return indexOf(value) >= 0;
    }

    @Override
    public Object get(Object key) {
        int index = indexOfKey(key);
        return index < 0 ? null : this.values.get(index);
    }

    @Override
    public Object put(Object key, Object value) {
        checkMutable();
        int index = indexOfKey(key);
        if (index >= 0) {
            return this.values.set(index, value);
        }
        this.keys.add(key);
        this.values.add(value);
        this.size++;
        return null;
    }

    @Override
    public Object remove(Object key) {
        checkMutable();
        int index = indexOfKey(key);
        if (index < 0) {
            return null;
        }
        Object old = this.values.get(index);
        removeAt(index);
        return old;
    }

    @Override
    public void clear() {
        checkMutable();
        this.keys.clear();
        this.values.clear();
        this.size = 0;
    }

    @Override
    public Collection values() {
        if (this.valuesView == null) {
            this.valuesView = new MapValuesCollection(this);
        }
        return this.valuesView;
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            public Iterator iterator() { return new MapValueIterator(FirstSeenMap.this, 0); }
            public int size() { return FirstSeenMap.this.size; }
        };
    }

    @Override
    public boolean equals(Object o) {
        return o == this || super.equals(o);
    }

    @Override
    public int hashCode() {
        int h = 0;
        for (int i = 0; i < this.size; i++) {
            h += Objects.hashCode(this.keys.get(i)) ^ Objects.hashCode(this.values.get(i));
        }
        return h;
    }
}
