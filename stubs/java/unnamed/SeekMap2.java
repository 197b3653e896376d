// Stand-in for media3's SeekMap: maps times to the stream positions to read from.
package unnamed;

public interface SeekMap2 {
    boolean isSeekable();

    // PlayerController.TIME_UNSET when unknown.
    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);
}
