/*
 * Runs one task and turns any exception it throws into a TaskFailure reported to the listener,
 * together with the time elapsed since startTimeMs.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TimedTaskRunnable implements Runnable {
   public final int priority;
   public final long startTimeMs;
   public final StartupDispatcher listener;
   public final Task task;

   public TimedTaskRunnable(Task task, StartupDispatcher listener, long startTimeMs, int priority) {
      this.task = task;
      this.listener = listener;
      this.startTimeMs = startTimeMs;
      this.priority = priority;
   }

   public final void run() {
      final AtomicBoolean hasFinished = new AtomicBoolean(false);

      try {
         task.run(new ChannelEventHandler(hasFinished, listener, startTimeMs, task, priority));
      } catch (Throwable error) {
         // The flag is shared with the handler; compareAndSet reports only while it is still false
         // and sets it so no later report follows, and nothing is reported once the listener is
         // cancelled.
         if (hasFinished.compareAndSet(false, true) && !listener.isCancelled.get()) {
            String message = error.getMessage();
            if (message == null) {
               message = "Falha inesperada em ".concat(task.getId());
            }

            // startTimeMs must come from the elapsedRealtime clock for this difference to hold.
            long elapsed = SystemClock.elapsedRealtime() - startTimeMs;
            TaskFailure failure = new TaskFailure(message, error, false);
            listener.reportTaskError(task, failure, elapsed);
         }

      }
   }
}
