package unnamed;

import android.view.ViewGroup;

import online.evsaza.tv.MainActivity;
import kotlin.Unit;

/**
 * Opens a movie (kind 0) or series (kind 1) search result once the parental check lets it through.
 * The result's card is remembered, so going back to the search puts focus on it again.
 */
public final class ItemPlaybackAction implements ActionCallback {
    public final int kind;
    public final MainActivity activity;
    public final int position;
    public final SearchResultItem item;

    public ItemPlaybackAction(MainActivity activity, int position, SearchResultItem item, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.position = position;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        ViewGroup grid = activity.searchResultsGrid;
        if (grid == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchResultsGrid");
            throw null;
        }
        activity.lastSearchFocusView = grid.getChildAt(this.position);
        // Back from the details returns to the search.
        activity.openedFromSearch = true;
        if (this.kind == 0) {
            activity.showMovieDetails(this.item.movie);
        } else {
            activity.showSeriesDetails(this.item.series);
        }
        return Unit.INSTANCE;
    }
}
