// Stand-in for media3's surface sync registration (API 34): the stand-in renders no video, so attaching only runs the callback once the view has a surface to sync with (BackgroundTask kind 9).
package unnamed;

import android.view.SurfaceView;

public final class SurfaceRenderer {
    public final void attach(SurfaceView view, Runnable onRegistered) {
        if (view.getRootSurfaceControl() != null) {
            onRegistered.run();
        }
    }
}
