/*
 * Holds one MediaUrlEncoder item and a position; isLive defaults to false.
 */
package unnamed;

public interface PlaybackSource {
    MediaUrlEncoder getItem();

    long getPosition();

    void setItem(MediaUrlEncoder playbackItem);

    default boolean isLive() {
        return false;
    }
}
