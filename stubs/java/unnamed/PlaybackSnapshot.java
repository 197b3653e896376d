// Stand-in for media3's PlaybackInfo: the player's state at one moment, as its listener events hand it on.
package unnamed;

public final class PlaybackSnapshot {
    public final int playbackState;
    public final boolean playWhenReady;
    public final boolean isPlaying;
    // Player.REPEAT_MODE_*: the stand-in never repeats (0).
    public final int repeatMode;
    public final float speed;
    public final long position;
    public final long buffered;
    public final float volume;
    public final Tracks tracks;
    public final BaseTimeline timeline;
    public final PeriodId periodId;
    public final long positionUs;

    public PlaybackSnapshot(PlayerController player) {
        this.playbackState = player.playbackState;
        this.playWhenReady = player.playWhenReady;
        this.isPlaying = player.isPlaying();
        this.repeatMode = 0;
        this.speed = player.speed;
        this.position = player.getCurrentPosition();
        this.buffered = player.getBufferedPosition();
        this.volume = player.volume;
        this.tracks = player.tracks;
        this.timeline = player.getTimeline();
        // The period id always carries the placeholder uid and the window index, not the
        // timeline's real period uid as in media3.
        this.periodId = new PeriodId(player.getCurrentWindowIndex(), this.position * 1000, PlaceholderUid.VALUE);
        this.positionUs = this.position * 1000;
    }

    public final long getPosition() {
        return position;
    }
}
