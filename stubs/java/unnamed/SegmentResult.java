// Stand-in for media3's BinarySearchSeeker.TimestampSearchResult: -3 no timestamp found, -2 target is later, -1 target is earlier, 0 found at position.
package unnamed;

public final class SegmentResult {
    public static final SegmentResult NO_TIMESTAMP = new SegmentResult(-3, -9223372036854775807L, -1L);
    public final int type;
    public final long time;
    public final long position;

    public SegmentResult(int type, long time, long position) {
        this.type = type;
        this.time = time;
        this.position = position;
    }
}
