package online.evsaza.tv;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.a;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import online.sinalpremium.player.R;
import unnamed.ActivityCallbacks;
import unnamed.Analytics;
import unnamed.AppSession;
import unnamed.ArrayUtils;
import unnamed.CacheItemMapper;
import unnamed.CatalogState;
import unnamed.ChannelType;
import unnamed.CollectionUtil;
import unnamed.ContentController;
import unnamed.ContinueWatchingKind;
import unnamed.DrawableUtils;
import unnamed.Errors;
import unnamed.FavoriteKind;
import unnamed.FavoritesEntry;
import unnamed.FocusItemTask;
import unnamed.FocusRunnable;
import unnamed.HomeEntry;
import unnamed.HostActivity;
import unnamed.ImageRequestBuilder;
import unnamed.LifecycleHelper;
import unnamed.ListUtils;
import unnamed.LiveCategory;
import unnamed.LiveChannel;
import unnamed.LoadTask;
import unnamed.MainActivityRunnable;
import unnamed.MovieCategoryEntry;
import unnamed.MovieDetailsEntry;
import unnamed.MovieInfo;
import unnamed.NavEntry;
import unnamed.PlayerController;
import unnamed.PlayerHolder;
import unnamed.SearchEntry;
import unnamed.SearchSession;
import unnamed.SeriesCategoryEntry;
import unnamed.SeriesDetailsEntry;
import unnamed.StringHelper;
import unnamed.StringUtils;
import unnamed.SubscriptionAlertPrefs;
import unnamed.SynchronizedLazy;
import unnamed.TaskQueue;
import unnamed.ViewModelHelper;
import unnamed.VoiceSearchController;

public final class MainActivity extends Activity implements ActivityCallbacks, HostActivity {
    public View moviePlayerContainer;
    public View moviePlayerControlsOverlay;
    public ProgressBar loadingIndicator;
    public GridLayout favoritesGrid;
    public TextView accountStatusText;
    public Button tvButton;
    public TextView statusText;
    public View seriesContainer;
    public Button moviePlayerPlayPauseButton;
    public Button liveSearchButton;
    public LiveChannel currentChannel;
    public Button liveFullscreenFavoriteButton;
    public Button moviesSearchButton;
    public Button seriesSearchButton;
    public View splashContainer;
    public Button lastSeriesTopButton;
    public Button retryButton;
    public VoiceSearchController voiceSearch;
    public GridLayout searchResultsGrid;
    public View moviesContainer;
    public TextView descriptionText;
    public Button customerCenterButton;
    public ContentController contentController;
    public GridLayout movieGrid;
    public boolean homeLoaded;
    public FavoriteKind activeRequest;
    public int selectedChannelIndex;
    public boolean favoritesPending;
    public AppSession appSession;
    public View movieDetailsContainer;
    public boolean initialized;
    public ImageView movieDetailsPoster;
    public boolean paused;
    public TextView movieDetailsTitle;
    public TextView movieDetailsMeta;
    public int focusedIndex;
    public TextView liveStatusText;
    public TextView movieDetailsPlot;
    public boolean openedFromSearch;
    public Button movieDetailsPlayButton;
    public int liveLoadGeneration;
    public View homeContainer;
    public LinearLayout liveGroupsList;
    public Button lastLiveTopButton;
    public View loginContainer;
    public LinearLayout liveChannelsList;
    public Button firstLiveCategoryButton;
    public View sectionContainer;
    public View moviePlayerBottomPanel;
    public Button selectedLiveCategoryButton;
    public View searchContainer;
    public LiveChannel selectedChannel;
    public View liveTvContainer;
    public View favoritesContainer;
    public View livePreviewPlaceholder;
    public TextView favoritesInfoText;
    public PlayerView livePlayerView;
    public TextView appVersionText;
    public ViewGroup livePreviewPlayerHost;
    public TextView liveNowPlayingText;
    public TextView clockText;
    public TextView favoritesStatusText;
    public Button lastMoviesTopButton;
    public TextView liveFullscreenTitle;
    public TextView liveFullscreenFooter;
    public TextView subscriptionText;
    public TextView liveFullscreenEpgText;
    /**
     * Volatile so a write to this flag is seen by other threads without locking.
     */
    public volatile boolean destroyed;
    public Button backButton;
    public TextView movieSeekOverlay;
    public MovieInfo currentMovie;
    public final ViewModelHelper viewModelHelper = new ViewModelHelper(this);
    public final LifecycleHelper lifecycleHelper;
    public boolean stopped;
    public final ConcurrentHashMap epgCache;
    public final SynchronizedLazy favoritesStoreLazy;
    public final SynchronizedLazy moviesCacheLazy;
    public final SynchronizedLazy seriesCacheLazy;
    public final SynchronizedLazy liveCacheLazy;
    public final SynchronizedLazy alertPrefsLazy;
    public final CatalogState liveState;
    public final ExecutorService backgroundExecutor;
    public final ConcurrentHashMap liveChannelCache;
    public final ConcurrentHashMap.KeySetView loadingLiveCategories;
    public final ConcurrentHashMap movieCategoryCache;
    public volatile Set activeKeys;
    public final PlayerHolder playerHolder;
    public List liveCategories;
    public List currentChannels;
    public List favoriteItems;
    public final ConcurrentHashMap seriesCategoryCache;
    public final ConcurrentHashMap seriesEpisodeCache;
    public SearchSession searchSession;
    public final Handler movieProgressHandler;
    public final Handler liveFooterHandler;
    public final Handler liveTitleHandler;
    public final Handler favoriteButtonHideHandler;
    public final Handler seekHandler;
    public final Handler controlsHideHandler;
    public ChannelType favoritesReturnScreen;

