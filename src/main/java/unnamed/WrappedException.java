package unnamed;

/**
 * A checked exception that keeps the format it was raised for alongside the cause.
 */
public final class WrappedException extends Exception {
    public final TrackFormat dataSpec;

    public WrappedException(Exception cause, TrackFormat dataSpec) {
        super(cause);
        this.dataSpec = dataSpec;
    }
}
