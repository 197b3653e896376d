package unnamed;

/**
 * Outcome of the server check before a login; message is shown on the login form when refused.
 */
public final class PolicyResult {
    public final String message;
    public final boolean allowed;

    public PolicyResult(String message, boolean allowed) {
        this.message = message;
        this.allowed = allowed;
    }
}
