package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import online.evsaza.tv.MainActivity;

/**
 * Builds a flat search list across all categories. Kind 0 covers live channels; any other kind
 * covers movies.
 */
public final class ItemsLoader implements ActionCallback {
    public final MainActivity activity;
    public final String providerId;
    public final String categoryId;
    public final String languageId;
    public final int kind;

    public ItemsLoader(MainActivity mainActivity, String str, String str2, String str3, int i) {
        this.kind = i;
        this.activity = mainActivity;
        this.providerId = str;
        this.categoryId = str2;
        this.languageId = str3;
    }

    @Override
    public final Object invoke() {
        List list;
        switch (this.kind) {
            case 0:
                ArrayList arrayList = new ArrayList();
                List list2 = activity.liveCategories;
                ConcurrentHashMap concurrentHashMap = activity.channelsByGroup;
                // Categories are tried in order: the in-memory list, then the stored list, then a
                // fetch with the three ids.
                if (list2.isEmpty()) {
                    list2 = MainActivity.loadLiveCategories(activity);
                    if (list2.isEmpty()) {
                        list2 = activity.buildLiveCategories(providerId, categoryId, languageId);
                    }
                }
                for (LiveCategory category : (List<LiveCategory>) list2) {
                    String str = category.categoryId;
                    // Per category, channels come from the map, then the local cache, then
                    // fetchLiveChannels.
                    List list3 = (List) concurrentHashMap.get(str);
                    if (list3 == null) {
                        List<LiveChannel> loadChannelCache = activity.loadChannelCache(str, false);
                        if (loadChannelCache.isEmpty()) {
                            String str2 = providerId;
                            String str3 = categoryId;
                            String str4 = languageId;
                            loadChannelCache = activity.fetchLiveChannels(str2, str3, str4, str);
                        }
                        list = loadChannelCache;
                    } else {
                        list = list3;
                    }
                    // Only non-empty lists are stored, so an empty category is looked up again on
                    // the next call.
                    if (!list.isEmpty()) {
                        concurrentHashMap.put(str, list);
                    }
                    for (LiveChannel channel : (List<LiveChannel>) list) {
                        // Nothing is deduplicated: a channel listed under two categories yields
                        // two entries.
                        arrayList.add(new SearchEntry(channel.streamId, channel.name, channel.logo, category.categoryId, category.categoryName));
                    }
                }
                return arrayList;
            default:
                ArrayList arrayList2 = new ArrayList();
                List movieCategories = activity.movieCategories;
                if (movieCategories.isEmpty()) {
                    movieCategories = MainActivity.loadMovieCategories(activity);
                    if (movieCategories.isEmpty()) {
                        MovieRepository movieRepo = activity.getMovieRepo();
                        movieCategories = movieRepo.fetchCategories(providerId, categoryId, languageId);
                    }
                }
                for (CategoryItem category2 : (List<CategoryItem>) movieCategories) {
                    // Movies are read from channelCache but stored through cacheMovieList.
                    ConcurrentHashMap concurrentHashMap2 = activity.channelCache;
                    String str5 = category2.id;
                    List list4 = (List) concurrentHashMap2.get(str5);
                    if (list4 == null) {
                        list4 = activity.loadMovieCache(str5, false);
                        if (list4.isEmpty()) {
                            MovieRepository movieRepo2 = activity.getMovieRepo();
                            list4 = movieRepo2.fetchMovies(providerId, categoryId, languageId, str5);
                        }
                    }
                    if (!list4.isEmpty()) {
                        activity.cacheMovieList(str5, list4);
                    }
                    for (MovieItem movie : (List<MovieItem>) list4) {
                        arrayList2.add(new SearchEntry(MediaKind.MOVIE, movie.streamId, movie.name, movie.poster, category2.id, category2.name, movie.rating, movie.year));
                    }
                }
                return arrayList2;
        }
    }
}
