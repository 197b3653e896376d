package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import online.evsaza.tv.MainActivity;

/**
 * Key listener of an episode row: LEFT goes back to the row's season in the season column. The
 * season rows' listener does the opposite with RIGHT.
 */
public final class EpisodeKeyListener implements View.OnKeyListener {
    public final MainActivity activity;
    public final int seasonIndex;

    public EpisodeKeyListener(MainActivity activity, int seasonIndex) {
        this.activity = activity;
        this.seasonIndex = seasonIndex;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DPAD_LEFT) {
            return false;
        }
        ViewGroup seasons = activity.seriesSeasonsList;
        if (seasons == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seriesSeasonsList");
            throw null;
        }
        activity.playerState.seriesFocusLevel = 2;
        View season = seasons.getChildAt(this.seasonIndex);
        // False when the season row is gone, so default focus handling still runs.
        return season != null && season.requestFocus();
    }
}
