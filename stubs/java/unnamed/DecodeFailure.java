// Stands for the media engine's decoder exception.
package unnamed;

public class DecodeFailure extends Exception {
    public DecodeFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
