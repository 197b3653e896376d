// Stand-in for a library countdown of pending tasks (ActionRunnable kind 0 counts one down): it completes at zero, or keeps the error of a count below zero.
package unnamed;

public final class PendingCounter {
    public final Object lock = new Object();
    public long pendingCount;
    public boolean finished;
    public Throwable error;

    public PendingCounter(long pendingCount) {
        this.pendingCount = pendingCount;
    }

    // Wakes whoever waits on the lock for the count to finish.
    public final void complete() {
        synchronized (lock) {
            finished = true;
            lock.notifyAll();
        }
    }
}
