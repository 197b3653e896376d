package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import online.evsaza.tv.MainActivity;

/**
 * Reports on the UI thread that a movie list (kind 0 one category, kind 1 all movies) could not be
 * loaded, unless a newer load has started or another category is selected. Loading placeholders
 * are removed; cards already shown stay.
 */
public final class MoviesLoadFailedRunnable implements Runnable {
    public final int kind;
    public final int requestId;
    public final MainActivity activity;
    public final CategoryItem category;

    public MoviesLoadFailedRunnable(int requestId, MainActivity activity, CategoryItem category, int kind) {
        this.kind = kind;
        this.requestId = requestId;
        this.activity = activity;
        this.category = category;
    }

    @Override
    public final void run() {
        if (this.requestId == activity.currentTabIndex && Intrinsics.areEqual(activity.playerState.movieCategoryId, this.category.id)) {
            showError(activity.movieGrid, "movieGrid", activity.moviesStatusText, "moviesStatusText",
                    this.category.name + " • " + activity.getString(online.sinalpremium.player.R.string.movies_network_error));
        }
    }

    // Also SeriesLoadFailedTask's. Placeholders are the only children that cannot take focus.
    public static void showError(ViewGroup grid, String gridName, TextView status, String statusName, String text) {
        if (grid == null) {
            Intrinsics.throwUninitializedPropertyAccessException(gridName);
            throw null;
        }
        if (grid.getChildCount() > 0 && !grid.getChildAt(0).isFocusable()) {
            grid.removeAllViews();
        }
        if (status == null) {
            Intrinsics.throwUninitializedPropertyAccessException(statusName);
            throw null;
        }
        status.setText(text);
    }
}
