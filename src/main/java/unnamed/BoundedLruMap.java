/*
 * LinkedHashMap whose key and value types and size limit depend on kind. Kind 1 maps Integer keys
 * to SeriesDetails and keeps at most 24 entries; kind 0 and every other kind map String keys to
 * List values and keep at most 6. The lookup and removal overrides check the argument's type
 * first. On a mismatch they answer false, null or the given default without touching the map, so a
 * wrong-typed argument never reaches super. put is not overridden, so inserts are unchecked. With
 * accessOrder true, removeEldestEntry drops the least recently accessed entry, which makes the map
 * an LRU cache.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BoundedLruMap extends LinkedHashMap {
    /**
     * 1 selects the series-details variant; any other value selects the string-to-list variant.
     */
    public final int kind;

    /**
     * capacity is the initial capacity, factor the load factor, accessOrder the access order flag and mapKind the kind.
     */
    public BoundedLruMap(int capacity, float factor, boolean accessOrder, int mapKind) {
        // accessOrder true orders entries by last access, so eviction removes the least recently
        // used entry. With false, eviction removes the oldest inserted entry.
        super(capacity, factor, accessOrder);
        this.kind = mapKind;
    }

    @Override
    public final boolean containsKey(Object key) {
        // A key of the wrong type answers false instead of searching, for example an Integer key
        // on a kind 0 map.
        switch (this.kind) {
            case 0:
                if (key instanceof String) {
                    return super.containsKey((String) key);
                }
                return false;
            case 1:
                if (key instanceof Integer) {
                    return super.containsKey((Integer) key);
                }
                return false;
            default:
                if (key instanceof String) {
                    return super.containsKey((String) key);
                }
                return false;
        }
    }

    @Override
    public final boolean containsValue(Object value) {
        switch (this.kind) {
            case 0:
                if (value instanceof List) {
                    return super.containsValue((List) value);
                }
                return false;
            case 1:
                if (value instanceof SeriesDetails) {
                    return super.containsValue((SeriesDetails) value);
                }
                return false;
            default:
                if (value instanceof List) {
                    return super.containsValue((List) value);
                }
                return false;
        }
    }

    @Override
    public final Object get(Object key) {
        switch (this.kind) {
            case 0:
                if (key instanceof String) {
                    return (List) super.get((String) key);
                }
                return null;
            case 1:
                if (key instanceof Integer) {
                    return (SeriesDetails) super.get((Integer) key);
                }
                return null;
            default:
                if (key instanceof String) {
                    return (List) super.get((String) key);
                }
                return null;
        }
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        switch (this.kind) {
            case 0:
                if (key instanceof String) {
                    return (List) super.getOrDefault((String) key, (List) defaultValue);
                }
                // A wrong-typed key returns the default unchanged. In the typed branches, a
                // non-null default of the wrong value type fails its cast with ClassCastException.
                return defaultValue;
            case 1:
                if (key instanceof Integer) {
                    return (SeriesDetails) super.getOrDefault((Integer) key, (SeriesDetails) defaultValue);
                }
                return defaultValue;
            default:
                if (key instanceof String) {
                    return (List) super.getOrDefault((String) key, (List) defaultValue);
                }
                return defaultValue;
        }
    }

    @Override
    public final boolean remove(Object key, Object value) {
        // Deletes only when both arguments have this kind's types and the key currently maps to an
        // equal value. Otherwise it returns false.
        int mapKind = this.kind;
        if (mapKind != 0) {
            if (mapKind != 1) {
                if ((key instanceof String) && (value instanceof List)) {
                    return super.remove((String) key, (List) value);
                }
                return false;
            } else if ((key instanceof Integer) && (value instanceof SeriesDetails)) {
                return super.remove((Integer) key, (SeriesDetails) value);
            } else {
                return false;
            }
        } else if ((key instanceof String) && (value instanceof List)) {
            return super.remove((String) key, (List) value);
        } else {
            return false;
        }
    }

    // Evicts the eldest entry once the size limit for this kind is exceeded
    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        switch (this.kind) {
            case 0:
                // LinkedHashMap calls this after each insertion. For kind 0, the seventh distinct
                // put makes size 7, which is above 6, so the eldest entry is dropped and the size
                // returns to 6.
                return super.size() > 6;
            case 1:
                return super.size() > 24;
            default:
                return super.size() > 6;
        }
    }

    @Override
    public final Object remove(Object key) {
        // Returns the removed value, or null for an absent key or a key of the wrong type.
        switch (this.kind) {
            case 0:
                if (key instanceof String) {
                    return (List) super.remove((String) key);
                }
                return null;
            case 1:
                if (key instanceof Integer) {
                    return (SeriesDetails) super.remove((Integer) key);
                }
                return null;
            default:
                if (key instanceof String) {
                    return (List) super.remove((String) key);
                }
                return null;
        }
    }
}
