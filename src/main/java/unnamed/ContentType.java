/*
 * The three kinds of catalog content: live channels, movies and series.
 */
package unnamed;

public enum ContentType {
    LIVE,
    MOVIE,
    SERIES
}
