/*
 * Carries one unfinished movie or episode as an immutable record: the constructor copies its
 * fourteen arguments into final fields as given, and the class has no other behaviour.
 */
package unnamed;

/**
 * A movie or episode left unfinished. key is "movie:ID" or "episode:ID"; type is "movie" or
 * "episode"; contentId is the stream id. Times are epoch milliseconds.
 */
public class ContinueWatchingItem {
    public final String key;
    public final String type;
    public final int contentId;
    public final int seriesId;
    public final String episodeId;
    public final int seasonNumber;
    public final int episodeNumber;
    public final String title;
    public final String subtitle;
    public final String poster;
    public final String extension;
    /**
     * Nothing here keeps positionMs within durationMs or keeps either value non-negative; whoever
     * builds an item must keep those ranges.
     */
    public final long positionMs;
    public final long durationMs;
    public final long updatedAt;

    /**
     * No argument is checked, so a null string or a zero id is stored as it comes.
     */
    public ContinueWatchingItem(String key, String type, int contentId, int seriesId, String episodeId, int seasonNumber,
            int episodeNumber, String title, String subtitle, String poster, String extension, long positionMs, long durationMs,
            long updatedAt) {
        this.key = key;
        this.type = type;
        this.contentId = contentId;
        this.seriesId = seriesId;
        this.episodeId = episodeId;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.title = title;
        this.subtitle = subtitle;
        this.poster = poster;
        this.extension = extension;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.updatedAt = updatedAt;
    }
}
