/*
 * Checked base exception for the app; subclasses pass a message, a cause or both to Exception.
 */
package unnamed;

public abstract class AppException extends Exception {

    public AppException(String reason) {
        super(reason);
    }

    public AppException(String reason, Throwable throwable) {
        super(reason, throwable);
    }

    public AppException(Throwable throwable) {
        super(throwable);
    }
}
