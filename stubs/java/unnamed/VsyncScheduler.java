// Stand-in for media3's vsync sampler: keeps the time of the latest display vsync; ActionRunnable kind 20 registers it for the next one.
package unnamed;

import android.view.Choreographer;

public final class VsyncScheduler implements Choreographer.VsyncCallback {
    public final Choreographer choreographer;
    public long sampledVsyncTimeNs;

    public VsyncScheduler(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public final void onVsync(Choreographer.FrameData data) {
        sampledVsyncTimeNs = data.getFrameTimeNanos();
    }
}
