/*
 * Opens a series or movie details screen from a catalog card, and separately builds text-track
 * candidates for one tile row. Before opening details, invoke() saves the grid's vertical scroll
 * offset and the focused card's index under the open category id in the activity's CatalogState
 * maps. It then reads them back, falling back to the live grid, and pushes a restore entry plus a
 * navigation callback onto the shared back stack. Last, it sets the matching focus level to 2 and
 * hands the entry to the activity. The series and movie branches run the same steps against
 * separate views and maps.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.concurrent.ConcurrentHashMap;

import online.evsaza.tv.MainActivity;
import kotlin.Unit;

/**
 * One class serves two roles: selectTracks() rates the text tracks of a group and invoke() opens
 * a details screen, and the constructor arguments mean different things in each. For invoke(),
 * kind 1 selects the series branch and every other value the movie branch.
 */
public final class CatalogNavigation implements TileProvider, ActionCallback {
    /**
     * Chooses the branch in invoke(); selectTracks() ignores it.
     */
    public final int kind;
    /**
     * A MainActivity when invoke() runs, a TileStyle when selectTracks() runs.
     */
    public final Object target;
    /**
     * The clicked card as a LinearLayout for invoke(), or the row key String for selectTracks().
     */
    public final Object payload;
    /**
     * The SeriesEntry or MovieItem to open for invoke(), or the group title String for
     * selectTracks().
     */
    public final Object extra;

