package unnamed;

/**
 * Kind of a favorite: ordinal 0 opens movie details, 1 series details and 2 live TV.
 */
public enum FavoriteKind {
    MOVIE,
    SERIES,
    LIVE
}