    // Hides the movie player controls after five seconds without input.
    public final void scheduleControlsHide() {
        Handler handler = controlsHideHandler;
        // Clearing the pending hide first restarts the five-second countdown on every call;
        // otherwise an earlier post would hide the controls while the user is still pressing keys.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new MainActivityRunnable(this, 3), 5000L);
    }

    // Fills the list with non-focusable placeholder rows while content loads.
    public final void showLoadingPlaceholders(LinearLayout layout, int count) {
        layout.removeAllViews();
        for (int index = 0; index < count; index++) {
            View view = createButton(" ");
            // Placeholders take no focus or clicks, so D-pad navigation skips them until real rows
            // replace them.
            view.setFocusable(false);
            view.setClickable(false);
            // Alpha cycles 0.35, 0.43, 0.51 every three rows, and each row's fade-in starts 70 ms
            // after the previous one (row 6 starts at 420 ms). A count of 0 only clears the
            // layout.
            view.setAlpha(index % 3 * 0.08F + 0.35F);
            GradientDrawable drawable = new GradientDrawable();
            DrawableUtils.applyRoundedColor(drawable, dpToPx(10), 11, 28, 52);
            drawable.setStroke(dpToPx(1), Color.rgb(34, 95, 168));
            view.setBackground(drawable);
            layout.addView(view);
            fadeInView(view, index * 70L);
        }
    }

    public final SubscriptionAlertPrefs getAlertPrefs() {
        return (SubscriptionAlertPrefs) alertPrefsLazy.getValue();
    }

