/*
 * A checked IOException whose four constructors all set a final integer code, together with a
 * cause, a message, both, or neither.
 */
package unnamed;

import java.io.IOException;

// IOException that carries an integer code alongside its cause.
public class StatusIOException extends IOException {

    public final int code;

    public StatusIOException(Throwable th, int i) {
        super(th);
        this.code = i;
    }

    public StatusIOException(int code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * Leaves both message and cause unset; only the code is stored.
     */
    public StatusIOException(int code) {
        this.code = code;
    }

    public StatusIOException(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
    }
}
