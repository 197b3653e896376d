package unnamed;

/**
 * One programme of a channel's guide. Times are epoch milliseconds; rawStart and rawEnd keep the
 * panel's own text.
 */
public final class EpgEntry {
    public final String channelId;
    public final String title;
    public final String description;
    public final long startTimeMs;
    public final long endTimeMs;
    public final String rawStart;
    public final String rawEnd;

    public EpgEntry(String channelId, String title, String description, long startTimeMs, long endTimeMs, String rawStart, String rawEnd) {
        this.channelId = channelId;
        this.title = title;
        this.description = description;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.rawStart = rawStart;
        this.rawEnd = rawEnd;
    }

    // A programme is usable only with a positive start and an end after it.
    public final boolean isValid() {
        return this.startTimeMs > 0 && this.endTimeMs > this.startTimeMs;
    }

    // The end is exclusive: at 11:00 a programme of 10:00–11:00 is over.
    public final boolean containsTime(long timeMs) {
        return isValid() && this.startTimeMs <= timeMs && timeMs < this.endTimeMs;
    }
}
