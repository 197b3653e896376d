package unnamed;

/**
 * Progress of an update download: percent done, bytes downloaded and expected, bytes per second
 * and the seconds left (null while unknown).
 */
public final class DownloadProgress {
    public final int percent;
    public final long downloaded;
    public final long total;
    public final long speed;
    public final Long remaining;

    public DownloadProgress(int percent, long downloaded, long total, long speed, Long remaining) {
        this.percent = percent;
        this.downloaded = downloaded;
        this.total = total;
        this.speed = speed;
        this.remaining = remaining;
    }
}
