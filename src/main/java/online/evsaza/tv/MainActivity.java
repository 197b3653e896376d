package online.evsaza.tv;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import unnamed.ActionCallback;
import unnamed.ActionRunnable;
import unnamed.ActivityCallbacks;
import unnamed.ActivityHost;
import unnamed.BackHandler;
import unnamed.BackgroundCatalogTask;
import unnamed.BoundedLruMap;
import unnamed.BrowseState;
import unnamed.ButtonClickListener;
import unnamed.ButtonNavKeyListener;
import unnamed.CatalogDoneCallback;
import unnamed.CatalogErrorCallback;
import unnamed.CatalogFetchTask;
import unnamed.CatalogSummary;
import unnamed.CategoryLoader;
import unnamed.ChannelItem;
import unnamed.ChannelSwitcher;
import unnamed.DiagnosticsState;
import unnamed.DispatchTask;
import unnamed.EmptyList;
import unnamed.EmptySet;
import unnamed.EpgLoader;
import unnamed.FocusButtonListener;
import unnamed.FocusHelper;
import unnamed.HostActivity;
import unnamed.ImageLoader;
import unnamed.InputStreamFetcher;
import unnamed.ItemSink;
import unnamed.JobQueue;
import unnamed.LazyInitializer;
import unnamed.ListNavigator;
import unnamed.LoadTask;
import unnamed.MediaKind;
import unnamed.MovieInfo;
import unnamed.NetworkMonitor;
import unnamed.PlaybackListener;
import unnamed.PlaybackState;
import unnamed.PlayerImpl;
import unnamed.ScrollFocusListener;
import unnamed.SearchController;
import unnamed.SeriesDetails;
import unnamed.SessionStore;
import unnamed.StatsUpdater;
import unnamed.StringUtils;
import unnamed.SynchronizedLazy;
import unnamed.TaskExecutor;
import unnamed.TextFormat;
import unnamed.TrackFormat;
import unnamed.UiTarget;
import unnamed.ViewMode;
import unnamed.VoiceSearchController;

