package unnamed;

/**
 * One entry of the playback history: what ContinueWatchingItem holds (updatedAt is lastPlayedAt),
 * plus when it was first played, when it was completed, how often it was started, and its status.
 */
public final class PlaybackEntry extends ContinueWatchingItem {
    public final long firstPlayedAt;
    public final long lastPlayedAt;
    public final long completedAt;
    public final int playCount;
    public final PlaybackStatus status;

    public PlaybackEntry(String key, String type, int contentId, int seriesId, String episodeId, int seasonNumber, int episodeNumber,
            String title, String subtitle, String poster, String extension, long positionMs, long durationMs, long firstPlayedAt,
            long lastPlayedAt, long completedAt, int playCount, PlaybackStatus status) {
        super(key, type, contentId, seriesId, episodeId, seasonNumber, episodeNumber, title, subtitle, poster, extension, positionMs, durationMs, lastPlayedAt);
        this.firstPlayedAt = firstPlayedAt;
        this.lastPlayedAt = lastPlayedAt;
        this.completedAt = completedAt;
        this.playCount = playCount;
        this.status = status;
    }
}
