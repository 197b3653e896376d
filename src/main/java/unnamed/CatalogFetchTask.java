package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import online.evsaza.tv.MainActivity;

/**
 * Collects the search entries of one catalog for the full index. Kind 0 reads the live channels,
 * kind 1 the movies, any other kind the series (CategoryLoader's series indexer). Like the series
 * indexer, each category's items come from memory or the device cache first and from the panel
 * only when neither has them; fetched lists are saved to the cache. The argument is a callback
 * that receives partial batches every 750 entries and after the last category; the return value
 * holds every entry.
 */
public final class CatalogFetchTask implements Callback {
    public final int kind;
    public final MainActivity activity;
    public final String server;
    public final String username;
    public final String password;

    public CatalogFetchTask(MainActivity activity, String server, String username, String password, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.server = server;
        this.username = username;
        this.password = password;
    }

    @Override
    public final Object invoke(Object obj) {
        Callback callback = (Callback) obj;
        if (kind != 0 && kind != 1) {
            return new CategoryLoader(activity, server, username, password, kind).invoke(callback);
        }
        ArrayList results = new ArrayList<>();
        ArrayList batch = new ArrayList<>();
        List categories = kind == 0 ? activity.liveCategories : activity.movieCategories;
        if (categories.isEmpty()) {
            categories = kind == 0 ? MainActivity.loadLiveCategories(activity) : MainActivity.loadMovieCategories(activity);
            if (categories.isEmpty()) {
                categories = kind == 0 ? activity.getRecentStore().fetchLiveCategories(server, username, password)
                        : activity.getMovieRepo().fetchCategories(server, username, password);
            }
        }
        int index = 0;
        for (Object next : categories) {
            String categoryId = kind == 0 ? ((LiveCategory) next).categoryId : ((CategoryItem) next).id;
            String categoryName = kind == 0 ? ((LiveCategory) next).categoryName : ((CategoryItem) next).name;
            long startTime = SystemClock.elapsedRealtime();
            List items = kind == 0 ? (List) activity.channelsByGroup.get(categoryId) : null;
            if (items == null || items.isEmpty()) {
                items = kind == 0 ? activity.loadChannelCache(categoryId, true) : activity.loadMovieCache(categoryId, true);
            }
            if (items.isEmpty()) {
                items = kind == 0 ? activity.fetchLiveChannels(server, username, password, categoryId)
                        : activity.getMovieRepo().fetchMovies(server, username, password, categoryId);
                if (!items.isEmpty()) {
                    try {
                        if (kind == 0) {
                            activity.saveChannelCache(categoryId, items);
                        } else {
                            activity.saveMovieCache(categoryId, items);
                        }
                    } catch (Exception ignored) {
                        // An unsaved list is fetched again next time.
                    }
                }
            }
            for (Object item : items) {
                SearchEntry entry;
                if (kind == 0) {
                    LiveChannel channel = (LiveChannel) item;
                    entry = new SearchEntry(channel.streamId, channel.name, channel.logo, categoryId, categoryName);
                } else {
                    MovieItem movie = (MovieItem) item;
                    entry = new SearchEntry(MediaKind.MOVIE, movie.streamId, movie.name, movie.poster, categoryId, categoryName, movie.rating, movie.year);
                }
                results.add(entry);
                batch.add(entry);
            }
            index++;
            if (!batch.isEmpty() && (batch.size() >= 750 || index == categories.size())) {
                callback.invoke(ListUtils.toList(batch));
                batch.clear();
            }
            activity.addLogEntry(kind == 0 ? "INDICE_TV_CATEGORIA" : "INDICE_FILMES_CATEGORIA", SystemClock.elapsedRealtime() - startTime,
                    index + "/" + categories.size() + " id=" + categoryId + " itens=" + items.size());
        }
        return results;
    }
}
