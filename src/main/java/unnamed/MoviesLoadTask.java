/*
 * Background job that loads one movie category's list for the main activity, in one of two modes
 * fixed by the constructor used. Mode 0 serves the first screen: it reads the disk cache and goes
 * to the network only when that list is empty. It then caches the list in memory, preloads
 * posters, logs and posts a UI update. Any other mode refreshes from the network, deduplicates,
 * stores the list in memory and on disk, and posts an update only when the list changed and the
 * category is still on screen. Both paths remove the category id from activeKeys3 in finally.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import online.evsaza.tv.MainActivity;

public final class MoviesLoadTask implements Runnable {
    // 0: first screen load (disk first, then network); otherwise: background cache refresh
    public final int mode;
    public final CategoryItem categoryItem;
    public final String server;
    public final String username;
    public final String password;
    public final MainActivity activity;

    /**
     * Refresh constructor, which sets mode 1.
     */
    public MoviesLoadTask(MainActivity mainActivity, String server, String username, String password, CategoryItem categoryItem) {
        this.mode = 1;
        this.activity = mainActivity;
        this.server = server;
        this.username = username;
        this.password = password;
        this.categoryItem = categoryItem;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0: {
                ConcurrentHashMap.KeySetView activeKeys = mainActivity.activeKeys3;
                String categoryId = categoryItem.id;
                // Start time for the elapsed value logged on success or on error.
                long elapsed = SystemClock.elapsedRealtime();
                try {
                    List diskChannels = mainActivity.loadMovieCache(categoryId, true);
                    List firstScreenChannels;
                    if (diskChannels.isEmpty()) {
                        firstScreenChannels = mainActivity.getMovieRepo().fetchMovies(server, username, password, categoryId);
                    } else {
                        firstScreenChannels = diskChannels;
                    }
                    if (!firstScreenChannels.isEmpty()) {
                        mainActivity.cacheMovieList(categoryId, firstScreenChannels);
                        if (diskChannels.isEmpty()) {
                            // Only a network result is written to disk, since a disk hit is
                            // already stored there.
                            mainActivity.saveMovieCache(categoryId, firstScreenChannels);
                        }
                        mainActivity.preloadMoviePosters(firstScreenChannels);
                        mainActivity.addLogEntry("MOVIES_ESSENTIAL_READY", SystemClock.elapsedRealtime() - elapsed, "categoria=" + categoryId + " itens=" + firstScreenChannels.size() + " origem=" + (!diskChannels.isEmpty() ? "disco" : "rede"));
                        // Views may only be touched on the UI thread, so the update is posted
                        // there.
                        mainActivity.runOnUiThread(new UiUpdateTask(mainActivity, categoryItem, firstScreenChannels, 0));
                    }
                } catch (Exception e) {
                    // Failures are logged with only the exception's class name, and nothing is
                    // posted to the UI.
                    mainActivity.addLogEntry("MOVIES_ESSENTIAL_ERROR", SystemClock.elapsedRealtime() - elapsed, e.getClass().getSimpleName());
                } finally {
                    // The finally block removes the id on success or failure, so it never stays in
                    // activeKeys3.
                    activeKeys.remove(categoryId);
                }
                return;
            }
            default: {
                ConcurrentHashMap.KeySetView activeKeys = mainActivity.activeKeys3;
                String categoryId = categoryItem.id;
                try {
                    MovieRepository movieRepo = mainActivity.getMovieRepo();
                    CatalogState catalogState = mainActivity.playerState;
                    List newList = mainActivity.deduplicateMovies(movieRepo.fetchMovies(server, username, password, categoryId));
                    if (!newList.isEmpty()) {
                        // The old list is read before caching so the change check compares against
                        // the previous value.
                        List previousList = (List) mainActivity.channelCache.get(categoryId);
                        mainActivity.cacheMovieList(categoryId, newList);
                        mainActivity.saveMovieCache(categoryId, newList);
                        // Posts only when the content changed and the movies screen still shows
                        // this category.
                        if (!EqualityUtil.areEqual(previousList, newList) && EqualityUtil.areEqual(catalogState.movieCategoryId, categoryId) && catalogState.screen == ContentType2.MOVIES) {
                            mainActivity.runOnUiThread(new UiUpdateTask(mainActivity, categoryItem, newList, 2));
                        }
                    }
                } catch (Exception e) {
                    String msg = e.getMessage();
                    // A null message is logged as an empty string, and the elapsed time is logged
                    // as 0.
                    mainActivity.addLogEntry("CACHE_ATUALIZACAO_FILMES_FALHA", 0L, "categoria=" + categoryId + " | " + (msg != null ? msg : ""));
                } finally {
                    activeKeys.remove(categoryId);
                }
                return;
            }
        }
    }

    /**
     * First-screen constructor, which sets mode 0; the category comes before the credentials here,
     * unlike in the refresh constructor.
     */
    public MoviesLoadTask(MainActivity mainActivity, CategoryItem categoryItem, String server, String username, String password) {
        this.mode = 0;
        this.activity = mainActivity;
        this.categoryItem = categoryItem;
        this.server = server;
        this.username = username;
        this.password = password;
    }
}
