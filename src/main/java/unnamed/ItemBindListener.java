/*
 * Called once per grid tile as it binds, with the tile's index and view; type 0 serves the series
 * grid and any other value the movie grid. Index 0 records the tile as the grid's first tile in
 * focusedView or loginOverlay, which the category click handler checks before reloading and then
 * focuses. When the last of the first eight or fewer tiles binds, a FocusRestoreTask carrying the
 * offset and focus position is posted to that grid's scroll view.
 */
package unnamed;

import android.view.View;

import java.util.List;

import online.evsaza.tv.MainActivity;
import kotlin.Unit;

public final class ItemBindListener implements Finder {

    public final int type;

    public final MainActivity activity;

    public final List items;

    public final int scrollOffset;

    public final int focusIndex;

    public ItemBindListener(MainActivity mainActivity, List itemList, int offset, int focusPosition, int gridType) {
        this.type = gridType;
        this.activity = mainActivity;
        this.items = itemList;
        this.scrollOffset = offset;
        this.focusIndex = focusPosition;
    }

    @Override
    public final Object find(Object indexObj, Object viewObj) {
        int gridType = this.type;
        int focusPosition = this.focusIndex;
        int offset = this.scrollOffset;
        List itemList = this.items;
        MainActivity mainActivity = this.activity;
        int index = (Integer) indexObj;
        View view = (View) viewObj;
        switch (gridType) {
            case 0:
                if (index == 0) {
                    mainActivity.focusedView = view;
                }
                // The trigger index is min(8, size) - 1: 3 items fire at index 2 and 20 items at
                // index 7. An empty list gives -1, which no index matches, so no task is posted.
                if (index == Math.min(8, itemList.size()) - 1) {
                    View seriesScroll = mainActivity.seriesCatalogScroll;
                    if (seriesScroll == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("seriesCatalogScroll");
                        throw null;
                    }
                    // post queues the task on the view's thread instead of running it inside this
                    // bind call; the final 0 marks the series grid, and the movie call below
                    // passes 1.
                    seriesScroll.post(new FocusRestoreTask(offset, mainActivity, focusPosition, 0));
                }
                return Unit.INSTANCE;
            default:
                if (index == 0) {
                    mainActivity.loginOverlay = view;
                }
                if (index == Math.min(8, itemList.size()) - 1) {
                    View movieScroll = mainActivity.movieCatalogScroll;
                    if (movieScroll == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("movieCatalogScroll");
                        throw null;
                    }
                    movieScroll.post(new FocusRestoreTask(offset, mainActivity, focusPosition, 1));
                }
                return Unit.INSTANCE;
        }
    }
}
