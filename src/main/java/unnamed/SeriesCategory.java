/*
 * Immutable id and name pair, compared field by field, with a hash of 31 times the id hash plus
 * the name hash.
 */
package unnamed;

public final class SeriesCategory {
    public final String id;
    public final String name;

    public SeriesCategory(String id, String name) {
        // Calling getClass throws NullPointerException for a null id or name, so neither field is
        // ever null.
        id.getClass();
        name.getClass();
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeriesCategory)) {
            return false;
        }
        SeriesCategory seriesCategory = (SeriesCategory) obj;
        return CommonUtils.areEqual(id, seriesCategory.id) && CommonUtils.areEqual(name, seriesCategory.name);
    }

    @Override
    public final int hashCode() {
        return name.hashCode() + (id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SeriesCategory(id=" + id + ", name=" + name + ")";
    }
}
