package unnamed;

import android.view.View;
import android.view.ViewGroup;

import online.evsaza.tv.MainActivity;

/**
 * Restores focus to the child at index in a grid. Modes 0 and 2 target the search results; mode 1
 * and any other value target favorites. The two pairs behave identically.
 */
public final class FocusItemTask implements Runnable {
    public final int mode;
    public final MainActivity activity;
    public final int index;

    /**
     * index is a child position in the grid, not an item id.
     */
    public FocusItemTask(int index, int mode, MainActivity mainActivity) {
        this.mode = mode;
        this.activity = mainActivity;
        this.index = index;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
        int childIndex = this.index;
        MainActivity mainActivity = this.activity;
        switch (currentMode) {
            case 0:
                ViewGroup viewGroup = mainActivity.searchResultsGrid;
                if (viewGroup != null) {
                    // getChildAt returns null for a negative or out-of-range index, for example
                    // after the results shrank. Focus then falls back to the search input.
                    View childAt = viewGroup.getChildAt(childIndex);
                    if (childAt != null) {
                        childAt.requestFocus();
                        return;
                    }
                    View view = mainActivity.searchInput;
                    if (view != null) {
                        view.requestFocus();
                        return;
                    } else {
                        // A missing grid or fallback view throws, so these fields must be set
                        // before the task runs.
                        CommonUtils.throwUninitializedProperty("searchInput");
                        throw null;
                    }
                } else {
                    CommonUtils.throwUninitializedProperty("searchResultsGrid");
                    throw null;
                }
            case 1:
                ViewGroup viewGroup2 = mainActivity.favoritesGrid;
                if (viewGroup2 != null) {
                    // An out-of-range index falls back to the favorites back button instead.
                    View childAt2 = viewGroup2.getChildAt(childIndex);
                    if (childAt2 != null) {
                        childAt2.requestFocus();
                        return;
                    }
                    View view2 = mainActivity.favoritesBackButton;
                    if (view2 != null) {
                        view2.requestFocus();
                        return;
                    } else {
                        CommonUtils.throwUninitializedProperty("favoritesBackButton");
                        throw null;
                    }
                } else {
                    CommonUtils.throwUninitializedProperty("favoritesGrid");
                    throw null;
                }
            case 2:
                ViewGroup viewGroup3 = mainActivity.searchResultsGrid;
                if (viewGroup3 != null) {
                    View childAt3 = viewGroup3.getChildAt(childIndex);
                    if (childAt3 != null) {
                        childAt3.requestFocus();
                        return;
                    }
                    View view3 = mainActivity.searchInput;
                    if (view3 != null) {
                        view3.requestFocus();
                        return;
                    } else {
                        CommonUtils.throwUninitializedProperty("searchInput");
                        throw null;
                    }
                } else {
                    CommonUtils.throwUninitializedProperty("searchResultsGrid");
                    throw null;
                }
            default:
                ViewGroup viewGroup4 = mainActivity.favoritesGrid;
                if (viewGroup4 != null) {
                    View childAt4 = viewGroup4.getChildAt(childIndex);
                    if (childAt4 != null) {
                        childAt4.requestFocus();
                        return;
                    }
                    View view4 = mainActivity.favoritesBackButton;
                    if (view4 != null) {
                        view4.requestFocus();
                        return;
                    } else {
                        CommonUtils.throwUninitializedProperty("favoritesBackButton");
                        throw null;
                    }
                } else {
                    CommonUtils.throwUninitializedProperty("favoritesGrid");
                    throw null;
                }
        }
    }
}
