// Stand-in for media3's SphericalGLSurfaceView surface: the SurfaceTexture and Surface it renders into, and the players' listeners that use it as video surface (ActionRunnable kind 19 releases them).
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SurfaceTextureHost {
    // A class constant ActionRunnable kind 19 reads before it releases the surface; nothing depends on its value.
    public static final int DEFAULT_MODE = 0;

    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public SurfaceTexture surfaceTexture;
    public Surface surface;
}
