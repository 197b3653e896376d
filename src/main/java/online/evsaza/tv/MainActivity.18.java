package online.evsaza.tv;
import android.app.Activity;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.Glide;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import unnamed.ActionCallback;
import unnamed.ActivityCallbacks;
import unnamed.ActivityHelper;
import unnamed.ActivityHost;
import unnamed.ActivityObserver;
import unnamed.Analytics;
import unnamed.AppRouter;
import unnamed.ArrayUtils;
import unnamed.BackgroundTask;
import unnamed.BatchRenderer;
import unnamed.BufferAllocator;
import unnamed.BufferHolder;
import unnamed.ButtonFocusListener;
import unnamed.Callback;
import unnamed.CardFactory;
import unnamed.CatalogState;
import unnamed.Checks;
import unnamed.ClickHandler;
import unnamed.CollectionUtil;
import unnamed.ContentType2;
import unnamed.ContentType3;
import unnamed.ContinueWatchingEntry;
import unnamed.ContinueWatchingItem;
import unnamed.ContinueWatchingKind;
import unnamed.DefaultCharsets;
import unnamed.Finder;
import unnamed.FocusChangeHandler;
import unnamed.FocusKeyListener;
import unnamed.FocusRunnable;
import unnamed.FrameScheduler;
import unnamed.FrameTiming;
import unnamed.Helpers;
import unnamed.HostActivity;
import unnamed.HostController;
import unnamed.ImageRequestBuilder;
import unnamed.ItemBindListener;
import unnamed.LateinitChecks;
import unnamed.LifecycleHelper;
import unnamed.ListUtils;
import unnamed.LivePlayerListener;
import unnamed.LoadControlBuilder;
import unnamed.MediaKind2;
import unnamed.MediaUrlEncoder;
import unnamed.ModelStore;
import unnamed.MovieItem;
import unnamed.MovieNavigationCallback;
import unnamed.MoviePlayerListener;
import unnamed.PatternWrapper;
import unnamed.PlaybackRecoveryTimer;
import unnamed.PlayerActionTask;
import unnamed.PlayerBuilder;
import unnamed.PlayerController;
import unnamed.PlayerController2;
import unnamed.PlayerDefaults;
import unnamed.PlayerHolder;
import unnamed.ProviderFactory;
import unnamed.RangeHolder;
import unnamed.RenderBatchAction;
import unnamed.RenderWindowCallback;
import unnamed.RendererFactory;
import unnamed.ResultDisplayTask;
import unnamed.SeriesCategory;
import unnamed.SeriesDetails;
import unnamed.SeriesSeason;
import unnamed.SessionTracker;
import unnamed.StateAssertions;
import unnamed.StreamInfo;
import unnamed.StringUtils;
import unnamed.SynchronizedLazy;
import unnamed.TaskQueue;

public final class MainActivity extends Activity implements ActivityCallbacks, HostActivity {
    public Button loginButton;
    public boolean channelLoading;
    public View seriesDetailsContainer;
    public TextView seriesStatusText;
    public GridLayout seriesGrid;
    public TextView seriesCatalogRangeText;
    public View customerCenterBlock;
    public ImageView seriesDetailsPoster;
    public TextView seriesDetailsTitle;
    public TextView seriesDetailsMeta;
    public Button movieSearchButton;
    public TextView seriesDetailsPlot;
    public View focusedView;
    public TextView homeTitleText;
    public TextView seriesDetailsStatus;
    public int seriesRenderGeneration;
    public Button seriesDetailsBackButton;
    public LinearLayout seriesSeasonsList;
    public LinearLayout seriesEpisodesList;
    public volatile boolean loading;
    public TextView searchHintText;
    public AppRouter adapter;
    public long playbackStartTime;
    public GridLayout movieGrid;
    public boolean moviePlayerCustomControlsLoaded;
    public ScrollView movieCatalogScroll;
    public SeriesDetails currentSeries;
    public TextView movieCatalogRangeText;
    public int currentSeasonIndex;
    public ModelStore viewModelStore;
    public View movieDetailsContainer;
    public ImageView movieDetailsPoster;
    public Button backButton;
    public TextView movieDetailsTitle;
    public TextView movieDetailsMeta;
    public int selectedIndex;
    public TextView movieDetailsPlot;
    public PlayerController2 playerController2;
    public Button movieDetailsPlayButton;
    public Button movieDetailsFavoriteButton;
    public View homeContainer;
    public Button movieDetailsBackButton;
    public View loginContainer;
    public View moviePlayerContainer;
    public View searchContainer;
    public PlayerView moviePlayerView;
    public View liveTvContainer;
    public Button moviePlayerBackButton;
    public View sectionContainer;
    public TextView moviePlayerTitle;
    public TextView descriptionText;
    public TextView infoText;
    public TextView moviePlayerClockText;
    public Button sectionBackButton;
    public TextView liveFullscreenZapText;
    public int analyticsTracker;
    public TextView catalogTitleText;
    public TextView liveFullscreenEpgText;
    public Button customerCenterButton;
    public TextView footerText;
    public TextView liveFullscreenChannelText;
    public TextView statusText;
    public TextView moviePlayerHint;
    public StreamInfo currentMovie;
    public final ActivityHelper activityHelper = new ActivityHelper(this);
    public final HostController appComponent;
    public final CatalogState playerState;
    public final ExecutorService backgroundExecutor;
    public final ConcurrentHashMap movieCache;
    public final ConcurrentHashMap categoryCache;
    public final PlayerHolder playerHolder;
    public final PlaybackRecoveryTimer playbackRecoveryTimer;
    public List favoriteItems;
    public final ConcurrentHashMap categoryOffsets;
    public final ConcurrentHashMap movieCountById;
    public final ConcurrentHashMap bitrateSamples;
    public MediaKind2 epgLoader;
    public List channelList;
    public final Handler uiHandler;
    public final SynchronizedLazy iptvRepo;
    public final SynchronizedLazy dispatcher;
    public final SynchronizedLazy cacheProvider;
    public final SynchronizedLazy frameSchedulerFactory;
    public final String aspectRatioKey;

