/*
 * Holds one listed series as an immutable value whose equality, hash and text form all cover the
 * same six fields, so two entries match only when every field, addedAt included, is identical.
 */
package unnamed;

/**
 * A series as get_series lists it. addedAt is epoch milliseconds, 0 when unknown.
 */
public final class SeriesEntry {
    public final int seriesId;
    public final String name;
    public final String poster;
    public final String rating;
    public final String year;
    public final long addedAt;

    public SeriesEntry(int seriesId, String name, String poster, String rating, String year, long addedAt) {
        this.seriesId = seriesId;
        this.name = name;
        this.poster = poster;
        this.rating = rating;
        this.year = year;
        this.addedAt = addedAt;
    }

    // Each set bit of the mask (0x08 rating, 0x10 year) leaves that text empty; addedAt is 0.
    public SeriesEntry(int seriesId, String name, String poster, String rating, String year, int defaultsMask) {
        // Example: mask 0x08 with year "2020" gives rating "" and year "2020"; mask 0x18 empties
        // both.
        this(seriesId, name, poster, (defaultsMask & 0x08) != 0 ? "" : rating, (defaultsMask & 0x10) != 0 ? "" : year, 0L);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeriesEntry)) {
            return false;
        }
        SeriesEntry other = (SeriesEntry) obj;
        // Text fields go through Objects.equals, so two null posters or ratings count as equal
        // instead of throwing.
        return this.seriesId == other.seriesId && java.util.Objects.equals(this.name, other.name)
                && java.util.Objects.equals(this.poster, other.poster) && java.util.Objects.equals(this.rating, other.rating)
                && java.util.Objects.equals(this.year, other.year) && this.addedAt == other.addedAt;
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields equals compares, so equal entries always land in the same hash
        // bucket.
        return java.util.Objects.hash(this.seriesId, this.name, this.poster, this.rating, this.year, this.addedAt);
    }

    @Override
    public final String toString() {
        return "SeriesEntry(seriesId=" + this.seriesId + ", name=" + this.name + ", poster=" + this.poster + ", rating="
                + this.rating + ", year=" + this.year + ", addedAt=" + this.addedAt + ")";
    }
}
