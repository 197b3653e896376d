/*
 * Fetches one of three category lists (live, movie or series) with the given server credentials,
 * chosen by kind. When the list is non-empty it is stored on the activity, cached, counted into
 * the shared total and, if no category is already chosen, the first category's content is loaded.
 * The three AtomicInteger counters are shared with the other sections' tasks. The finally block
 * always hands them to onBackgroundSectionLoaded in live, movie, series order, whatever the kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import online.evsaza.tv.MainActivity;

/**
 * Loads one catalog's category list off the main thread. Kind 0 loads TV, kind 1 loads FILMES, and
 * any other value loads SERIES. Each branch reports completion through onBackgroundSectionLoaded.
 */
public final class ContentLoadTask implements Runnable {

    public final int kind;
    public final MainActivity activity;
    public final String server;
    public final String username;
    public final String password;
    /**
     * Counter for this task's own section; it is set to the fetched list size only when that list
     * is non-empty.
     */
    public final AtomicInteger total;
    /**
     * Must be null or of the type the kind expects: LiveCategory for 0, CategoryItem for 1,
     * SeriesCategory otherwise. A null value means no category is already chosen.
     */
    public final Object initialItem;
    /**
     * Passed unchanged to onBackgroundSectionLoaded; this class never reads or changes it.
     */
    public final AtomicInteger finished;
    /**
     * Meaning depends on kind: the movie counter for kind 0, the live counter for every other
     * kind.
     */
    public final AtomicInteger firstOtherTotal;
    /**
     * The series counter for kinds 0 and 1, and the movie counter for any other kind.
     */
    public final AtomicInteger secondOtherTotal;
    public final long startTime;

    public ContentLoadTask(MainActivity activity, String server, String username, String password, AtomicInteger total, Object initialItem, AtomicInteger finished, AtomicInteger firstOtherTotal, AtomicInteger secondOtherTotal, long startTime, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.server = server;
        this.username = username;
        this.password = password;
        this.total = total;
        this.initialItem = initialItem;
        this.finished = finished;
        this.firstOtherTotal = firstOtherTotal;
        this.secondOtherTotal = secondOtherTotal;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.initialItem;
        switch (i) {
            case 0: {
                AtomicInteger liveTotal = this.total;
                // This cast sits before the try, so a wrong type for initialItem throws here and
                // no completion report or log entry is made.
                LiveCategory preferredKey = (LiveCategory) obj;
                AtomicInteger movieTotal = this.firstOtherTotal;
                AtomicInteger seriesTotal = this.secondOtherTotal;
                try {
                    ArrayList<LiveCategory> list2 = activity.buildLiveCategories(server, username, password);
                    // An empty result leaves the activity's existing list, the cache and the
                    // counter as they were, but completion is still reported.
                    if (!list2.isEmpty()) {
                        activity.liveCategories = list2;
                        activity.saveLiveCategoriesCache(list2);
                        // liveTotal gets the number of categories just fetched, for example 12 for
                        // a list of 12.
                        liveTotal.set(list2.size());
                        // The first category is auto-loaded only when none was passed in; a chosen
                        // category suppresses this load.
                        if (preferredKey == null) {
                            LiveCategory firstKey = ListUtils.first(list2);
                            if (firstKey != null) {
                                activity.loadLiveChannels(server, username, password, firstKey);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Only the exception's simple class name is logged, for example "IOException".
                    // The counter keeps its previous value.
                    activity.addLogEntry("BACKGROUND_TV_ERRO", 0L, e.getClass().getSimpleName());
                } finally {
                    // Runs after success, an empty list or an exception alike, so each run that
                    // reaches the try reports once, tagged with its section name.
                    MainActivity.onBackgroundSectionLoaded(finished, liveTotal, movieTotal, seriesTotal, activity, startTime, server, username, password, "TV");
                }
                break;
            }
            case 1: {
                AtomicInteger movieTotal = this.total;
                CategoryItem preferredKey2 = (CategoryItem) obj;
                AtomicInteger liveTotal = this.firstOtherTotal;
                AtomicInteger seriesTotal = this.secondOtherTotal;
                try {
                    List<CategoryItem> genres = activity.getMovieRepo().fetchCategories(server, username, password);
                    if (!genres.isEmpty()) {
                        activity.movieCategories = genres;
                        activity.saveMovieCategories(genres);
                        movieTotal.set(genres.size());
                        if (preferredKey2 == null) {
                            CategoryItem firstKey2 = ListUtils.first(genres);
                            if (firstKey2 != null) {
                                // For movies the first category is loaded through
                                // startChannelLoad, not a movie-specific loader.
                                activity.startChannelLoad(server, username, password, firstKey2);
                            }
                        }
                    }
                } catch (Exception e3) {
                    activity.addLogEntry("BACKGROUND_FILMES_ERRO", 0L, e3.getClass().getSimpleName());
                } finally {
                    MainActivity.onBackgroundSectionLoaded(finished, liveTotal, movieTotal, seriesTotal, activity, startTime, server, username, password, "FILMES");
                }
                break;
            }
            // Every kind other than 0 and 1, negatives included, loads series.
            default: {
                AtomicInteger seriesTotal = this.total;
                SeriesCategory preferredKey3 = (SeriesCategory) obj;
                AtomicInteger liveTotal = this.firstOtherTotal;
                AtomicInteger movieTotal = this.secondOtherTotal;
                try {
                    // Series categories come from the channel repository.
                    List<SeriesCategory> seriesShows = activity.getChannelRepo().fetchCategories(server, username, password);
                    if (!seriesShows.isEmpty()) {
                        activity.seriesCategories = seriesShows;
                        activity.saveSeriesCategories(seriesShows);
                        seriesTotal.set(seriesShows.size());
                        if (preferredKey3 == null) {
                            SeriesCategory firstKey3 = ListUtils.first(seriesShows);
                            if (firstKey3 != null) {
                                activity.loadSeriesCategory(server, username, password, firstKey3);
                            }
                        }
                    }
                } catch (Exception e5) {
                    activity.addLogEntry("BACKGROUND_SERIES_ERRO", 0L, e5.getClass().getSimpleName());
                } finally {
                    MainActivity.onBackgroundSectionLoaded(finished, liveTotal, movieTotal, seriesTotal, activity, startTime, server, username, password, "SERIES");
                }
                break;
            }
        }
    }
}