    // Back navigation for the current screen.
    public final void handleBack() {
        VoiceSearchController voice = voiceSearch;
        // An open voice search takes the back press before any screen handling: listening, or
        // overlay VISIBLE (0), cancels it and asks for focus to be restored.
        if (voice != null && (voice.listening || voice.overlayView.getVisibility() == 0)) {
            VoiceSearchController current = voiceSearch;
            if (current != null) {
                current.log("CANCEL_REQUESTED", "restoreFocus=true attempt=" + current.attemptCount);
                current.cancel(true, false);
                return;
            }
        } else {
            boolean fromSearch = this.openedFromSearch;
            CatalogState state = this.liveState;
            // When a screen was opened from search, back returns to search. The flag is cleared
            // first so a later back press from search is handled as normal navigation.
            if (fromSearch && state.screen == ChannelType.LIVE_FULLSCREEN) {
                stopLivePlayback();
                this.openedFromSearch = false;
                openSearch(searchSession, state.previousScreen, true);
                return;
            }
            if (fromSearch) {
                int ordinal = state.screen.ordinal();
                if (ordinal != 6) {
                    if (ordinal != 11) {
                        if (ordinal == 13) {
                            this.openedFromSearch = false;
                            openSearch(searchSession, state.previousScreen, true);
                            return;
                        }
                    } else if (state.seriesFocusLevel <= 2) {
                        this.openedFromSearch = false;
                        openSearch(searchSession, state.previousScreen, true);
                        return;
                    }
                } else if (state.liveFocusLevel <= 1) {
                    stopLivePlayback();
                    this.openedFromSearch = false;
                    openSearch(searchSession, state.previousScreen, true);
                    return;
                }
            }
            ChannelType screen = state.screen;
            TaskQueue backStack = state.backStack;
            switch (screen.ordinal()) {
                case 0:
                case 2:
                    break;
                case 1:
                case 3:
                    restoreHomeFocus();
                    break;
                case 4:
                    closeSettings();
                    return;
                case 5:
                    showHome(null);
                    return;
                case 6:
                    {
                        if (favoritesPending) {
                            showFavorites();
                            return;
                        }
                        // Live back steps through focus levels: 2 goes to the category list
                        // (selected, else first, else the top button), 1 goes to the top row, and
                        // any other level leaves for home.
                        int level = state.liveFocusLevel;
                        if (level != 1) {
                            if (level != 2) {
                                showHome(null);
                                return;
                            }
                            state.liveFocusLevel = 1;
                            if (selectedLiveCategoryButton != null) {
                                selectedLiveCategoryButton.requestFocus();
                                return;
                            }
                            if (firstLiveCategoryButton != null) {
                                firstLiveCategoryButton.requestFocus();
                                return;
                            }
                            if (lastLiveTopButton != null) {
                                lastLiveTopButton.requestFocus();
                                return;
                            }
                            // Reached only when no category or top button exists; the level has
                            // already dropped to 1 without any focus move.
                            break;
                        }
                        state.liveFocusLevel = 0;
                        if (lastLiveTopButton != null) {
                            lastLiveTopButton.requestFocus();
                            return;
                        }
                        liveSearchButton.requestFocus();
                        return;
                    }
                case 7:
                    {
                        if (favoritesPending) {
                            showFavorites();
                            return;
                        }
                        state.liveFocusLevel = 2;
                        // Pending delayed posts are dropped along with running animations;
                        // otherwise a queued handler could make the favourite button, title or
                        // footer show again over the preview screen.
                        favoriteButtonHideHandler.removeCallbacksAndMessages(null);
                        if (liveFullscreenFavoriteButton != null) {
                            liveFullscreenFavoriteButton.animate().cancel();
                            liveFullscreenFavoriteButton.setVisibility(8);
                            liveFullscreenFavoriteButton.setAlpha(1.0F);
                        }
                        liveTitleHandler.removeCallbacksAndMessages(null);
                        if (liveFullscreenTitle != null) {
                            liveFullscreenTitle.animate().cancel();
                            liveFullscreenTitle.setVisibility(8);
                        }
                        liveFooterHandler.removeCallbacksAndMessages(null);
                        if (liveFullscreenFooter != null) {
                            liveFullscreenFooter.animate().cancel();
                            liveFullscreenFooter.setVisibility(8);
                        }
                        PlayerController livePlayer = (PlayerController) playerHolder.livePlayer;
                        setCurrentScreen(ChannelType.LIVE_TV);
                        showOnlyContainer(liveTvContainer);
                        // Move the player view back from fullscreen into the preview host.
                        ViewParent parent = livePlayerView.getParent();
                        ViewGroup group;
                        if (parent instanceof ViewGroup) {
                            group = (ViewGroup) parent;
                        } else {
                            group = null;
                        }
                        if (group != null) {
                            group.removeView(livePlayerView);
                        }
                        livePreviewPlayerHost.removeAllViews();
                        // Index 0 with MATCH_PARENT (-1) on both sides puts the player under any
                        // other children of the preview host, filling it.
                        livePreviewPlayerHost.addView(livePlayerView, 0, new ViewGroup.LayoutParams(-1, -1));
                        livePlayerView.setUseController(false);
                        livePlayerView.setPlayer(livePlayer);
                        // With no live player, the view is GONE (8) and the placeholder is VISIBLE
                        // (0), so the preview never shows an empty surface.
                        livePlayerView.setVisibility(livePlayer != null ? 0 : 8);
                        livePreviewPlaceholder.setVisibility(livePlayer != null ? 8 : 0);
                        LiveChannel channel = currentChannel;
                        String channelName;
                        if (channel != null) {
                            channelName = channel.name;
                        } else {
                            channelName = null;
                        }
                        liveNowPlayingText.setText(channelName == null ? "" : channelName);
                        livePlayerView.requestFocus();
                        state.liveFocusLevel = 2;
                        return;
                    }
                case 8:
                    // A focus level of 1 or more returns focus to the top row. Only at level 0 is
                    // the back stack emptied and home shown.
                    if (state.moviesFocusLevel >= 1) {
                        state.moviesFocusLevel = 0;
                        if (lastMoviesTopButton != null) {
                            lastMoviesTopButton.requestFocus();
                            return;
                        }
                        moviesSearchButton.requestFocus();
                        return;
                    }
                    backStack.clear();
                    showHome(null);
                    return;
                case 9:
                    if (state.seriesFocusLevel >= 1) {
                        state.seriesFocusLevel = 0;
                        if (lastSeriesTopButton != null) {
                            lastSeriesTopButton.requestFocus();
                            return;
                        }
                        seriesSearchButton.requestFocus();
                        return;
                    }
                    backStack.clear();
                    showHome(null);
                    return;
                case 10:
                    showExitDialog();
                    return;
                case 11:
                    {
                        // The entry under the details page decides where back leads. The position
                        // is read from that entry, captured before removeCurrent, so it survives
                        // the stack being cleared.
                        NavEntry previous = backStack.previous();
                        if (backStack.current() instanceof SeriesDetailsEntry && previous instanceof HomeEntry) {
                            backStack.removeCurrent();
                            int position = ((HomeEntry) previous).position;
                            backStack.clear();
                            showHome(position);
                            return;
                        }
                        if (backStack.current() instanceof SeriesDetailsEntry && previous instanceof SearchEntry) {
                            backStack.removeCurrent();
                            int position = ((SearchEntry) previous).position;
                            backStack.clear();
                            openSearch(searchSession, state.previousScreen, true);
                            // Focus is posted to the results grid so it runs after the reopened
                            // search has laid out its items.
                            searchResultsGrid.post(new FocusItemTask(position, 2, this));
                            return;
                        }
                        if (backStack.current() instanceof SeriesDetailsEntry && previous instanceof FavoritesEntry) {
                            backStack.removeCurrent();
                            int position = ((FavoritesEntry) previous).position;
                            backStack.clear();
                            bindFavorites(activeRequest, favoritesReturnScreen);
                            favoritesGrid.post(new FocusItemTask(position, 3, this));
                            return;
                        }
                        boolean fromDetails = backStack.current() instanceof SeriesDetailsEntry;
                        ChannelType series = ChannelType.SERIES;
                        // The category id, selected index and scroll offset are written back into
                        // the state maps before restoreSeriesSelection, which reads them.
                        if (fromDetails && previous instanceof SeriesCategoryEntry) {
                            backStack.removeCurrent();
                            SeriesCategoryEntry entry = (SeriesCategoryEntry) previous;
                            String categoryId = entry.categoryId;
                            state.seriesCategoryId = categoryId;
                            state.seriesSelectedIndexes.put(categoryId, entry.selectedIndex);
                            state.seriesScrollOffsets.put(categoryId, entry.scrollOffset);
                            state.seriesFocusLevel = 1;
                            setCurrentScreen(series);
                            showOnlyContainer(seriesContainer);
                            restoreSeriesSelection();
                            return;
                        }
                        state.seriesFocusLevel = 1;
                        setCurrentScreen(series);
                        showOnlyContainer(seriesContainer);
                        restoreSeriesSelection();
                        return;
                    }
                case 12:
                    {
                        backStack.popTo(ContinueWatchingKind.EPISODE);
                        showDetailsScreen();
                        return;
                    }
                case 13:
                    {
                        NavEntry previous = backStack.previous();
                        if (backStack.current() instanceof MovieDetailsEntry && previous instanceof HomeEntry) {
                            backStack.removeCurrent();
                            int position = ((HomeEntry) previous).position;
                            backStack.clear();
                            showHome(position);
                            return;
                        }
                        if (backStack.current() instanceof MovieDetailsEntry && previous instanceof SearchEntry) {
                            backStack.removeCurrent();
                            int position = ((SearchEntry) previous).position;
                            backStack.clear();
                            openSearch(searchSession, state.previousScreen, true);
                            searchResultsGrid.post(new FocusItemTask(position, 0, this));
                            return;
                        }
                        if (backStack.current() instanceof MovieDetailsEntry && previous instanceof FavoritesEntry) {
                            backStack.removeCurrent();
                            int position = ((FavoritesEntry) previous).position;
                            backStack.clear();
                            bindFavorites(activeRequest, favoritesReturnScreen);
                            favoritesGrid.post(new FocusItemTask(position, 1, this));
                            return;
                        }
                        boolean fromDetails = backStack.current() instanceof MovieDetailsEntry;
                        ChannelType movies = ChannelType.MOVIES;
                        // Same as the series case: saved index and offset are restored into the
                        // state maps before scrollToSavedPosition uses them.
                        if (fromDetails && previous instanceof MovieCategoryEntry) {
                            backStack.removeCurrent();
                            MovieCategoryEntry entry = (MovieCategoryEntry) previous;
                            String categoryId = entry.categoryId;
                            state.movieCategoryId = categoryId;
                            state.movieSelectedIndexes.put(categoryId, entry.selectedIndex);
                            state.movieScrollOffsets.put(categoryId, entry.scrollOffset);
                            state.moviesFocusLevel = 1;
                            setCurrentScreen(movies);
                            showOnlyContainer(moviesContainer);
                            scrollToSavedPosition();
                            return;
                        }
                        state.moviesFocusLevel = 1;
                        setCurrentScreen(movies);
                        showOnlyContainer(moviesContainer);
                        scrollToSavedPosition();
                        return;
                    }
                case 14:
                    {
                        boolean popped = backStack.popTo(ContinueWatchingKind.MOVIE);
                        ChannelType details = ChannelType.MOVIE_DETAILS;
                        if (popped) {
                            // The seek and progress callbacks are removed before the player is
                            // released so none of them runs against a released player.
                            seekHandler.removeCallbacksAndMessages(null);
                            movieProgressHandler.removeCallbacksAndMessages(null);
                            if (movieSeekOverlay != null) {
                                movieSeekOverlay.animate().cancel();
                                movieSeekOverlay.setVisibility(8);
                            }
                            releaseMoviePlayer();
                            MovieInfo movie = this.currentMovie;
                            if (movie != null) {
                                setCurrentScreen(details);
                                showOnlyContainer(movieDetailsContainer);
                                movieDetailsTitle.setText(movie.title);
                                String year = movie.year;
                                String genre = movie.genre;
                                String duration = movie.duration;
                                String rating = movie.rating;
                                if (StringUtils.isBlank(rating)) {
                                    rating = null;
                                }
                                // Blank ratings are dropped before the star is added, then nulls
                                // and blank parts are removed. For example year "2010", genre
                                // "Drama", blank duration and rating "7.5" give "2010  •  Drama  •
                                // ★ 7.5".
                                ArrayList parts = ListUtils.filterNotNull(ArrayUtils.asList(new String[]{year, genre, duration,
                                        rating != null ? "\u2605 ".concat(rating) : null}));
                                ArrayList visibleParts = new ArrayList<>();
                                for (Object part : parts) {
                                    if (!StringUtils.isBlank((String) part)) {
                                        visibleParts.add(part);
                                    }
                                }
                                movieDetailsMeta.setText(ListUtils.joinToString(visibleParts, "  \u2022  ", null, 62));
                                String plot = movie.plot;
                                if (StringUtils.isBlank(plot)) {
                                    plot = getString(R.string.movie_plot_unavailable);
                                }
                                movieDetailsPlot.setText(plot);
                                ImageRequestBuilder request = (ImageRequestBuilder) ((ImageRequestBuilder) ((ImageRequestBuilder) a.c(this).get(this).load(movie.posterUrl).applyScaling()).applyPlaceholder()).applyErrorImage();
                                request.into(movieDetailsPoster);
                                movieDetailsPlayButton.setEnabled(true);
                                movieDetailsPlayButton.requestFocus();
                                return;
                            }
                            // popTo succeeded but no movie is held, so there are no details to
                            // rebuild and the movie list is shown instead.
                            returnToMovies();
                            return;
                        }
                        // When nothing was popped, the details container is shown as it already
                        // stands, with focus level 2 on the play button.
                        releaseMoviePlayer();
                        state.moviesFocusLevel = 2;
                        setCurrentScreen(details);
                        showOnlyContainer(movieDetailsContainer);
                        movieDetailsPlayButton.requestFocus();
                        return;
                    }
                default:
                    Errors.noWhenBranch();
                    return;
            }
        }
    }

