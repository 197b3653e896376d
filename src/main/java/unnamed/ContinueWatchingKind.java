package unnamed;

/**
 * Kind of a player entry on the back stack.
 */
public enum ContinueWatchingKind {
    MOVIE,
    EPISODE
}