    /**
     * Fills the series detail screen and rebuilds the season buttons. With no seasons it shows a
     * message and moves focus to the back button.
     */
    public final void showSeriesDetails(SeriesDetails details) {
        this.currentSeries = details;
        int seriesId = details.id;
        String posterUrl = details.cover;
        this.updateSeriesFavoriteButton(seriesId);
        TextView titleView = this.seriesDetailsTitle;
        if (titleView == null) {
            LateinitChecks.throwUninitialized("seriesDetailsTitle");
            throw null;
        }
        titleView.setText(details.name);
        TextView metaView = this.seriesDetailsMeta;
        if (metaView == null) {
            LateinitChecks.throwUninitialized("seriesDetailsMeta");
            throw null;
        }
        String genre = details.genre;
        String releaseDate = details.releaseDate;
        String rating = details.rating;
        // A blank rating is dropped, so the meta line never shows a lone "★ ".
        if (StringUtils.isNullOrBlank(rating)) {
            rating = null;
        }
        // The meta parts are genre, release date and rating, in that order. Blank parts are
        // filtered out below before joining.
        ArrayList metaParts = ListUtils.copy(ArrayUtils.asList(new String[]{genre, releaseDate, rating != null ? "★ ".concat(rating) : null}));
        ArrayList visibleParts = new ArrayList<>();
        int size = metaParts.size();
        int index = 0;
        int position = 0;
        while (position < size) {
            Object part = metaParts.get(position);
            position++;
            if (!StringUtils.isNullOrBlank((String) part)) {
                visibleParts.add(part);
            }
        }
        metaView.setText(ListUtils.joinToString(visibleParts, "  •  ", null, 62));
        TextView plotView = this.seriesDetailsPlot;
        if (plotView == null) {
            LateinitChecks.throwUninitialized("seriesDetailsPlot");
            throw null;
        }
        String plot = details.plot;
        if (StringUtils.isNullOrBlank(plot)) {
            plot = getString(online.sinalpremium.player.R.string.series_plot_unavailable);
        }
        plotView.setText(plot);
        // With a blank poster URL the image view is left untouched, so it keeps whatever it showed
        // before.
        if (!StringUtils.isNullOrBlank(posterUrl)) {
            ImageRequestBuilder posterTarget = (ImageRequestBuilder) ((ImageRequestBuilder) ((ImageRequestBuilder) Glide.c(this).c(this).m(posterUrl).centerCrop()).dontAnimate()).cacheAll();
            ImageView posterView = this.seriesDetailsPoster;
            if (posterView == null) {
                LateinitChecks.throwUninitialized("seriesDetailsPoster");
                throw null;
            }
            posterTarget.into(posterView);
        }
        List seasons = details.seasons;
        ViewGroup seasonsList = this.seriesSeasonsList;
        if (seasonsList == null) {
            LateinitChecks.throwUninitialized("seriesSeasonsList");
            throw null;
        }
        // Both lists are cleared before any early return, so no buttons from an earlier series
        // remain.
        seasonsList.removeAllViews();
        ViewGroup episodesList = this.seriesEpisodesList;
        if (episodesList == null) {
            LateinitChecks.throwUninitialized("seriesEpisodesList");
            throw null;
        }
        episodesList.removeAllViews();
        boolean empty = seasons.isEmpty();
        TextView statusView = this.seriesDetailsStatus;
        // With no seasons, no season buttons are created and the episodes list stays empty.
        if (empty) {
            if (statusView == null) {
                LateinitChecks.throwUninitialized("seriesDetailsStatus");
                throw null;
            }
            statusView.setText(this.getString(online.sinalpremium.player.R.string.series_no_episodes));
            View backView = this.seriesDetailsBackButton;
            if (backView == null) {
                LateinitChecks.throwUninitialized("seriesDetailsBackButton");
                throw null;
            }
            backView.requestFocus();
            return;
        }
        if (statusView == null) {
            LateinitChecks.throwUninitialized("seriesDetailsStatus");
            throw null;
        }
        statusView.setText(this.getString(online.sinalpremium.player.R.string.series_seasons_loaded, Integer.valueOf(seasons.size())));
        for (Object item : seasons) {
            // The index is checked for having wrapped negative before it is used.
            int nextIndex = index + 1;
            if (index < 0) {
                ArrayUtils.throwOverflow();
                throw null;
            }
            SeriesSeason season = (SeriesSeason) item;
            String titleToShow = season.name;
            // A season with a blank name is labelled by its number instead.
            if (StringUtils.isNullOrBlank(titleToShow)) {
                titleToShow = this.getString(online.sinalpremium.player.R.string.series_season_number, Integer.valueOf(season.number));
            }
            View btn = this.createCategoryButton(titleToShow);
            // These listeners replace the focus listener set in createCategoryButton.
            btn.setOnFocusChangeListener(new FocusChangeHandler(this, index, season));
            btn.setOnClickListener(new ClickHandler(this, index, season));
            btn.setOnKeyListener(new FocusKeyListener(this, 1));
            ViewGroup seasonsListFinal = this.seriesSeasonsList;
            if (seasonsListFinal == null) {
                LateinitChecks.throwUninitialized("seriesSeasonsList");
                throw null;
            }
            seasonsListFinal.addView(btn);
            // Only the first season gets a task, posted so it runs after the button is attached.
            if (index == 0) {
                btn.post(new BackgroundTask(btn, this, season, 2));
            }
            index = nextIndex;
        }
    }

