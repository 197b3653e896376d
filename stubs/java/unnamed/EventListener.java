// Stand-in for media3's VideoRendererEventListener: what a video renderer reports, each a no-op unless overridden.
package unnamed;

import android.view.Surface;

public interface EventListener {
    default void onVideoSizeChanged(VideoSize videoSize) {
    }

    default void onVideoEnabled(DecoderCounters counters) {
    }

    default void onRenderedFirstFrame(Surface surface, long renderTimeMs) {
    }
}
