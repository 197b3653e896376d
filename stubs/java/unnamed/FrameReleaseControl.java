// Stand-in for media3's VideoFrameReleaseControl: the first-frame state (3: rendered) and when a frame was last released.
package unnamed;

public final class FrameReleaseControl {
    public int firstFrameState;
    public Clock clock = Clock.DEFAULT;
    public long lastReleaseUs = -9223372036854775807L;
}
