package unnamed;

/**
 * A checked exception that keeps the zm it was raised for alongside the cause.
 */
public final class WrappedException extends Exception {
    public final zm dataSpec;

    public WrappedException(Exception cause, zm dataSpec) {
        super(cause);
        this.dataSpec = dataSpec;
    }
}
