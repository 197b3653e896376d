package unnamed;

/**
 * Has no body, so every PlaybackSink method keeps the interface's own behavior.
 */
public final class NoOpListener implements PlaybackSink {
}
