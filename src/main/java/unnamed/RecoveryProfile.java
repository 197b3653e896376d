package unnamed;

/**
 * Recovery limits of one media kind: how many retries the timer may start, and how long startup
 * and rebuffering may take before a timeout fires.
 */
public final class RecoveryProfile {
    public final int maxRetries;
    public final long startupTimeoutMs;
    public final long rebufferTimeoutMs;

    public RecoveryProfile(int maxRetries, long startupTimeoutMs, long rebufferTimeoutMs) {
        this.maxRetries = maxRetries;
        this.startupTimeoutMs = startupTimeoutMs;
        this.rebufferTimeoutMs = rebufferTimeoutMs;
    }
}
