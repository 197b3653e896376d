/*
 * Value type for a movie category: two final strings compared by content, so equal ids and names
 * give equal items and equal hash codes.
 */
package unnamed;

/**
 * A movie category as get_vod_categories lists it.
 */
public final class CategoryItem {
    public final String id;
    public final String name;

    public CategoryItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryItem)) {
            return false;
        }
        CategoryItem other = (CategoryItem) obj;
        // Objects.equals counts two null values as equal, so two items that both lack an id or
        // name still match.
        return java.util.Objects.equals(this.id, other.id) && java.util.Objects.equals(this.name, other.name);
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(this.id, this.name);
    }

    @Override
    public final String toString() {
        return "CategoryItem(id=" + this.id + ", name=" + this.name + ")";
    }
}
