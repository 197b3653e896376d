package unnamed;

/**
 * What a player is playing, for the recovery timer: a live channel, a movie or a series episode.
 */
public enum ContentType3 {
    LIVE,
    MOVIE,
    EPISODE
}
