/*
 * Runnable that moves focus to the child at a given index in one of the activity's grids, falling
 * back to another view when no child exists there. Modes 0 and 2 use the search results grid, with
 * the search input as fallback. Mode 1 and every other value use the favorites grid, with the
 * favorites back button as fallback. Modes 0 and 2 run identical steps, as do mode 1 and the
 * default branch. A grid or fallback field that is still null ends in a call to the
 * uninitialized-property helper followed by throw null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import online.evsaza.tv.MainActivity;

public final class FocusItemTask implements Runnable {
    public final int mode;
    public final MainActivity activity;
    public final int index;

    /**
     * The argument order differs from the field order: index comes first, then mode, then the
     * activity.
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
                ViewGroup searchGrid = mainActivity.searchResultsGrid;
                if (searchGrid != null) {
                    // getChildAt returns null for an index outside 0 to childCount minus 1; for
                    // example, index 7 in a grid with 5 children falls through to the search
                    // input.
                    View searchChild = searchGrid.getChildAt(childIndex);
                    if (searchChild != null) {
                        searchChild.requestFocus();
                        return;
                    }
                    View searchFallback = mainActivity.searchInput;
                    if (searchFallback != null) {
                        searchFallback.requestFocus();
                        return;
                    } else {
                        // If the helper returns instead of throwing, throw null raises a
                        // NullPointerException, so this branch never falls through to the next
                        // case.
                        CommonUtils.throwUninitializedProperty("searchInput");
                        throw null;
                    }
                } else {
                    // The grid field is still unset, so the same helper and throw null path
                    // applies.
                    CommonUtils.throwUninitializedProperty("searchResultsGrid");
                    throw null;
                }
            case 1:
                ViewGroup favoritesGrid = mainActivity.favoritesGrid;
                if (favoritesGrid != null) {
                    // A null child here, for example when the favorites list has shrunk below the
                    // index, sends focus to the back button instead.
                    View favoriteChild = favoritesGrid.getChildAt(childIndex);
                    if (favoriteChild != null) {
                        favoriteChild.requestFocus();
                        return;
                    }
                    View favoritesFallback = mainActivity.favoritesBackButton;
                    if (favoritesFallback != null) {
                        favoritesFallback.requestFocus();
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
                // Same steps as mode 0: search grid first, then the search input.
                ViewGroup searchGrid2 = mainActivity.searchResultsGrid;
                if (searchGrid2 != null) {
                    View searchChild2 = searchGrid2.getChildAt(childIndex);
                    if (searchChild2 != null) {
                        searchChild2.requestFocus();
                        return;
                    }
                    View searchFallback2 = mainActivity.searchInput;
                    if (searchFallback2 != null) {
                        searchFallback2.requestFocus();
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
                // Mode 1 and any unmatched mode end up here, with the same favorites grid and back
                // button steps as case 1.
                ViewGroup favoritesGrid2 = mainActivity.favoritesGrid;
                if (favoritesGrid2 != null) {
                    View favoriteChild2 = favoritesGrid2.getChildAt(childIndex);
                    if (favoriteChild2 != null) {
                        favoriteChild2.requestFocus();
                        return;
                    }
                    View favoritesFallback2 = mainActivity.favoritesBackButton;
                    if (favoritesFallback2 != null) {
                        favoritesFallback2.requestFocus();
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
