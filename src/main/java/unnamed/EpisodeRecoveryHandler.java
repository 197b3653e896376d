/*
 * Callback for an episode that could not be recovered. It logs the series id, season, episode id
 * and the given reason under EPISODE_RECOVERY_FAILED, then shows a long toast with the series
 * player error.
 */
package unnamed;

import android.widget.Toast;

import online.sinalpremium.player.R;
import online.evsaza.tv.MainActivity;

public final class EpisodeRecoveryHandler implements Callback {
    public final MainActivity activity;
    public final int seriesId;
    public final int season;
    public final String episodeId;

    public EpisodeRecoveryHandler(MainActivity activity, int seriesId, int season, String episodeId) {
        this.activity = activity;
        this.seriesId = seriesId;
        this.season = season;
        this.episodeId = episodeId;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to String as the failure reason, so any other type throws
        // ClassCastException.
        String motivo = (String) obj;
        String str = "seriesId=" + this.seriesId + " season=" + this.season + " episodeId=" + this.episodeId + " motivo=" + motivo;
        MainActivity mainActivity = this.activity;
        mainActivity.addLogEntry("EPISODE_RECOVERY_FAILED", 0L, str);
        Toast.makeText(mainActivity, R.string.series_player_error, Toast.LENGTH_LONG).show();
        return UnitResult.INSTANCE;
    }
}
