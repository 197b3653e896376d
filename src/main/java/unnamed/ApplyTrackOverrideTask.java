/*
 * Builds one track-selection override for a player and applies it when invoked, returning Unit so
 * it can serve as a callback. invoke reads the player's current selection parameters, rebuilds
 * them with a single override that picks the stored group index inside the entry's track group,
 * and writes them back. When the track type is 3, it also stores true under the activity's
 * preferenceKey in shared preferences.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.media3.exoplayer.ExoPlayer;

import online.evsaza.tv.MainActivity;
import kotlin.Unit;

public final class ApplyTrackOverrideTask implements ResultProvider {
    public final TrackSelectionEntry settings;
    public final int groupIndex;
    public final ExoPlayer player;
    public final int trackType;
    public final MainActivity activity;

    public ApplyTrackOverrideTask(TrackSelectionEntry trackSelectionEntry, int groupIndex, ExoPlayer exoPlayer, int trackType, MainActivity mainActivity) {
        settings = trackSelectionEntry;
        this.groupIndex = groupIndex;
        player = exoPlayer;
        this.trackType = trackType;
        activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        TrackOverride override = new TrackOverride(settings.trackGroup, CommonUtils.listOf(groupIndex));
        // The cast requires the ExoPlayer instance to also be a PlayerController; otherwise a
        // ClassCastException is thrown before anything changes.
        PlayerController playerController = (PlayerController) player;
        TileStyle parameters = playerController.getTrackSelectionParameters();
        TrackParametersBuilder trackParametersBuilder = new TrackParametersBuilder(parameters);
        int type = trackType;
        // Order matters: clearing first leaves the new override as the only one for this type, and
        // the type is switched back on in case it had been disabled.
        trackParametersBuilder.clearOverridesOfType(type);
        trackParametersBuilder.setTrackTypeDisabled(type, false);
        trackParametersBuilder.addOverride(override);
        playerController.setTrackSelectionParameters(trackParametersBuilder.build());
        if (type == 3) {
            MainActivity mainActivity = activity;
            String str = mainActivity.preferenceKey;
            SharedPreferences prefs = mainActivity.getSharedPrefs();
            prefs.edit().putBoolean(str, true).apply();
        }
        return Unit.INSTANCE;
    }
}
