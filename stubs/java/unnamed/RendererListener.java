// Stand-in for media3's VideoSink.Listener: what a video sink reports back, each a no-op unless overridden.
package unnamed;

public interface RendererListener {
    default void onFirstFrameRendered() {
    }

    default void onVideoSizeChanged(VideoSize videoSize) {
    }
}
