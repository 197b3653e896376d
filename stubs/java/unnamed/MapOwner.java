// Stands for Guava's AbstractMapBasedMultimap: a multimap kept as a map from key to value collection.
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public abstract class MapOwner extends AbstractMapBase {
    // The backing map from key to its value collection (hides the lazily built view map).
    public transient Map map;
    // Number of values over all keys.
    public transient int totalSize;
    // Makes the empty collection of a new key.
    public ValueSupplier collectionFactory;

    public MapOwner(Map map, ValueSupplier collectionFactory) {
        this.map = map;
        this.collectionFactory = collectionFactory;
    }

    // Empties every value collection, so wrappers handed out earlier see the change, then the map.
    public void clearAll() {
        for (Iterator it = this.map.values().iterator(); it.hasNext(); ) {
            ((Collection) it.next()).clear();
        }
        this.map.clear();
        this.totalSize = 0;
    }
}
