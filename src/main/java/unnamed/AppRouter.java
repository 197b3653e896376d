package unnamed;

/**
 * The account's subscription as user_info and server_info give it. expiresAt, createdAt and
 * currentTime are epoch seconds; currentTime is the panel's clock when it sent one.
 */
public final class AppRouter {
    public final boolean active;
    public final String status;
    public final long expiresAt;
    public final long createdAt;
    public final long currentTime;
    public final boolean trial;
    public final int activeConnections;
    public final int maxConnections;

    public AppRouter(boolean active, String status, long expiresAt, long createdAt, long currentTime, boolean trial,
            int activeConnections, int maxConnections) {
        this.active = active;
        this.status = status;
        this.expiresAt = expiresAt;
        this.createdAt = createdAt;
        this.currentTime = currentTime;
        this.trial = trial;
        this.activeConnections = activeConnections;
        this.maxConnections = maxConnections;
    }
}
