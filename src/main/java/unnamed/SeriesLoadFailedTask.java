package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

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
        MainActivity activity = this.activity;
        if (this.requestId != activity.catalogLoadIndex || !Intrinsics.areEqual(activity.playerState.seriesCategoryId, this.category.id)) {
            return;
        }
        ViewGroup grid = activity.seriesGrid;
        if (grid == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seriesGrid");
            throw null;
        }
        // Placeholders are the only children that cannot take focus.
        if (grid.getChildCount() > 0 && !grid.getChildAt(0).isFocusable()) {
            grid.removeAllViews();
        }
        TextView status = activity.seriesStatusText;
        if (status == null) {
            Intrinsics.throwUninitializedPropertyAccessException("seriesStatusText");
            throw null;
        }
        status.setText(this.category.name + " • " + activity.getString(online.sinalpremium.player.R.string.series_network_error));
    }
}
