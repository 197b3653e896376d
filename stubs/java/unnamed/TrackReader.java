// Stand-in for media3's OggSeeker: reads ahead in an Ogg stream to build its seek map.
package unnamed;

public interface TrackReader {
    SeekMap2 seekInfo();

    // The position to read from next (negative encodes a pending seek), or -1 when done.
    long readLength(ExtractorInput input);

    void seek(long targetGranule);
}
