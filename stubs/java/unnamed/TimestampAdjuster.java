// Stand-in for media3's TimestampAdjuster: the first sample's timestamp (µs) that a stream's timestamps are offset to.
package unnamed;

public final class TimestampAdjuster {
    public final long firstSampleTimestampUs;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }
}
