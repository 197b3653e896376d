// Stand-in for media3's ExoPlayerImplInternal.PlaybackInfoUpdate: a new playback state from the player's internals, the operations it acknowledges (delta) and a seek position.
package unnamed;

public final class PlaybackUpdate {
    public final PlaybackSnapshot state;
    public int delta;
    public boolean hasPosition;
    public long position;

    public PlaybackUpdate(PlaybackSnapshot state) {
        this.state = state;
    }
}
