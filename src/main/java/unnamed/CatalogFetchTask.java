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
        MainActivity activity = this.activity;
        String server = this.server;
        String username = this.username;
        String password = this.password;
        ArrayList results = new ArrayList<>();
        ArrayList batch = new ArrayList<>();
        switch (this.kind) {
            case 0: {
                List categories = activity.liveCategories;
                if (categories.isEmpty()) {
                    categories = MainActivity.loadLiveCategories(activity);
                    if (categories.isEmpty()) {
                        categories = activity.getRecentStore().fetchLiveCategories(server, username, password);
                    }
                }
                int index = 0;
                for (Object next : categories) {
                    LiveCategory category = (LiveCategory) next;
                    long startTime = SystemClock.elapsedRealtime();
                    List channels = (List) activity.channelsByGroup.get(category.categoryId);
                    if (channels == null || channels.isEmpty()) {
                        channels = activity.loadChannelCache(category.categoryId, true);
                    }
                    if (channels.isEmpty()) {
                        channels = activity.getRecentStore().fetchLiveStreamsByCategory(server, username, password, category.categoryId);
                        if (!channels.isEmpty()) {
                            try {
                                activity.saveChannelCache(category.categoryId, channels);
                            } catch (Exception ignored) {
                                // An unsaved list is fetched again next time.
                            }
                        }
                    }
                    for (Object item : channels) {
                        LiveChannel channel = (LiveChannel) item;
                        SearchEntry entry = new SearchEntry(channel.streamId, channel.name, channel.logo, category.categoryId, category.categoryName);
                        results.add(entry);
                        batch.add(entry);
                    }
                    index++;
                    if (!batch.isEmpty() && (batch.size() >= 750 || index == categories.size())) {
                        callback.invoke(ListUtils.toList(batch));
                        batch.clear();
                    }
                    activity.addLogEntry("INDICE_TV_CATEGORIA", SystemClock.elapsedRealtime() - startTime, index + "/" + categories.size() + " id=" + category.categoryId + " itens=" + channels.size());
                }
                return results;
            }
            case 1: {
                List categories = activity.movieCategories;
                if (categories.isEmpty()) {
                    categories = MainActivity.loadMovieCategories(activity);
                    if (categories.isEmpty()) {
                        categories = activity.getMovieRepo().fetchCategories(server, username, password);
                    }
                }
                int index = 0;
                for (Object next : categories) {
                    CategoryItem category = (CategoryItem) next;
                    long startTime = SystemClock.elapsedRealtime();
                    List movies = activity.loadMovieCache(category.id, true);
                    if (movies.isEmpty()) {
                        movies = activity.getMovieRepo().fetchMovies(server, username, password, category.id);
                        if (!movies.isEmpty()) {
                            try {
                                activity.saveMovieCache(category.id, movies);
                            } catch (Exception ignored) {
                                // An unsaved list is fetched again next time.
                            }
                        }
                    }
                    for (Object item : movies) {
                        MovieItem movie = (MovieItem) item;
                        SearchEntry entry = new SearchEntry(MediaKind.MOVIE, movie.streamId, movie.name, movie.poster, category.id, category.name, movie.rating, movie.year);
                        results.add(entry);
                        batch.add(entry);
                    }
                    index++;
                    if (!batch.isEmpty() && (batch.size() >= 750 || index == categories.size())) {
                        callback.invoke(ListUtils.toList(batch));
                        batch.clear();
                    }
                    activity.addLogEntry("INDICE_FILMES_CATEGORIA", SystemClock.elapsedRealtime() - startTime, index + "/" + categories.size() + " id=" + category.id + " itens=" + movies.size());
                }
                return results;
            }
            default:
                return new CategoryLoader(activity, server, username, password, this.kind).invoke(callback);
        }
    }
}
