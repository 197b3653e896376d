package unnamed;

/**
 * Stages of the startup sequence, in order. The preload screen picks its status lines by ordinal:
 * 0 to 2 authenticating, 3 connecting, 4 to 9 preparing the catalog, 10 ready, 11 failed. IDLE,
 * READY and ERROR are posted by the dispatcher only.
 */
public enum TaskState {
    IDLE,
    STARTING,
    AUTHENTICATING,
    CONNECTING,
    LOADING_CATEGORIES,
    LOADING_LIVE,
    LOADING_MOVIES,
    LOADING_SERIES,
    INDEXING,
    FINISHING,
    READY,
    ERROR
}
