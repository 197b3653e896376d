package unnamed;

/**
 * Keeps the TrackFormat in use when decoding failed, alongside either a message or a cause.
 */
public final class DecodeException extends Exception {
    public final TrackFormat errorInfo;

    public DecodeException(String message, TrackFormat dataSpec) {
        super(message);
        this.errorInfo = dataSpec;
    }

    public DecodeException(Exception cause, TrackFormat dataSpec) {
        super(cause);
        this.errorInfo = dataSpec;
    }
}
