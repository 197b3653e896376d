// Stand-in for media3's frame processor input: only the flag its SurfaceTexture callback raises when a new frame is there.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FrameRenderer {
    public final AtomicBoolean frameAvailable = new AtomicBoolean();
}
