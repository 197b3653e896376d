// Stand-in for the waiter of an audio track release (BackgroundTask kind 0, ActionRunnable kind 4): finished on its owner thread with a result code.
package unnamed;

public abstract class AudioReleaser {
    public final Thread ownerThread = Thread.currentThread();

    public abstract void finish(int value, ResultCode result);
}
