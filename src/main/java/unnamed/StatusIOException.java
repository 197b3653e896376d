package unnamed;

import java.io.IOException;

// IOException that carries an integer code alongside its cause.
public final class StatusIOException extends IOException {

    public final int code;

    public StatusIOException(Throwable th, int i) {
        // IOException(Throwable) also takes the cause's text as its message.
        super(th);
        this.code = i;
    }
}
