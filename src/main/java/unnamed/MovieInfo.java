package unnamed;

/**
 * A movie as the details screen and the player hold it. Before get_vod_info answers, it is built
 * from the list item with empty texts and "mp4" as the container.
 */
public final class MovieInfo {
    public final int streamId;
    public final String name;
    public final String poster;
    public final String plot;
    public final String rating;
    public final String year;
    public final String genre;
    public final String duration;
    public final String containerExtension;
    public final String director;
    public final String cast;

    public MovieInfo(int streamId, String name, String poster, String plot, String rating, String year, String genre,
            String duration, String containerExtension) {
        this(streamId, name, poster, plot, rating, year, genre, duration, containerExtension, "", "");
    }

    public MovieInfo(int streamId, String name, String poster, String plot, String rating, String year, String genre,
            String duration, String containerExtension, String director, String cast) {
        this.streamId = streamId;
        this.name = name;
        this.poster = poster;
        this.plot = plot;
        this.rating = rating;
        this.year = year;
        this.genre = genre;
        this.duration = duration;
        this.containerExtension = containerExtension;
        this.director = director;
        this.cast = cast;
    }
}
