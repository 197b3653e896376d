package unnamed;

/**
 * One entry of the playback history: what ContinueWatchingItem holds, plus when it was first and
 * last played, when it was completed, how often it was started, and its status.
 */
public final class PlaybackEntry {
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
    public final long positionMs;
    public final long durationMs;
    public final long firstPlayedAt;
    public final long lastPlayedAt;
    public final long completedAt;
    public final int playCount;
    public final PlaybackStatus status;

    public PlaybackEntry(String key, String type, int contentId, int seriesId, String episodeId, int seasonNumber, int episodeNumber,
            String title, String subtitle, String poster, String extension, long positionMs, long durationMs, long firstPlayedAt,
            long lastPlayedAt, long completedAt, int playCount, PlaybackStatus status) {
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
        this.firstPlayedAt = firstPlayedAt;
        this.lastPlayedAt = lastPlayedAt;
        this.completedAt = completedAt;
        this.playCount = playCount;
        this.status = status;
    }
}
