package unnamed;

/**
 * A player screen on the back stack; key is "movie:ID" or "episode:ID".
 */
public final class ContinueWatchingEntry extends NavEntry {
    public final ContinueWatchingKind kind;
    public final String key;

    public ContinueWatchingEntry(ContinueWatchingKind kind, String key) {
        this.kind = kind;
        this.key = key;
    }
}
