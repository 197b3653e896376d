package unnamed;

/**
 * Keeps the DataSpec in use when decoding failed, alongside either a message or a cause.
 */
public final class DecodeException extends Exception {
    public final DataSpec errorInfo;

    public DecodeException(String message, DataSpec dataSpec) {
        super(message);
        this.errorInfo = dataSpec;
    }

    public DecodeException(Exception cause, DataSpec dataSpec) {
        super(cause);
        this.errorInfo = dataSpec;
    }
}
