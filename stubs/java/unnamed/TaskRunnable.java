// Supplies a player's current position (ms) to the recovery timer; kind tells which screen asked for it.
package unnamed;

public final class TaskRunnable implements ResultProvider {
    public final PlayerController player;
    public final int kind;

    public TaskRunnable(PlayerController player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(player.getCurrentPosition());
    }
}
