/*
 * Unchecked Android runtime exception that carries only a message.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class UnexpectedRuntimeException extends AndroidRuntimeException {
    public UnexpectedRuntimeException(String message) {
        super(message);
    }
}
