/*
 * Navigation entry recording a series catalog's category, card index and scroll offset, with value
 * equality over all three.
 */
package unnamed;

public final class SeriesCatalogState extends NavEntry {
    public final String categoryId;
    public final int cardIndex;
    public final int scrollY;

    public SeriesCatalogState(int cardIndex, int scrollY, String categoryId) {
        super();
        this.categoryId = categoryId;
        this.cardIndex = cardIndex;
        this.scrollY = scrollY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof SeriesCatalogState))
            return false;
        SeriesCatalogState that = (SeriesCatalogState) other;
        // Equal only when categoryId matches through Intrinsics.areEqual and both ints match.
        return Intrinsics.areEqual(this.categoryId, that.categoryId) ? this.cardIndex != that.cardIndex ? false : (this.scrollY != that.scrollY) ? false : true : false;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this calls categoryId.hashCode directly, so it needs a non-null
        // categoryId.
        return Integer.hashCode(this.scrollY) + Helpers.hashCombineInt(this.cardIndex, this.categoryId.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "SeriesCatalog(categoryId=" + this.categoryId + ", cardIndex=" + this.cardIndex + ", scrollY=" + this.scrollY + ")";
    }
}
