package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import online.evsaza.tv.MainActivity;
import kotlin.Unit;

/**
 * Run by the recovery timer when a live channel has not started within its time limit: unless the
 * player is ready by then, the channel's next fallback URL is tried (nothing happens when the
 * channel has changed since, which tryNextFallbackStream checks by session).
 */
public final class ChannelSwitchTask implements ActionCallback {
    public final long session;
    public final MainActivity activity;
    public final ExoPlayer player;

    public ChannelSwitchTask(long session, MainActivity activity, ExoPlayer player) {
        this.session = session;
        this.activity = activity;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        // State 3 is Player.STATE_READY.
        if (((PlayerController) this.player).getPlaybackState() != 3) {
            this.activity.addLogEntry("PLAYER_CANAL_TIMEOUT", 0L, "sessao=" + this.session);
            this.activity.tryNextFallbackStream(this.player, this.session);
        }
        return Unit.INSTANCE;
    }
}
