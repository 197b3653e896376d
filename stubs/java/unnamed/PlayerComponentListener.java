// Stand-in for media3's ExoPlayerImpl.ComponentListener: the player's own listener for its components (audio becoming noisy, video surface, rendered frames).
package unnamed;

public final class PlayerComponentListener implements EventListener {
    public final PlayerController player;

    public PlayerComponentListener(PlayerController player) {
        this.player = player;
    }
}