public final class MainActivity extends Activity implements ActivityCallbacks, HostActivity {
    public static final int INITIAL_MODE;
    public final FocusHelper focusHelper = new FocusHelper(this);
    public final BackHandler backHandler = new BackHandler(this);
    public final InputStreamFetcher appComponent;
    public SessionStore session;
    public boolean started;
    public boolean resumed;
    public boolean firstLaunch;
    public int currentScreenIndex;
    public ImageLoader imageLoader;
    public View splashView;
    public View loginView;
    public View homeView;
    public View liveView;
    public View moviesView;
    public View seriesView;
    public ProgressBar splashProgress;
    public TextView splashStatusText;
    public TextView appVersionText;
    public TextView loginTitleText;
    public TextView loginHintText;
    public EditText serverInput;
    public EditText usernameInput;
    public EditText passwordInput;
    public Button loginButton;
    public TextView loginErrorText;
    public Button homeLiveButton;
    public Button homeMoviesButton;
    public Button homeSeriesButton;
    public Button homeFavoritesButton;
    public Button homeSearchButton;
    public Button homeSettingsButton;
    public View homeHeaderView;
    public Button homeContinueButton;
    public Button homeRefreshButton;
    public Button homeAccountButton;
    public Button homeLogoutButton;
    public Button homeExitButton;
    public Button homeAboutButton;
    public View searchView;
    public Button searchBackButton;
    public TextView searchTitleText;
    public EditText searchInput;
    public Button searchButton;
    public TextView searchStatusText;
    public View searchResultsContainer;
    public TextView searchEmptyText;
    public SearchController searchController;
    public final ConcurrentHashMap cacheMap;
    public GridLayout searchResultsGrid;
    public TextView liveTitleText;
    public LinearLayout liveCategoryList;
    public View liveChannelPanel;
    public View livePreviewContainer;
    public TextView liveCategoryTitle;
    public Button liveBackButton;
    public Button liveSearchButton;
    public Button liveFavoriteButton;
    public Button liveFullscreenButton;
    public Button liveGuideButton;
    public TextView liveChannelNameText;
    public TextView liveProgramText;
    public LinearLayout liveChannelList;
    public LinearLayout liveEpgList;
    public TextView liveClockText;
    public TextView liveEpgTitleText;
    public ImageView liveChannelLogo;
    public View livePlayerContainer;
    public PlayerView livePlayerView;
    public ViewGroup liveOverlay;
    public TextView liveOverlayNameText;
    public TextView liveOverlayNumberText;
    public View liveZapBanner;
    public ViewGroup liveBannerContainer;
    public TextView liveBannerNameText;
    public TextView liveBannerProgramText;
    public TextView liveBannerNextText;
    public TextView liveBannerTimeText;
    public TextView liveBannerNumberText;
    public View moviesScreen;
    public Button moviesBackButton;
    public TextView moviesTitleText;
    public GridLayout moviesGrid;
    public View moviesCategoryPanel;
    public View moviesLoadingView;
    public Button moviesSearchButton;
    public TextView moviesCategoryTitle;
    public LinearLayout moviesCategoryList;
    public GridLayout moviesItemsGrid;
    public ScrollView moviesScroll;
    public TextView moviesEmptyText;
    public View movieDetailsView;
    public ImageView movieDetailsPoster;
    public TextView movieDetailsTitle;
    public TextView movieDetailsYear;
    public TextView movieDetailsRating;
    public TextView movieDetailsPlot;
    public Button movieDetailsPlayButton;
    public Button movieDetailsFavoriteButton;
    public LinearLayout seriesSeasonsList;
    public LinearLayout seriesEpisodesList;
    public View seriesScreen;
    public Button seriesBackButton;
    public TextView seriesTitleText;
    public LinearLayout seriesCategoryList;
    public GridLayout seriesGrid;
    public ScrollView seriesScroll;
    public TextView seriesEmptyText;
    public View seriesDetailsView;
    public ImageView seriesPoster;
    public TextView seriesDetailsTitle;
    public TextView seriesDetailsInfo;
    public TextView seriesDetailsPlot;
    public Button seriesPlayButton;
    public Button seriesFavoriteButton;
    public Button seriesSeasonButton;
    public View moviePlayerContainer;
    public PlayerView moviePlayerView;
    public Button moviePlayPauseButton;
    public TextView moviePlayerTitle;
    public TextView moviePlayerPosition;
    public TextView moviePlayerDuration;
    public TextView moviePlayerStatus;
    public TextView moviePlayerSubtitleLabel;
    public TextView moviePlayerAudioLabel;
    public TextView moviePlayerResizeLabel;
    public TextView moviePlayerInfoText;
    public TextView moviePlayerNextText;
    public TextView moviePlayerHintText;
    public Button moviePlayerRewindButton;
    public Button moviePlayerForwardButton;
    public View moviePlayerControls;
    public View moviePlayerTopBar;
    public ProgressBar moviePlayerProgress;
    public TextView settingsTitleText;
    public TextView settingsStatusText;
    public Button settingsAccountButton;
    public Button settingsCacheButton;
    public Button settingsClearCacheButton;
    public Button settingsPlayerButton;
    public Button settingsSubtitlesButton;
    public Button settingsResizeButton;
    public Button settingsDiagnosticsButton;
    public Button settingsScriptButton;
    public Button settingsUpdateButton;
    public Button settingsBackButton;
    public View settingsView;
    public Button favoritesLiveButton;
    public Button favoritesMoviesButton;
    public Button favoritesSeriesButton;
    public final SynchronizedLazy sectionCache;
    public final SynchronizedLazy posterCache;
    public final SynchronizedLazy epgCache;
    public final SynchronizedLazy favoritesStore;
    public final SynchronizedLazy historyStore;
    public final SynchronizedLazy progressStore;
    public EpgLoader epgLoader;
    public boolean catalogReady;
    public final JobQueue jobQueue;
    public final ExecutorService backgroundExecutor;
    public final ExecutorService backgroundExecutor2;
    public final ExecutorService networkExecutor;
    public List liveCategories;
    public final ConcurrentHashMap channelsByGroup;
    public final ConcurrentHashMap.KeySetView activeKeys;
    public int liveCategoryIndex;
    public Button liveAllButton;
    public Button liveRecentButton;
    public Button liveFavoritesButton;
    public LoadTask liveEpgTask;
    public List movieCategories;
    public final ConcurrentHashMap channelCache;
    public final LinkedHashMap movieCache;
    public volatile Set activeKeys2;
    public final ConcurrentHashMap.KeySetView activeKeys3;
    public Button moviesAllButton;
    public View moviesHeader;
    public View moviesFooter;
    public int movieCategoryIndex;
    public final ConcurrentHashMap movieCache2;
    public final ConcurrentHashMap movieCountById;
    public volatile boolean moviesLoading;
    public MovieInfo movieDetails;
    public final PlaybackState playbackState;
    public final DiagnosticsState diagnostics;
    public List favoriteItems;
    public int seriesCategoryIndex;
    public boolean seriesLoading;
    public long seriesLoadStartMs;
    public long movieLoadStartMs;
    public long liveLoadStartMs;
    public LoadTask seriesEpisodesTask;
    public List currentChannels;
    public List seriesCategories;
    public final ConcurrentHashMap categoryItemsCache;
    public final LinkedHashMap channelCacheOrder;
    public volatile Set newSeriesIds;
    public final ConcurrentHashMap.KeySetView loadingSeriesIds;
    public Button seriesAllButton;
    public View seriesHeader;
    public View seriesFooter;
    public int seriesItemIndex;
    public final ConcurrentHashMap categoryCache;
    public final ConcurrentHashMap bitrateSamples;
    public volatile boolean seriesRefreshing;
    public final Map memoryCacheMap;
    public final BoundedLruMap observableState;
    public final BoundedLruMap catalogLruCache;
    public final ConcurrentHashMap catalogCache;
    public final ConcurrentHashMap categoryOffsets;
    public SeriesDetails seriesDetails;
    public int selectedSeasonIndex;
    public int selectedEpisodeIndex;
    public MediaKind seriesMediaKind;
    public ViewMode seriesViewMode;
    public int retainedStartIndex;
    public boolean loadingMore;
    public List channelList;
    public View fullscreenOverlay;
    public final Handler uiHandler;
    public VoiceSearchController voiceSearch;
    public final SynchronizedLazy iptvRepo;
    public final SynchronizedLazy liveBackoff;
    public final SynchronizedLazy cacheProvider2;
    public final SynchronizedLazy seriesBackoff;
    public final SynchronizedLazy cacheProvider3;
    public final SynchronizedLazy movieFilterProvider;
    public final SynchronizedLazy dispatcher;
    public final SynchronizedLazy channelRepo;
    public final SynchronizedLazy movieRepo;
    public ActionRunnable pendingAction;
    public final Handler searchHandler;
    public final Handler epgHandler;
    public final Handler playbackHandler;
    public final Handler epgHideHandler;
    public final Handler overlayHandler;
    public final Handler clockHandler;
    public final Handler bannerHandler;
    public final Handler hintHandler;
    public final Handler retryHandler;
    public final Handler progressHandler;
    public final Handler statsHandler;
    public final Handler scriptHandler;
    public final Handler networkHandler;
    public final Handler focusHandler;
    public DispatchTask pendingDispatch;
    public ChannelSwitcher channelSwitcher;
    public long lastNetworkPollBytes;
    public long lastNetworkPollTime;
    public final SynchronizedLazy frameSchedulerFactory;
    public final SynchronizedLazy profileProvider;
    public int playbackRetryCount;
    public int playbackErrorCount;
    public int bufferingCount;
    public final PlaybackListener playbackListener;
    public final StatsUpdater statsUpdater;
    public final List pendingLogs;
    public final Object logLock;
    public boolean scriptScheduled;
    public long lastScriptRun;
    public long lastStatsUpdate;
    public NetworkMonitor networkMonitor;
    public BrowseState currentScreen;
    public boolean livePlayerErrorToastShown;
    public int focusedIndex;
    public final SynchronizedLazy cacheProvider;
    public long lastBackPressTime;
    public final String aspectRatioKey;
    public final String preferenceKey;

