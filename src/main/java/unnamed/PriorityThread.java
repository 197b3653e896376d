package unnamed;

import android.os.StrictMode;
import android.util.Log;

/**
 * The constructor fixes the behaviour: kind 0 runs the wrapped runnable and kind 1 drives the
 * decoder loop.
 */
public final class PriorityThread extends Thread {
    public final Object payload;
    public final int kind;

    public PriorityThread(vp threadFactory, Runnable runnable, String name) {
        super(runnable, name);
        this.kind = 0;
        this.payload = threadFactory;
    }

    public PriorityThread(yg0 decoder) {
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
                vp threadFactory = (vp) this.payload;
                // With this policy, any network access on this thread kills the process.
                if (threadFactory.b) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    super.run();
                    return;
                } catch (Throwable th) {
                    // The failure is swallowed so the thread ends quietly
                    Log.isLoggable("GlideExecutor", 6);
                    return;
                }
            default:
                yg0 decodeTask = (yg0) this.payload;
                try {
                    // Loops until k() returns false. An interrupt surfaces as an unchecked
                    // IllegalStateException.
                    while (decodeTask.k()) {
                    }
                    return;
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
        }
    }

}
