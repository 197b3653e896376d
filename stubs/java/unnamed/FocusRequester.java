// Stand-in for the audio focus handler ActionRunnable kind 3 runs: update() applies the latest focus change.
package unnamed;

public interface FocusRequester {
    void update();
}
