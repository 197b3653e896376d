// Stand-in for media3's Mp3Extractor.Seeker: a seek map that can also map positions back to times.
package unnamed;

public interface SeekMap extends SeekMap2 {
    long getTimeUsForPosition(long position);

    // The position where the data ends, or -1 when unknown.
    long getDataEndPosition();

    // The average bitrate, or -2147483647 (C.RATE_UNSET_INT) when unknown.
    int getAverageBitrate();
}
