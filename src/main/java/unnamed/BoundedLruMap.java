package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * LinkedHashMap with a size cap per kind: kind 1 maps Integer to SeriesDetails, up to 24 entries;
 * other kinds map String to List, up to 6.
 */
public final class BoundedLruMap extends LinkedHashMap {
    public final int kind;

    /**
     * i is the initial capacity, f the load factor, z the access order flag and i2 the kind.
     */
    public BoundedLruMap(int i, float f, boolean z, int i2) {
        super(i, f, z);
        this.kind = i2;
    }

    /**
     * Keys of the wrong type report absent without touching the map.
     */
    @Override
    public final boolean containsKey(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof String) {
                    return super.containsKey((String) obj);
                }
                return false;
            case 1:
                if (obj instanceof Integer) {
                    return super.containsKey((Integer) obj);
                }
                return false;
            default:
                if (obj instanceof String) {
                    return super.containsKey((String) obj);
                }
                return false;
        }
    }

    @Override
    public final boolean containsValue(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof List) {
                    return super.containsValue((List) obj);
                }
                return false;
            case 1:
                if (obj instanceof SeriesDetails) {
                    return super.containsValue((SeriesDetails) obj);
                }
                return false;
            default:
                if (obj instanceof List) {
                    return super.containsValue((List) obj);
                }
                return false;
        }
    }

    @Override
    public final Object get(Object obj) {
        // A wrong key type returns null, the same as a missing key.
        switch (this.kind) {
            case 0:
                if (obj instanceof String) {
                    return (List) super.get((String) obj);
                }
                return null;
            case 1:
                if (obj instanceof Integer) {
                    return (SeriesDetails) super.get((Integer) obj);
                }
                return null;
            default:
                if (obj instanceof String) {
                    return (List) super.get((String) obj);
                }
                return null;
        }
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        // A wrong key type returns the default unchanged.
        switch (this.kind) {
            case 0:
                if (obj instanceof String) {
                    return (List) super.getOrDefault((String) obj, (List) obj2);
                }
                return obj2;
            case 1:
                if (obj instanceof Integer) {
                    return (SeriesDetails) super.getOrDefault((Integer) obj, (SeriesDetails) obj2);
                }
                return obj2;
            default:
                if (obj instanceof String) {
                    return (List) super.getOrDefault((String) obj, (List) obj2);
                }
                return obj2;
        }
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        // Both key and value must match the kind's types, otherwise nothing is removed.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if ((obj instanceof String) && (obj2 instanceof List)) {
                    return super.remove((String) obj, (List) obj2);
                }
                return false;
            } else if ((obj instanceof Integer) && (obj2 instanceof SeriesDetails)) {
                return super.remove((Integer) obj, (SeriesDetails) obj2);
            } else {
                return false;
            }
        } else if ((obj instanceof String) && (obj2 instanceof List)) {
            return super.remove((String) obj, (List) obj2);
        } else {
            return false;
        }
    }

    // Evicts the eldest entry once the size limit for this kind is exceeded
    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        // Checked after each insertion; e.g. putting a 7th entry into a kind 0 map evicts the
        // eldest, leaving 6.
        switch (this.kind) {
            case 0:
                return super.size() > 6;
            case 1:
                return super.size() > 24;
            default:
                return super.size() > 6;
        }
    }

    @Override
    public final Object remove(Object obj) {
        // A wrong key type returns null and leaves the map unchanged.
        switch (this.kind) {
            case 0:
                if (obj instanceof String) {
                    return (List) super.remove((String) obj);
                }
                return null;
            case 1:
                if (obj instanceof Integer) {
                    return (SeriesDetails) super.remove((Integer) obj);
                }
                return null;
            default:
                if (obj instanceof String) {
                    return (List) super.remove((String) obj);
                }
                return null;
        }
    }
}