    public final void seekBy(long offset) {
        PlayerController player = (PlayerController) playerHolder.moviePlayer;
        if (player == null) {
            return;
        }
        long duration = player.getDuration();
        Long knownDuration = duration;
        Long overlayDuration = null;
        // A non-positive duration counts as unknown. Then the target is not capped from above, and
        // the overlay uses the target itself as the total.
        if (duration <= 0L) {
            knownDuration = null;
        }
        long limit;
        if (knownDuration != null) {
            limit = knownDuration;
        } else {
            limit = Long.MAX_VALUE;
        }
        // Only the upper end is clamped. Example: position 100000 ms with offset -30000 gives
        // 70000, and with a 90000 ms duration an offset of +30000 gives 90000.
        long target = CollectionUtil.coerceAtMost(player.getCurrentPosition() + offset, limit);
        player.seekTo(target);
        if (limit != Long.MAX_VALUE) {
            overlayDuration = limit;
        }
        showSeekOverlay(target, overlayDuration != null ? overlayDuration.longValue() : target, offset >= 0L ? 1 : -1, Math.abs(offset));
        scheduleControlsHide();
    }

    public final List loadMovieCache(String categoryId, boolean z) {
        StringHelper cache = getCacheStore();
        return cache.readCachedList("movie_cache_", "movie_cache_time_", "movie_cache_access_", categoryId, z, new CacheItemMapper(1));
    }