    /**
     * kind is the last argument here although it is the first field; the other three follow field
     * order.
     */
    public CatalogNavigation(Object target, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Builds one TextTrackCandidate per track index from 0 to rowSpec.length - 1, so xPositions
     * must hold at least rowSpec.length entries or the loop throws
     * ArrayIndexOutOfBoundsException. target, payload and extra must be a TileStyle and two
     * Strings here.
     */
    @Override
    public ImmutableList selectTracks(int rowIndex, TileRowSpec rowSpec, int[] xPositions) {
        TileStyle tileStyle = (TileStyle) this.target;
        String rowKey = (String) this.payload;
        String groupTitle = (String) this.extra;
        ImmutableList.Builder collectTiles = ImmutableList.builder();
        for (int tileIndex = 0; tileIndex < rowSpec.length; tileIndex++) {
            // Each candidate gets its own tile index and x position; the other five arguments are
            // the same for every tile in the row.
            collectTiles.add(new TextTrackCandidate(rowIndex, rowSpec, tileIndex, tileStyle, xPositions[tileIndex], rowKey, groupTitle));
        }
        return collectTiles.build();
    }

    @Override
    public Object invoke() {
        // Starts at -1 so the selected-index save below is skipped when no card is focused;
        // indexOfChild also returns -1 for a view that is not a child of the grid, and that case
        // is skipped the same way.
        int categoryChildCount = -1;
        Object anchor = this.extra;
        Object view = this.payload;
        MainActivity mainActivity = (MainActivity) this.target;
        LinearLayout cardView = (LinearLayout) view;
        switch (kind) {
            case 1: {
                SeriesEntry seriesEntry = (SeriesEntry) anchor;
                CatalogState browseState = mainActivity.playerState;
                String seriesCategoryId = browseState.seriesCategoryId;
                ConcurrentHashMap<String, Integer> seriesCardIndexes = browseState.seriesSelectedIndexes;
                // Only an open category gives a key to save under; with a null id the maps are
                // left untouched and the fallbacks below use live view values.
                if (seriesCategoryId != null) {
                    ConcurrentHashMap<String, Integer> seriesScrollPositions = browseState.seriesScrollOffsets;
                    View scrollView = mainActivity.seriesCatalogScroll;
                    if (scrollView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("seriesCatalogScroll");
                        throw null;
                    }
                    // Saves the current offset first, so the lookup further down normally finds
                    // this value rather than falling back to the view.
                    seriesScrollPositions.put(seriesCategoryId, Integer.valueOf(scrollView.getScrollY()));
                    // contentView is taken as the focused series card; its position in seriesGrid
                    // becomes the saved index for this category.
                    View selectedCard = mainActivity.contentView;
                    if (selectedCard != null) {
                        ViewGroup grid = mainActivity.seriesGrid;
                        if (grid == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("seriesGrid");
                            throw null;
                        }
                        categoryChildCount = grid.indexOfChild(selectedCard);
                    }
                    if (categoryChildCount >= 0) {
                        seriesCardIndexes.put(seriesCategoryId, categoryChildCount);
                    }
                }
                String categoryId = browseState.seriesCategoryId;
                TaskQueue taskQueue = browseState.backStack;
                // A saved index wins over the clicked card's position. Example: with 12 saved for
                // the category it pushes 12; with nothing saved and cardView as child 3 of the
                // grid it pushes 3; if cardView is not in the grid, indexOfChild gives -1, which
                // the push clamps to 0.
                Integer savedIndex = categoryId != null ? seriesCardIndexes.get(categoryId) : null;
                int catalogCardIndex;
                if (savedIndex != null) {
                    catalogCardIndex = savedIndex;
                } else {
                    ViewGroup grid = mainActivity.seriesGrid;
                    if (grid == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("seriesGrid");
                        throw null;
                    }
                    catalogCardIndex = grid.indexOfChild(cardView);
                }
                ConcurrentHashMap<String, Integer> scrollPositions = browseState.seriesScrollOffsets;
                // Scroll follows the same rule: the saved offset if one exists, else the live
                // scrollY of the catalog scroll view.
                Integer savedScroll = categoryId != null ? scrollPositions.get(categoryId) : null;
                int catalogScroll = 0;
                if (savedScroll != null) {
                    catalogScroll = savedScroll;
                } else {
                    View scrollView = mainActivity.seriesCatalogScroll;
                    if (scrollView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("seriesCatalogScroll");
                        throw null;
                    }
                    catalogScroll = scrollView.getScrollY();
                }
                // A null category id, or one for which StringUtils.isBlank is true, clears the queue instead of
                // pushing a position.
                if (categoryId == null || StringUtils.isBlank(categoryId)) {
                    taskQueue.clear();
                } else {
                    // The restore state carries index, scroll and category id; the callback
                    // carries the series id plus the activity's current season and episode
                    // indices.
                    taskQueue.push(new SeriesCatalogState(catalogCardIndex < 0 ? 0 : catalogCardIndex, catalogScroll, categoryId), new SeriesNavigationCallback(seriesEntry.seriesId, mainActivity.currentSeasonIndex, mainActivity.currentEpisodeIndex));
                }
                // Set before showSeriesDetails runs, so that call already sees the new focus
                // level.
                browseState.seriesFocusLevel = 2;
                mainActivity.showSeriesDetails(seriesEntry);
                return Unit.INSTANCE;
            }
            // Any kind other than 1 lands here, and anchor must then be a MovieItem or the cast
            // throws ClassCastException.
            default: {
                MovieItem movieItem = (MovieItem) anchor;
                CatalogState browseState = mainActivity.playerState;
                String currentCategoryId = browseState.movieCategoryId;
                ConcurrentHashMap<String, Integer> movieCardIndexes = browseState.movieSelectedIndexes;
                if (currentCategoryId != null) {
                    ConcurrentHashMap<String, Integer> movieScrollPositions = browseState.movieScrollOffsets;
                    View scrollView = mainActivity.movieCatalogScroll;
                    if (scrollView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("movieCatalogScroll");
                        throw null;
                    }
                    movieScrollPositions.put(currentCategoryId, Integer.valueOf(scrollView.getScrollY()));
                    // For movies the focused card is read from liveOverlayView and located in
                    // movieGrid.
                    View selectedCard = mainActivity.liveOverlayView;
                    if (selectedCard != null) {
                        ViewGroup grid = mainActivity.movieGrid;
                        if (grid == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("movieGrid");
                            throw null;
                        }
                        categoryChildCount = grid.indexOfChild(selectedCard);
                    }
                    if (categoryChildCount >= 0) {
                        movieCardIndexes.put(currentCategoryId, categoryChildCount);
                    }
                }
                String categoryId = browseState.movieCategoryId;
                TaskQueue taskQueue = browseState.backStack;
                Integer savedIndex = categoryId != null ? movieCardIndexes.get(categoryId) : null;
                int catalogCardIndex;
                if (savedIndex != null) {
                    catalogCardIndex = savedIndex;
                } else {
                    ViewGroup grid = mainActivity.movieGrid;
                    if (grid == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("movieGrid");
                        throw null;
                    }
                    catalogCardIndex = grid.indexOfChild(cardView);
                }
                ConcurrentHashMap<String, Integer> scrollPositions = browseState.movieScrollOffsets;
                Integer savedScroll = categoryId != null ? scrollPositions.get(categoryId) : null;
                int catalogScroll = 0;
                if (savedScroll != null) {
                    catalogScroll = savedScroll;
                } else {
                    View scrollView = mainActivity.movieCatalogScroll;
                    if (scrollView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("movieCatalogScroll");
                        throw null;
                    }
                    catalogScroll = scrollView.getScrollY();
                }
                // As in the series branch, a null or blank category clears the back stack instead
                // of pushing.
                if (categoryId == null || StringUtils.isBlank(categoryId)) {
                    taskQueue.clear();
                } else {
                    // The movie callback carries only the stream id, with no season or episode.
                    taskQueue.push(new MovieCategoryEntry(catalogCardIndex < 0 ? 0 : catalogCardIndex, catalogScroll, categoryId), new MovieNavigationCallback(movieItem.streamId));
                }
                browseState.moviesFocusLevel = 2;
                mainActivity.showMovieDetails(movieItem);
                return Unit.INSTANCE;
            }
        }
    }
}
