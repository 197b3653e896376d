/*
 * Handles D-pad keys on cards of the movie grid (kind 0) or the series grid (any other kind). When
 * a card sits at an edge of the grid, it pages the grid vertically or moves focus out of the grid
 * to the left. Both branches follow the same steps and differ only in the grid, offset map, count
 * map, state fields and button they use. The method returns true only when it moved focus out to
 * the left or reached a grid edge going down or up. Every other key or position returns false,
 * leaving the key to default focus navigation.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.concurrent.ConcurrentHashMap;

import online.evsaza.tv.MainActivity;

public final class GridKeyListener implements View.OnKeyListener {
    /**
     * 0 selects the movie grid branch; any other value selects the series grid branch.
     */
    public final int kind;
    public final MainActivity activity;
    /**
     * The card whose position is tested. If it is not a direct child of the grid, indexOfChild
     * gives -1, which the up test treats as the top row.
     */
    public final LinearLayout gridLayout;
    /**
     * Passed as the start row to the page loaders, and compared with the item total before the
     * next page is loaded.
     */
    public final Integer rowIndex;

    public GridKeyListener(MainActivity activity, LinearLayout gridLayout, Integer rowIndex, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.gridLayout = gridLayout;
        this.rowIndex = rowIndex;
    }

    // Key codes: 19 up, 20 down, 21 left; each grid row holds 4 items.
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Stays false unless a branch reaches the end of the keyHandled block.
        boolean handled = false;
        // Stays empty when no category is selected, so lookups then use the empty-string key.
        String categoryId = "";
        switch (kind) {
            case 0:
                {
                    // Only key-down is processed. Key-up and other actions return
                    // false, so the event is passed on.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        ViewGroup movieGrid = activity.movieGrid;
                        ConcurrentHashMap movieOffsets = activity.movieCache2;
                        CatalogState state = activity.playerState;
                        if (movieGrid == null) {
                            BaseDecoder.throwUninitialized("movieGrid");
                            throw null;
                        }
                        // With 4 cards per row, index % 4 == 0 marks the first column and an index
                        // below 4 the top row. Example: index 9 is row 2, column 1 counting from
                        // zero, so the down test checks index 13 and an up key is not handled.
                        int indexOfChild = movieGrid.indexOfChild(gridLayout);
                        keyHandled: {
                            // Left from the first column resets the movie focus level and tries
                            // the back button. If the button is missing or refuses focus, false is
                            // returned so normal navigation applies.
                            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && indexOfChild % 4 == 0) {
                                state.moviesFocusLevel = 0;
                                View backButton = activity.backButton;
                                if (backButton == null || !backButton.requestFocus()) {
                                    return handled;
                                }
                            } else {
                                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                                    int belowIndex = indexOfChild + 4;
                                    ViewGroup grid = activity.movieGrid;
                                    if (grid == null) {
                                        BaseDecoder.throwUninitialized("movieGrid");
                                        throw null;
                                    }
                                    // There is no card below when index + 4 reaches the child
                                    // count. Example: with 10 cards, index 7 gives 11, which is
                                    // not below 10, so the next page is considered.
                                    if (belowIndex >= grid.getChildCount()) {
                                        String movieCategoryId = state.movieCategoryId;
                                        if (movieCategoryId != null) {
                                            categoryId = movieCategoryId;
                                        }
                                        Integer offset = (Integer) movieOffsets.get(categoryId);
                                        // The category's total comes from movieCountById when
                                        // known, otherwise from the number of cards currently on
                                        // screen.
                                        Integer total = (Integer) activity.movieCountById.get(categoryId);
                                        int count;
                                        if (total != null) {
                                            count = total;
                                        } else {
                                            ViewGroup currentGrid = activity.movieGrid;
                                            if (currentGrid == null) {
                                                BaseDecoder.throwUninitialized("movieGrid");
                                                throw null;
                                            }
                                            count = currentGrid.getChildCount();
                                        }
                                        int row = rowIndex;
                                        // The next page is loaded only when rowIndex + 1 is below
                                        // that total. At the end of the list the key is still
                                        // consumed, so focus does not move.
                                        if (row + 1 < count) {
                                            activity.loadMoviePage(row, categoryId, true);
                                        }
                                        // Marks the key handled. A down key that has a card below
                                        // skips this and falls to the up test, which returns
                                        // false.
                                        break keyHandled;
                                    }
                                }
                                // Only an up key from the top row gets past this test; every other
                                // key or position returns false.
                                if (keyCode != KeyEvent.KEYCODE_DPAD_UP || indexOfChild >= 4) {
                                    return handled;
                                }
                                String movieCategoryId = state.movieCategoryId;
                                if (movieCategoryId != null) {
                                    categoryId = movieCategoryId;
                                }
                                Integer offset = (Integer) movieOffsets.get(categoryId);
                                // Earlier items are loaded only when the stored offset for the
                                // category is positive, and a missing offset counts as 0. The key
                                // is consumed either way.
                                int start = offset != null ? offset.intValue() : 0;
                                int row = rowIndex;
                                if (start > 0) {
                                    activity.loadMoviePage(row, categoryId, false);
                                }
                            }
                        }
                        // Reached when focus moved out to the left, after the down path breaks
                        // out, or after the up path finishes.
                        handled = true;
                    }
                    return handled;
                }
            default:
                {
                    // Same steps as the movie branch, using the series grid, the categoryCache
                    // offsets, the bitrateSamples totals, seriesFocusLevel and the retry button.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        ViewGroup seriesGrid = activity.seriesGrid;
                        ConcurrentHashMap seriesOffsets = activity.categoryCache;
                        CatalogState state = activity.playerState;
                        if (seriesGrid == null) {
                            BaseDecoder.throwUninitialized("seriesGrid");
                            throw null;
                        }
                        int indexOfChild = seriesGrid.indexOfChild(gridLayout);
                        keyHandled: {
                            // Left from the first series column resets seriesFocusLevel and
                            // returns false if the retry button is missing or refuses focus.
                            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && indexOfChild % 4 == 0) {
                                state.seriesFocusLevel = 0;
                                View retryButton = activity.retryButton;
                                if (retryButton == null || !retryButton.requestFocus()) {
                                    return handled;
                                }
                            } else {
                                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                                    int belowIndex = indexOfChild + 4;
                                    ViewGroup grid = activity.seriesGrid;
                                    if (grid == null) {
                                        BaseDecoder.throwUninitialized("seriesGrid");
                                        throw null;
                                    }
                                    // As in the movie branch, there is no card below once index +
                                    // 4 reaches the child count.
                                    if (belowIndex >= grid.getChildCount()) {
                                        String seriesCategoryId = state.seriesCategoryId;
                                        if (seriesCategoryId != null) {
                                            categoryId = seriesCategoryId;
                                        }
                                        Integer offset = (Integer) seriesOffsets.get(categoryId);
                                        // Series totals are looked up in bitrateSamples by
                                        // category id, with the current card count as the
                                        // fallback.
                                        Integer total = (Integer) activity.bitrateSamples.get(categoryId);
                                        int count;
                                        if (total != null) {
                                            count = total;
                                        } else {
                                            ViewGroup currentGrid = activity.seriesGrid;
                                            if (currentGrid == null) {
                                                BaseDecoder.throwUninitialized("seriesGrid");
                                                throw null;
                                            }
                                            count = currentGrid.getChildCount();
                                        }
                                        int row = rowIndex;
                                        // Same end-of-list test as the movie branch, this time
                                        // calling loadSeriesPage.
                                        if (row + 1 < count) {
                                            activity.loadSeriesPage(row, categoryId, true);
                                        }
                                        break keyHandled;
                                    }
                                }
                                if (keyCode != KeyEvent.KEYCODE_DPAD_UP || indexOfChild >= 4) {
                                    return handled;
                                }
                                String seriesCategoryId = state.seriesCategoryId;
                                if (seriesCategoryId != null) {
                                    categoryId = seriesCategoryId;
                                }
                                Integer offset = (Integer) seriesOffsets.get(categoryId);
                                int start = offset != null ? offset.intValue() : 0;
                                int row = rowIndex;
                                // Earlier series are loaded only for a positive stored offset; a
                                // top-row up key is consumed either way.
                                if (start > 0) {
                                    activity.loadSeriesPage(row, categoryId, false);
                                }
                            }
                        }
                        handled = true;
                    }
                    return handled;
                }
        }
    }
}