    // Seeks in steps that grow with the number of repeated key presses.
    public final void adjustSeekPosition(int direction, int repeatCount) {
        PlayerController player = (PlayerController) playerHolder.moviePlayer;
        if (player != null) {
            long duration = player.getDuration();
            Long knownDuration = duration;
            if (duration <= 0L) {
                knownDuration = null;
            }
            // Unlike seekBy, nothing happens when the duration is unknown, and the controls-hide
            // timer is not restarted.
            if (knownDuration != null) {
                long limit = knownDuration;
                long step;
                // The step grows with key repeats: repeats 0 to 2 move 15 s, 3 to 7 move 30 s, 8
                // to 15 move 1 min, and 16 or more move 5 min. Example: direction -1, repeat 10,
                // position 200000 ms gives 140000 ms.
                if (repeatCount >= 16) {
                    step = 300000L;
                } else if (repeatCount >= 8) {
                    step = 60000L;
                } else if (repeatCount >= 3) {
                    step = 30000L;
                } else {
                    step = 15000L;
                }
                long target = CollectionUtil.coerceAtMost(direction * step + player.getCurrentPosition(), limit);
                player.seekTo(target);
                showSeekOverlay(target, limit, direction, step);
            }
        }
    }

    public final void hideEpgText() {
        // Only a visible EPG text is faded. Any running animation is cancelled first so the 240 ms
        // fade-out starts from the current alpha and is not overridden.
        if (liveFullscreenEpgText != null && liveFullscreenEpgText.getVisibility() == 0) {
            liveFullscreenEpgText.animate().cancel();
            liveFullscreenEpgText.animate().alpha(0.0F).setDuration(240L).withEndAction(new FocusRunnable(this, 16)).start();
        }
    }

