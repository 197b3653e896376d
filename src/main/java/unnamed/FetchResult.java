package unnamed;

/**
 * Outcome of one request attempt: the parsed body (or null), and whether the failure is worth
 * one more attempt.
 */
public final class FetchResult {
    public final Object data;
    public final boolean retry;

    public FetchResult(Object data, boolean retry) {
        this.data = data;
        this.retry = retry;
    }
}
