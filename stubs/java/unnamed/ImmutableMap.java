// Stands for Guava's ImmutableMap: a read-only map over an array of entries.
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class ImmutableMap extends AbstractMap {
    public final transient Object[] entries;
    public final transient int length;

    public ImmutableMap(Object[] entries, int length) {
        this.entries = entries;
        this.length = length;
    }

    @Override
    public Object get(Object key) {
        for (int i = 0; i < this.length; i++) {
            Map.Entry entry = (Map.Entry) this.entries[i];
            if (Objects.equals(key, entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    @Override
    public int size() {
        return this.length;
    }

    @Override
    public ImmutableKeySet keySet() {
        // Each call builds a new key set here, while Guava returns the same cached one.
        return new ImmutableKeySet(this);
    }

    @Override
    public Set entrySet() {
        return Collections.unmodifiableSet(new LinkedHashSet(Arrays.asList(this.entries).subList(0, this.length)));
    }
}
