/*
 * Background job that loads movies for one category and reports back on the UI thread. Mode 0
 * fetches a single category, caches it in memory and saves it through saveMovieCache. Any other
 * mode loads all movies and caches them in memory only. Both paths pass the list through
 * prioritizeFavoriteChannels and post MoviesLoadedRunnable or MoviesLoadFailedRunnable tagged with
 * requestId. Both always remove the category id from activeKeys3 in finally.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import online.evsaza.tv.MainActivity;

public final class LoadCategoryTask implements Runnable {
    public final int mode;
    public final int requestId;
    public final CategoryItem category;
    public final MainActivity activity;
    public final long startedAt;
    public final String token;
    public final String query;
    public final String region;

    public LoadCategoryTask(MainActivity activity, String query, String region, String token, CategoryItem category, long startedAt, int requestId, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.query = query;
        this.region = region;
        this.token = token;
        this.category = category;
        this.startedAt = startedAt;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        // Removing the key in finally frees the category for a new load whether the fetch
        // succeeded or threw. Removing an id that is not in the set does nothing.
        ConcurrentHashMap.KeySetView activeKeys = this.activity.activeKeys3;
        String key = category.id;

        switch (this.mode) {
            case 0:
                try {
                    List movies = this.activity.prioritizeFavoriteChannels(
                            this.activity.getMovieRepo().fetchMovies(this.query, this.region, this.token, key));
                    // An empty result is neither cached nor saved, so this run leaves any existing
                    // cache for the key untouched.
                    if (!movies.isEmpty()) {
                        this.activity.cacheMovieList(key, movies);
                        this.activity.saveMovieCache(key, movies);
                    }
                    this.activity.runOnUiThread(new MoviesLoadedRunnable(requestId, this.activity, category, movies, 0));
                    // The logged duration is measured with elapsedRealtime, so startedAt must come
                    // from the same clock.
                    this.activity.addLogEntry("LOAD_FILMES_VISIVEL", SystemClock.elapsedRealtime() - this.startedAt,
                            "categoria=" + key + " itens=" + movies.size());
                } catch (Exception e) {
                    // Only Exceptions reach this handler. An Error propagates, though finally
                    // still clears the key.
                    this.activity.runOnUiThread(new MoviesLoadFailedRunnable(requestId, this.activity, category, 0));
                } finally {
                    activeKeys.remove(key);
                }
                return;
            default:
                try {
                    List movies = this.activity.prioritizeFavoriteChannels(
                            this.activity.getMovieRepo().loadAllMovies(this.query, this.region, this.token));
                    if (!movies.isEmpty()) {
                        this.activity.cacheMovieList(key, movies);
                    }
                    // The all-movies path passes 2 to MoviesLoadedRunnable and 1 to
                    // MoviesLoadFailedRunnable, where mode 0 passes 0 to both.
                    this.activity.runOnUiThread(new MoviesLoadedRunnable(requestId, this.activity, category, movies, 2));
                    this.activity.addLogEntry("LOAD_TODOS_FILMES", SystemClock.elapsedRealtime() - this.startedAt,
                            "itens=" + movies.size());
                } catch (Exception e) {
                    this.activity.runOnUiThread(new MoviesLoadFailedRunnable(requestId, this.activity, category, 1));
                } finally {
                    activeKeys.remove(key);
                }
                return;
        }
    }
}
