package unnamed;

/**
 * A snapshot of the startup sequence as posted to the main thread: stage, progress (0 to 100) and
 * message, the id of the step it concerns (null when ready), that step's duration and the time
 * since startup began, both in milliseconds.
 */
public final class StartupError {
    public final TaskState state;
    public final int progress;
    public final String message;
    public final String taskId;
    public final long duration;
    public final long elapsed;

    public StartupError(TaskState state, int progress, String message, String taskId, long duration, long elapsed) {
        this.state = state;
        this.progress = progress;
        this.message = message;
        this.taskId = taskId;
        this.duration = duration;
        this.elapsed = elapsed;
    }
}
