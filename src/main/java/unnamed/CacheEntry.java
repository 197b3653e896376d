package unnamed;

/**
 * A parsed response kept in JsonFetcher's memory cache; timestamp is SystemClock.elapsedRealtime.
 */
public final class CacheEntry {
    public final long timestamp;
    public final Object value;

    public CacheEntry(long timestamp, Object value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