    static {
        INITIAL_MODE = 0;
    }

    public MainActivity() {
        this.appComponent = new InputStreamFetcher(13, new ActivityHost(this));
        firstLaunch = true;
        // ConcurrentHashMap and the key sets made from it reject null keys and values, so every
        // put into these maps needs non-null arguments.
        cacheMap = new ConcurrentHashMap<>();
        sectionCache = new SynchronizedLazy(new LazyInitializer(this, 2));
        posterCache = new SynchronizedLazy(new LazyInitializer(this, 18));
        epgCache = new SynchronizedLazy(new LazyInitializer(this, 19));
        favoritesStore = new SynchronizedLazy(new LazyInitializer(this, 20));
        historyStore = new SynchronizedLazy(new LazyInitializer(this, 21));
        progressStore = new SynchronizedLazy(new LazyInitializer(this, 22));
        jobQueue = new JobQueue();
        // These pools have fixed sizes: at most three and two tasks run at once, and further tasks
        // wait in the pool's queue.
        backgroundExecutor = Executors.newFixedThreadPool(3);
        backgroundExecutor2 = Executors.newFixedThreadPool(2);
        // A single-thread executor runs network tasks one at a time, in the order they were
        // submitted.
        networkExecutor = Executors.newSingleThreadExecutor();
        EmptyList emptyList = EmptyList.INSTANCE;
        liveCategories = emptyList;
        channelsByGroup = new ConcurrentHashMap<>();
        activeKeys = ConcurrentHashMap.newKeySet();
        movieCategories = emptyList;
        channelCache = new ConcurrentHashMap<>();
        // Access-ordered so the least recently used entries come first
        movieCache = new LinkedHashMap<>(8, 0.75F, true);
        // activeKeys2 and newSeriesIds start as the same empty-set instance and are only told
        // apart by later reassignment.
        EmptySet emptySet = (EmptySet) (activeKeys2 = EmptySet.INSTANCE);
        activeKeys3 = ConcurrentHashMap.newKeySet();
        movieCache2 = new ConcurrentHashMap<>();
        movieCountById = new ConcurrentHashMap<>();
        playbackState = new PlaybackState();
        diagnostics = new DiagnosticsState();
        favoriteItems = emptyList;
        currentChannels = emptyList;
        seriesCategories = emptyList;
        categoryItemsCache = new ConcurrentHashMap<>();
        // Like movieCache, this map is access-ordered. Every get reorders the entries, so even
        // reads count as changes and need outside locking when more than one thread uses it.
        channelCacheOrder = new LinkedHashMap<>(8, 0.75F, true);
        newSeriesIds = emptySet;
        loadingSeriesIds = ConcurrentHashMap.newKeySet();
        categoryCache = new ConcurrentHashMap<>();
        bitrateSamples = new ConcurrentHashMap<>();
        // The synchronized wrapper locks each single call, but iterating the map still requires
        // holding the map's own lock.
        memoryCacheMap = Collections.synchronizedMap(new BoundedLruMap(24, 0.75F, true, 1));
        observableState = new BoundedLruMap(8, 0.75F, true, 0);
        catalogLruCache = new BoundedLruMap(8, 0.75F, true, 2);
        catalogCache = new ConcurrentHashMap<>();
        categoryOffsets = new ConcurrentHashMap<>();
        seriesMediaKind = MediaKind.MOVIE;
        seriesViewMode = ViewMode.LIVE;
        channelList = emptyList;
        // Every handler posts to the main thread. Keeping them separate lets one handler's pending
        // callbacks be removed without cancelling those of the others.
        uiHandler = new Handler(Looper.getMainLooper());
        iptvRepo = new SynchronizedLazy(new LazyInitializer(this, 23));
        liveBackoff = new SynchronizedLazy(new LazyInitializer(this, 25));
        cacheProvider2 = new SynchronizedLazy(new LazyInitializer(this, 26));
        seriesBackoff = new SynchronizedLazy(new LazyInitializer(this, 27));
        cacheProvider3 = new SynchronizedLazy(new LazyInitializer(this, 3));
        movieFilterProvider = new SynchronizedLazy(new LazyInitializer(this, 4));
        dispatcher = new SynchronizedLazy(new LazyInitializer(this, 5));
        channelRepo = new SynchronizedLazy(new LazyInitializer(this, 6));
        movieRepo = new SynchronizedLazy(new LazyInitializer(this, 9));
        searchHandler = new Handler(Looper.getMainLooper());
        epgHandler = new Handler(Looper.getMainLooper());
        playbackHandler = new Handler(Looper.getMainLooper());
        epgHideHandler = new Handler(Looper.getMainLooper());
        overlayHandler = new Handler(Looper.getMainLooper());
        clockHandler = new Handler(Looper.getMainLooper());
        bannerHandler = new Handler(Looper.getMainLooper());
        hintHandler = new Handler(Looper.getMainLooper());
        retryHandler = new Handler(Looper.getMainLooper());
        progressHandler = new Handler(Looper.getMainLooper());
        statsHandler = new Handler(Looper.getMainLooper());
        scriptHandler = new Handler(Looper.getMainLooper());
        networkHandler = new Handler(Looper.getMainLooper());
        focusHandler = new Handler(Looper.getMainLooper());
        frameSchedulerFactory = new SynchronizedLazy(new LazyInitializer(this, 15));
        profileProvider = new SynchronizedLazy(new LazyInitializer(this, 16));
        playbackListener = new PlaybackListener(this, 13);
        statsUpdater = new StatsUpdater(this, 0);
        // Each call on this list is locked, but iteration must still be done inside synchronized
        // (pendingLogs).
        pendingLogs = Collections.synchronizedList(new ArrayList<>());
        logLock = new Object();
        currentScreen = BrowseState.HOME;
        cacheProvider = new SynchronizedLazy(new LazyInitializer(this, 17));
        // These strings are preference keys, and changing them loses values already stored under
        // the old names.
        aspectRatioKey = "player_resize_mode";
        preferenceKey = "subtitles_enabled";
    }

