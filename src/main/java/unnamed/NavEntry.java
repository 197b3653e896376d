package unnamed;

/**
 * An entry of the back stack: where a details or player screen was opened from, or the screen
 * itself.
 */
public abstract class NavEntry {
}
