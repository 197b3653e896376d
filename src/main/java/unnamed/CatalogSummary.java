/*
 * Immutable value holding three category counts, one each for live, movie and series content.
 * Equality, hashing and the text form are all built from exactly these three fields.
 */
package unnamed;

public final class CatalogSummary {
    public final int liveCategories;
    public final int movieCategories;
    public final int seriesCategories;

    public CatalogSummary(int liveCategories, int movieCategories, int seriesCategories) {
        this.liveCategories = liveCategories;
        this.movieCategories = movieCategories;
        this.seriesCategories = seriesCategories;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another CatalogSummary can be equal; null fails the instanceof test and gives
        // false.
        if (!(other instanceof CatalogSummary)) {
            return false;
        }
        CatalogSummary catalogSummary = (CatalogSummary) other;
        return this.liveCategories == catalogSummary.liveCategories
                && this.movieCategories == catalogSummary.movieCategories
                && this.seriesCategories == catalogSummary.seriesCategories;
    }

    @Override
    public final int hashCode() {
        // Mixes all three counts, starting from the live count times 31, so the hash depends on
        // the same fields that equals compares.
        return Integer.hashCode(this.seriesCategories) + Helpers.hashCombineInt(this.movieCategories,
                Integer.hashCode(this.liveCategories) * 31, 31);
    }

    @Override
    public final String toString() {
        // Builds the text through Helpers.buildDescription with the live and movie counts, then
        // appends the series count and the closing parenthesis.
        return Helpers.buildDescription("CatalogSummary(liveCategories=", this.liveCategories,
                ", movieCategories=", this.movieCategories,
                ", seriesCategories=").append(this.seriesCategories).append(")").toString();
    }
}
