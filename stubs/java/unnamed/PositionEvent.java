// Stand-in for media3's ExoTimeoutException: a player operation that did not finish within its timeout.
package unnamed;

public final class PositionEvent extends RuntimeException {
    public final int timeoutOperation;

    public PositionEvent(int timeoutOperation, long timeoutMs) {
        super("Player operation " + timeoutOperation + " timed out after " + timeoutMs + " ms");
        this.timeoutOperation = timeoutOperation;
    }
}
