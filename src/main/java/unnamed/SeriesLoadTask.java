/*
 * Fetches series lists from the channel repository with the given credentials and puts favorites
 * first through prioritizeFavoriteSeries. It then stores non-empty results in the activity's
 * caches and posts a SeriesLoadedTask or SeriesLoadFailedTask to the UI thread, each tagged with
 * its path's kind code. Load times are measured against startTimeMs with
 * SystemClock.elapsedRealtime and written to the activity log.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import online.evsaza.tv.MainActivity;

/**
 * Background series loader. Kind 0 fetches one category, kind 2 refreshes one in the background
 * and other kinds fetch all series. The
 * category id is removed from loadingSeriesIds in every outcome, so it never stays marked as
 * loading.
 */
public final class SeriesLoadTask implements Runnable {
    /**
     * 2 for a quiet refresh, 0 for a single category, and any other value for all series.
     */
    public final int kind;
    public final MainActivity activity;
    public final String user;
    public final String secret;
    public final String deviceId;
    public final SeriesCategory category;
    /**
     * The elapsedRealtime value at creation; log entries subtract it from the current time to give
     * the load duration in milliseconds.
     */
    public final long startTimeMs;
    /**
     * Passed on to the UI tasks by the single-category and all-series paths; the refresh path
     * passes the selected card index instead.
     */
    public final int pageSize;

    public SeriesLoadTask(MainActivity mainActivity, String user, String secret, String deviceId, SeriesCategory seriesCategory, long startTimeMs, int pageSize, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
        this.user = user;
        this.secret = secret;
        this.deviceId = deviceId;
        this.category = seriesCategory;
        this.startTimeMs = startTimeMs;
        this.pageSize = pageSize;
    }

    // Kind 2: quiet refresh of a category already cached.
    public SeriesLoadTask(MainActivity mainActivity, String user, String secret, String deviceId, SeriesCategory seriesCategory) {
        // Uses the current time as the start and a page size of 0.
        this(mainActivity, user, secret, deviceId, seriesCategory, SystemClock.elapsedRealtime(), 0, 2);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The cache is replaced only by a non-empty list; the grid on screen is drawn again
            // only when the list changed, keeping focus on the selected card.
            case 2:
                {
                    String categoryId = this.category.id;
                    try {
                        List list = activity.prioritizeFavoriteSeries(
                                activity.getChannelRepo().fetchCategorySeries(user, secret, deviceId, categoryId));
                        if (!list.isEmpty()) {
                            // Read before the cache is overwritten, so the comparison below sees
                            // the old list.
                            List previous = (List) activity.categoryItemsCache.get(categoryId);
                            activity.cacheChannelList(categoryId, list);
                            activity.saveSeriesCache(categoryId, list);
                            CatalogState state = activity.playerState;
                            // List.equals compares elements in order, so a reordering also counts
                            // as a change. The redraw is skipped unless the series screen is
                            // showing.
                            if (!list.equals(previous) && state.screen == ContentType2.SERIES) {
                                Integer selected = (Integer) state.seriesSelectedIndexes.get(categoryId);
                                // Redraws at this category's saved selection, or at 0 when none is
                                // saved.
                                activity.runOnUiThread(new SeriesLoadedTask(selected != null ? selected.intValue() : 0, activity, this.category, list, 2));
                            }
                        }
                    } catch (Exception ex) {
                        String message = ex.getMessage();
                        // Refresh failures are only logged, and nothing is shown on screen.
                        activity.addLogEntry("CACHE_ATUALIZACAO_SERIES_FALHA", 0L, "categoria=" + categoryId + " | " + (message != null ? message : ""));
                    } finally {
                        activity.loadingSeriesIds.remove(categoryId);
                    }
                    return;
                }
            case 0:
                {
                    ConcurrentHashMap.KeySetView loadingIds = activity.loadingSeriesIds;
                    String categoryId = category.id;
                    try {
                        loadFailed: {
                            List list;
                            try {
                                list = activity.prioritizeFavoriteSeries(
                                        activity.getChannelRepo().fetchCategorySeries(user, secret, deviceId, categoryId));
                                // An empty result is still shown but not cached, so the previous
                                // cache stays in place.
                                if (!list.isEmpty()) {
                                    activity.cacheChannelList(categoryId, list);
                                    activity.saveSeriesCache(categoryId, list);
                                }
                            } catch (Exception ex) {
                                // A fetch failure jumps to the failure task below, and an
                                // exception from posting the success task ends up there too.
                                break loadFailed;
                            }
                            try {
                                activity.runOnUiThread(new SeriesLoadedTask(pageSize, activity, category, list, 0));
                                activity.addLogEntry("LOAD_SERIES_VISIVEL", SystemClock.elapsedRealtime() - startTimeMs,
                                        "categoria=" + categoryId + " itens=" + list.size());
                                return;
                            } catch (Exception ex) {}
                        }
                        activity.runOnUiThread(new SeriesLoadFailedTask(pageSize, activity, category, 0));
                    } finally {
                        // Frees the id after success, after failure and after the early return.
                        loadingIds.remove(categoryId);
                    }
                    return;
                }
            default:
                {
                    ConcurrentHashMap.KeySetView loadingIds = activity.loadingSeriesIds;
                    String categoryId = category.id;
                    try {
                        List list = activity.prioritizeFavoriteSeries(
                                activity.getChannelRepo().fetchAllSeries(user, secret, deviceId));
                        if (!list.isEmpty()) {
                            activity.cacheChannelList(categoryId, list);
                        }
                        activity.runOnUiThread(new SeriesLoadedTask(pageSize, activity, category, list, 1));
                        activity.addLogEntry("LOAD_TODAS_SERIES", SystemClock.elapsedRealtime() - startTimeMs, "itens=" + list.size());
                    } catch (Exception ex) {
                        // Any exception in the fetch, cache or post steps posts the failure task
                        // with kind code 1.
                        activity.runOnUiThread(new SeriesLoadFailedTask(pageSize, activity, category, 1));
                    } finally {
                        loadingIds.remove(categoryId);
                    }
                    return;
                }
        }
    }
}
