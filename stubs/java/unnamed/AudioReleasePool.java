// Stand-in for the audio sink's shared release executor: audio tracks are released on it, and the last pending release shuts it down (BackgroundTask kind 0).
package unnamed;

import java.util.concurrent.ExecutorService;

public final class AudioReleasePool {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;
}
