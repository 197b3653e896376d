/*
 * Validates the startup tasks once in the constructor, then runs them by index on a single-thread
 * executor and posts every status snapshot to the main looper. startTask(index) posts the task's
 * start state and queues a TimedTaskRunnable; an index past the end reports ready instead. Three
 * atomic flags are shared across threads: isCancelled silences later posts, isReported lets only
 * the first final report through, and isLoading is cleared by a final report that posts and by
 * cancel.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs startup tasks one after another on a background executor and posts their
 * state changes to the main thread.
 */
public final class StartupDispatcher {
    /**
     * Start time in SystemClock.elapsedRealtime milliseconds; while it is 0, getElapsedMs reports
     * 0.
     */
    public long startTimeMs;
    public final StartupTracker tracker;
    public final Handler mainHandler;
    public final ExecutorService executor;
    public final List<Task> tasks;
    public final AtomicBoolean isLoading;
    public final AtomicBoolean isCancelled;
    /**
     * Claimed by the first reportReady or reportTaskError call, so at most one final result is
     * posted.
     */
    public final AtomicBoolean isReported;

    /**
     * Validation runs in three passes and throws on the first failure: unique ids, then each
     * task's id, state and progress range, then non-decreasing start progress between neighbours.
     */
    public StartupDispatcher(List<Task> tasks, StartupTracker callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        this.tracker = callback;
        mainHandler = handler;
        executor = executorService;
        this.tasks = ListUtils.copyList(tasks);
        isLoading = new AtomicBoolean(false);
        isCancelled = new AtomicBoolean(false);
        isReported = new AtomicBoolean(false);

        // Counts each id in encounter order; ids a, b, a give {a=2, b=1}, so the error names only
        // a.
        Map<String, Integer> idCounts = new LinkedHashMap<>();
        for (Task task : this.tasks) {
            String id = task.getId();
            Integer current = idCounts.get(id);
            if (current == null) {
                current = idCounts.containsKey(id) ? null : 0;
            }
            int nextCount = (current == null ? 0 : current) + 1;
            idCounts.put(id, Integer.valueOf(nextCount));
        }

        Map<String, Integer> duplicateIds = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> entry : idCounts.entrySet()) {
            if (entry.getValue() > 1) {
                duplicateIds.put(entry.getKey(), entry.getValue());
            }
        }
        if (!duplicateIds.isEmpty()) {
            Requirements.fail(
                    "Startup tasks must have unique ids: " +
                            ListUtils.joinToString(duplicateIds.keySet(), null, null, 63)
            );
        }

        for (Task task : this.tasks) {
            if (StringUtils.isBlank(task.getId())) {
                Checks.reject("Startup task id cannot be blank.");
            }
            // READY and ERROR are the states reportReady and reportTaskError post, so tasks may
            // not claim them, nor IDLE.
            Set<Object> reservedStates = CollectionUtil.asSet(
                    new TaskState[]{TaskState.IDLE, TaskState.READY, TaskState.ERROR}
            );
            if (reservedStates.contains(task.getState())) {
                throw new IllegalArgumentException(
                        "Task " + task.getId() + " uses a reserved startup state: " + task.getState()
                );
            }
            // Start progress must lie in 0..100, and so must start plus weight; a task at 90 with
            // weight 15 fails at 105, and the next check rejects a negative weight.
            if (task.getProgress() < 0 || task.getProgress() >= 101) {
                Requirements.fail(SharedHelpers.concat("Task ", task.getId(), " has invalid progressStart."));
            }
            if ((task.getProgress() + task.getWeight()) < 0 || (task.getProgress() + task.getWeight()) >= 101) {
                Requirements.fail(SharedHelpers.concat("Task ", task.getId(), " has invalid progressEnd."));
            }
            if ((task.getProgress() + task.getWeight()) < task.getProgress()) {
                Requirements.fail(
                        SharedHelpers.concat("Task ", task.getId(), " must not decrease startup progress.")
                );
            }
        }

        // Neighbouring tasks must not step backwards: starts of 10 then 5 throw, while equal
        // starts pass.
        for (ValuePair pair : (Iterable<ValuePair>) ListUtils.consecutivePairs(this.tasks)) {
            Task first = (Task) pair.first;
            Task second = (Task) pair.second;
            if (second.getProgress() < first.getProgress()) {
                throw new IllegalArgumentException(
                        "Startup task progress must be ordered: " + first.getId() +
                                " -> " + second.getId()
                );
            }
        }
    }

    public final long getElapsedMs() {
        if (startTimeMs == 0L) {
            return 0L;
        }
        return SystemClock.elapsedRealtime() - startTimeMs;
    }

    /**
     * Posts the start state of the task at {@code index} and runs it on the executor;
     * reports ready once every task has run.
     */
    public final void startTask(int index) {
        if (isCancelled.get()) {
            return;
        }
        // Running past the last index is the success path; with an empty task list, startTask(0)
        // reports ready at once.
        if (index >= tasks.size()) {
            reportReady("Sinal Premium Player pronto");
            return;
        }

        Task task = tasks.get(index);
        long taskStartedAt = SystemClock.elapsedRealtime();
        // The start snapshot carries duration 0 because the task has not run yet.
        postStatus(task.getState(), task.getProgress(), task.getMessage(), task.getId(), 0L);
        executor.execute(new TimedTaskRunnable(task, this, taskStartedAt, index));
    }

    public final void reportTaskError(Task task, TaskFailure output, long durationMs) {
        // compareAndSet claims the single final report before the cancel check, so even a call on
        // a cancelled dispatcher blocks any later ready or error report.
        if (!isReported.compareAndSet(false, true) || isCancelled.get()) {
            return;
        }

        isLoading.set(false);
        // The error snapshot keeps the task's start progress, uses output.code as its message and
        // carries both the task's duration and the total elapsed time.
        StartupError error = new StartupError(
                TaskState.ERROR,
                task.getProgress(),
                output.code,
                task.getId(),
                durationMs,
                getElapsedMs()
        );
        mainHandler.post(new BackgroundTask(this, error, output, 10));
    }

    public final void reportReady(String message) {
        if (!isReported.compareAndSet(false, true) || isCancelled.get()) {
            return;
        }

        isLoading.set(false);
        long totalElapsedMs = getElapsedMs();
        StartupError ready = new StartupError(TaskState.READY, 100, message, null, 0L, totalElapsedMs);
        mainHandler.post(new ReadyNotifier(this, ready, message, totalElapsedMs, 1));
    }

    public final void postStatus(
            TaskState state,
            int progress,
            String message,
            String activeTaskId,
            long taskDurationMs
    ) {
        if (isCancelled.get()) {
            return;
        }

        // Progress goes through CollectionUtil.clamp with bounds 0 and 100, and elapsed time is
        // read now, on the calling thread.
        StartupError snapshot = new StartupError(
                state,
                CollectionUtil.clamp(progress, 0, 100),
                message,
                activeTaskId,
                taskDurationMs,
                getElapsedMs()
        );
        mainHandler.post(new PostedCallback(this, snapshot, 6));
    }

    public final void cancel() {
        // Cancel is flagged first so every status, ready or error post from here on is dropped.
        isCancelled.set(true);
        isLoading.set(false);
        // shutdownNow runs only when elapsed time is not negative; a startTimeMs ahead of the
        // clock reaches Checks.reject instead.
        if (getElapsedMs() >= 0L) {
            executor.shutdownNow();
            return;
        }
        Checks.reject("Total elapsed time cannot be negative.");
    }
}
