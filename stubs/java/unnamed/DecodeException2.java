// Stands for the media engine's image decoder exception.
package unnamed;

public final class DecodeException2 extends DecodeFailure {
    public DecodeException2(String message, Throwable cause) {
        super(message, cause);
    }

    public DecodeException2(Throwable cause) {
        super(null, cause);
    }
}
