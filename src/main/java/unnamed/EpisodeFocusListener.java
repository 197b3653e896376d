package unnamed;

import android.view.View;
import android.widget.Button;

import online.evsaza.tv.MainActivity;

/**
 * Focus listener of an episode row on the series details screen: restyles the row and, on focus,
 * records that focus is in the episode column and which season and episode it is on.
 */
public final class EpisodeFocusListener implements View.OnFocusChangeListener {
    public final MainActivity activity;
    public final int seasonIndex;
    public final int episodeIndex;
    public final Season season;
    public final SeriesEpisode episode;

    public EpisodeFocusListener(MainActivity activity, int seasonIndex, int episodeIndex, Season season, SeriesEpisode episode) {
        this.activity = activity;
        this.seasonIndex = seasonIndex;
        this.episodeIndex = episodeIndex;
        this.season = season;
        this.episode = episode;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        activity.styleButton((Button) view, hasFocus);
        if (hasFocus) {
            // Level 3 is the episode column, as the season rows' key listener sets it.
            activity.playerState.seriesFocusLevel = 3;
            activity.currentSeasonIndex = this.seasonIndex;
            activity.currentEpisodeIndex = this.episodeIndex;
        }
    }
}
