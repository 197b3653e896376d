/*
 * Two media kinds: a movie or an episode.
 */
package unnamed;

public enum MediaKind2 {
    MOVIE,
    EPISODE;
}
