/*
 * Handles one click, with the integer type choosing the action. Type 0 opens a search result
 * through the parental-lock check, 1 stops both players and closes the activity, 2 opens a movie
 * category, 3 opens a live category, and any other value opens a series category. The movie and
 * series paths share one shape: save the old category's scroll offset and focused tile index,
 * record the new category id and bump a load counter. They then show a list from memory, from the
 * on-disk cache or from a background task. Both end by focusing the first tile that the grid
 * binder recorded in the activity.
 */
package unnamed;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import online.sinalpremium.player.R;
import online.evsaza.tv.MainActivity;
import kotlin.Unit;

/**
 * One class serves every click type, so the payload's runtime class must match the type:
 * SearchResultItem for 0, Dialog for 1, CategoryItem for 2, LiveCategory for 3 and SeriesCategory
 * otherwise. A mismatch fails with a ClassCastException inside onClick.
 */
public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value outside 0 to 3 takes the series branch.
     */
    public final int type;

    public final MainActivity activity;

    /**
     * The object the click acts on, cast in onClick according to type.
     */
    public final Object payload;

    public ActionClickListener2(MainActivity mainActivity, Object clickPayload, int clickType) {
        this.type = clickType;
        this.activity = mainActivity;
        this.payload = clickPayload;
    }

    @Override
    public final void onClick(View view) {
        int clickType = this.type;
        Object clickPayload = this.payload;
        MainActivity mainActivity = this.activity;
        switch (clickType) {
            case 0:
                SearchResultItem item = (SearchResultItem) clickPayload;
                // focusIndex is the position of lastSearchFocusView inside searchResultsGrid and is handed to
                // item playback. It falls back to 0 when no view is recorded or the view is not a
                // child of the grid.
                int focusIndex = 0;
                View selectedView = mainActivity.lastSearchFocusView;
                if (!(selectedView == null)) {
                    ViewGroup searchResultsGrid = mainActivity.searchResultsGrid;
                    // A grid that was never assigned throws UninitializedPropertyAccessException
                    // naming the field, not a NullPointerException; the same guard comes before
                    // each read of a late-set view below.
                    if (searchResultsGrid == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchResultsGrid");
                        throw null;
                    }
                    int childIndex = searchResultsGrid.indexOfChild(selectedView);
                    if (childIndex < 0) {
                        childIndex = 0;
                    }
                    focusIndex = childIndex;
                }
                ContentType contentType = item.kind;
                String categoryName = item.categoryName;
                String title = item.title;
                // The kind's ordinal picks the action object passed to checkParentalLock with the
                // title and category name. Ordinal 0 builds a ChannelAction; ordinals 1 and 2
                // build an ItemPlaybackAction with the focus index and flag 0 or 1. Any other
                // ordinal reaches Checks.unreachable.
                int ordinal = contentType.ordinal();
                if (ordinal == 0) {
                    mainActivity.checkParentalLock(title, categoryName, new ChannelAction(mainActivity, item, 3));
                    return;
                } else if (ordinal == 1) {
                    mainActivity.checkParentalLock(title, categoryName, new ItemPlaybackAction(mainActivity, focusIndex, item, 0));
                    return;
                } else if (ordinal == 2) {
                    mainActivity.checkParentalLock(title, categoryName, new ItemPlaybackAction(mainActivity, focusIndex, item, 1));
                    return;
                } else {
                    Checks.unreachable();
                    return;
                }
            case 1:
                Dialog dialog = (Dialog) clickPayload;
                // Both players are released before finish() so their teardown runs while the
                // activity is still alive. The dialog is dismissed first so it is not left
                // attached to a finishing activity's window.
                mainActivity.releaseMoviePlayer();
                mainActivity.stopLivePlayback();
                dialog.dismiss();
                mainActivity.finish();
                return;
            case 2:
                CategoryItem categoryItem = (CategoryItem) clickPayload;
                CatalogState catalogState = mainActivity.playerState;
                // Set on every category click, whether or not the list is reloaded below.
                catalogState.moviesFocusLevel = 1;
                // The reload is skipped only when the clicked id is the one already shown and
                // loginOverlay, the first movie tile recorded by the grid binder, is still set;
                // the code then only focuses that tile. A click on another category, or on the
                // same one before its grid has bound a first tile, runs the full switch.
                if (!Intrinsics.areEqual(catalogState.movieCategoryId, categoryItem.id) || mainActivity.loginOverlay == null) {
                    String oldMovieCategoryId = catalogState.movieCategoryId;
                    // Nothing is saved on the first selection, when there is no previous category
                    // id.
                    if (!(oldMovieCategoryId == null)) {
                        ConcurrentHashMap movieScrollOffsets = catalogState.movieScrollOffsets;
                        View movieScroll = mainActivity.movieCatalogScroll;
                        if (movieScroll == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("movieCatalogScroll");
                            throw null;
                        }
                        // Keyed by the old id, so each category keeps its own last vertical scroll
                        // position in the shared playerState.
                        movieScrollOffsets.put(oldMovieCategoryId, Integer.valueOf(movieScroll.getScrollY()));
                        View focusedMovieTile = mainActivity.liveOverlayView;
                        if (focusedMovieTile != null) {
                            ViewGroup oldMovieGrid = mainActivity.movieGrid;
                            if (oldMovieGrid == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("movieGrid");
                                throw null;
                            }
                            int focusedMovieIndex = oldMovieGrid.indexOfChild(focusedMovieTile);
                            // indexOfChild gives -1 when the tile is no longer a child of the
                            // grid; no index is stored then, and any earlier entry for that id is
                            // kept.
                            if (focusedMovieIndex >= 0) {
                                catalogState.movieSelectedIndexes.put(oldMovieCategoryId, Integer.valueOf(focusedMovieIndex));
                            }
                        }
                    }
                    catalogState.movieCategoryId = categoryItem.id;
                    // The id is put into movieCache again, while holding that map's lock, only
                    // when channelCache already holds a list for it; nothing is loaded here.
                    if (mainActivity.channelCache.containsKey(categoryItem.id)) {
                        synchronized (mainActivity.movieCache) {
                            mainActivity.movieCache.put(categoryItem.id, Unit.INSTANCE);
                        }
                    }
                    // Resets this category's entry in movieCache2 to 0 on every switch.
                    mainActivity.movieCache2.put(categoryItem.id, 0);
                    // Both tile references are cleared so they no longer point into the old grid;
                    // the binder sets loginOverlay again when index 0 of the new grid binds.
                    mainActivity.loginOverlay = null;
                    mainActivity.liveOverlayView = null;
                    // Incremented on each switch; the value current when a load task is built is
                    // passed into it, so tasks from earlier switches carry smaller numbers.
                    mainActivity.currentTabIndex++;
                    Executor executor = mainActivity.backgroundExecutor2;
                    ConcurrentHashMap.KeySetView loadingMovieIds = mainActivity.activeKeys3;
                    ConcurrentHashMap concurrentHashMap2 = Analytics.events;
                    String movieCategoryId = categoryItem.id;
                    String movieCategoryName = categoryItem.name;
                    ConcurrentHashMap movieListCache = mainActivity.channelCache;
                    // Logs the id with whether memory already holds its list, for example
                    // "force=false memoryCache=true".
                    Analytics.log("MOVIES", movieCategoryId, "force=false memoryCache=" + movieListCache.containsKey(movieCategoryId));
                    String shownMovieCategoryId = mainActivity.playerState.movieCategoryId;
                    String clickedMovieCategoryId = categoryItem.id;
                    // Loads only when the stored id, read again here, still equals the clicked id.
                    if (Intrinsics.areEqual(shownMovieCategoryId, clickedMovieCategoryId)) {
                        // This reserved id skips both caches and goes straight to loadMovieCatalog
                        // with false.
                        if (Intrinsics.areEqual(clickedMovieCategoryId, "__local_new_movies__")) {
                            mainActivity.loadMovieCatalog(categoryItem, false);
                        } else if (Intrinsics.areEqual(clickedMovieCategoryId, "__all_movies__")) {
                            List allMovies = (List) movieListCache.get(clickedMovieCategoryId);
                            // For the all-movies id an empty cached list counts as missing and
                            // starts a load, while other ids show any non-null list.
                            if (allMovies == null || allMovies.isEmpty()) {
                                // add returns false when the id is already in activeKeys3, so a
                                // repeated click while it is marked starts no second task.
                                if (loadingMovieIds.add(clickedMovieCategoryId)) {
                                    // The three stored credential values are read as they are and
                                    // passed unchanged to the task.
                                    String allMoviesServerEnc = mainActivity.getCredentialStore().get("server_enc");
                                    String allMoviesUserEnc = mainActivity.getCredentialStore().get("user_enc");
                                    String allMoviesPasswordEnc = mainActivity.getCredentialStore().get("password_enc");
                                    TextView allMoviesStatusText = mainActivity.moviesStatusText;
                                    if (allMoviesStatusText == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("moviesStatusText");
                                        throw null;
                                    }
                                    // The status line reads the category name, a bullet and the
                                    // localized loading text.
                                    allMoviesStatusText.setText(movieCategoryName + " • " + mainActivity.getString(R.string.movies_loading_catalog));
                                    ViewGroup allMoviesGrid = mainActivity.movieGrid;
                                    if (allMoviesGrid == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("movieGrid");
                                        throw null;
                                    }
                                    // Placeholders appear only on an empty grid; a grid that
                                    // already holds tiles is left as it is while loading.
                                    if (allMoviesGrid.getChildCount() == 0) {
                                        mainActivity.showMovieLoadingPlaceholders();
                                    }
                                    int allMoviesLoadIndex = mainActivity.currentTabIndex;
                                    // elapsedRealtime is a monotonic clock unaffected by
                                    // wall-clock changes; the start time goes to the task along
                                    // with the counter value.
                                    long allMoviesStartTime = SystemClock.elapsedRealtime();
                                    // The last argument 1 marks the all-movies load; the
                                    // per-category load below passes 0.
                                    executor.execute(new LoadCategoryTask(mainActivity, allMoviesServerEnc, allMoviesUserEnc, allMoviesPasswordEnc, categoryItem, allMoviesStartTime, allMoviesLoadIndex, 1));
                                }
                            } else {
                                mainActivity.showMovies(categoryItem, allMovies, true);
                            }
                        } else {
                            List cachedMovies = (List) movieListCache.get(clickedMovieCategoryId);
                            // A non-null list is shown even when empty, and loadMovie is then
                            // called for the category.
                            if (cachedMovies != null) {
                                mainActivity.showMovies(categoryItem, cachedMovies, true);
                                mainActivity.loadMovie(categoryItem);
                            } else {
                                // On a memory miss the on-disk cache is read. A non-empty result
                                // is reordered by prioritizeFavoriteChannels and stored in memory
                                // with cacheMovieList before it is shown, so the next click takes
                                // the memory path.
                                List storedMovies = mainActivity.loadMovieCache(clickedMovieCategoryId, true);
                                if (!storedMovies.isEmpty()) {
                                    List favoritesFirstMovies = mainActivity.prioritizeFavoriteChannels(storedMovies);
                                    mainActivity.cacheMovieList(clickedMovieCategoryId, favoritesFirstMovies);
                                    mainActivity.showMovies(categoryItem, favoritesFirstMovies, true);
                                    mainActivity.loadMovie(categoryItem);
                                } else if (loadingMovieIds.add(clickedMovieCategoryId)) {
                                    String movieServerEnc = mainActivity.getCredentialStore().get("server_enc");
                                    String movieUserEnc = mainActivity.getCredentialStore().get("user_enc");
                                    String moviePasswordEnc = mainActivity.getCredentialStore().get("password_enc");
                                    TextView moviesStatusText = mainActivity.moviesStatusText;
                                    if (moviesStatusText == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("moviesStatusText");
                                        throw null;
                                    }
                                    moviesStatusText.setText(movieCategoryName + " • " + mainActivity.getString(R.string.movies_loading_catalog));
                                    ViewGroup movieGrid = mainActivity.movieGrid;
                                    if (movieGrid == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("movieGrid");
                                        throw null;
                                    }
                                    if (movieGrid.getChildCount() == 0) {
                                        mainActivity.showMovieLoadingPlaceholders();
                                    }
                                    int movieLoadIndex = mainActivity.currentTabIndex;
                                    long movieStartTime = SystemClock.elapsedRealtime();
                                    executor.execute(new LoadCategoryTask(mainActivity, movieServerEnc, movieUserEnc, moviePasswordEnc, categoryItem, movieStartTime, movieLoadIndex, 0));
                                }
                            }
                        }
                    }
                }
                // Reached on every movie click, whether or not it reloaded; focus moves only if a
                // first tile is recorded at this point.
                View firstMovieTile = mainActivity.loginOverlay;
                if (firstMovieTile != null) {
                    firstMovieTile.requestFocus();
                    return;
                }
                return;
            case 3:
                LiveCategory liveCategory = (LiveCategory) clickPayload;
                // The live focus level is set before selectLiveCategory runs; afterwards focus
                // moves to liveSecondButton when it exists.
                mainActivity.playerState.liveFocusLevel = 1;
                mainActivity.selectLiveCategory(liveCategory);
                View liveSecondButton = mainActivity.liveSecondButton;
                if (liveSecondButton != null) {
                    liveSecondButton.requestFocus();
                    return;
                }
                return;
            default:
                // Mirrors the movie branch with series fields. focusedView is the first tile,
                // contentView the focused tile, catalogLoadIndex the counter, loadingSeriesIds the
                // set of ids being loaded and categoryItemsCache the lists in memory.
                SeriesCategory seriesCategory = (SeriesCategory) clickPayload;
                CatalogState playerState = mainActivity.playerState;
                playerState.seriesFocusLevel = 1;
                // Same skip rule as for movies: the same id plus a recorded first tile means no
                // reload, only a focus move.
                if (!Intrinsics.areEqual(playerState.seriesCategoryId, seriesCategory.id) || mainActivity.focusedView == null) {
                    String oldSeriesCategoryId = playerState.seriesCategoryId;
                    if (!(oldSeriesCategoryId == null)) {
                        ConcurrentHashMap seriesScrollOffsets = playerState.seriesScrollOffsets;
                        View seriesScroll = mainActivity.seriesCatalogScroll;
                        if (seriesScroll == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("seriesCatalogScroll");
                            throw null;
                        }
                        // Keyed by the old series id, so each series category keeps its own scroll
                        // position.
                        seriesScrollOffsets.put(oldSeriesCategoryId, Integer.valueOf(seriesScroll.getScrollY()));
                        View focusedSeriesTile = mainActivity.contentView;
                        if (focusedSeriesTile != null) {
                            ViewGroup oldSeriesGrid = mainActivity.seriesGrid;
                            if (oldSeriesGrid == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("seriesGrid");
                                throw null;
                            }
                            int focusedSeriesIndex = oldSeriesGrid.indexOfChild(focusedSeriesTile);
                            // A tile no longer in the grid gives -1, and the earlier saved index
                            // for that id stays.
                            if (focusedSeriesIndex >= 0) {
                                playerState.seriesSelectedIndexes.put(oldSeriesCategoryId, Integer.valueOf(focusedSeriesIndex));
                            }
                        }
                    }
                    playerState.seriesCategoryId = seriesCategory.id;
                    // The id is put into channelCacheOrder again under that map's lock only when
                    // its list is already in categoryItemsCache.
                    if (mainActivity.categoryItemsCache.containsKey(seriesCategory.id)) {
                        synchronized (mainActivity.channelCacheOrder) {
                            mainActivity.channelCacheOrder.put(seriesCategory.id, Unit.INSTANCE);
                        }
                    }
                    // Resets this category's entry in categoryCache to 0 on every switch.
                    mainActivity.categoryCache.put(seriesCategory.id, 0);
                    mainActivity.focusedView = null;
                    mainActivity.contentView = null;
                    // The counter goes up on each switch, and the new value is handed to any
                    // series load task built below.
                    mainActivity.catalogLoadIndex++;
                    Executor seriesExecutor = mainActivity.backgroundExecutor2;
                    ConcurrentHashMap.KeySetView loadingSeriesIds = mainActivity.loadingSeriesIds;
                    ConcurrentHashMap concurrentHashMap5 = Analytics.events;
                    String seriesCategoryId = seriesCategory.id;
                    String seriesCategoryName = seriesCategory.name;
                    ConcurrentHashMap seriesListCache = mainActivity.categoryItemsCache;
                    // Logs the series id with whether its list is already in memory.
                    Analytics.log("SERIES", seriesCategoryId, "force=false memoryCache=" + seriesListCache.containsKey(seriesCategoryId));
                    String shownSeriesCategoryId = mainActivity.playerState.seriesCategoryId;
                    String clickedSeriesCategoryId = seriesCategory.id;
                    if (Intrinsics.areEqual(shownSeriesCategoryId, clickedSeriesCategoryId)) {
                        if (Intrinsics.areEqual(clickedSeriesCategoryId, "__local_new_series__")) {
                            mainActivity.loadSeriesList(seriesCategory, false);
                        } else if (Intrinsics.areEqual(clickedSeriesCategoryId, "__all_series__")) {
                            List allSeries = (List) seriesListCache.get(clickedSeriesCategoryId);
                            // For the all-series id an empty list counts as missing, as with
                            // all-movies.
                            if (allSeries == null || allSeries.isEmpty()) {
                                // A second click while the id is still in loadingSeriesIds starts
                                // no new task.
                                if (loadingSeriesIds.add(clickedSeriesCategoryId)) {
                                    String allSeriesServerEnc = mainActivity.getCredentialStore().get("server_enc");
                                    String allSeriesUserEnc = mainActivity.getCredentialStore().get("user_enc");
                                    String allSeriesPasswordEnc = mainActivity.getCredentialStore().get("password_enc");
                                    TextView allSeriesStatusText = mainActivity.seriesStatusText;
                                    if (allSeriesStatusText == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("seriesStatusText");
                                        throw null;
                                    }
                                    allSeriesStatusText.setText(seriesCategoryName + " • " + mainActivity.getString(R.string.series_loading_catalog));
                                    ViewGroup allSeriesGrid = mainActivity.seriesGrid;
                                    if (allSeriesGrid == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("seriesGrid");
                                        throw null;
                                    }
                                    if (allSeriesGrid.getChildCount() == 0) {
                                        mainActivity.showSeriesPlaceholders();
                                    }
                                    int allSeriesLoadIndex = mainActivity.catalogLoadIndex;
                                    long allSeriesStartTime = SystemClock.elapsedRealtime();
                                    // Flag 1 marks the all-series load; the per-category load
                                    // passes 0.
                                    seriesExecutor.execute(new SeriesLoadTask(mainActivity, allSeriesServerEnc, allSeriesUserEnc, allSeriesPasswordEnc, seriesCategory, allSeriesStartTime, allSeriesLoadIndex, 1));
                                }
                            } else {
                                mainActivity.bindCategory(seriesCategory, allSeries, true);
                            }
                        } else {
                            List cachedSeries = (List) seriesListCache.get(clickedSeriesCategoryId);
                            // Any non-null list is shown, even an empty one, and loadSeries is
                            // then called.
                            if (cachedSeries != null) {
                                mainActivity.bindCategory(seriesCategory, cachedSeries, true);
                                mainActivity.loadSeries(seriesCategory);
                            } else {
                                // loadSeriesCache takes only the id, unlike the movie call with
                                // its extra true argument.
                                List storedSeries = mainActivity.loadSeriesCache(clickedSeriesCategoryId);
                                if (!storedSeries.isEmpty()) {
                                    // Disk results are reordered by prioritizeFavoriteSeries and
                                    // stored in memory with cacheChannelList before binding.
                                    List favoritesFirstSeries = mainActivity.prioritizeFavoriteSeries(storedSeries);
                                    mainActivity.cacheChannelList(clickedSeriesCategoryId, favoritesFirstSeries);
                                    mainActivity.bindCategory(seriesCategory, favoritesFirstSeries, true);
                                    mainActivity.loadSeries(seriesCategory);
                                } else if (loadingSeriesIds.add(clickedSeriesCategoryId)) {
                                    String seriesServerEnc = mainActivity.getCredentialStore().get("server_enc");
                                    String seriesUserEnc = mainActivity.getCredentialStore().get("user_enc");
                                    String seriesPasswordEnc = mainActivity.getCredentialStore().get("password_enc");
                                    TextView seriesStatusText = mainActivity.seriesStatusText;
                                    if (seriesStatusText == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("seriesStatusText");
                                        throw null;
                                    }
                                    seriesStatusText.setText(seriesCategoryName + " • " + mainActivity.getString(R.string.series_loading_catalog));
                                    ViewGroup seriesGrid = mainActivity.seriesGrid;
                                    if (seriesGrid == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("seriesGrid");
                                        throw null;
                                    }
                                    if (seriesGrid.getChildCount() == 0) {
                                        mainActivity.showSeriesPlaceholders();
                                    }
                                    int seriesLoadIndex = mainActivity.catalogLoadIndex;
                                    long seriesStartTime = SystemClock.elapsedRealtime();
                                    seriesExecutor.execute(new SeriesLoadTask(mainActivity, seriesServerEnc, seriesUserEnc, seriesPasswordEnc, seriesCategory, seriesStartTime, seriesLoadIndex, 0));
                                }
                            }
                        }
                    }
                }
                // Runs on every series click; focus moves only when a first series tile is
                // recorded.
                View firstSeriesTile = mainActivity.focusedView;
                if (firstSeriesTile != null) {
                    firstSeriesTile.requestFocus();
                    return;
                }
                return;
        }
    }
}
