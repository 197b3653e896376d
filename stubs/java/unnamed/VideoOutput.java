// Stand-in for the video output the player renders to: resetRequested is set when it is to be rebuilt (IdleWatcher).
package unnamed;

public final class VideoOutput {
    public boolean resetRequested;
}
