package unnamed;

/**
 * State of a playback history entry; the name is what the history JSON stores.
 */
public enum PlaybackStatus {
    STARTED,
    IN_PROGRESS,
    COMPLETED
}
