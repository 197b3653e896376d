/*
 * Holds six final per-section cache sizes that are set once in the constructor; totalBytes derives
 * the combined size from them.
 */
package unnamed;

/**
 * Size of the catalog cache per section: bytes stored and number of categories cached.
 */
public final class CacheStats {
    public final long liveBytes;
    public final int liveEntries;
    public final long movieBytes;
    public final int movieEntries;
    public final long seriesBytes;
    public final int seriesEntries;

    public CacheStats(long liveBytes, int liveEntries, long movieBytes, int movieEntries, long seriesBytes, int seriesEntries) {
        this.liveBytes = liveBytes;
        this.liveEntries = liveEntries;
        this.movieBytes = movieBytes;
        this.movieEntries = movieEntries;
        this.seriesBytes = seriesBytes;
        this.seriesEntries = seriesEntries;
    }

    /**
     * Adds only the three byte counts, in long arithmetic, and leaves out the entry counts; for
     * example, live 1024, movie 2048 and series 0 give 3072.
     */
    public final long totalBytes() {
        return this.liveBytes + this.movieBytes + this.seriesBytes;
    }
}
