package unnamed;

import android.os.StrictMode;
import android.util.Log;

/**
 * The constructor fixes the behaviour: kind 0 runs the wrapped runnable, kind 1 drives the
 * decoder loop and kind 2 runs the wrapped runnable at background priority.
 */
public final class PriorityThread extends Thread {
    public final Object payload;
    public final int kind;

    public PriorityThread(NamedThreadFactory2 threadFactory, Runnable runnable, String name) {
        super(runnable, name);
        this.kind = 0;
        this.payload = threadFactory;
    }

    public PriorityThread(Runnable runnable, String name) {
        super(runnable, name);
        this.kind = 2;
        this.payload = null;
    }

    public PriorityThread(DecodeTask decoder) {
        super("ExoPlayer:SimpleDecoder");
        this.kind = 1;
        this.payload = decoder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // A positive Linux nice value gives this thread lower priority than the default.
                android.os.Process.setThreadPriority(9);
                NamedThreadFactory2 threadFactory = (NamedThreadFactory2) this.payload;
                // With this policy, any network access on this thread kills the process.
                if (threadFactory.daemon) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    super.run();
                    return;
                } catch (Throwable th) {
                    // The failure is logged and the thread ends quietly
                    if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th);
                    }
                    return;
                }
            case 2:
                // 10 is THREAD_PRIORITY_BACKGROUND.
                android.os.Process.setThreadPriority(10);
                super.run();
                return;
            default:
                DecodeTask decodeTask = (DecodeTask) this.payload;
                try {
                    // Loops until decodeNext() returns false. An interrupt surfaces as an unchecked
                    // IllegalStateException.
                    while (decodeTask.decodeNext()) {
                    }
                    return;
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
        }
    }

}