    /**
     * Opens the movie detail screen with what the list item already holds. Plot and full details
     * are fetched on the background executor.
     */
    public final void showMovieDetails(MovieItem movie) {
        this.setCurrentScreen(ContentType2.MOVIE_DETAILS);
        View movieDetailsContainerInternal = this.movieDetailsContainer;
        if (movieDetailsContainerInternal == null) {
            LateinitChecks.throwUninitialized("movieDetailsContainer");
            throw null;
        }
        this.showOnlyContainer(movieDetailsContainerInternal);
        movieDetailsContainerInternal = this.movieDetailsContainer;
        if (movieDetailsContainerInternal == null) {
            LateinitChecks.throwUninitialized("movieDetailsContainer");
            throw null;
        }
        animateIn(movieDetailsContainerInternal);
        TextView titleView = this.movieDetailsTitle;
        if (titleView == null) {
            LateinitChecks.throwUninitialized("movieDetailsTitle");
            throw null;
        }
        titleView.setText(movie.name);
        this.updateMovieFavoriteButton(movie.id);
        TextView metaView = this.movieDetailsMeta;
        if (metaView == null) {
            LateinitChecks.throwUninitialized("movieDetailsMeta");
            throw null;
        }
        String genre = movie.genre;
        String rating = movie.rating;
        if (StringUtils.isNullOrBlank(rating)) {
            rating = null;
        }
        ArrayList metaParts = ListUtils.copy(ArrayUtils.asList(new String[]{genre, rating != null ? "★ ".concat(rating) : null}));
        ArrayList visibleParts = new ArrayList<>();
        int size = metaParts.size();
        int position = 0;
        while (position < size) {
            Object part = metaParts.get(position);
            position++;
            if (!StringUtils.isNullOrBlank((String) part)) {
                visibleParts.add(part);
            }
        }
        String metaText = ListUtils.joinToString(visibleParts, "  •  ", null, 62);
        // With both genre and rating blank, the meta line shows the loading text.
        if (StringUtils.isNullOrBlank(metaText)) {
            metaText = this.getString(online.sinalpremium.player.R.string.movie_details_loading);
        }
        metaView.setText(metaText);
        TextView plotView = this.movieDetailsPlot;
        if (plotView == null) {
            LateinitChecks.throwUninitialized("movieDetailsPlot");
            throw null;
        }
        plotView.setText(this.getString(online.sinalpremium.player.R.string.movie_details_loading));
        // Until details arrive, currentMovie uses empty strings for the unknown fields and "mp4"
        // as the extension.
        this.currentMovie = new StreamInfo(movie.id, movie.name, movie.posterUrl, "", movie.rating, movie.genre, "", "", "mp4");
        View playButton = this.movieDetailsPlayButton;
        if (playButton == null) {
            LateinitChecks.throwUninitialized("movieDetailsPlayButton");
            throw null;
        }
        // Play is enabled at once, before the background details arrive.
        playButton.setEnabled(true);
        playButton = this.movieDetailsPlayButton;
        if (playButton == null) {
            LateinitChecks.throwUninitialized("movieDetailsPlayButton");
            throw null;
        }
        playButton.setFocusable(true);
        playButton = this.movieDetailsPlayButton;
        if (playButton == null) {
            LateinitChecks.throwUninitialized("movieDetailsPlayButton");
            throw null;
        }
        playButton.setFocusableInTouchMode(true);
        View backView = this.movieDetailsBackButton;
        if (backView == null) {
            LateinitChecks.throwUninitialized("movieDetailsBackButton");
            throw null;
        }
        // D-pad wiring: back goes down to play, play goes up to back, play goes right to favorite,
        // and favorite goes left to play.
        backView.setNextFocusDownId(online.sinalpremium.player.R.id.movieDetailsPlayButton);
        playButton = this.movieDetailsPlayButton;
        if (playButton == null) {
            LateinitChecks.throwUninitialized("movieDetailsPlayButton");
            throw null;
        }
        playButton.setNextFocusUpId(online.sinalpremium.player.R.id.movieDetailsBackButton);
        playButton = this.movieDetailsPlayButton;
        if (playButton == null) {
            LateinitChecks.throwUninitialized("movieDetailsPlayButton");
            throw null;
        }
        playButton.setNextFocusRightId(online.sinalpremium.player.R.id.movieDetailsFavoriteButton);
        View favoriteView = this.movieDetailsFavoriteButton;
        if (favoriteView == null) {
            LateinitChecks.throwUninitialized("movieDetailsFavoriteButton");
            throw null;
        }
        favoriteView.setNextFocusLeftId(online.sinalpremium.player.R.id.movieDetailsPlayButton);
        ImageRequestBuilder posterTarget = (ImageRequestBuilder) ((ImageRequestBuilder) ((ImageRequestBuilder) Glide.c(this).c(this).m(movie.posterUrl).fitCenter()).dontAnimate()).cacheAll();
        ImageView posterView = this.movieDetailsPoster;
        if (posterView == null) {
            LateinitChecks.throwUninitialized("movieDetailsPoster");
            throw null;
        }
        posterTarget.into(posterView);
        playButton = this.movieDetailsPlayButton;
        if (playButton == null) {
            LateinitChecks.throwUninitialized("movieDetailsPlayButton");
            throw null;
        }
        // Focus is requested in a posted task, after the container has been shown.
        playButton.post(new FocusRunnable(this, 10));
        String server = this.getCredentialStore().getCredential("server_enc");
        String user = this.getCredentialStore().getCredential("user_enc");
        String password = this.getCredentialStore().getCredential("password_enc");
        // The credentials are read on the calling thread. Only the details request runs on the
        // executor.
        ResultDisplayTask detailsTask = new ResultDisplayTask(this, server, user, password, movie, 0);
        this.backgroundExecutor.execute(detailsTask);
    }

