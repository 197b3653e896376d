// The bounds a seek works in: a time converter with the time and byte bounds of a binary-search seek, or a sample format with a constant-rate stream's byte range.
package unnamed;

public final class SeekTable {
    public final TimeAdjuster converter;
    public final long durationUs;
    public final long floorTime;
    public final long ceilingTime;
    public final long floorPosition;
    public final long ceilingPosition;
    public final SampleFormat format;
    public final long frameCount;
    public final long startOffset;
    public final long endOffset;

    public SeekTable(TimeAdjuster converter, long durationUs, long floorTime, long ceilingTime, long floorPosition, long ceilingPosition) {
        this.converter = converter;
        this.durationUs = durationUs;
        this.floorTime = floorTime;
        this.ceilingTime = ceilingTime;
        this.floorPosition = floorPosition;
        this.ceilingPosition = ceilingPosition;
        this.format = null;
        this.frameCount = 0;
        this.startOffset = floorPosition;
        this.endOffset = ceilingPosition;
    }

    public SeekTable(SampleFormat format, long frameCount, long startOffset, long endOffset) {
        this.converter = null;
        this.durationUs = frameCount * 1000000L / format.sampleRate;
        this.floorTime = 0;
        this.ceilingTime = durationUs;
        this.floorPosition = startOffset;
        this.ceilingPosition = endOffset;
        this.format = format;
        this.frameCount = frameCount;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }
}
