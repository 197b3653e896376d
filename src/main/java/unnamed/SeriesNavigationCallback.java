package unnamed;

/**
 * The details screen of a series, with the season and episode selected there.
 */
public final class SeriesNavigationCallback extends NavEntry {
    public final int seriesId;
    public final int seasonIndex;
    public final int episodeIndex;

    public SeriesNavigationCallback(int seriesId, int seasonIndex, int episodeIndex) {
        this.seriesId = seriesId;
        this.seasonIndex = seasonIndex;
        this.episodeIndex = episodeIndex;
    }
}
