package unnamed;

import online.evsaza.tv.MainActivity;

/**
 * Receives the startup dispatcher's snapshots on the main thread, keeps the latest one and shows
 * it on the preload screen.
 */
public final class StartupTracker {
    public final MainActivity activity;
    public StartupError last;

    public StartupTracker(MainActivity activity) {
        this.activity = activity;
    }

    public final void record(StartupError snapshot) {
        this.last = snapshot;
        new DispatchTask2(this.activity, snapshot, 19).run();
    }
}
