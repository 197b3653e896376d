/*
 * Each frame available on the SurfaceTexture sets the renderer's frameAvailable flag to true; this
 * listener never clears it.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class SurfaceFrameListener implements SurfaceTexture.OnFrameAvailableListener {

    public final FrameRenderer renderer;

    public SurfaceFrameListener(FrameRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        renderer.frameAvailable.set(true);
    }

}
