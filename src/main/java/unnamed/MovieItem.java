/*
 * Immutable value record of a movie entry: stream id, name, poster, rating, year, category id and
 * an added-at time. The short constructor fills category id with an empty string and addedAt with
 * 0. equals compares all seven fields, hashCode folds them in the same order with factor 31, and
 * toString lists them as name=value pairs.
 */
package unnamed;

public final class MovieItem {
    public final int streamId;
    public final String name;
    public final String poster;
    public final String rating;
    public final String year;
    public final String categoryId;
    public final long addedAt;

    /**
     * name, poster, rating and year must be non-null, since getClass() throws NullPointerException
     * otherwise; categoryId is not checked here.
     */
    public MovieItem(int streamId, long addedAt, String name, String poster, String rating, String year, String categoryId) {
        name.getClass();
        poster.getClass();
        rating.getClass();
        year.getClass();
        this.streamId = streamId;
        this.name = name;
        this.poster = poster;
        this.rating = rating;
        this.year = year;
        this.categoryId = categoryId;
        this.addedAt = addedAt;
    }

    public MovieItem(int streamId, String name, String poster, String rating, String year) {
        this(streamId, 0L, name, poster, rating, year, "");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MovieItem)) {
            return false;
        }
        MovieItem item = (MovieItem) other;
        if (this.streamId != item.streamId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, item.name) || !Intrinsics.areEqual(this.poster, item.poster) || !Intrinsics.areEqual(this.rating, item.rating) || !Intrinsics.areEqual(this.year, item.year) || !Intrinsics.areEqual(this.categoryId, item.categoryId)) {
            return false;
        }
        return this.addedAt == item.addedAt;
    }

    @Override
    public final int hashCode() {
        // The hash starts from streamId * 31 and folds in name, poster, rating, year and
        // categoryId with factor 31, then adds the hash of addedAt. Items equal under equals
        // therefore get equal hashes.
        int nameHash = Helpers.hashCombineString(this.streamId * 31, 31, this.name);
        return Long.hashCode(this.addedAt) + Helpers.hashCombineString(Helpers.hashCombineString(Helpers.hashCombineString(Helpers.hashCombineString(nameHash, 31, this.poster), 31, this.rating), 31, this.year), 31, this.categoryId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MovieItem(streamId=");
        sb.append(this.streamId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", poster=");
        Helpers.appendAll(sb, this.poster, ", rating=", this.rating, ", year=");
        Helpers.appendAll(sb, this.year, ", categoryId=", this.categoryId, ", addedAt=");
        sb.append(this.addedAt);
        sb.append(")");
        return sb.toString();
    }
}