    /**
     * Builds a plain label. The size is in sp, the color is a packed ARGB int, and a bold flag of
     * true applies style 1 (Typeface.BOLD) on top of the current typeface.
     */
    public static final TextView createLabel(float textSize, int color, String text, MainActivity activity,
            boolean bold) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(textSize);
        view.setTextColor(color);
        // Drops the extra font padding above and below the glyphs so the label's height fits its
        // text and stacked labels sit tightly.
        view.setIncludeFontPadding(false);
        if (bold) {
            view.setTypeface(view.getTypeface(), 1);
        }
        return view;
    }

    /**
     * Builds a rectangle background whose radius and stroke are given in dp and converted to
     * pixels here. A stroke width of zero or less draws no border.
     */
    public static final GradientDrawable createRectDrawable(MainActivity activity, int fillColor, int strokeColor,
            int strokeWidthDp, int cornerRadiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE. That is also the default, so this gives the same
        // shape as createRoundedDrawable.
        drawable.setShape(0);
        drawable.setCornerRadius(activity.dpToPx(cornerRadiusDp));
        drawable.setColor(fillColor);
        if (strokeWidthDp > 0) {
            drawable.setStroke(activity.dpToPx(strokeWidthDp), strokeColor);
        }
        return drawable;
    }

    /** Total size in bytes of a file, or of everything below a directory. */
    public static long directorySize(File file) {
        // A null or missing path counts as 0. A directory that listFiles cannot read also counts
        // as 0, so the result can be lower than the real disk usage.
        long total = 0L;
        if (file != null && file.exists()) {
            if (file.isFile()) {
                return file.length();
            }
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    // Recursion goes as deep as the directory tree does.
                    total += directorySize(child);
                }
            }
        }
        return total;
    }

    /** One-line description of the player's state and the selected video and audio tracks. */
    public static String describePlayback(ExoPlayer player) {
        // Track types 2 and 1 are Media3's video and audio types.
        TrackFormat videoFormat = findSelectedTrack(player, 2);
        TrackFormat audioFormat = findSelectedTrack(player, 1);
        int width;
        int height;
        String resolution;
        // Media3 reports unknown dimensions as -1, so both must be positive before a size such as
        // "1920x1080" is shown.
        if (videoFormat != null && (width = videoFormat.width) > 0 && (height = videoFormat.height) > 0) {
            resolution = width + "x" + height;
        } else {
            resolution = "resolu\u00e7\u00e3o desconhecida";
        }
        Long duration = null;
        String videoType;
        // Falls back from the sample MIME type to the codecs string, and then to a fixed
        // Portuguese placeholder. The text fields therefore never hold null.
        if (videoFormat == null || (videoType = videoFormat.sampleMimeType) == null) {
            if (videoFormat != null) {
                videoType = videoFormat.codecs;
            } else {
                videoType = null;
            }
            if (videoType == null) {
                videoType = "v\u00eddeo desconhecido";
            }
        }
        String audioType;
        if (audioFormat == null || (audioType = audioFormat.sampleMimeType) == null) {
            if (audioFormat != null) {
                audioType = audioFormat.codecs;
            } else {
                audioType = null;
            }
            if (audioType == null) {
                audioType = "\u00e1udio desconhecido";
            }
        }
        String bitrate;
        if (videoFormat != null) {
            int bits = videoFormat.bitrate;
            Number number = bits;
            // A bitrate of zero or below (Media3 uses -1 for unknown) counts as unknown. Integer
            // division truncates, so 4_500_000 gives "4500kbps" and 999 gives "0kbps".
            if (bits <= 0) {
                number = null;
            }
            if (number != null) {
                bitrate = number.intValue() / 1000 + "kbps";
            } else {
                bitrate = "bitrate desconhecido";
            }
        } else {
            bitrate = "bitrate desconhecido";
        }
        // This cast requires the player to be a PlayerImpl; any other ExoPlayer implementation
        // throws ClassCastException.
        PlayerImpl impl = (PlayerImpl) player;
        int playbackState = impl.getPlaybackState();
        // States 1 to 4 are Player.STATE_IDLE, STATE_BUFFERING, STATE_READY and STATE_ENDED. Any
        // other value prints as "DESCONHECIDO".
        String stateName = playbackState != 1 ? playbackState != 2 ? playbackState != 3 ? playbackState != 4
                ? "DESCONHECIDO" : "ENDED" : "READY" : "BUFFERING" : "IDLE";
        long rawDuration = impl.getDuration();
        Long boxedDuration = rawDuration;
        // Long.MIN_VALUE + 1 marks an unknown duration
        if (rawDuration != -9223372036854775807L) {
            duration = boxedDuration;
        }
        long zero = 0L;
        long durationMs;
        // An unknown or negative duration prints as 0, and so does a negative position, so the
        // line never shows negative milliseconds.
        if (duration == null || (durationMs = duration) < 0L) {
            durationMs = 0L;
        }
        long rawPosition = impl.getCurrentPosition();
        long positionMs = rawPosition >= 0L ? rawPosition : zero;
        StringBuilder builder = new StringBuilder("estado=");
        builder.append(stateName);
        builder.append(" resolu\u00e7\u00e3o=");
        builder.append(resolution);
        builder.append(" v\u00eddeo=");
        TextFormat.appendAll(builder, videoType, " \u00e1udio=", audioType, " bitrate=");
        return builder.append(bitrate).append(" posi\u00e7\u00e3oMs=").append(positionMs).append(" dura\u00e7\u00e3oMs=")
                .append(durationMs).toString();
    }

    public static final Button createActionButton(MainActivity activity, String text, ActionCallback action) {
        Button button = new Button(activity);
        button.setText(text);
        button.setAllCaps(false);
        button.setTextColor(-1);
        // setAllCaps(false) keeps the caption as given instead of the platform's uppercase button
        // style.
        button.setBackground(activity.createButtonDrawable(false));
        button.setOnFocusChangeListener(new FocusButtonListener(button, activity, 4));
        button.setOnClickListener(new ButtonClickListener(action, 3));
        return button;
    }

    /**
     * Uses binary units with a 1024 threshold, for example 1023 gives "1023 B" and 1536 gives "1.5
     * KB". There is no GB step, so 5 GiB prints as "5120.0 MB". Negative input falls into the byte
     * branch.
     */
    public static String formatSize(long bytes) {
        if (bytes < 1024L) {
            return bytes + " B";
        }
        double kb = bytes / 1024.0;
        if (kb < 1024.0) {
            // The default locale decides the decimal separator, so a Portuguese locale prints "1,5
            // KB". Use formatSizeUs where a dot is required.
            return String.format(Locale.getDefault(), "%.1f KB", Arrays.copyOf(new Object[]{Double.valueOf(kb)}, 1));
        }
        return String.format(Locale.getDefault(), "%.1f MB",
                Arrays.copyOf(new Object[]{Double.valueOf(kb / 1024.0)}, 1));
    }

    /**
     * Called when one of the three background catalog sections has finished; stores the counts and,
     * once all three are done, starts the full catalog refresh if it is not already running.
     */
    public static final void onBackgroundSectionLoaded(AtomicInteger completedCount, AtomicInteger liveCount,
            AtomicInteger movieCount, AtomicInteger seriesCount, MainActivity activity, long startedAt,
            String server, String username, String password, String section) {
        // Every finished section increments the counter, and only the call that brings it to
        // exactly 3 starts the refresh.
        int completed = completedCount.incrementAndGet();
        int live;
        int movies;
        int series;
        // These counts are read at the moment of this call, so sections still loading are stored
        // as whatever their counter holds now.
        CatalogSummary summary = new CatalogSummary(live = liveCount.get(), movies = movieCount.get(),
                series = seriesCount.get());
        // apply() writes asynchronously, and each later section overwrites these three keys with
        // newer totals.
        activity.getPrefs().edit().putInt("live_count", live).putInt("movie_count", movies)
                .putInt("series_count", series).apply();
        activity.runOnUiThread(new ActionRunnable(activity, summary, 18));
        activity.addLogEntry("BACKGROUND_".concat(section), SystemClock.elapsedRealtime() - startedAt,
                TextFormat.concat(completed, "concluidas=", "/3"));
        if (completed == 3) {
            activity.addLogEntry("BACKGROUND_CATALOGO_TOTAL", SystemClock.elapsedRealtime() - startedAt,
                    "Home ja estava liberada");
            // The refresh is skipped when any credential is blank or a catalog run is already
            // marked as running.
            if (!activity.getIptvRepo().state.running && !StringUtils.isBlank(server)
                    && !StringUtils.isBlank(username) && !StringUtils.isBlank(password)) {
                long refreshStartedAt = SystemClock.elapsedRealtime();
                TaskExecutor repo = activity.getIptvRepo();
                CatalogFetchTask fetchTask = new CatalogFetchTask(activity, server, username, password, 2);
                CategoryLoader firstLoader = new CategoryLoader(activity, server, username, password, 0);
                CategoryLoader secondLoader = new CategoryLoader(activity, server, username, password, 1);
                CatalogDoneCallback doneCallback = new CatalogDoneCallback(activity, refreshStartedAt);
                CatalogErrorCallback errorCallback = new CatalogErrorCallback(0, refreshStartedAt, activity);
                if (!repo.state.running) {
                    // The flag is set before the task is submitted, so a caller arriving during
                    // the run sees it as busy and does not queue a second refresh.
                    repo.state.running = true;
                    repo.executor.execute(new BackgroundCatalogTask(fetchTask, repo, firstLoader, secondLoader,
                            doneCallback, errorCallback, 1));
                }
            }
        }
    }

    /**
     * The list is changed on the calling thread, while the sink is told later on the UI thread. An
     * ArrayList is not thread-safe, so only one thread may touch this list.
     */
    public static final void addItemAndNotify(ArrayList list, MainActivity activity, ItemSink sink,
            ChannelItem item) {
        list.add(item);
        activity.runOnUiThread(new ActionRunnable(sink, item, 21));
    }

    public static final TextView createCenteredLabel(float textSize, int color, String text, MainActivity activity,
            boolean bold) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(textSize);
        // Gravity 17 is Gravity.CENTER, which centers the text both horizontally and vertically.
        view.setGravity(17);
        view.setTextColor(color);
        view.setIncludeFontPadding(false);
        if (bold) {
            view.setTypeface(view.getTypeface(), 1);
        }
        return view;
    }

    public static String formatDuration(long millis) {
        // Sub-second remainders are truncated and negative input clamps to zero. For example,
        // 3_725_000 ms gives "1:02:05", 65_000 ms gives "01:05", and 999 ms gives "00:00".
        long totalSeconds = millis / 1000L;
        if (totalSeconds < 0L) {
            totalSeconds = 0L;
        }
        long hours = totalSeconds / 3600L;
        long minutes = totalSeconds % 3600L / 60L;
        long seconds = totalSeconds % 60L;
        // Hours appear only when nonzero and are not zero-padded. Minutes alone are not capped,
        // but they never exceed 59 here.
        if (hours > 0L) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d",
                    Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
        }
        return String.format(Locale.getDefault(), "%02d:%02d",
                Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
    }

    public static final void postProgressUpdate(MainActivity activity, UiTarget target, int value, String text) {
        activity.runOnUiThread(new DispatchTask(value, 4, target, text));
    }

    public static TextView createTitleLabel(MainActivity activity, String text) {
        // 20 sp, color -1 (opaque white), bold.
        return createCenteredLabel(20.0F, -1, text, activity, true);
    }

    /**
     * Same thresholds as formatSize, but Locale.US always gives a dot separator, for example "1.5
     * KB", whatever the device locale.
     */
    public static String formatSizeUs(long bytes) {
        if (bytes < 1024L) {
            return bytes + " B";
        }
        double kb = bytes / 1024.0;
        if (kb < 1024.0) {
            return String.format(Locale.US, "%.1f KB", Arrays.copyOf(new Object[]{Double.valueOf(kb)}, 1));
        }
        return String.format(Locale.US, "%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(kb / 1024.0)}, 1));
    }

    public static final void postResultUpdate(MainActivity activity, UiTarget target, int value, String text) {
        activity.runOnUiThread(new DispatchTask(value, 5, target, text));
    }

    public static final GradientDrawable createRoundedDrawable(MainActivity activity, int fillColor, int strokeColor,
            int strokeWidthDp, int cornerRadiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        // No setShape call, so the drawable keeps the default RECTANGLE shape. The corner radius
        // is converted from dp.
        drawable.setCornerRadius(activity.dpToPx(cornerRadiusDp));
        drawable.setColor(fillColor);
        if (strokeWidthDp > 0) {
            drawable.setStroke(activity.dpToPx(strokeWidthDp), strokeColor);
        }
        return drawable;
    }

    /** Adds a two-line list button to the layout and registers it for key navigation. */
    public static final void addListButton(MainActivity activity, List buttons, LinearLayout layout,
            ScrollView scrollView, List items, ListNavigator navigator, String title, String subtitle,
            ActionCallback action) {
        Button button = new Button(activity);
        button.setAllCaps(false);
        button.setText(new StringBuilder(title).append("\n").append(subtitle).toString());
        // 8388627 is Gravity.START | Gravity.CENTER_VERTICAL (8388611 + 16). The two lines start
        // at the leading edge and are centered in the row.
        button.setGravity(8388627);
        button.setPadding(activity.dpToPx(18), activity.dpToPx(9), activity.dpToPx(14), activity.dpToPx(9));
        button.setTextColor(-1);
        button.setTextSize(14.5F);
        // The minimum height and the layout height are both 64 dp, so a long subtitle is clipped
        // instead of making the row taller.
        button.setMinHeight(activity.dpToPx(64));
        button.setBackground(activity.createButtonDrawable(false));
        button.setOnFocusChangeListener(new ScrollFocusListener(button, activity, scrollView));
        button.setOnClickListener(new ButtonClickListener(action, 0));
        // The key listener holds the same buttons list that this button is added to just below. A
        // button's index in that list is its order of addition.
        button.setOnKeyListener(new ButtonNavKeyListener(items, navigator, buttons, button));
        // Appended before the view is attached, so the list and the layout children stay in the
        // same order when every row comes through here.
        buttons.add(button);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, activity.dpToPx(64));
        // Each row takes 64 dp plus a 6 dp gap, so about 70 dp per item.
        params.bottomMargin = activity.dpToPx(6);
        layout.addView(button, params);
    }
}
