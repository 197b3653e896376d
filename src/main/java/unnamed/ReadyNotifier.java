package unnamed;

import online.evsaza.tv.MainActivity;

/**
 * Posted by the startup dispatcher once every step has succeeded (kind 1): shows the ready stage,
 * logs the total time and goes on to load the catalog with the credentials the session saved,
 * which leads to home.
 */
public final class ReadyNotifier implements Runnable {
    public final int kind;
    public final StartupDispatcher dispatcher;
    public final StartupError snapshot;
    public final String message;
    public final long totalElapsedMs;

    public ReadyNotifier(StartupDispatcher dispatcher, StartupError snapshot, String message, long totalElapsedMs, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.snapshot = snapshot;
        this.message = message;
        this.totalElapsedMs = totalElapsedMs;
    }

    @Override
    public final void run() {
        StartupTracker tracker = this.dispatcher.tracker;
        tracker.record(this.snapshot);
        MainActivity activity = tracker.activity;
        activity.addLogEntry("STARTUP_MANAGER_READY", this.totalElapsedMs, this.message);
        String server = activity.getCredentialStore().get("server_enc");
        String user = activity.getCredentialStore().get("user_enc");
        String password = activity.getCredentialStore().get("password_enc");
        activity.loadEssentialCatalog(server, user, password);
    }
}
