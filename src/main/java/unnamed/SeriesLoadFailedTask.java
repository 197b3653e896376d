package unnamed;

import online.evsaza.tv.MainActivity;

/**
 * Reports on the UI thread that a series list (kind 0 one category, kind 1 all series) could not
 * be loaded, unless a newer load has started or another category is selected. Loading
 * placeholders are removed; cards already shown stay.
 */
public final class SeriesLoadFailedTask implements Runnable {
    public final int kind;
    public final int requestId;
    public final MainActivity activity;
    public final SeriesCategory category;

    public SeriesLoadFailedTask(int requestId, MainActivity activity, SeriesCategory category, int kind) {
        this.kind = kind;
        this.requestId = requestId;
        this.activity = activity;
        this.category = category;
    }

    @Override
    public final void run() {
        if (this.requestId == activity.catalogLoadIndex && Intrinsics.areEqual(activity.playerState.seriesCategoryId, this.category.id)) {
            MoviesLoadFailedRunnable.showError(activity.seriesGrid, "seriesGrid", activity.seriesStatusText, "seriesStatusText",
                    this.category.name + " • " + activity.getString(online.sinalpremium.player.R.string.series_network_error));
        }
    }
}
