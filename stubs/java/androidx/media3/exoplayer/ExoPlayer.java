// Stand-in for media3's ExoPlayer interface: the type the app hands players around as (unnamed.PlayerController implements it).
package androidx.media3.exoplayer;

public interface ExoPlayer {
    void prepare();

    void stop();

    void release();

    long getCurrentPosition();

    long getDuration();
}
