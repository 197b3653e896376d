/*
 * Refreshes the list of new items for one category in the background. Mode 1 handles series, mode
 * 0 handles live channels, and any other mode handles movies. Each branch takes the full catalog
 * and keeps the entries its first-seen store returns. It adds items gathered from every other
 * category, removes duplicates by id, then caches and saves the result under the category id. It
 * posts a UI task to the activity only when that category is the one on screen. Finally it removes
 * the category id from the activity's matching in-progress set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import online.evsaza.tv.MainActivity;

public final class CatalogRefreshTask implements Runnable {
    /**
     * Selects the branch: 1 is series, 0 is live channels, and any other value goes to the movies
     * branch.
     */
    public final int mode;
    public final MainActivity activity;
    public final String server;
    public final String username;
    public final String password;
    /**
     * Cast differently in each branch, so it must be a CategoryItem for movies, a SeriesCategory
     * for series and a LiveCategory for live channels.
     */
    public final Object category;
    /**
     * Only checked for null; null means the screen has nothing for this category yet, which turns
     * on the initial render and the failure focus task.
     */
    public final List currentItems;
    /**
     * Passed unchanged to the UI task that is posted when the list has changed.
     */
    public final int selectedIndex;

    public CatalogRefreshTask(MainActivity activity, String server, String username, String password, Object category, List list, int selectedIndex, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.server = server;
        this.username = username;
        this.password = password;
        this.category = category;
        this.currentItems = list;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final void run() {
        switch (mode) {
            default: {
                final MainActivity main = activity;
                // In-progress set for movie categories; this task only removes its own category id
                // from it, in the finally block.
                final ConcurrentHashMap.KeySetView loading = main.activeKeys3;
                final CategoryItem movieCategory = (CategoryItem) category;
                final String categoryId = movieCategory.id;
                try {
                    MovieRepository movieCatalog = main.getMovieRepo();
                    CatalogState state = main.playerState;
                    // Full movie catalog for this server and account; the first-seen store picks
                    // entries from it, and its size is written to the log line.
                    List catalog = movieCatalog.loadAllMovies(server, username, password);
                    List detected = ((FirstSeenStore) main.movieFilterProvider.getValue()).selectRecent(server, username, catalog);
                    long now = System.currentTimeMillis();
                    ArrayList visibleCategories = new ArrayList();
                    // Categories for which isNewMovieItem returns true are skipped; each remaining
                    // category's movies are then fetched with one call per category.
                    for (Object item : main.getMovieRepo().fetchCategories(server, username, password)) {
                        if (MainActivity.isNewMovieItem((CategoryItem) item)) continue;
                        visibleCategories.add(item);
                    }
                    ArrayList categoryItems = new ArrayList();
                    for (Object item : visibleCategories) {
                        CollectionUtils.addAll(categoryItems, main.getMovieRepo().fetchMovies(server, username, password, ((CategoryItem) item).id));
                    }
                    ArrayList recentItems = new ArrayList();
                    for (Object item : categoryItems) {
                        long addedAt = ((MovieItem) item).addedAt;
                        // A missing or non-positive timestamp stays 0 and is dropped below, and a
                        // future one is clamped to now, giving age 0, so it is kept. Example: an
                        // item added three days ago has age 259,200,000 ms, under the 604,800,000
                        // ms limit, so it stays.
                        if (addedAt <= 0L) {
                            addedAt = 0L;
                        } else if (addedAt > now) {
                            addedAt = now;
                        }
                        // keep only items added within the last 7 days
                        if (addedAt <= 0L || now - addedAt >= 604800000L) continue;
                        recentItems.add(item);
                    }
                    // Items from the first-seen store come first, so when an id appears twice,
                    // that copy wins over the one found by date.
                    ArrayList merged = ListUtils.plus(detected, recentItems);
                    // drop duplicates by id, keeping the first occurrence
                    HashSet seenIds = new HashSet();
                    ArrayList uniqueItems = new ArrayList();
                    for (Object item : merged) {
                        if (!seenIds.add(((MovieItem) item).streamId)) continue;
                        uniqueItems.add(item);
                    }
                    // Sorted with MultiKeyComparator(7); the series branch uses the same class
                    // with 8.
                    List newItems = ListUtils.sortedWith(uniqueItems, new MultiKeyComparator(7));
                    // Read before the cache is overwritten, so that the old and new lists can be
                    // compared below.
                    List previous = (List) main.channelCache.get(categoryId);
                    main.cacheMovieList(categoryId, newItems);
                    main.saveMovieCache(categoryId, newItems);
                    main.refreshNewItemIds();
                    boolean unchanged = CommonUtils.equalsSafe(previous, newItems);
                    ContentType2 section = ContentType2.MOVIES;
                    // A changed list is posted only if the movies section is showing this
                    // category. An unchanged list is still rendered there when the screen had no
                    // items yet. Any other case posts nothing.
                    if (!unchanged && CommonUtils.equalsSafe(state.movieCategoryId, categoryId) && state.screen == section) {
                        main.runOnUiThread(new MoviesLoadedRunnable(selectedIndex, main, movieCategory, newItems, 1));
                    } else if (currentItems == null && CommonUtils.equalsSafe(state.movieCategoryId, categoryId) && state.screen == section) {
                        main.runOnUiThread(new UiUpdateTask(main, movieCategory, newItems, 1));
                    }
                    // The log records the whole catalog size and the size of the final
                    // deduplicated list.
                    main.addLogEntry("FILMES_NOVOS_LOCAL", 0L, "catalogo=" + catalog.size() + " novos=" + newItems.size());
                }
                catch (Exception exception) {
                    // Any exception is logged with its message, or with an empty string when the
                    // message is null.
                    String message = exception.getMessage();
                    main.addLogEntry("FILMES_NOVOS_LOCAL_FALHA", 0L, message == null ? "" : message);
                    // A FocusRunnable is posted only when nothing was shown yet; the code passed
                    // is 26 here, 24 for series and 22 for live channels.
                    if (currentItems == null) {
                        main.runOnUiThread(new FocusRunnable(main, 26));
                    }
                } finally {
                    // In finally, so the id leaves the set whether the refresh succeeded or threw.
                    loading.remove(categoryId);
                }
                return;
            }
            // Same steps as the movie branch over series data. It deduplicates by seriesId, sorts
            // with key 8, caches in categoryItemsCache and shows updates only on the series
            // screen.
            case 1: {
                final MainActivity main = activity;
                final ConcurrentHashMap.KeySetView loading = main.loadingSeriesIds;
                final SeriesCategory seriesCategory = (SeriesCategory) category;
                final String categoryId = seriesCategory.id;
                try {
                    ChannelRepository seriesCatalog = main.getChannelRepo();
                    CatalogState state = main.playerState;
                    List catalog = seriesCatalog.fetchAllSeries(server, username, password);
                    List detected = ((SeriesFirstSeenStore) main.dispatcher.getValue()).filterNewlySeen(server, username, catalog);
                    long now = System.currentTimeMillis();
                    ArrayList visibleCategories = new ArrayList();
                    for (Object item : main.getChannelRepo().fetchCategories(server, username, password)) {
                        if (MainActivity.isNewSeriesItem((SeriesCategory) item)) continue;
                        visibleCategories.add(item);
                    }
                    ArrayList categoryItems = new ArrayList();
                    for (Object item : visibleCategories) {
                        CollectionUtils.addAll(categoryItems, main.getChannelRepo().fetchCategorySeries(server, username, password, ((SeriesCategory) item).id));
                    }
                    ArrayList recentItems = new ArrayList();
                    for (Object item : categoryItems) {
                        long addedAt = ((SeriesEntry) item).addedAt;
                        if (addedAt <= 0L) {
                            addedAt = 0L;
                        } else if (addedAt > now) {
                            addedAt = now;
                        }
                        // keep only items added within the last 7 days
                        if (addedAt <= 0L || now - addedAt >= 604800000L) continue;
                        recentItems.add(item);
                    }
                    ArrayList merged = ListUtils.plus(detected, recentItems);
                    // drop duplicates by id, keeping the first occurrence
                    HashSet seenIds = new HashSet();
                    ArrayList uniqueItems = new ArrayList();
                    for (Object item : merged) {
                        if (!seenIds.add(((SeriesEntry) item).seriesId)) continue;
                        uniqueItems.add(item);
                    }
                    List newItems = ListUtils.sortedWith(uniqueItems, new MultiKeyComparator(8));
                    List previous = (List) main.categoryItemsCache.get(categoryId);
                    main.cacheChannelList(categoryId, newItems);
                    main.saveSeriesCache(categoryId, newItems);
                    main.refreshNewItemIds();
                    boolean unchanged = CommonUtils.equalsSafe(previous, newItems);
                    ContentType2 section = ContentType2.SERIES;
                    if (!unchanged && CommonUtils.equalsSafe(state.seriesCategoryId, categoryId) && state.screen == section) {
                        main.runOnUiThread(new SeriesLoadedTask(selectedIndex, main, seriesCategory, newItems, 2));
                    } else if (currentItems == null && CommonUtils.equalsSafe(state.seriesCategoryId, categoryId) && state.screen == section) {
                        main.runOnUiThread(new ResultDispatchTask(main, seriesCategory, newItems, 2));
                    }
                    main.addLogEntry("SERIES_NOVAS_LOCAL", 0L, "catalogo=" + catalog.size() + " novas=" + newItems.size());
                }
                catch (Exception exception) {
                    String message = exception.getMessage();
                    main.addLogEntry("SERIES_NOVAS_LOCAL_FALHA", 0L, message == null ? "" : message);
                    if (currentItems == null) {
                        main.runOnUiThread(new FocusRunnable(main, 24));
                    }
                } finally {
                    loading.remove(categoryId);
                }
                return;
            }
            // Case 0 has no body and falls out of the switch into the live channel code below; the
            // other two branches return before reaching it.
            case 0:
        }
        final MainActivity main = activity;
        // Live channels use their own in-progress set, activeKeys, which is cleared for this id in
        // the finally block.
        final ConcurrentHashMap.KeySetView loading = main.activeKeys;
        final LiveCategory liveCategory = (LiveCategory) category;
        final String categoryId = liveCategory.categoryId;
        try {
            StreamRepository liveCatalog = main.getRecentStore();
            CatalogState state = main.playerState;
            List catalog = liveCatalog.fetchLiveStreams(server, username, password);
            List detected = ((FirstSeenStore2) main.cacheProvider3.getValue()).selectRecent(server, username, catalog);
            ArrayList visibleCategories = new ArrayList();
            for (Object item : main.getRecentStore().fetchLiveCategories(server, username, password)) {
                if (MainActivity.isNewChannelItem((LiveCategory) item)) continue;
                visibleCategories.add(item);
            }
            ArrayList categoryItems = new ArrayList();
            for (Object item : visibleCategories) {
                CollectionUtils.addAll(categoryItems, main.getRecentStore().fetchLiveStreamsByCategory(server, username, password, ((LiveCategory) item).categoryId));
            }
            // Unlike movies and series, there is no seven-day filter and no sort here: every
            // channel from every other category follows the detected ones.
            ArrayList merged = ListUtils.plus(detected, categoryItems);
            // drop duplicates by id, keeping the first occurrence
            HashSet seenIds = new HashSet();
            ArrayList uniqueChannels = new ArrayList();
            for (Object item : merged) {
                if (!seenIds.add(((LiveChannel) item).streamId)) continue;
                uniqueChannels.add(item);
            }
            // Capped at the first 250 channels after deduplication, so detected channels are kept
            // ahead of the rest. Example: 40 detected plus 1,000 other unique channels keeps the
            // 40, then 210 of the others.
            List newChannels = ListUtils.take(uniqueChannels, 250);
            List previous = (List) main.channelsByGroup.get(categoryId);
            // Written straight into the map, and this branch does not call refreshNewItemIds.
            main.channelsByGroup.put(categoryId, newChannels);
            main.saveChannelCache(categoryId, newChannels);
            boolean unchanged = CommonUtils.equalsSafe(previous, newChannels);
            ContentType2 section = ContentType2.LIVE_TV;
            if (!unchanged && CommonUtils.equalsSafe(state.liveCategoryId, categoryId) && state.screen == section) {
                main.runOnUiThread(new ChannelUpdateTask(selectedIndex, main, liveCategory, newChannels, 1));
            } else if (currentItems == null && CommonUtils.equalsSafe(state.liveCategoryId, categoryId) && state.screen == section) {
                // Mode 0 makes ListRefreshTask render with the flag false, without checking the
                // screen again.
                main.runOnUiThread(new ListRefreshTask(main, liveCategory, newChannels, 0));
            }
            main.addLogEntry("CANAIS_NOVOS_LOCAL", 0L, "catalogo=" + catalog.size() + " novos=" + newChannels.size());
        }
        catch (Exception exception) {
            String message = exception.getMessage();
            main.addLogEntry("CANAIS_NOVOS_LOCAL_FALHA", 0L, message == null ? "" : message);
            if (currentItems == null) {
                main.runOnUiThread(new FocusRunnable(main, 22));
            }
        } finally {
            loading.remove(categoryId);
        }
    }
}
