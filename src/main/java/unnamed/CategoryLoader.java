package unnamed;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import online.evsaza.tv.MainActivity;

/**
 * Callback whose invoke behaviour is picked by kind. Kinds 0 and 1 post a UI-thread runnable built
 * from the stored holder, text view and progress bar plus the invoked value. Any other kind treats
 * the three stored objects as server, username and password and loads the series of every series
 * category. Categories come from the activity's list, then its cache store, then the channel
 * repository. Each category's series come from the in-memory item cache, then a stored cache, then
 * the repository. Entries reach the given callback in batches and are also returned as one full
 * list.
 */
public final class CategoryLoader implements Callback {
    /**
     * Picks the branch in invoke; primary, secondary and tertiary are cast according to it, so a
     * mismatched kind fails with a ClassCastException.
     */
    public final int kind;
    public final MainActivity activity;
    public final Serializable primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Always builds kind 1, with the text view in secondary and the progress bar in tertiary to
     * match the casts in that branch.
     */
    public CategoryLoader(MainActivity activity, PatternWrapper holder, ProgressBar progressBar, TextView textView) {
        this.kind = 1;
        this.activity = activity;
        this.primary = holder;
        this.tertiary = progressBar;
        this.secondary = textView;
    }

    public CategoryLoader(MainActivity activity, Serializable primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(Object obj) {
        MainActivity playlist = this.activity;
        switch (kind) {
            case 0: {
                PatternWrapper playerHolder = (PatternWrapper) primary;
                TextView textView = (TextView) secondary;
                ProgressBar progressBar = (ProgressBar) tertiary;
                UpdateInfo updateInfo = (UpdateInfo) obj;
                Activity host = this.activity;
                // Kind 0 expects an UpdateInfo argument and does its view work on the UI thread.
                host.runOnUiThread(new PlaylistScanCallbackBackup2(host, playerHolder, updateInfo, textView, progressBar, 3));
                return UnitResult.INSTANCE;
            }
            case 1: {
                PatternWrapper playerHolder = (PatternWrapper) primary;
                ProgressBar progressBar = (ProgressBar) tertiary;
                TextView textView = (TextView) secondary;
                // Kind 1 expects the argument to be a String message.
                String userMessage = (String) obj;
                playlist.runOnUiThread(new MultiTaskRunnable(playerHolder, progressBar, textView, userMessage, 5));
                return UnitResult.INSTANCE;
            }
            default: {
                String server = (String) primary;
                String username = (String) secondary;
                String password = (String) tertiary;
                // In the load branch the argument is the Callback that receives batches; the full
                // list is the return value.
                Callback callback = (Callback) obj;
                ArrayList results = new ArrayList<>();
                ArrayList batch = new ArrayList<>();
                List categories = playlist.seriesCategories;
                // Each fallback runs only when the previous source gave an empty list.
                if (categories.isEmpty()) {
                    categories = playlist.getCacheStore().loadCachedList("series_categories_cache", "series_categories_cache_time", true, new CacheLoader2(10));
                    if (categories.isEmpty()) {
                        categories = playlist.getChannelRepo().fetchCategories(server, username, password);
                    }
                }
                // An empty result is stored as well, so the next call repeats the cache and
                // repository lookups.
                playlist.seriesCategories = categories;
                Iterator it = categories.iterator();
                int index = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int nextIndex = index + 1;
                    // Guards against the counter wrapping past Integer.MAX_VALUE.
                    if (index < 0) {
                        ArrayUtils.throwIndexOverflow();
                        throw null;
                    }
                    SeriesCategory seriesCategory = (SeriesCategory) next;
                    long startTime = SystemClock.elapsedRealtime();
                    ConcurrentHashMap seriesCache = playlist.categoryItemsCache;
                    String categoryId = seriesCategory.id;
                    List cached = (List) seriesCache.get(categoryId);
                    // stored stays empty unless the in-memory cache missed, so the later empty
                    // checks tell which source supplied the series.
                    List stored = EmptyLists.EMPTY;
                    if (cached == null) {
                        cached = stored;
                    }
                    if (cached.isEmpty()) {
                        stored = playlist.loadSeriesCache(categoryId);
                    }
                    List series;
                    if (!cached.isEmpty()) {
                        series = cached;
                    } else if (!stored.isEmpty()) {
                        series = stored;
                    } else {
                        series = playlist.getChannelRepo().fetchCategorySeries(server, username, password, categoryId);
                    }
                    if (!series.isEmpty()) {
                        // Every non-empty list refreshes the in-memory cache, but it is written to
                        // the stored cache only when it came from the repository.
                        playlist.cacheChannelList(categoryId, series);
                        if (stored.isEmpty() && cached.isEmpty()) {
                            playlist.saveSeriesCache(categoryId, series);
                        }
                        ArrayList arrayList = new ArrayList<>(IterableUtils.sizeOrDefault(series));
                        for (SeriesEntry entry : (List<SeriesEntry>) series) {
                            // Each series entry becomes a search entry tagged with its category's
                            // id and name.
                            arrayList.add(new SearchEntry(MediaKind.SERIES, entry.seriesId, entry.name, entry.poster, seriesCategory.id, seriesCategory.name, entry.rating, entry.year));
                        }
                        MutableLists.addAll(results, arrayList);
                        MutableLists.addAll(batch, arrayList);
                        // deliver partial results every 750 entries and after the last category
                        if (batch.size() >= 750 || index == categories.size() - 1) {
                            // Batches can exceed 750 because a whole category is added before the
                            // check: categories of 500 entries each give deliveries of 1000.
                            callback.invoke(ListUtils.toList(batch));
                            batch.clear();
                        }
                    }
                    // Logged for every category, including empty ones, with its position such as
                    // 3/10, its id and its item count.
                    playlist.addLogEntry("INDICE_SERIES_CATEGORIA", SystemClock.elapsedRealtime() - startTime, nextIndex + "/" + categories.size() + " id=" + categoryId + " itens=" + series.size());
                    index = nextIndex;
                }
                // Catches entries left over when the last category was empty, since the index
                // check only runs for non-empty ones.
                if (!batch.isEmpty()) {
                    callback.invoke(ListUtils.toList(batch));
                    batch.clear();
                }
                // Holds every entry from every category, regardless of how the batches were split.
                return results;
            }
        }
    }
}
