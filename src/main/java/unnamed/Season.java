package unnamed;

import java.util.List;

/**
 * One season of a series: its number, its label and its episodes (SeriesEpisode), sorted by number.
 */
public final class Season {
    public final int number;
    public final String name;
    public final List episodes;

    public Season(int number, String name, List episodes) {
        this.number = number;
        this.name = name;
        this.episodes = episodes;
    }
}