    public final void onCreate2(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int id = LifecycleHelper.registrationId;
        // The lifecycle callbacks are registered only on API 29 and above. The report fragment
        // below is added on all versions.
        if (Build.VERSION.SDK_INT >= 29) {
            LifecycleHelper.LifecycleCallbacks.registerIn(this);
        }
        // Attaches the lifecycle report fragment once per activity
        FragmentManager manager = this.getFragmentManager();
        // The fragment is looked up by tag first, so a recreated activity does not get a second
        // one.
        if (manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            manager.beginTransaction()
                    .add(new LifecycleHelper(0), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Pending transactions are run now, so the fragment is attached before onCreate2
            // returns.
            manager.executePendingTransactions();
        }
    }

    public final void renderSeriesGrid(SeriesCategory category, List items, boolean fromCache, int preferredStartIndex, Integer focusIndex) {
        int total = items.size();
        // The count is stored before the empty check, so a category with no items is still
        // recorded with 0.
        this.movieCountById.put(category.id, total);
        if (total <= 0) {
            ViewGroup seriesGridInternal = this.seriesGrid;
            if (seriesGridInternal == null) {
                LateinitChecks.throwUninitialized("seriesGrid");
                throw null;
            }
            seriesGridInternal.removeAllViews();
            TextView rangeView = this.seriesCatalogRangeText;
            if (rangeView == null) {
                LateinitChecks.throwUninitialized("seriesCatalogRangeText");
                throw null;
            }
            rangeView.setText("0 séries");
            TextView statusView = this.seriesStatusText;
            if (statusView == null) {
                LateinitChecks.throwUninitialized("seriesStatusText");
                throw null;
            }
            statusView.setText(this.getString(online.sinalpremium.player.R.string.series_no_items));
            return;
        }
        // A window shows up to 150 items; its start snaps to multiples of 120
        int startIndex = CollectionUtil.clamp(preferredStartIndex, 0, total <= 150 ? 0 : (total - 1) / 120 * 120);
        // The clamped start, not the requested one, is remembered for this category.
        this.categoryOffsets.put(category.id, startIndex);
        // The start is at most total - 1, so this window always holds at least one item. For
        // example, start 240 and total 300 give end 300, a window of 60 items.
        int endIndex = Math.min(startIndex + 150, total);
        List displayItems = items.subList(startIndex, endIndex);
        // The start is shown 1-based. For example, start 120, end 270 and total 300 read "121–270
        // de 300 séries".
        String rangeText = startIndex + 1 + "–" + endIndex + " de " + total + " séries";
        TextView seriesCatalogRangeTextInternal = this.seriesCatalogRangeText;
        if (seriesCatalogRangeTextInternal == null) {
            LateinitChecks.throwUninitialized("seriesCatalogRangeText");
            throw null;
        }
        seriesCatalogRangeTextInternal.setText(rangeText);
        TextView seriesStatusTextInternal = this.seriesStatusText;
        if (seriesStatusTextInternal == null) {
            LateinitChecks.throwUninitialized("seriesStatusText");
            throw null;
        }
        seriesStatusTextInternal.setText(category.name + " • " + rangeText
                + (fromCache ? Helpers.concat(" • ", this.getString(online.sinalpremium.player.R.string.live_cached)) : ""));
        ConcurrentHashMap trackedEvents = Analytics.entries;
        Analytics.track("3.2.3", "UI_RENDER_WINDOW", "SERIES", category.id,
                Helpers.buildDescription("start=", startIndex, " end=", endIndex, " total=").append(total).toString());
        long renderStartMs = SystemClock.elapsedRealtime();
        String categoryId = category.id;
        String categoryName = category.name;
        this.cacheEntry(displayItems.size(), "SERIES", categoryId, categoryName, fromCache ? "CACHE" : "NETWORK");
        // While loading is set, the grid itself takes focus before its children are rebuilt.
        if (this.loading) {
            View seriesGridVisible = this.seriesGrid;
            if (seriesGridVisible == null) {
                LateinitChecks.throwUninitialized("seriesGrid");
                throw null;
            }
            seriesGridVisible.setFocusable(true);
            seriesGridVisible = this.seriesGrid;
            if (seriesGridVisible == null) {
                LateinitChecks.throwUninitialized("seriesGrid");
                throw null;
            }
            seriesGridVisible.setFocusableInTouchMode(true);
            seriesGridVisible = this.seriesGrid;
            if (seriesGridVisible == null) {
                LateinitChecks.throwUninitialized("seriesGrid");
                throw null;
            }
            seriesGridVisible.requestFocus();
        }
        ViewGroup seriesGridInternal = this.seriesGrid;
        if (seriesGridInternal == null) {
            LateinitChecks.throwUninitialized("seriesGrid");
            throw null;
        }
        // The old cards are removed, so the remembered focused view is cleared with them.
        seriesGridInternal.removeAllViews();
        this.focusedView = null;
        // Each render gets a new generation number, which is handed to the batch, bind and
        // completion callbacks below.
        int seriesGenerationFinal = this.seriesRenderGeneration + 1;
        this.seriesRenderGeneration = seriesGenerationFinal;
        // This turns an absolute focus index into one relative to the window. For example,
        // focusIndex 130 with start 120 gives 10. The result is clamped to the window, and the
        // window is never empty here.
        int targetIndex = focusIndex != null ? CollectionUtil.clamp(focusIndex.intValue() - startIndex, 0, displayItems.size() - 1) : 0;
        GridLayout seriesGridLayout = this.seriesGrid;
        if (seriesGridLayout == null) {
            LateinitChecks.throwUninitialized("seriesGrid");
            throw null;
        }
        this.renderInBatches(seriesGridLayout, displayItems.size(), 8, new RenderBatchAction(seriesGenerationFinal, 3, this, category),
                new CardFactory(this, displayItems, startIndex, 0),
                new ItemBindListener(this, displayItems, seriesGenerationFinal, targetIndex, 0),
                new RenderWindowCallback(seriesGenerationFinal, this, renderStartMs, category, startIndex, endIndex, total, displayItems, 0));
    }

    public final void playMovie(StreamInfo item) {
        try {
            // When the network check fails, nothing about the current movie or screen changes.
            if (!this.checkNetwork("filme")) {
                return;
            }
            this.currentMovie = item;
            CatalogState pstate = this.playerState;
            // A continue-watching entry is queued only when the head of the task queue is a movie
            // navigation callback.
            if (pstate.taskQueue.peek() instanceof MovieNavigationCallback) {
                TaskQueue queue = pstate.taskQueue;
                String navigationKey = Helpers.appendInt(item.streamId, "movie:");
                ContinueWatchingKind kind = ContinueWatchingKind.MOVIE;
                queue.enqueue(new ContinueWatchingEntry(kind, navigationKey));
            }
            this.playbackStartTime = SystemClock.elapsedRealtime();
            pstate.stage = 3;
            this.epgLoader = MediaKind2.MOVIE;
            this.setCurrentScreen(ContentType2.MOVIE_PLAYER);
            View moviePlayerContainerInternal = this.moviePlayerContainer;
            if (moviePlayerContainerInternal == null) {
                LateinitChecks.throwUninitialized("moviePlayerContainer");
                throw null;
            }
            this.showOnlyContainer(moviePlayerContainerInternal);
            TextView moviePlayerTitleFinal = this.moviePlayerTitle;
            if (moviePlayerTitleFinal == null) {
                LateinitChecks.throwUninitialized("moviePlayerTitle");
                throw null;
            }
            String movieTitle = item.name;
            int movieId = item.streamId;
            moviePlayerTitleFinal.setText(movieTitle);
            // The trailing '/' is trimmed so joining with "/movie/" never produces a double slash.
            String baseUrl = StringUtils.trimEnd(this.getCredentialStore().getCredential("server_enc"), '/');
            String movieUsername = this.getCredentialStore().getCredential("user_enc");
            String moviePassword = this.getCredentialStore().getCredential("password_enc");
            String safeContainerExtension = item.containerExtension;
            // A blank container extension falls back to "mp4" for the URL, the session and the
            // log.
            if (StringUtils.isNullOrBlank(safeContainerExtension)) {
                safeContainerExtension = "mp4";
            }
            Charset charset = DefaultCharsets.UTF_8;
            // The URL has the form base/movie/user/password/id.extension. The user and password
            // are form-encoded, so "a b" becomes "a+b".
            String streamUrl = baseUrl + "/movie/" + URLEncoder.encode(movieUsername, charset.name()) + "/" + URLEncoder.encode(moviePassword, charset.name()) + "/"
                    + movieId + "." + safeContainerExtension;
            // Any earlier movie player is released before a new one is created.
            this.releaseMoviePlayer();
            SessionTracker sessionStore = this.getSeriesStore();
            String sessionKey = Helpers.appendInt(movieId, "movie:");
            int sessionStreamId = item.streamId;
            String sessionTitle = item.name;
            String subtitle = this.getString(online.sinalpremium.player.R.string.continue_watching_movie);
            String safePoster = item.posterUrl;
            long savedAtMs = System.currentTimeMillis();
            ContinueWatchingItem continueWatchingItem = sessionStore.startSession(new ContinueWatchingItem(sessionKey, "movie", sessionStreamId, 0, "", 0, 0, sessionTitle, subtitle, safePoster, safeContainerExtension, 0L, 0L, savedAtMs));
            this.playbackRecoveryTimer.startTracking(ContentType3.MOVIE);
            this.addLogEntry("MOVIE_OPEN_START", 0L, "streamId=" + movieId + " formato=" + safeContainerExtension);
            PlayerController playerInstance = this.createMoviePlayer();
            PlayerView moviePlayerViewInternal = this.moviePlayerView;
            if (moviePlayerViewInternal == null) {
                LateinitChecks.throwUninitialized("moviePlayerView");
                throw null;
            }
            moviePlayerViewInternal.setPlayer(playerInstance);
            String savedRatio = this.getPrefs().getString(this.aspectRatioKey, "FIT");
            this.applyScreenMode(savedRatio != null ? savedRatio : "FIT");
            this.updateRequestOptions(playerInstance);
            PlayerActionTask stableListener = new PlayerActionTask(this, item, playerInstance, streamUrl);
            MoviePlayerListener playerEventListener = new MoviePlayerListener(this, playerInstance, stableListener, item, safeContainerExtension);
            playerInstance.listeners.add(playerEventListener);
            playerInstance.setMediaItem(MediaUrlEncoder.encode(streamUrl));
            // The saved position is applied only when the session returned an item with a position
            // above 0. The seek is set before prepare, so playback opens there.
            if (continueWatchingItem != null) {
                long seekPositionMs = continueWatchingItem.positionMs;
                if (seekPositionMs > 0L) {
                    playerInstance.seekTo((long)((Number)Long.valueOf(seekPositionMs)).longValue());
                }
            }
            playerInstance.prepare();
            playerInstance.setPlayWhenReady(true);
            // The holder points at the new player only after it has been prepared and told to
            // play.
            this.playerHolder.player = playerInstance;
            View moviePlayerFocusView = this.moviePlayerView;
            if (moviePlayerFocusView == null) {
                LateinitChecks.throwUninitialized("moviePlayerView");
                throw null;
            }
            moviePlayerFocusView.requestFocus();
            this.showMoviePlayerControls();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public final PlayerController buildPlayer() {
        HashMap settings = new HashMap<>();
        // The settings map holds a single entry, which is passed to the load control below.
        settings.put(PlayerDefaults.primary.id, 144179200);
        StateAssertions.checkState(!false);
        // Short buffers so streams start quickly
        LoadControlBuilder.assertGreaterOrEqual(500, 0, "bufferForPlaybackMs", "0");
        LoadControlBuilder.assertGreaterOrEqual(1000, 0, "bufferForPlaybackAfterRebufferMs", "0");
        LoadControlBuilder.assertGreaterOrEqual(1500, 500, "minBufferMs", "bufferForPlaybackMs");
        LoadControlBuilder.assertGreaterOrEqual(1500, 1000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        LoadControlBuilder.assertGreaterOrEqual(6000, 1500, "maxBufferMs", "minBufferMs");
        StateAssertions.checkState(!false);
        StateAssertions.checkState(!false);
        BufferAllocator allocator = new BufferAllocator(2);
        // These arguments must match the values checked above. Changing one without the other
        // leaves the checks testing different numbers.
        LoadControlBuilder loadControl = new LoadControlBuilder(allocator, 1500, 1500, 6000, 6000, 500, 500, 1000, 1000, true, true, settings);
        PlayerBuilder playerBuilder = new PlayerBuilder(this, new ProviderFactory(this, 3), new ProviderFactory(this, 4));
        // The builder may be built only once. The flag is set before the controller is
        // constructed.
        StateAssertions.checkState(!playerBuilder.built);
        playerBuilder.rendererFactory = new RendererFactory(2, loadControl);
        StateAssertions.checkState(!playerBuilder.built);
        playerBuilder.built = true;
        PlayerController player = new PlayerController(playerBuilder);
        // The listener is attached before the player is returned, so it sees every event from
        // prepare on.
        LivePlayerListener analyticsHolder = new LivePlayerListener(player, this);
        player.listeners.add(analyticsHolder);
        return player;
    }

    public final void onDestroy2() {
        super.onDestroy();
        // On a configuration change the buffers are kept. They are cleared only when the activity
        // is really finishing.
        if (this.viewModelStore != null && !this.isChangingConfigurations()) {
            HashMap buffers = this.viewModelStore.buffers;
            for (BufferHolder vm : (Collection<BufferHolder>) buffers.values()) {
                vm.clear();
            }
            buffers.clear();
        }
        ((ActivityHost) this.appComponent.host).holder.release();
    }

    public final void renderInBatches(ViewGroup container, int totalItems, int batchSize, ActionCallback itemBuilder, Callback idKeyExtractor, Finder itemBinder, ActionCallback onComplete) {
        FrameScheduler scheduler = (FrameScheduler) this.frameSchedulerFactory.getValue();
        CatalogState state = this.playerState;
        String stateType = state.type.name();
        String stateDetail = state.categoryId;
        if (stateDetail == null) {
            stateDetail = state.searchTerm;
            if (stateDetail == null) {
                stateDetail = state.title;
                if (stateDetail == null) {
                    stateDetail = "";
                }
            }
        }
        // The key is the state type plus the first non-null of categoryId, searchTerm and title,
        // or "" when all three are null.
        String renderKey = stateType + ":" + stateDetail;
        // A batch size of zero or less never renders anything and ends in failWith.
        if (batchSize > 0) {
            // An empty list completes at once, without scheduling any frame.
            if (totalItems <= 0) {
                onComplete.invoke();
                return;
            }
            // Adds one batch of views per frame
            RangeHolder range = new RangeHolder();
            FrameTiming timing = new FrameTiming();
            timing.enabled = true;
            Choreographer choreographer = Choreographer.getInstance();
            PatternWrapper renderFrameWrapper = new PatternWrapper();
            BatchRenderer renderFrame = new BatchRenderer(itemBuilder, range, batchSize, totalItems, timing, idKeyExtractor, container, itemBinder, renderKey, choreographer, renderFrameWrapper, onComplete);
            // The wrapper gets the renderer only after it is built, because the renderer was given
            // the wrapper in its constructor.
            renderFrameWrapper.pattern = renderFrame;
            // The first batch runs at once, on the calling thread, rather than waiting for the
            // next frame callback.
            renderFrame.doFrame(System.nanoTime());
            return;
        }
        Checks.failWith("batchSize deve ser maior que zero");
    }

    public final void showMovieLoadingPlaceholders() {
        ViewGroup movieGridInternal = this.movieGrid;
        if (movieGridInternal == null) {
            LateinitChecks.throwUninitialized("movieGrid");
            throw null;
        }
        movieGridInternal.removeAllViews();
        // Eight placeholders are created. They are not focusable, so D-pad focus cannot land on
        // them.
        for (int i = 0; i < 8; i++) {
            View placeholder = new View(this);
            placeholder.setFocusable(false);
            placeholder.setAlpha(0.5F);
            GradientDrawable strokeDrawable = new GradientDrawable();
            Helpers.applyCornerAndColor(strokeDrawable, this.dpToPx(12), 11, 28, 52);
            strokeDrawable.setStroke(this.dpToPx(1), Color.rgb(34, 95, 168));
            placeholder.setBackground(strokeDrawable);
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            layoutParams.width = this.dpToPx(154);
            layoutParams.height = this.dpToPx(244);
            layoutParams.setMargins(this.dpToPx(5), this.dpToPx(6), this.dpToPx(5), this.dpToPx(6));
            placeholder.setLayoutParams(layoutParams);
            ViewGroup movieGridFinal = this.movieGrid;
            if (movieGridFinal == null) {
                LateinitChecks.throwUninitialized("movieGrid");
                throw null;
            }
            movieGridFinal.addView(placeholder);
            // The fade-ins are staggered by 65 ms each, so the eighth one (i = 7) starts after 455
            // ms.
            this.fadeInView(placeholder, i * 65L);
        }
    }

    public final Button createCategoryButton(String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setAllCaps(false);
        // 8388627 is Gravity.START | CENTER_VERTICAL, and -1 below is white.
        button.setGravity(8388627);
        button.setTextSize(14.0F);
        button.setTextColor(-1);
        button.setPadding(this.dpToPx(14), 0, this.dpToPx(10), 0);
        button.setMinHeight(0);
        button.setMinimumHeight(0);
        button.setBackground(this.createButtonBackground(false));
        // -1 is MATCH_PARENT, so each button spans the list width at 48 dp high.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, this.dpToPx(48));
        params.bottomMargin = this.dpToPx(7);
        button.setLayoutParams(params);
        // Callers may replace this focus listener, as showSeriesDetails does.
        button.setOnFocusChangeListener(new ButtonFocusListener(this, 1));
        return button;
    }

    public final void onLowMemory2() {
        super.onLowMemory();
        ArrayList observers = ((ActivityHost) this.appComponent.host).holder.observers;
        for (int i = 0; i < observers.size(); i++) {
            ActivityObserver observer = (ActivityObserver) observers.get(i);
            // Null entries in the observer list are skipped.
            if (observer != null) {
                observer.notifyLowMemory();
            }
        }
    }
}
