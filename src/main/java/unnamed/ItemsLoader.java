/*
 * Builds one flat list of SearchEntry objects covering every live channel or every movie the
 * account can see, depending on the kind given at construction: 0 for live, any other value for
 * movies. Categories and per-category items are each looked up in a fixed order, in memory first,
 * then the local store, then a network fetch with the stored server and credentials, so an empty
 * result at one level triggers the next. Non-empty item lists are written back to the activity's
 * caches, which later calls read first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import online.evsaza.tv.MainActivity;

public final class ItemsLoader implements ActionCallback {
    public final MainActivity activity;
    public final String server;
    public final String username;
    public final String password;
    public final int kind;

    public ItemsLoader(MainActivity mainActivity, String server, String username, String password, int loaderKind) {
        this.kind = loaderKind;
        this.activity = mainActivity;
        this.server = server;
        this.username = username;
        this.password = password;
    }

    @Override
    public final Object invoke() {
        List channels;
        switch (this.kind) {
            case 0:
                ArrayList liveResults = new ArrayList();
                List liveCategories = activity.liveCategories;
                ConcurrentHashMap channelsByGroup = activity.channelsByGroup;
                // Categories are tried in order: the in-memory list, then the stored list, then a
                // fetch with the account.
                if (liveCategories.isEmpty()) {
                    // An empty list from loadLiveCategories counts as a miss, so a device with
                    // nothing stored goes on to buildLiveCategories with the account.
                    liveCategories = MainActivity.loadLiveCategories(activity);
                    if (liveCategories.isEmpty()) {
                        liveCategories = activity.buildLiveCategories(server, username, password);
                    }
                }
                for (LiveCategory category : (List<LiveCategory>) liveCategories) {
                    String liveCategoryId = category.categoryId;
                    // Per category, channels come from the map, then the local cache, then
                    // fetchLiveChannels.
                    List groupChannels = (List) channelsByGroup.get(liveCategoryId);
                    if (groupChannels == null) {
                        List<LiveChannel> loadedChannels = activity.loadChannelCache(liveCategoryId, false);
                        if (loadedChannels.isEmpty()) {
                            loadedChannels = activity.fetchLiveChannels(server, username, password, liveCategoryId);
                        }
                        channels = loadedChannels;
                    } else {
                        channels = groupChannels;
                    }
                    // Empty lists are not cached, so a category with no channels is looked up
                    // again, possibly over the network, on each call.
                    if (!channels.isEmpty()) {
                        channelsByGroup.put(liveCategoryId, channels);
                    }
                    for (LiveChannel channel : (List<LiveChannel>) channels) {
                        // Each channel becomes one entry tagged with its category id and name; two
                        // categories holding 3 and 0 channels give 3 entries.
                        liveResults.add(new SearchEntry(channel.streamId, channel.name, channel.logo, category.categoryId, category.categoryName));
                    }
                }
                return liveResults;
            default:
                ArrayList movieResults = new ArrayList();
                List movieCategories = activity.movieCategories;
                if (movieCategories.isEmpty()) {
                    movieCategories = MainActivity.loadMovieCategories(activity);
                    if (movieCategories.isEmpty()) {
                        MovieRepository movieRepo = activity.getMovieRepo();
                        movieCategories = movieRepo.fetchCategories(server, username, password);
                    }
                }
                for (CategoryItem movieCategory : (List<CategoryItem>) movieCategories) {
                    ConcurrentHashMap movieListCache = activity.channelCache;
                    String movieCategoryId = movieCategory.id;
                    // Movies use the activity's channelCache map for the in-memory check and
                    // cacheMovieList to store results, unlike the live path, which writes
                    // channelsByGroup directly.
                    List movies = (List) movieListCache.get(movieCategoryId);
                    if (movies == null) {
                        movies = activity.loadMovieCache(movieCategoryId, false);
                        if (movies.isEmpty()) {
                            MovieRepository movieRepository = activity.getMovieRepo();
                            movies = movieRepository.fetchMovies(server, username, password, movieCategoryId);
                        }
                    }
                    if (!movies.isEmpty()) {
                        activity.cacheMovieList(movieCategoryId, movies);
                    }
                    for (MovieItem movie : (List<MovieItem>) movies) {
                        // Movie entries also carry MediaKind.MOVIE, rating and year, which the
                        // live entries built above do not pass.
                        movieResults.add(new SearchEntry(MediaKind.MOVIE, movie.streamId, movie.name, movie.poster, movieCategory.id, movieCategory.name, movie.rating, movie.year));
                    }
                }
                return movieResults;
        }
    }
}
