// Stands for the image loader's background runnable: kind 0 lowers the thread to background priority, then runs the task.
package unnamed;

import android.os.Process;

public final class PriorityRunnable implements Runnable {
    public final int kind;
    public final Runnable task;

    public PriorityRunnable(int kind, Runnable task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        // 10 is THREAD_PRIORITY_BACKGROUND.
        Process.setThreadPriority(10);
        task.run();
    }
}
