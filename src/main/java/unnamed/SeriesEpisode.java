package unnamed;

/**
 * One episode from get_series_info: id is the episode's stream id, extension its container.
 */
public final class SeriesEpisode {
    public final int number;
    public final String id;
    public final String title;
    public final String extension;

    public SeriesEpisode(int number, String id, String title, String extension) {
        this.number = number;
        this.id = id;
        this.title = title;
        this.extension = extension;
    }
}
