/*
 * Base for map-like views that build their backing Map lazily through createMap and hand equality,
 * hashing and text form to that map. getMap keeps the first result in the transient map field, so
 * a subclass only supplies the factory.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class AbstractMapBase {
    public transient Set keySet;
    public transient Map map;
    public transient Collection values;

    public AbstractMapBase() {}

    public abstract Set createKeySet();

    public abstract Map createMap();

    public Map getMap() {
        if (this.map == null) {
            this.map = createMap();
        }

        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any two AbstractMapBase instances with equal backing maps are equal, even when they are
        // different subclasses.
        if (obj instanceof AbstractMapBase) {
            return getMap().equals(((AbstractMapBase) obj).getMap());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getMap().hashCode();
    }

    @Override
    public final String toString() {
        return getMap().toString();
    }

    public AbstractMapBase(int i) {}
}
