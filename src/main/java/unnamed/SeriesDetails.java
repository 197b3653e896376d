/*
 * A value holder for one series' metadata and its season list, with equals, hashCode and toString
 * built field by field over all eight fields.
 */
package unnamed;

import java.util.List;

public final class SeriesDetails {
    public final List seasons;
    public final String name;
    public final String poster;
    public final String plot;
    public final String rating;
    public final String year;
    public final String genre;
    public final int seriesId;

    public SeriesDetails(int seriesId, String name, String poster, String plot, String rating, String year, String genre, List seasons) {
        this.seriesId = seriesId;
        this.name = name;
        this.poster = poster;
        this.plot = plot;
        this.rating = rating;
        this.year = year;
        this.genre = genre;
        this.seasons = seasons;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeriesDetails)) {
            return false;
        }
        SeriesDetails seriesDetails = (SeriesDetails) obj;
        // name, poster, rating and year are compared through RuntimeSupport.areEqual. plot, genre
        // and seasons call equals directly, so on this object those three must not be null.
        return this.seriesId == seriesDetails.seriesId && RuntimeSupport.areEqual(this.name, seriesDetails.name) && RuntimeSupport.areEqual(this.poster, seriesDetails.poster) && this.plot.equals(seriesDetails.plot) && RuntimeSupport.areEqual(this.rating, seriesDetails.rating) && RuntimeSupport.areEqual(this.year, seriesDetails.year) && this.genre.equals(seriesDetails.genre) && this.seasons.equals(seriesDetails.seasons);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order seriesId, name, poster, plot, rating, year, genre, passing
        // 31 at each step and starting from the seriesId hash times 31. seasons.hashCode() is
        // added last, so seasons must not be null here either.
        int iD = Helpers.hashCombine(Helpers.hashCombine(Helpers.hashCombine(Helpers.hashCombine(Helpers.hashCombine(Helpers.hashCombine(Integer.hashCode(this.seriesId) * 31, 31, this.name), 31, this.poster), 31, this.plot), 31, this.rating), 31, this.year), 31, this.genre);
        return this.seasons.hashCode() + iD;
    }

    @Override
    public final String toString() {
        StringBuilder sbV = new StringBuilder("SeriesDetails(seriesId=");
        sbV.append(this.seriesId);
        sbV.append(", name=");
        sbV.append(this.name);
        sbV.append(", poster=");
        // Each appendPair call gets a value, the next label, the next value and the following
        // label, which continues the key=value chain. Here those are poster, ", plot=", plot and
        // ", rating=".
        Helpers.appendPair(sbV, this.poster, ", plot=", this.plot, ", rating=");
        Helpers.appendPair(sbV, this.rating, ", year=", this.year, ", genre=");
        sbV.append(this.genre);
        sbV.append(", seasons=");
        sbV.append(this.seasons);
        sbV.append(")");
        return sbV.toString();
    }
}
