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
 * Click handler shared by several catalog controls. type picks the branch and payload is cast to
 * match: 0 is a search result, 1 a dialog, 2 a movie category, 3 a live category, and any other
 * value a series category.
 */
public final class ActionClickListener2 implements View.OnClickListener {

    public final int type;

    public final MainActivity activity;

    public final Object payload;

    public ActionClickListener2(MainActivity mainActivity, Object obj, int i) {
        this.type = i;
        this.activity = mainActivity;
        this.payload = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.payload;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                SearchResultItem item = (SearchResultItem) obj;
                // i3 is the position of lastSearchFocusView inside searchResultsGrid and is handed to
                // item playback. It falls back to 0 when no view is recorded or the view is not a
                // child of the grid.
                int i3 = 0;
                View selectedView = mainActivity.lastSearchFocusView;
                if (!(selectedView == null)) {
                    ViewGroup viewGroup = mainActivity.searchResultsGrid;
                    if (viewGroup == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchResultsGrid");
                        throw null;
                    }
                    int indexOfChild3 = viewGroup.indexOfChild(selectedView);
                    if (indexOfChild3 < 0) {
                        indexOfChild3 = 0;
                    }
                    i3 = indexOfChild3;
                }
                ContentType contentType = item.kind;
                String str = item.categoryName;
                String str2 = item.title;
                // Every result must pass requireParentalPin, given its name and category, before
                // its action runs. Ordinal 0 gets the channel action, ordinals 1 and 2 get the
                // item action with kinds 0 and 1, and any further ContentType constant ends in
                // Checks.unreachable.
                int ordinal = contentType.ordinal();
                if (ordinal == 0) {
                    mainActivity.checkParentalLock(str2, str, new ChannelAction(mainActivity, item, 3));
                    return;
                } else if (ordinal == 1) {
                    mainActivity.checkParentalLock(str2, str, new ItemPlaybackAction(mainActivity, i3, item, 0));
                    return;
                } else if (ordinal == 2) {
                    mainActivity.checkParentalLock(str2, str, new ItemPlaybackAction(mainActivity, i3, item, 1));
                    return;
                } else {
                    Checks.unreachable();
                    return;
                }
            case 1:
                Dialog dialog = (Dialog) obj;
                // Both players are released before the dialog is dismissed and the activity
                // finishes.
                mainActivity.releaseMoviePlayer();
                mainActivity.stopLivePlayback();
                dialog.dismiss();
                mainActivity.finish();
                return;
            case 2:
                CategoryItem categoryItem = (CategoryItem) obj;
                CatalogState catalogState = mainActivity.playerState;
                // The request flag is set on every click, including the one that only refocuses.
                catalogState.moviesFocusLevel = 1;
                // A reload is skipped only when the same category is clicked again and its first
                // tile still exists; the click then just moves focus to that tile at the end.
                if (!Intrinsics.areEqual(catalogState.movieCategoryId, categoryItem.id) || mainActivity.loginOverlay == null) {
                    String str3 = catalogState.movieCategoryId;
                    // Before switching, the outgoing category's scroll position and focused tile
                    // index are saved under its id. Nothing is saved on the first selection, and
                    // the index is saved only while the focused view is still a child of
                    // movieGrid.
                    if (!(str3 == null)) {
                        ConcurrentHashMap concurrentHashMap = catalogState.movieScrollOffsets;
                        View view2 = mainActivity.movieCatalogScroll;
                        if (view2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("movieCatalogScroll");
                            throw null;
                        }
                        concurrentHashMap.put(str3, Integer.valueOf(view2.getScrollY()));
                        View view3 = mainActivity.liveOverlayView;
                        if (view3 != null) {
                            ViewGroup viewGroup2 = mainActivity.movieGrid;
                            if (viewGroup2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("movieGrid");
                                throw null;
                            }
                            int indexOfChild4 = viewGroup2.indexOfChild(view3);
                            if (indexOfChild4 >= 0) {
                                catalogState.movieSelectedIndexes.put(str3, Integer.valueOf(indexOfChild4));
                            }
                        }
                    }
                    catalogState.movieCategoryId = categoryItem.id;
                    // movieCache is written only under its own lock, and only for ids that already
                    // have an in-memory list.
                    if (mainActivity.channelCache.containsKey(categoryItem.id)) {
                        synchronized (mainActivity.movieCache) {
                            mainActivity.movieCache.put(categoryItem.id, Unit.INSTANCE);
                        }
                    }
                    mainActivity.movieCache2.put(categoryItem.id, 0);
                    // Both tile references belong to the old grid; clearing them keeps the closing
                    // requestFocus off a stale view.
                    mainActivity.loginOverlay = null;
                    mainActivity.liveOverlayView = null;
                    // currentTabIndex grows on every switch. The value read just before a fetch is
                    // passed to LoadCategoryTask together with the request's start time.
                    mainActivity.currentTabIndex++;
                    Executor executor = mainActivity.backgroundExecutor2;
                    ConcurrentHashMap.KeySetView keySetView = mainActivity.activeKeys3;
                    ConcurrentHashMap concurrentHashMap2 = Analytics.events;
                    String str4 = categoryItem.id;
                    String str5 = categoryItem.name;
                    ConcurrentHashMap concurrentHashMap3 = mainActivity.channelCache;
                    Analytics.log("MOVIES", str4, "force=false memoryCache=" + concurrentHashMap3.containsKey(str4));
                    String str6 = mainActivity.playerState.movieCategoryId;
                    String str7 = categoryItem.id;
                    if (Intrinsics.areEqual(str6, str7)) {
                        // The local new-movies id is built by loadMovieCatalog instead of the
                        // memory, disk and network path below.
                        if (Intrinsics.areEqual(str7, "__local_new_movies__")) {
                            mainActivity.loadMovieCatalog(categoryItem, false);
                        } else if (Intrinsics.areEqual(str7, "__all_movies__")) {
                            List list = (List) concurrentHashMap3.get(str7);
                            // For the all-movies id an empty cached list counts as missing and
                            // triggers a fetch. For other ids any cached list is shown as it is,
                            // even an empty one.
                            if (list == null || list.isEmpty()) {
                                // add returns false while this id is already in the key set, so
                                // repeated clicks start at most one fetch per id.
                                if (keySetView.add(str7)) {
                                    String value = mainActivity.getCredentialStore().get("server_enc");
                                    String value2 = mainActivity.getCredentialStore().get("user_enc");
                                    String value3 = mainActivity.getCredentialStore().get("password_enc");
                                    TextView textView = mainActivity.moviesStatusText;
                                    if (textView == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("moviesStatusText");
                                        throw null;
                                    }
                                    textView.setText(str5 + " • " + mainActivity.getString(R.string.movies_loading_catalog));
                                    ViewGroup viewGroup3 = mainActivity.movieGrid;
                                    if (viewGroup3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("movieGrid");
                                        throw null;
                                    }
                                    // Placeholders appear only on an empty grid, so tiles already
                                    // shown stay visible while the fetch runs.
                                    if (viewGroup3.getChildCount() == 0) {
                                        mainActivity.showMovieLoadingPlaceholders();
                                    }
                                    int i5 = mainActivity.currentTabIndex;
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    executor.execute(new LoadCategoryTask(mainActivity, value, value2, value3, categoryItem, elapsedRealtime, i5, 1));
                                }
                            } else {
                                mainActivity.showMovies(categoryItem, list, true);
                            }
                        } else {
                            // Regular ids are looked up in memory first, then in stored data, then
                            // fetched. A stored list is sorted by favourites and cached before it
                            // is shown.
                            List list2 = (List) concurrentHashMap3.get(str7);
                            if (list2 != null) {
                                mainActivity.showMovies(categoryItem, list2, true);
                                mainActivity.loadMovie(categoryItem);
                            } else {
                                // An empty stored list falls through to the fetch, which passes
                                // kind 0 where the all-movies fetch passes 1.
                                List loadStoredMovies = mainActivity.loadMovieCache(str7, true);
                                if (!loadStoredMovies.isEmpty()) {
                                    List prioritizeFavoriteChannels = mainActivity.prioritizeFavoriteChannels(loadStoredMovies);
                                    mainActivity.cacheMovieList(str7, prioritizeFavoriteChannels);
                                    mainActivity.showMovies(categoryItem, prioritizeFavoriteChannels, true);
                                    mainActivity.loadMovie(categoryItem);
                                } else if (keySetView.add(str7)) {
                                    String value4 = mainActivity.getCredentialStore().get("server_enc");
                                    String value5 = mainActivity.getCredentialStore().get("user_enc");
                                    String value6 = mainActivity.getCredentialStore().get("password_enc");
                                    TextView textView2 = mainActivity.moviesStatusText;
                                    if (textView2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("moviesStatusText");
                                        throw null;
                                    }
                                    textView2.setText(str5 + " • " + mainActivity.getString(R.string.movies_loading_catalog));
                                    ViewGroup viewGroup4 = mainActivity.movieGrid;
                                    if (viewGroup4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("movieGrid");
                                        throw null;
                                    }
                                    if (viewGroup4.getChildCount() == 0) {
                                        mainActivity.showMovieLoadingPlaceholders();
                                    }
                                    int i6 = mainActivity.currentTabIndex;
                                    long elapsedRealtime2 = SystemClock.elapsedRealtime();
                                    executor.execute(new LoadCategoryTask(mainActivity, value4, value5, value6, categoryItem, elapsedRealtime2, i6, 0));
                                }
                            }
                        }
                    }
                }
                // loginOverlay holds the first movie tile once ItemBindListener has bound index 0.
                // While it is unset, no focus is requested.
                View view4 = mainActivity.loginOverlay;
                if (view4 != null) {
                    view4.requestFocus();
                    return;
                }
                return;
            case 3:
                LiveCategory liveCategory = (LiveCategory) obj;
                // Live categories have no reload check; the list is shown and focus moves to
                // liveSecondButton when that button exists.
                mainActivity.playerState.liveFocusLevel = 1;
                mainActivity.selectLiveCategory(liveCategory);
                View view5 = mainActivity.liveSecondButton;
                if (view5 != null) {
                    view5.requestFocus();
                    return;
                }
                return;
            default:
                // Mirrors the movie branch for series, with its own state fields, caches, key set,
                // counter and status text.
                SeriesCategory item2 = (SeriesCategory) obj;
                CatalogState catalogState2 = mainActivity.playerState;
                catalogState2.seriesFocusLevel = 1;
                if (!Intrinsics.areEqual(catalogState2.seriesCategoryId, item2.id) || mainActivity.focusedView == null) {
                    String str8 = catalogState2.seriesCategoryId;
                    if (!(str8 == null)) {
                        ConcurrentHashMap concurrentHashMap4 = catalogState2.seriesScrollOffsets;
                        View view6 = mainActivity.seriesCatalogScroll;
                        if (view6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("seriesCatalogScroll");
                            throw null;
                        }
                        concurrentHashMap4.put(str8, Integer.valueOf(view6.getScrollY()));
                        View view7 = mainActivity.contentView;
                        if (view7 != null) {
                            ViewGroup viewGroup5 = mainActivity.seriesGrid;
                            if (viewGroup5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("seriesGrid");
                                throw null;
                            }
                            int indexOfChild5 = viewGroup5.indexOfChild(view7);
                            if (indexOfChild5 >= 0) {
                                catalogState2.seriesSelectedIndexes.put(str8, Integer.valueOf(indexOfChild5));
                            }
                        }
                    }
                    catalogState2.seriesCategoryId = item2.id;
                    if (mainActivity.categoryItemsCache.containsKey(item2.id)) {
                        synchronized (mainActivity.channelCacheOrder) {
                            mainActivity.channelCacheOrder.put(item2.id, Unit.INSTANCE);
                        }
                    }
                    mainActivity.categoryCache.put(item2.id, 0);
                    mainActivity.focusedView = null;
                    mainActivity.contentView = null;
                    mainActivity.catalogLoadIndex++;
                    Executor executor2 = mainActivity.backgroundExecutor2;
                    ConcurrentHashMap.KeySetView keySetView2 = mainActivity.loadingSeriesIds;
                    ConcurrentHashMap concurrentHashMap5 = Analytics.events;
                    String str9 = item2.id;
                    String str10 = item2.name;
                    ConcurrentHashMap concurrentHashMap6 = mainActivity.categoryItemsCache;
                    Analytics.log("SERIES", str9, "force=false memoryCache=" + concurrentHashMap6.containsKey(str9));
                    String str11 = mainActivity.playerState.seriesCategoryId;
                    String str12 = item2.id;
                    if (Intrinsics.areEqual(str11, str12)) {
                        if (Intrinsics.areEqual(str12, "__local_new_series__")) {
                            mainActivity.loadSeriesList(item2, false);
                        } else if (Intrinsics.areEqual(str12, "__all_series__")) {
                            List list3 = (List) concurrentHashMap6.get(str12);
                            if (list3 == null || list3.isEmpty()) {
                                if (keySetView2.add(str12)) {
                                    String value7 = mainActivity.getCredentialStore().get("server_enc");
                                    String value8 = mainActivity.getCredentialStore().get("user_enc");
                                    String value9 = mainActivity.getCredentialStore().get("password_enc");
                                    TextView textView3 = mainActivity.seriesStatusText;
                                    if (textView3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("seriesStatusText");
                                        throw null;
                                    }
                                    textView3.setText(str10 + " • " + mainActivity.getString(R.string.series_loading_catalog));
                                    ViewGroup viewGroup6 = mainActivity.seriesGrid;
                                    if (viewGroup6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("seriesGrid");
                                        throw null;
                                    }
                                    if (viewGroup6.getChildCount() == 0) {
                                        mainActivity.showSeriesPlaceholders();
                                    }
                                    int i7 = mainActivity.catalogLoadIndex;
                                    long elapsedRealtime3 = SystemClock.elapsedRealtime();
                                    executor2.execute(new SeriesLoadTask(mainActivity, value7, value8, value9, item2, elapsedRealtime3, i7, 1));
                                }
                            } else {
                                mainActivity.bindCategory(item2, list3, true);
                            }
                        } else {
                            List list4 = (List) concurrentHashMap6.get(str12);
                            if (list4 != null) {
                                mainActivity.bindCategory(item2, list4, true);
                                mainActivity.loadSeries(item2);
                            } else {
                                // Same fallback order as movies: memory, then stored series, then
                                // a fetch guarded by loadingSeriesIds.
                                List loadStoredSeries = mainActivity.loadSeriesCache(str12);
                                if (!loadStoredSeries.isEmpty()) {
                                    List prioritizeFavoriteSeries = mainActivity.prioritizeFavoriteSeries(loadStoredSeries);
                                    mainActivity.cacheChannelList(str12, prioritizeFavoriteSeries);
                                    mainActivity.bindCategory(item2, prioritizeFavoriteSeries, true);
                                    mainActivity.loadSeries(item2);
                                } else if (keySetView2.add(str12)) {
                                    String value10 = mainActivity.getCredentialStore().get("server_enc");
                                    String value11 = mainActivity.getCredentialStore().get("user_enc");
                                    String value12 = mainActivity.getCredentialStore().get("password_enc");
                                    TextView textView4 = mainActivity.seriesStatusText;
                                    if (textView4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("seriesStatusText");
                                        throw null;
                                    }
                                    textView4.setText(str10 + " • " + mainActivity.getString(R.string.series_loading_catalog));
                                    ViewGroup viewGroup7 = mainActivity.seriesGrid;
                                    if (viewGroup7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("seriesGrid");
                                        throw null;
                                    }
                                    if (viewGroup7.getChildCount() == 0) {
                                        mainActivity.showSeriesPlaceholders();
                                    }
                                    int i8 = mainActivity.catalogLoadIndex;
                                    long elapsedRealtime4 = SystemClock.elapsedRealtime();
                                    executor2.execute(new SeriesLoadTask(mainActivity, value10, value11, value12, item2, elapsedRealtime4, i8, 0));
                                }
                            }
                        }
                    }
                }
                // focusedView holds the first series tile once ItemBindListener has bound index 0.
                View view8 = mainActivity.focusedView;
                if (view8 != null) {
                    view8.requestFocus();
                    return;
                }
                return;
        }
    }
}
