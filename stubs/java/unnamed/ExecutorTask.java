// Stand-in for the media engine's serial runner (DispatchTask2 kind 0): its task is made ready before each run, and the work its queue still holds is drained under the queue's lock first.
package unnamed;

import java.util.ArrayDeque;

public final class ExecutorTask {
    public final Task task;
    public final WorkQueue queue = new WorkQueue();

    public ExecutorTask(Task task) {
        this.task = task;
    }

    public interface Task {
        void prepare();
    }

    public static final class WorkQueue {
        public final Object lock = new Object();
        public final ArrayDeque pending = new ArrayDeque();

        // Runs the queued work in the order it came; the caller holds lock.
        public final void drain() {
            Runnable next;
            while ((next = (Runnable) pending.poll()) != null) {
                next.run();
            }
        }
    }
}
