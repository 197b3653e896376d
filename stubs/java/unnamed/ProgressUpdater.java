// Stand-in for the progress update ActionRunnable kind 17 runs.
package unnamed;

public interface ProgressUpdater {
    void update();
}
