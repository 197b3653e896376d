package unnamed;

/**
 * Section a search runs in: 0 live, 1 movies, 2 series.
 */
public enum SearchScope {
    LIVE,
    MOVIES,
    SERIES
}