    public final List loadSeriesCache(String categoryId) {
        StringHelper cache = getCacheStore();
        // Series reads always pass true for the flag that movie reads take as a parameter.
        return cache.readCachedList("series_cache_", "series_cache_time_", "series_cache_access_", categoryId, true, new CacheItemMapper(0));
    }

    // Shows a live category from memory or disk cache, else loads it in the background.
    public final void selectLiveCategory(LiveCategory category) {
        CatalogState state = this.liveState;
        String previousId = state.liveCategoryId;
        String categoryId = category.id;
        // Reselecting the category already shown does nothing, unless the channel list is empty
        // and so still needs filling.
        if (!Objects.equals(previousId, categoryId) || currentChannels.isEmpty()) {
            state.liveCategoryId = categoryId;
            // Bumped on every real selection change and handed to the LoadTask below, so each
            // background load carries the number of the selection that started it and a result can
            // be matched against the current one.
            this.liveLoadGeneration++;
            String categoryName = category.name;
            ConcurrentHashMap cache = this.liveChannelCache;
            Analytics.logEvent("LIVE", categoryId, "force=false memoryCache=" + cache.containsKey(categoryId));
            if (Objects.equals(state.liveCategoryId, categoryId)) {
                // This id is served locally by showNewChannels and never goes through the memory
                // cache, the disk cache or the network.
                if (Objects.equals(categoryId, "__local_new_channels__")) {
                    showNewChannels(category, false);
                    return;
                }
                List cached = (List) cache.get(categoryId);
                // On a memory miss the disk cache is tried next. A non-empty disk result is copied
                // into memory, drawn at once and then refreshed in the background; an empty one
                // falls through to a full load.
                if (cached == null) {
                    List stored = loadLiveCache(categoryId, true);
                    if (!stored.isEmpty()) {
                        cache.put(categoryId, stored);
                        if (Objects.equals(state.liveCategoryId, categoryId)) {
                            renderLiveChannels(category, stored, true);
                        }
                        refreshLiveCategory(category);
                        return;
                    }
                    String server = getCredentialStore().read("server_enc");
                    String user = getCredentialStore().read("user_enc");
                    String password = getCredentialStore().read("password_enc");
                    int generation = this.liveLoadGeneration;
                    // The add fails when this category is already in the set, so a second
                    // selection while a fetch is running only refreshes the status text and never
                    // queues a duplicate LoadTask.
                    boolean added = loadingLiveCategories.add(categoryId);
                    if (!added) {
                        liveStatusText.setText(categoryName + " \u2022 " + getString(R.string.live_loading_channels));
                        return;
                    }
                    liveStatusText.setText(categoryName + " \u2022 " + getString(R.string.live_loading_channels));
                    // Placeholder rows appear only when nothing is on screen yet, so switching
                    // categories keeps the old channels visible instead of flashing empty rows.
                    if (currentChannels.isEmpty()) {
                        showLoadingPlaceholders(liveChannelsList, 7);
                    }
                    LoadTask task = new LoadTask(this, server, user, password, category, generation, 1);
                    backgroundExecutor.execute(task);
                    return;
                }
                if (Objects.equals(state.liveCategoryId, categoryId)) {
                    renderLiveChannels(category, cached, true);
                }
                // Of the categories found in memory, only id "0" is refreshed again, and only
                // while it holds 250 channels or fewer; every other memory hit is shown as is.
                if (Objects.equals(categoryId, "0") && cached.size() <= 250) {
                    refreshLiveCategory(category);
                }
            }
        }
    }
}
