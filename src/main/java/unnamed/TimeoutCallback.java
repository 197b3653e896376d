package unnamed;

/**
 * The lazily made frame scheduler of the batch renderer (ScreenFactory case 15). Batches are
 * scheduled through Choreographer, so it holds no state of its own.
 */
public final class TimeoutCallback {
}
