package unnamed;

/**
 * A failed startup step. code is a fixed code (AUTH_DENIED, NETWORK_ERROR, SESSION_NOT_READY) or,
 * for an unexpected exception, its message; error is the cause when there is one.
 */
public final class TaskFailure extends StreamEvent {
    public final String code;
    public final Throwable error;
    public final boolean retryable;

    public TaskFailure(String code, Throwable error, boolean retryable) {
        this.code = code;
        this.error = error;
        this.retryable = retryable;
    }
}
