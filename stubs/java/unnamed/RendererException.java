// Stand-in for media3's renderer error (ExoPlaybackException of type renderer): a renderer could not go on.
package unnamed;

public final class RendererException extends Exception {
    public RendererException(String message, Throwable cause) {
        super(message, cause);
    }
}
