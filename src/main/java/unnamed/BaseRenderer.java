/*
 * Abstract TrackRenderer that declares no members of its own.
 */
package unnamed;

public abstract class BaseRenderer implements TrackRenderer {
}
