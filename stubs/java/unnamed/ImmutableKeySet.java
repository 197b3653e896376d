// Stands for Guava's key set of an ImmutableMap: the map's keys, read-only, in entry order.
package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * Unlike Guava's key set, equality here is by identity, not by Set contents.
 */
public final class ImmutableKeySet extends ImmutableCollection implements Set {
    public final transient ImmutableMap map;

    public ImmutableKeySet(ImmutableMap map) {
        this.map = map;
    }

    public ListItr unmodifiableIterator() {
        return asList().listIterator(0);
    }

    @Override
    public ListItr listIterator2() {
        return unmodifiableIterator();
    }

    @Override
    public ImmutableList createAsList() {
        Object[] keys = new Object[this.map.length];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = ((Map.Entry) this.map.entries[i]).getKey();
        }
        return new ImmutableList(keys, keys.length);
    }

    @Override
    public boolean contains(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public int size() {
        return this.map.length;
    }
}
