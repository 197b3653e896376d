package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Unit;

/**
 * The "Automático" option of the audio track dialog: drops every audio override, so the player
 * picks the audio track itself again. kind is the option's lambda number and changes nothing.
 */
public final class AutoTrackProvider implements ActionCallback {
    public final int kind;
    public final ExoPlayer player;

    public AutoTrackProvider(int kind, ExoPlayer player) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        PlayerController playerController = (PlayerController) player;
        TrackParametersBuilder builder = new TrackParametersBuilder(playerController.getTrackSelectionParameters());
        // Track type 1 is audio.
        builder.clearOverridesOfType(1);
        builder.setTrackTypeDisabled(1, false);
        playerController.setTrackSelectionParameters(builder.build());
        return Unit.INSTANCE;
    }
}
