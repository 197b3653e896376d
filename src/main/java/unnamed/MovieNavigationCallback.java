package unnamed;

/**
 * The details screen of a movie.
 */
public final class MovieNavigationCallback extends NavEntry {
    public final int streamId;

    public MovieNavigationCallback(int streamId) {
        this.streamId = streamId;
    }
}
