package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import online.evsaza.tv.MainActivity;

/**
 * Loads one catalog's category list off the main thread. Kind 0 loads TV, kind 1 loads FILMES, and
 * any other value loads SERIES. Each branch reports completion through onBackgroundCatalogLoaded.
 */
public final class ContentLoadTask implements Runnable {

    public final int kind;
    public final MainActivity activity;
    public final String genre;
    public final String year;
    public final String language;
    public final AtomicInteger itemCount;
    /**
     * Must be null or of the type the kind expects: LiveCategory for 0, CategoryItem for 1,
     * SeriesCategory otherwise. A null value means no category is already chosen.
     */
    public final Object initialItem;
    public final AtomicInteger loadsStarted;
    public final AtomicInteger loadsFinished;
    public final AtomicInteger loadsPending;
    public final long startTime;

    public ContentLoadTask(MainActivity activity, String genre, String year, String language, AtomicInteger itemCount, Object initialItem, AtomicInteger loadsStarted, AtomicInteger loadsFinished, AtomicInteger loadsPending, long startTime, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.genre = genre;
        this.year = year;
        this.language = language;
        this.itemCount = itemCount;
        this.initialItem = initialItem;
        this.loadsStarted = loadsStarted;
        this.loadsFinished = loadsFinished;
        this.loadsPending = loadsPending;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.initialItem;
        int i2;
        switch (i) {
            case 0: {
                MainActivity onInitialCatalogReady = this.activity;
                String str = this.genre;
                String str2 = this.year;
                String str3 = this.language;
                AtomicInteger atomicInteger = this.itemCount;
                // This cast runs before the try block. A value of the wrong type throws here, so
                // the finally never runs and this load is never reported.
                LiveCategory preferredKey = (LiveCategory) obj;
                AtomicInteger atomicInteger2 = this.loadsStarted;
                AtomicInteger atomicInteger3 = this.loadsFinished;
                AtomicInteger atomicInteger8 = this.loadsPending;
                long currentTimeMillis = this.startTime;
                i2 = MainActivity.DEFAULT_ANIMATION_DURATION;
                try {
                    ArrayList<LiveCategory> list2 = onInitialCatalogReady.buildLiveCategories(str, str2, str3);
                    // An empty result keeps the previous categories, cache and count, so a blank
                    // response never wipes what is already shown.
                    if (!list2.isEmpty()) {
                        onInitialCatalogReady.liveCategories = list2;
                        onInitialCatalogReady.saveLiveCategoriesCache(list2);
                        // itemCount gets the number of categories just fetched, for example 12 for
                        // a list of 12.
                        atomicInteger.set(list2.size());
                        // The first category's channels load only when no category is preselected.
                        // Otherwise the caller's choice is left alone.
                        if (preferredKey == null) {
                            LiveCategory firstKey = (LiveCategory) ListUtils.first(list2);
                            if (firstKey != null) {
                                onInitialCatalogReady.loadLiveChannels(str, str2, str3, firstKey);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Only the exception's class name is logged, and the load still counts as
                    // finished below.
                    onInitialCatalogReady.addLogEntry("BACKGROUND_TV_ERRO", 0L, e.getClass().getSimpleName());
                } finally {
                    // This runs on success, on an empty list and on a caught exception, so the
                    // shared counters always advance once per task.
                    MainActivity.onBackgroundSectionLoaded(atomicInteger2, atomicInteger, atomicInteger3, atomicInteger8, onInitialCatalogReady, currentTimeMillis, str, str2, str3, "TV");
                }
                break;
            }
            case 1: {
                MainActivity onInitialCatalogReady2 = this.activity;
                String str4 = this.genre;
                String str5 = this.year;
                String str6 = this.language;
                AtomicInteger atomicInteger4 = this.itemCount;
                CategoryItem preferredKey2 = (CategoryItem) obj;
                AtomicInteger atomicInteger = this.loadsStarted;
                AtomicInteger atomicInteger5 = this.loadsFinished;
                AtomicInteger atomicInteger3 = this.loadsPending;
                long currentTimeMillis2 = this.startTime;
                i2 = MainActivity.DEFAULT_ANIMATION_DURATION;
                try {
                    // Same flow as the TV branch, but the categories come from the movie
                    // repository.
                    List<CategoryItem> genres = onInitialCatalogReady2.getMovieRepo().fetchCategories(str4, str5, str6);
                    if (!genres.isEmpty()) {
                        onInitialCatalogReady2.movieCategories = genres;
                        onInitialCatalogReady2.saveMovieCategories(genres);
                        atomicInteger4.set(genres.size());
                        if (preferredKey2 == null) {
                            CategoryItem firstKey2 = (CategoryItem) ListUtils.first(genres);
                            if (firstKey2 != null) {
                                onInitialCatalogReady2.startChannelLoad(str4, str5, str6, firstKey2);
                            }
                        }
                    }
                } catch (Exception e3) {
                    onInitialCatalogReady2.addLogEntry("BACKGROUND_FILMES_ERRO", 0L, e3.getClass().getSimpleName());
                } finally {
                    MainActivity.onBackgroundSectionLoaded(atomicInteger, atomicInteger5, atomicInteger4, atomicInteger3, onInitialCatalogReady2, currentTimeMillis2, str4, str5, str6, "FILMES");
                }
                break;
            }
            // Every kind other than 0 and 1 lands here, so an unexpected kind is treated as
            // SERIES.
            default: {
                MainActivity onInitialCatalogReady3 = this.activity;
                String str7 = this.genre;
                String str8 = this.year;
                String str9 = this.language;
                AtomicInteger atomicInteger6 = this.itemCount;
                SeriesCategory preferredKey3 = (SeriesCategory) obj;
                AtomicInteger atomicInteger = this.loadsStarted;
                AtomicInteger atomicInteger3 = this.loadsFinished;
                AtomicInteger atomicInteger7 = this.loadsPending;
                long currentTimeMillis3 = this.startTime;
                i2 = MainActivity.DEFAULT_ANIMATION_DURATION;
                try {
                    List<SeriesCategory> seriesShows = onInitialCatalogReady3.getChannelRepo().fetchCategories(str7, str8, str9);
                    if (!seriesShows.isEmpty()) {
                        onInitialCatalogReady3.seriesCategories = seriesShows;
                        onInitialCatalogReady3.saveSeriesCategories(seriesShows);
                        atomicInteger6.set(seriesShows.size());
                        if (preferredKey3 == null) {
                            SeriesCategory firstKey3 = (SeriesCategory) ListUtils.first(seriesShows);
                            if (firstKey3 != null) {
                                onInitialCatalogReady3.loadSeriesCategory(str7, str8, str9, firstKey3);
                            }
                        }
                    }
                } catch (Exception e5) {
                    onInitialCatalogReady3.addLogEntry("BACKGROUND_SERIES_ERRO", 0L, e5.getClass().getSimpleName());
                } finally {
                    MainActivity.onBackgroundSectionLoaded(atomicInteger, atomicInteger3, atomicInteger7, atomicInteger6, onInitialCatalogReady3, currentTimeMillis3, str7, str8, str9, "SERIES");
                }
                break;
            }
        }
    }
}
