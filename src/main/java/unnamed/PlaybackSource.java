package unnamed;

public interface PlaybackSource {
    PlaybackItem getItem();

    long getPosition();

    void setItem(PlaybackItem playbackItem);

    /**
     * Not live unless an implementation overrides this.
     */
    default boolean isLive() {
        return false;
    }
}
