// Stand-in for Kotlin's Result.Failure: the value a runCatching block yields when it threw.
package unnamed;

import java.io.Serializable;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
