package unnamed;

import android.view.View;

import java.util.List;

import online.evsaza.tv.MainActivity;
import kotlin.Unit;

/**
 * Called for each bound tile with its index and view. type 0 serves the series grid; any other
 * value serves the movie grid.
 */
public final class ItemBindListener implements Finder {

    public final int type;

    public final MainActivity activity;

    public final List items;

    public final int scrollOffset;

    public final int focusIndex;

    public ItemBindListener(MainActivity mainActivity, List list, int i, int i2, int i3) {
        this.type = i3;
        this.activity = mainActivity;
        this.items = list;
        this.scrollOffset = i;
        this.focusIndex = i2;
    }

    @Override
    public final Object find(Object obj, Object obj2) {
        int i = this.type;
        int i2 = this.focusIndex;
        int i3 = this.scrollOffset;
        List list = this.items;
        MainActivity mainActivity = this.activity;
        int intValue = (Integer) obj;
        View view = (View) obj2;
        switch (i) {
            case 0:
                // The first tile becomes the focus target used after a category switch.
                if (intValue == 0) {
                    mainActivity.focusedView = view;
                }
                // Fires when the last of the first min(8, size) tiles is bound: 20 items trigger
                // at index 7, 5 items at index 4. An empty list gives -1 and never matches. The
                // restore is posted, so it runs after this bind call returns.
                if (intValue == Math.min(8, list.size()) - 1) {
                    View view2 = mainActivity.seriesCatalogScroll;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("seriesCatalogScroll");
                        throw null;
                    }
                    view2.post(new FocusRestoreTask(i3, mainActivity, i2, 0));
                }
                return Unit.INSTANCE;
            default:
                if (intValue == 0) {
                    mainActivity.loginOverlay = view;
                }
                if (intValue == Math.min(8, list.size()) - 1) {
                    View view3 = mainActivity.movieCatalogScroll;
                    if (view3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("movieCatalogScroll");
                        throw null;
                    }
                    view3.post(new FocusRestoreTask(i3, mainActivity, i2, 1));
                }
                return Unit.INSTANCE;
        }
    }
}
