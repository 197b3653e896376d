package unnamed;

/**
 * Abstract base that adds no members to TrackRenderer.
 */
public abstract class zd implements TrackRenderer {
}
