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
        MainActivity activity = this.activity;
        if (this.requestId != activity.currentTabIndex || !Intrinsics.areEqual(activity.playerState.movieCategoryId, this.category.id)) {
            return;
        }
        ViewGroup grid = activity.movieGrid;
        if (grid == null) {
            Intrinsics.throwUninitializedPropertyAccessException("movieGrid");
            throw null;
        }
        // Placeholders are the only children that cannot take focus.
        if (grid.getChildCount() > 0 && !grid.getChildAt(0).isFocusable()) {
            grid.removeAllViews();
        }
        TextView status = activity.moviesStatusText;
        if (status == null) {
            Intrinsics.throwUninitializedPropertyAccessException("moviesStatusText");
            throw null;
        }
        status.setText(this.category.name + " • " + activity.getString(online.sinalpremium.player.R.string.movies_network_error));
    }
}
