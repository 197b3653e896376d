package unnamed;

/**
 * Kind of a search index entry. The names are stored in the index file, so they must not change.
 */
public enum MediaKind {
    LIVE,
    MOVIE,
    SERIES
}
