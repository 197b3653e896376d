// Stand-in for the player's task that waits for the shared AudioManager (DispatchTask2 kind 1 sets Logger.audioManager, then starts it).
package unnamed;

public interface InitTask {
    void start();
}
