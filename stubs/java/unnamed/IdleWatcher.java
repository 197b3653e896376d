// Stand-in for the player's idle watch (ActionRunnable kind 6): after 5 idle minutes it asks the video output (VideoOutput) for a reset.
package unnamed;

public final class IdleWatcher {
    public final PlayerController player;
    public long idleMs;

    public IdleWatcher(PlayerController player) {
        this.player = player;
    }
}
