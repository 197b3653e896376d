package unnamed;

/**
 * One step of the startup sequence. getProgress is the progress shown when the step starts and
 * getProgress() + getWeight() the progress once it has succeeded; getState is the stage shown
 * while it runs. run reports exactly one result through the callback.
 */
public interface Task {
    String getId();

    String getMessage();

    int getProgress();

    TaskState getState();

    int getWeight();

    void run(TaskCallback callback);
}
