/*
 * Value type for a live category, compared by both its id and its name.
 */
package unnamed;

public final class LiveCategory {
    public final String categoryId;
    public final String categoryName;

    public LiveCategory(String categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LiveCategory)) return false;
        LiveCategory otherCategory = (LiveCategory) other;
        return Intrinsics.areEqual(this.categoryId, otherCategory.categoryId)
                && Intrinsics.areEqual(this.categoryName, otherCategory.categoryName);
    }

    @Override
    public final int hashCode() {
        // Id hash times 31 plus name hash: id "a" and name "b" give 97·31+98 = 3105; both fields
        // must be non-null here.
        return this.categoryName.hashCode() + (this.categoryId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "LiveCategory(id=" + this.categoryId + ", name=" + this.categoryName + ")";
    }
}
