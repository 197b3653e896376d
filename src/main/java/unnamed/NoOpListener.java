package unnamed;

/**
 * Has no body, so every Listener method keeps the interface's own behavior.
 */
public final class NoOpListener implements Listener {
}
