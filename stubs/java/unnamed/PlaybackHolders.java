// The player-side objects a position watcher works with, each as the player's internals hand them over.
package unnamed;

public final class PlaybackHolders {
    public Object player;
    public Object playbackState;
    public Object handler;
    public Object period;
    public Object periodInfo;
    public Object listeners;
    public Object listener;
    public Object clock;
}
