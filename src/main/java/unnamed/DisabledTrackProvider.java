package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import online.evsaza.tv.MainActivity;
import kotlin.Unit;

/**
 * The "Desativadas" option of the subtitle dialog: turns the text tracks (type 3) off and stores
 * false under the activity's subtitle preference key, the opposite of choosing a subtitle. kind is
 * the option's lambda number and changes nothing.
 */
public final class DisabledTrackProvider implements ActionCallback {
    public final MainActivity activity;
    public final ExoPlayer player;
    public final int kind;

    public DisabledTrackProvider(MainActivity activity, ExoPlayer player, int kind) {
        this.activity = activity;
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        PlayerController playerController = (PlayerController) player;
        TrackParametersBuilder builder = new TrackParametersBuilder(playerController.getTrackSelectionParameters());
        builder.clearOverridesOfType(3);
        builder.setTrackTypeDisabled(3, true);
        playerController.setTrackSelectionParameters(builder.build());
        activity.getSharedPrefs().edit().putBoolean(activity.preferenceKey, false).apply();
        return Unit.INSTANCE;
    }
}
