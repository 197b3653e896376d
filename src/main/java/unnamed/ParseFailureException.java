/*
 * A checked exception with no message, created either bare or wrapping a cause.
 */
package unnamed;

public final class ParseFailureException extends Exception {
    public ParseFailureException() {
    }

    public ParseFailureException(Throwable th) {
        super(th);
    }
}
