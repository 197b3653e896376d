package online.evsaza.tv;

import android.text.InputType;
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
import unnamed.LifecycleStateRegistry;
import unnamed.BackgroundCatalogTask;
import unnamed.BoundedLruMap;
import unnamed.ContentType2;
import unnamed.ButtonClickListener;
import unnamed.ButtonNavKeyListener;
import unnamed.CatalogDoneCallback;
import unnamed.IndexLogger;
import unnamed.CatalogFetchTask;
import unnamed.CatalogSummary;
import unnamed.CategoryLoader;
import unnamed.LiveChannel;
import unnamed.PlaybackRecoveryTimer;
import unnamed.DispatchTask;
import unnamed.EmptyList;
import unnamed.EmptySet;
import unnamed.FocusButtonListener;
import unnamed.ActivityHelper;
import unnamed.HostActivity;
import unnamed.InputStreamFetcher;
import unnamed.Callback;
import unnamed.CatalogState;
import unnamed.ScreenFactory;
import unnamed.DiagnosticsState;
import unnamed.LoadTask;
import unnamed.MediaKind2;
import unnamed.MovieInfo;
import unnamed.FocusRunnable;
import unnamed.PlayerHolder;
import unnamed.PlayerController;
import unnamed.ScrollFocusListener;
import unnamed.VoiceSearchController;
import unnamed.SeriesDetails;
import unnamed.AppRouter;
import unnamed.ClockTickTask;
import unnamed.StringUtils;
import unnamed.SynchronizedLazy;
import unnamed.TaskExecutor;
import unnamed.TrackFormat;
import unnamed.ProgressTextUpdater;
import unnamed.SearchScope;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewParent;
import java.security.MessageDigest;
import java.text.Normalizer;
import java.util.Iterator;
import java.util.regex.Pattern;
import unnamed.ArrayUtils;
import unnamed.ListItr;
import unnamed.ActionClickListener;
import unnamed.OptionClickListener;
import unnamed.ImmutableList;
import unnamed.CacheActionCallable;
import unnamed.AnimationToggleListener;
import unnamed.ByteUtil;
import unnamed.ThreeTextRow;
import unnamed.FocusChangeHandler;
import unnamed.CacheLoader2;
import unnamed.HexFormatter;
import unnamed.SeriesCategory;
import unnamed.CacheStats;
import unnamed.ListKeyListener;
import unnamed.CategoryItem;
import unnamed.LiveCategory;
import unnamed.FocusBackgroundListener;
import unnamed.ModelStore;
import unnamed.FocusHighlightListener;
import unnamed.ConnectionMetric;
import unnamed.Helpers;
import unnamed.TrackSelectionEntry;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewPropertyAnimator;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Collection;
import unnamed.ArrayHelpers;
import unnamed.Checks;
import unnamed.CollectionHelpers;
import unnamed.CoreUtils;
import unnamed.EmptyItemList;
import unnamed.FavoriteKind;
import unnamed.FileList;
import unnamed.FocusRestoreTask;
import unnamed.FragmentNode;
import unnamed.HostHolder;
import unnamed.LifecycleState;
import unnamed.MessageEvent;
import unnamed.PatternWrapper;
import unnamed.PlayerController2;
import unnamed.SearchIndexCache;
import unnamed.SeriesEntry;
import unnamed.StringHelpers;
import unnamed.StringUtil;
import unnamed.TextCharsets;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.WeakHashMap;
import unnamed.ActionBarMenuKeys;
import unnamed.ActivityOwner;
import unnamed.ActivityTask;
import unnamed.KeyEventComponent;
import unnamed.ListExtensions;
import unnamed.MovieItem;
import unnamed.ContextStore;
import unnamed.NoItems;
import unnamed.ShowListener;
import unnamed.Season;
import unnamed.TextUtil;
import unnamed.UnhandledKeyEvents;
import unnamed.ViewKeyEvents;
import unnamed.BackgroundTask;
import android.graphics.drawable.ColorDrawable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import unnamed.ActivityViewAction;
import unnamed.PreloadTask;
import unnamed.MultiTaskRunnable;
import unnamed.ContentLoadTask;
import unnamed.DecodeOptions;
import unnamed.DiagnosticEntry;
import unnamed.DialogDismissListener;
import unnamed.DialogShowListener;
import unnamed.DismissClickListener;
import unnamed.DismissDialogAction;
import unnamed.DrawableUtils;
import unnamed.EmptyLists;
import unnamed.FileIO;
import unnamed.ImageExecutors;
import unnamed.ImagePreloadTarget;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestManager;
import unnamed.ImageRequestOptions;
import unnamed.DialogShowListener2;
import unnamed.ListUtils;
import unnamed.PinUnlockClickListener;
import unnamed.ReportRefreshAction;
import unnamed.ShareDiagnosticTask;
import android.net.Uri;
import com.bumptech.glide.Glide;
import java.util.HashSet;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.BackgroundLoader;
import unnamed.MediaUrlEncoder;
import unnamed.ChannelRenderers;
import unnamed.ChannelSwitchTask;
import unnamed.CollectionCapacity;
import unnamed.ContentType3;
import unnamed.ContinueWatchingItem;
import unnamed.CredentialStore;
import unnamed.DataSourceHolder;
import unnamed.EmptyItems;
import unnamed.ExtractorOptions;
import unnamed.FirstSeenStore;
import unnamed.FrozenList;
import unnamed.FrozenLists;
import unnamed.MainActivityRunnable;
import unnamed.MapCapacity;
import unnamed.MediaItemHolder;
import unnamed.PlaybackEntry;
import unnamed.PlaybackStatus;
import unnamed.PoolFactory;
import unnamed.PositionHolder;
import unnamed.ValuePair;
import unnamed.ResultDisplayTask;
import unnamed.SeriesFirstSeenStore;
import unnamed.FavoritesStore;
import unnamed.SessionTracker;
import unnamed.SourceSettings;
import unnamed.StreamRepository;
import unnamed.StringHelper;
import unnamed.SubtitleOptions;
import unnamed.UpdateManager;
import unnamed.WatchHistoryStore;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedHashSet;
import unnamed.CollectionMappers;
import unnamed.ChannelRepository;
import unnamed.CollectionUtil;
import unnamed.CategoryFocusListener;
import unnamed.ResultRefreshListener;
import unnamed.Logger;
import unnamed.MovieRepository;
import unnamed.CategoryKeyListener;
import unnamed.CommonUtils;
import unnamed.ResizeDialogOnShow;
import java.util.Objects;
import online.sinalpremium.player.R;
import unnamed.Analytics;
import unnamed.CacheItemMapper;
import unnamed.ContinueWatchingKind;
import unnamed.Errors;
import unnamed.FavoritesEntry;
import unnamed.FocusItemTask;
import unnamed.HomeEntry;
import unnamed.LifecycleHelper;
import unnamed.MovieCategoryEntry;
import unnamed.MovieNavigationCallback;
import unnamed.NavEntry;
import unnamed.SearchEntry;
import unnamed.SeriesCatalogState;
import unnamed.SeriesNavigationCallback;
import unnamed.SubscriptionAlertPrefs;
import unnamed.TaskQueue;
import android.content.res.ColorStateList;
import java.util.AbstractCollection;
import java.util.ListIterator;
import unnamed.ApplyTrackOverrideTask;
import unnamed.AutoTrackProvider;
import unnamed.BannerDiagnosticSession;
import unnamed.ChannelLoadTask;
import unnamed.DialogSizeListener;
import unnamed.DisabledTrackProvider;
import unnamed.ImmutableKeySet;
import unnamed.Intrinsics;
import unnamed.MoviesLoadTask;
import unnamed.SeriesLoadTask;
import unnamed.TextUtils2;
import unnamed.TileRowSpec;
import unnamed.PlayerActionTask;
import unnamed.DialogDismissListener2;
import unnamed.ViewFadeTask;
import unnamed.NonConfigHolder;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.speech.SpeechRecognizer;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import unnamed.BufferHolder;
import unnamed.ChildViewLookup;
import unnamed.Closeables;
import unnamed.Failure;
import unnamed.FavoriteItem;
import unnamed.FilteringIterator;
import unnamed.FilterSpec;
import unnamed.ItemSequence;
import unnamed.MappedSequence;
import unnamed.ViewCompatHolder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewOutlineProvider;
import unnamed.CachedPrograms;
import unnamed.ChannelMatcher;
import unnamed.ClickHandler;
import unnamed.EpgCache;
import unnamed.EpgPair;
import unnamed.FocusHandler;
import unnamed.LogoLoadListener;
import unnamed.Strings;
import unnamed.TileStyle;
import unnamed.TimeFormatter;
import unnamed.EpgEntry;
import unnamed.TrackParametersBuilder;
import unnamed.AuthResult;
import unnamed.CatalogRefreshTask;
import unnamed.ClickStateListener;
import unnamed.CollectionGuards;
import unnamed.EmptySets;
import unnamed.EpisodeFocusListener;
import unnamed.EpisodeKeyListener;
import unnamed.FirstSeenMap;
import unnamed.GroupFocusListener;
import unnamed.IndexedEntry;
import unnamed.IndexingIterable;
import unnamed.IndexingIterator;
import unnamed.IterableSequence;
import unnamed.ListIteratorFactory;
import unnamed.MapValueComparator;
import unnamed.ParseUtil;
import unnamed.SeriesEpisode;
import unnamed.SetFactory;
import unnamed.PriorityComparator;
import android.view.WindowManager;
import lombok.SneakyThrows;
import unnamed.ActionClickListener2;
import unnamed.ContinueWatchingEntry;
import unnamed.ListSorter;
import unnamed.FocusKeyListener;
import unnamed.FocusRequest;
import unnamed.SearchResultsEntry;
import unnamed.FirstSeenStore2;
import unnamed.EpisodePlayerListener;
import unnamed.DeferredAction;
import unnamed.SortKeyComparator;
import unnamed.MultiKeyComparator;
import unnamed.StartupDispatcher;
import android.content.res.Configuration;
import unnamed.ItemBinder;
import unnamed.ChannelItemBinder;
import unnamed.ChannelRenderLogger;
import unnamed.ArrayUtilsKt;
import unnamed.ListCursor;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.TimeZone;
import unnamed.AlertEvent;
import unnamed.AlertType;
import unnamed.BufferLoadControl;
import unnamed.CardFactory;
import unnamed.ComponentFactory;
import unnamed.HttpConfig;
import unnamed.ItemBindListener;
import unnamed.KotlinUtils;
import unnamed.PlayerBuilder;
import unnamed.PlayerDefaults;
import unnamed.PlayerRenderersFactory;
import unnamed.DispatchTask2;
import unnamed.ProviderFactory;
import unnamed.RenderWindowCallback;
import unnamed.StreamExtractorsFactory;
import unnamed.StreamSourceFactory;
import android.content.IntentSender;
import android.os.Parcelable;
import unnamed.ButtonFocusListener;
import unnamed.ContentType;
import unnamed.FragmentNonConfig;
import unnamed.MenuClickListener;
import unnamed.NullChecks;
import unnamed.PlayerActionClickListener;
import unnamed.SearchResultItem;
import unnamed.SearchTextWatcher;
import android.app.FragmentManager;
import android.view.Choreographer;
import unnamed.ActivityObserver;
import unnamed.BatchRenderer;
import unnamed.BufferAllocator;
import unnamed.DefaultCharsets;
import unnamed.Finder;
import unnamed.TimeoutCallback;
import unnamed.BooleanFlag;
import unnamed.LateinitChecks;
import unnamed.LivePlayerListener;
import unnamed.MoviePlayerListener;
import unnamed.RangeHolder;
import android.content.Context;
import android.util.AttributeSet;
import java.io.BufferedInputStream;
import java.util.regex.Matcher;
import unnamed.RegexMatch;
import unnamed.CacheEntry;
import unnamed.JsonFetcher;
import kotlin.text.Charsets;
import kotlin.Unit;

/**
 * Main screen of the app. It builds its menus, settings pages, option rows and diagnostic rows in
 * code instead of inflating layouts, and it holds the caches and lazily created helpers that those
 * screens share.
 *
 * Besides its screens, this activity drives the fragment lifecycle through appComponent in
 * onStart and onStop.
 *
 * Screen host that keeps the view references, caches and in-flight key sets shared by the catalog,
 * series, movie and live screens. Background tasks receive this instance and report back through
 * its methods.
 *
 * Every screen lives in the single activity_main layout as its own container view, and onCreate
 * binds each one to a field of this class.
 *
 * Main screen activity. It switches between home, live TV, movies and series, drives live playback
 * and channel zapping, and pages the movie and series catalogs in windows of up to 150 items.
 *
 * Main TV activity that switches between login, live, movie, series, favorites and search screens
 * inside one activity. Every view field starts null, and the methods here throw through
 * NullChecks.throwUninitialized when one is used before it is set.
 */
public final class MainActivity extends Activity implements ActivityCallbacks, HostActivity, ActivityOwner, KeyEventComponent {
    public static final int DEFAULT_ANIMATION_DURATION;
    public final ActivityHelper activityHelper = new ActivityHelper(this);
    public final LifecycleStateRegistry eventHandler = new LifecycleStateRegistry(this);
    public final InputStreamFetcher appComponent;
    public AppRouter adapter;
    public StartupDispatcher startupDispatcher;
    public boolean created;
    public boolean resumed;
    public boolean stopped;
    public int currentScreenIndex;
    public View splashContainer;
    public View loginContainer;
    public View homeContainer;
    public View sectionContainer;
    public View liveTvContainer;
    public View preloadContainer;
    public ProgressBar progressBar;
    public TextView homeTitleText;
    public TextView plotText;
    public TextView statusText;
    public TextView channelText;
    public EditText serverInput;
    public EditText userInput;
    public EditText passwordInput;
    public Button loginButton;
    public TextView statusText2;
    public Button tvButton;
    public Button moviesButton;
    public Button seriesButton;
    public Button favoritesButton;
    public Button settingsButton;
    public Button customerCenterButton;
    public View customerCenterBlock;
    public Button liveSearchButton;
    public Button liveFavoritesButton;
    public Button livePreviewFavoriteButton;
    public Button liveFullscreenFavoriteButton;
    public Button moviesSearchButton;
    public Button seriesSearchButton;
    public View searchContainer;
    public Button searchBackButton;
    public TextView searchTitleText;
    public EditText searchInput;
    public Button searchVoiceButton;
    public TextView searchStatusText;
    public View controlsView;
    public TextView durationText;
    public VoiceSearchController voiceSearchController;
    public final ConcurrentHashMap cacheMap;
    public GridLayout searchResultsGrid;
    public TextView accountStatusText;
    public LinearLayout continueWatchingList;
    public View continueWatchingHeader;
    public View continueWatchingScroll;
    public TextView continueWatchingStatus;
    public Button sectionCardOne;
    public Button sectionCardTwo;
    public Button sectionCardThree;
    public Button sectionBackButton;
    public Button liveBackButton;
    public TextView liveStatusText;
    public TextView liveChannelCountText;
    public LinearLayout liveGroupsList;
    public LinearLayout liveChannelsList;
    public TextView livePreviewTitle;
    public TextView livePreviewInfo;
    public ImageView livePreviewLogo;
    public View livePreviewPlaceholder;
    public PlayerView livePlayerView;
    public ViewGroup livePreviewPlayerHost;
    public TextView liveNowPlayingText;
    public TextView liveEpgInfoText;
    public View liveFullscreenContainer;
    public ViewGroup liveFullscreenPlayerHost;
    public TextView liveFullscreenTitle;
    public TextView liveFullscreenZapText;
    public TextView liveFullscreenFooter;
    public TextView liveFullscreenEpgText;
    public TextView movieSeekOverlay;
    public View favoritesContainer;
    public Button favoritesBackButton;
    public TextView favoritesStatusText;
    public GridLayout favoritesGrid;
    public View favoritesFocusedView;
    public View seriesContainer;
    public Button seriesBackButton;
    public TextView seriesStatusText;
    public LinearLayout seriesCategoriesList;
    public GridLayout seriesGrid;
    public ScrollView seriesCatalogScroll;
    public TextView seriesCatalogRangeText;
    public View seriesDetailsContainer;
    public ImageView seriesDetailsPoster;
    public TextView seriesDetailsTitle;
    public TextView seriesDetailsMeta;
    public TextView seriesDetailsPlot;
    public TextView seriesDetailsStatus;
    public Button seriesDetailsFavoriteButton;
    public Button seriesDetailsBackButton;
    public LinearLayout seriesSeasonsList;
    public LinearLayout seriesEpisodesList;
    public View moviesContainer;
    public Button moviesBackButton;
    public TextView moviesStatusText;
    public LinearLayout movieCategoriesList;
    public GridLayout movieGrid;
    public ScrollView movieCatalogScroll;
    public TextView movieCatalogRangeText;
    public View movieDetailsContainer;
    public ImageView movieDetailsPoster;
    public TextView movieDetailsTitle;
    public TextView movieDetailsMeta;
    public TextView movieDetailsPlot;
    public Button movieDetailsPlayButton;
    public Button movieDetailsFavoriteButton;
    public Button movieDetailsBackButton;
    public View moviePlayerContainer;
    public PlayerView moviePlayerView;
    public Button moviePlayerBackButton;
    public TextView moviePlayerTitle;
    public TextView homeClockText;
    public TextView homeNavigationHint;
    public TextView liveClockText;
    public TextView moviesClockText;
    public TextView seriesClockText;
    public TextView movieDetailsClockText;
    public TextView seriesDetailsClockText;
    public TextView moviePlayerClockText;
    public TextView livePlayerClockText;
    public Button moviesFavoritesButton;
    public Button seriesFavoritesButton;
    public View moviePlayerControlsOverlay;
    public View moviePlayerBottomPanel;
    public ProgressBar moviePlayerProgress;
    public TextView moviePlayerElapsedText;
    public TextView moviePlayerDurationText;
    public Button moviePlayerPlayPauseButton;
    public Button moviePlayerRewindButton;
    public Button moviePlayerForwardButton;
    public Button moviePlayerRewindFastButton;
    public Button moviePlayerForwardFastButton;
    public Button moviePlayerInfoButton;
    public Button moviePlayerFavoriteButton;
    public Button moviePlayerAudioButton;
    public Button moviePlayerSubtitleButton;
    public Button moviePlayerScreenModeButton;
    public View liveControlsOverlay;
    public Button livePlayerBackButton;
    public Button livePlayerFavoriteOverlayButton;
    public Button livePlayerInfoButton;
    public final SynchronizedLazy sectionCache;
    public final SynchronizedLazy posterCache;
    public final SynchronizedLazy epgCache;
    public final SynchronizedLazy favoritesStore;
    public final SynchronizedLazy historyStore;
    public final SynchronizedLazy progressStore;
    public boolean catalogReady;
    public final CatalogState playerState;
    public final ExecutorService backgroundExecutor;
    public final ExecutorService backgroundExecutor2;
    public final ExecutorService networkExecutor;
    public List liveCategories;
    public final ConcurrentHashMap channelsByGroup;
    /**
     * Ids of live categories with a channel load submitted.
     */
    public final ConcurrentHashMap.KeySetView activeKeys;
    public int liveCategoryIndex;
    public Button liveSecondButton;
    public Button liveFirstButton;
    public Button cancelButton;
    public LoadTask liveEpgTask;
    public List movieCategories;
    // category id -> movie list
    public final ConcurrentHashMap channelCache;
    public final LinkedHashMap movieCache;
    /**
     * Replaced as a whole by refreshNewItemIds rather than changed in place.
     */
    public volatile Set newMovieIds;
    /**
     * Ids of movie categories with a load submitted.
     */
    public final ConcurrentHashMap.KeySetView activeKeys3;
    public Button backButton;
    public View loginOverlay;
    public View liveOverlayView;
    public int movieCategoryIndex;
    /**
     * Keyed by movie category id, with "" when none is selected. Values are the absolute index of
     * the grid's first item.
     */
    public final ConcurrentHashMap movieCache2;
    /**
     * Total item count per movie category. When a category is missing, the grid's child count is
     * used instead.
     */
    public final ConcurrentHashMap movieCountById;
    public volatile boolean moviesLoading;
    public MovieInfo currentMovie;
    public final PlayerHolder playerHolder;
    public final PlaybackRecoveryTimer analyticsTracker;
    public List liveStreamUrls;
    public int seriesCategoryIndex;
    public boolean seriesLoading;
    public long seriesLoadStartMs;
    public long movieLoadStartMs;
    public long liveLoadStartMs;
    public LoadTask seriesEpisodesTask;
    public List currentChannels;
    public List seriesCategories;
    // category id -> series list
    public final ConcurrentHashMap categoryItemsCache;
    public final LinkedHashMap channelCacheOrder;
    public volatile Set newSeriesIds;
    /**
     * Ids of series categories with a load submitted.
     */
    public final ConcurrentHashMap.KeySetView loadingSeriesIds;
    public Button retryButton;
    public View focusedView;
    public View contentView;
    public int seriesItemIndex;
    /**
     * Series counterpart of movieCache2, with the same keys and meaning.
     *
     * Stored positions keyed by series category id and read in bindCategory. The map does not
     * accept null keys.
     */
    public final ConcurrentHashMap categoryCache;
    public final ConcurrentHashMap bitrateSamples;
    public volatile boolean seriesRefreshing;
    public final Map memoryCacheMap;
    public final BoundedLruMap observableState;
    public final BoundedLruMap catalogLruCache;
    public final ConcurrentHashMap catalogCache;
    public final ConcurrentHashMap categoryOffsets;
    public SeriesDetails currentSeries;
    public int currentSeasonIndex;
    public int currentEpisodeIndex;
    public MediaKind2 epgLoader;
    public SearchScope searchCategory;
    public int retainedStartIndex;
    public boolean loadingMore;
    public List searchResults;
    public View fullscreenOverlay;
    /**
     * Carries the favorite flash timer. flashLiveFavoriteButton clears every callback queued here,
     * not just its own.
     */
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
    public ActivityTask keyHandler;
    public final Handler searchHandler;
    public final Handler epgHandler;
    public final Handler seekHandler;
    public final Handler epgHideHandler;
    public final Handler controlsHideHandler;
    public final Handler clockHandler;
    public final Handler liveTitleHandler;
    public final Handler hintHandler;
    public final Handler liveFooterHandler;
    public final Handler progressHandler;
    public final Handler favoriteButtonHideHandler;
    public final Handler zapHandler;
    public final Handler sleepHandler;
    public final Handler focusHandler;
    public DispatchTask pendingLiveRunnable;
    public long lastNetworkPollBytes;
    public long lastNetworkPollTime;
    public final SynchronizedLazy frameSchedulerFactory;
    public final SynchronizedLazy profileProvider;
    public int playbackRetryCount;
    public int playbackErrorCount;
    public int bufferingCount;
    public final FocusRunnable hintHider;
    public final ClockTickTask progressUpdater;
    public final List diagnosticEntries;
    /**
     * diagnosticsLock is held whenever the diagnostics file is checked, copied or reloaded below.
     * diagnosticEntries also has its own monitor, which is taken when the list is replaced.
     */
    public final Object diagnosticsLock;
    public boolean scriptScheduled;
    public long lastScriptRun;
    public long lastStatsUpdate;
    public ContentType2 favoritesReturnScreen;
    public boolean livePlayerErrorToastShown;
    public int focusedIndex;
    public final SynchronizedLazy cacheProvider;
    public long lastBackPressTime;
    public final String aspectRatioKey;
    public final String preferenceKey;
    public FavoriteKind activeRequest;
    public int liveChannelIndex;
    public boolean channelLoading;
    public long channelSwitchCount;
    public LiveChannel currentChannel;
    // The live channel focused in the list (or opened from favorites).
    public LiveChannel selectedChannel;
    public long lastChannelSwitchTime;
    public boolean favoritesEditing;
    public boolean pendingReturn;
    public ActivityTask returnTask;
    public long parentalUnlockedUntil;
    public long lastLoadedAt;
    public int searchGeneration;
    public View lastSearchFocusView;
    public boolean favoritesPending;
    public boolean openedFromSearch;
    public int liveLoadToken;
    public Button firstLiveCategoryButton;

    public ModelStore viewModelStore;
    /**
     * Read on every up/down key press. Volatile makes writes from other threads visible to the key
     * handler.
     */
    public volatile boolean seriesPageLoading;
    public volatile boolean moviePageLoading;
    public long moviePosition;
    public long livePreviewChannelId;

    public int currentTabIndex;
    public long epgRequestId;
    public int catalogLoadIndex;
    public int liveRequestCount;
    public PlayerController2 pendingRequests;
    public int renderGeneration;
    public boolean updateCheckScheduled;
    public boolean isLoading;
    /**
     * Next request index and the pending request map keyed by index. Both are restored from the
     * bundle in restoreFragmentState, and the map is never left null once that has run.
     */
    public int nextRequestIndex;
    /**
     * First card of the latest search results, or null when the last search found nothing.
     */
    public View firstSearchResult;
    public int seriesRenderGeneration;
    public long playbackStartTime;

    static {
        DEFAULT_ANIMATION_DURATION = 0;
    }

    public MainActivity() {
        this.appComponent = new InputStreamFetcher(13, new ActivityHost(this));
        stopped = true;
        // ConcurrentHashMap and the key sets made from it reject null keys and values, so every
        // put into these maps needs non-null arguments.
        cacheMap = new ConcurrentHashMap<>();
        sectionCache = new SynchronizedLazy(new ScreenFactory(this, 2));
        posterCache = new SynchronizedLazy(new ScreenFactory(this, 18));
        epgCache = new SynchronizedLazy(new ScreenFactory(this, 19));
        favoritesStore = new SynchronizedLazy(new ScreenFactory(this, 20));
        historyStore = new SynchronizedLazy(new ScreenFactory(this, 21));
        progressStore = new SynchronizedLazy(new ScreenFactory(this, 22));
        playerState = new CatalogState();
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
        // newMovieIds and newSeriesIds start as the same empty-set instance and are only told
        // apart by later reassignment.
        EmptySet emptySet = (EmptySet) (newMovieIds = EmptySet.INSTANCE);
        activeKeys3 = ConcurrentHashMap.newKeySet();
        movieCache2 = new ConcurrentHashMap<>();
        movieCountById = new ConcurrentHashMap<>();
        playerHolder = new PlayerHolder();
        analyticsTracker = new PlaybackRecoveryTimer();
        liveStreamUrls = emptyList;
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
        epgLoader = MediaKind2.MOVIE;
        searchCategory = SearchScope.LIVE;
        searchResults = emptyList;
        // Every handler posts to the main thread. Keeping them separate lets one handler's pending
        // callbacks be removed without cancelling those of the others.
        uiHandler = new Handler(Looper.getMainLooper());
        iptvRepo = new SynchronizedLazy(new ScreenFactory(this, 23));
        liveBackoff = new SynchronizedLazy(new ScreenFactory(this, 25));
        cacheProvider2 = new SynchronizedLazy(new ScreenFactory(this, 26));
        seriesBackoff = new SynchronizedLazy(new ScreenFactory(this, 27));
        cacheProvider3 = new SynchronizedLazy(new ScreenFactory(this, 3));
        movieFilterProvider = new SynchronizedLazy(new ScreenFactory(this, 4));
        dispatcher = new SynchronizedLazy(new ScreenFactory(this, 5));
        channelRepo = new SynchronizedLazy(new ScreenFactory(this, 6));
        movieRepo = new SynchronizedLazy(new ScreenFactory(this, 9));
        searchHandler = new Handler(Looper.getMainLooper());
        epgHandler = new Handler(Looper.getMainLooper());
        seekHandler = new Handler(Looper.getMainLooper());
        epgHideHandler = new Handler(Looper.getMainLooper());
        controlsHideHandler = new Handler(Looper.getMainLooper());
        clockHandler = new Handler(Looper.getMainLooper());
        liveTitleHandler = new Handler(Looper.getMainLooper());
        hintHandler = new Handler(Looper.getMainLooper());
        liveFooterHandler = new Handler(Looper.getMainLooper());
        progressHandler = new Handler(Looper.getMainLooper());
        favoriteButtonHideHandler = new Handler(Looper.getMainLooper());
        zapHandler = new Handler(Looper.getMainLooper());
        sleepHandler = new Handler(Looper.getMainLooper());
        focusHandler = new Handler(Looper.getMainLooper());
        frameSchedulerFactory = new SynchronizedLazy(new ScreenFactory(this, 15));
        profileProvider = new SynchronizedLazy(new ScreenFactory(this, 16));
        hintHider = new FocusRunnable(this, 13);
        progressUpdater = new ClockTickTask(this, 0);
        // Each call on this list is locked, but iteration must still be done inside synchronized
        // (diagnosticEntries).
        diagnosticEntries = Collections.synchronizedList(new ArrayList<>());
        diagnosticsLock = new Object();
        favoritesReturnScreen = ContentType2.HOME;
        cacheProvider = new SynchronizedLazy(new ScreenFactory(this, 17));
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
            view.setTypeface(view.getTypeface(), Typeface.BOLD);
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
        PlayerController impl = (PlayerController) player;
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
        Helpers.appendAll(builder, videoType, " \u00e1udio=", audioType, " bitrate=");
        return builder.append(bitrate).append(" posi\u00e7\u00e3oMs=").append(positionMs).append(" dura\u00e7\u00e3oMs=")
                .append(durationMs).toString();
    }

    public static final Button createActionButton(MainActivity activity, String text, ActionCallback action) {
        Button button = new Button(activity);
        button.setText(text);
        button.setAllCaps(false);
        button.setTextColor(Color.WHITE);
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
        activity.getSharedPrefs().edit().putInt("live_count", live).putInt("movie_count", movies)
                .putInt("series_count", series).apply();
        activity.runOnUiThread(new DispatchTask2(activity, summary, 18));
        activity.addLogEntry("BACKGROUND_".concat(section), SystemClock.elapsedRealtime() - startedAt,
                Helpers.surround(completed, "concluidas=", "/3"));
        if (completed == 3) {
            activity.addLogEntry("BACKGROUND_CATALOGO_TOTAL", SystemClock.elapsedRealtime() - startedAt,
                    "Home ja estava liberada");
            // The refresh is skipped when any credential is blank or a catalog run is already
            // marked as running.
            if (!activity.getIptvRepo().running && !StringUtils.isBlank(server)
                    && !StringUtils.isBlank(username) && !StringUtils.isBlank(password)) {
                long refreshStartedAt = SystemClock.elapsedRealtime();
                TaskExecutor repo = activity.getIptvRepo();
                CatalogFetchTask fetchTask = new CatalogFetchTask(activity, server, username, password, 2);
                CatalogFetchTask firstLoader = new CatalogFetchTask(activity, server, username, password, 0);
                CatalogFetchTask secondLoader = new CatalogFetchTask(activity, server, username, password, 1);
                CatalogDoneCallback doneCallback = new CatalogDoneCallback(activity, refreshStartedAt);
                IndexLogger errorCallback = new IndexLogger(0, refreshStartedAt, activity);
                if (!repo.running) {
                    // The flag is set before the task is submitted, so a caller arriving during
                    // the run sees it as busy and does not queue a second refresh.
                    repo.running = true;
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
    public static final void addItemAndNotify(ArrayList metrics, MainActivity activity, Callback sink,
            ConnectionMetric item) {
        metrics.add(item);
        activity.runOnUiThread(new DispatchTask2(sink, item, 21));
    }

    public static final TextView createCenteredLabel(float textSize, int color, String text, MainActivity activity,
            boolean bold) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(textSize);
        // The text is centered both horizontally and vertically.
        view.setGravity(Gravity.CENTER);
        view.setTextColor(color);
        view.setIncludeFontPadding(false);
        if (bold) {
            view.setTypeface(view.getTypeface(), Typeface.BOLD);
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

    public static final void postProgressUpdate(MainActivity activity, ProgressTextUpdater target, int value, String text) {
        activity.runOnUiThread(new ActivityTask(value, 4, target, text));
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

    public static final void postResultUpdate(MainActivity activity, ProgressTextUpdater target, int value, String text) {
        activity.runOnUiThread(new ActivityTask(value, 5, target, text));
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
            ScrollView scrollView, List items, DiagnosticsState navigator, String title, String subtitle,
            ActionCallback action) {
        Button button = new Button(activity);
        button.setAllCaps(false);
        button.setText(new StringBuilder(title).append("\n").append(subtitle).toString());
        // The two lines start at the leading edge and are centered in the row.
        button.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        button.setPadding(activity.dpToPx(18), activity.dpToPx(9), activity.dpToPx(14), activity.dpToPx(9));
        button.setTextColor(Color.WHITE);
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

    /** Highlights the menu button at selectedIndex and resets the style of the others. */
    public static final void styleMenuButtons(int selectedIndex, List buttons, MainActivity activity) {
        // The index can only become negative if the counter wraps past Integer.MAX_VALUE, so this
        // branch guards against overflow and is never reached with normal list sizes.
        int index = 0;
        Iterator iterator = buttons.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (index < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            Button button = (Button) element;
            boolean active = index == selectedIndex;
            // -1 is opaque white, used for the selected button. The unselected buttons get muted
            // text, a darker fill and a thinner blue border instead of the orange one.
            button.setTextColor(active ? -1 : Color.rgb(169, 184, 204));
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(0);
            shape.setCornerRadius(activity.dpToPx(12));
            shape.setColor(active ? Color.rgb(6, 59, 120) : Color.rgb(4, 36, 74));
            shape.setStroke(activity.dpToPx(active ? 2 : 1), active ? Color.rgb(255, 138, 0) : Color.rgb(95, 168, 255));
            button.setBackground(shape);
            index++;
        }
    }

    /**
     * Rebuilds the settings page for section index: 0 is account and refresh, 1 is players and
     * history, 2 is parental control, 3 is cache, 4 is appearance, and any other value, including
     * negative ones, is diagnostics. The buttons list is emptied here and then filled again by the
     * rows added for the page.
     */
    public static final void showMenuPage(int index, DiagnosticsState state, Dialog dialog, LinearLayout layout,
                                          ScrollView scrollView, List buttons, List menuButtons, MainActivity activity) {
        // Guard against re-entry. Row actions may call this method again to redraw the page. A
        // call made while a rebuild is still running returns without doing anything, rather than
        // clearing a layout that is half built.
        if (state.busy) {
            return;
        }
        state.busy = true;
        state.selectedIndex = index;
        try {
            // Blocking descendants stops focus from jumping onto children of the
            // scroll view while the old rows are removed and the new ones are added.
            scrollView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            layout.clearFocus();
            Iterator iterator = buttons.iterator();
            while (iterator.hasNext()) {
                // Detach the focus listeners before the views are removed, so the focus changes
                // caused by clearing the layout do not run callbacks for buttons that are being
                // thrown away.
                Object element = iterator.next();
                ((Button) element).setOnFocusChangeListener(null);
            }
            layout.removeAllViews();
            buttons.clear();
            // The section buttons are restyled before the rows are rebuilt, so the highlighted tab
            // always matches state.selectedIndex.
            styleMenuButtons(index, menuButtons, activity);
            if (index == 0) {
                addListButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Conexão e conta",
                        "Alterar servidor, usuário e senha",
                        new OptionClickListener(dialog, activity, 0)
                );
                addListButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Atualizar todo o conteúdo",
                        "Recarregar categorias sem apagar favoritos",
                        new ScreenFactory(activity, 8)
                );
                addListButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Atualizar novidades agora",
                        "Verificar filmes e séries adicionados",
                        new ScreenFactory(activity, 10)
                );
                addListButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Informações do aplicativo",
                        "Sinal Premium Player • versão ".concat(activity.getAppVersion()),
                        new ScreenFactory(activity, 11)
                );
            } else if (index == 1) {
                addListButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Reiniciar players",
                        "Libera e prepara novamente TV, filmes e séries",
                        new ScreenFactory(activity, 12)
                );
                addListButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Limpar Continue assistindo",
                        "Remove somente o histórico de reprodução",
                        new ScreenFactory(activity, 13)
                );
                addListButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Limpar favoritos",
                        "Remove todos os canais, filmes e séries favoritados",
                        new ScreenFactory(activity, 14)
                );
                String aspectMode = activity.getSharedPrefs().getString(activity.aspectRatioKey, "FIT");
                // Fallback for a stored null, so formatAspectLabel never gets null.
                if (aspectMode == null) {
                    aspectMode = "FIT";
                }
                addListButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Formato de tela",
                        "Atual: " + formatAspectLabel(aspectMode),
                        new CacheActionCallable(5, state, dialog, layout, scrollView, buttons, menuButtons, activity)
                );
                addListButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Legendas automáticas",
                        "Exibe somente faixas fornecidas pelo servidor",
                        new CacheActionCallable(6, state, dialog, layout, scrollView, buttons, menuButtons, activity)
                );
            } else if (index == 2) {
                // The title and subtitle change with the current setting, so the same row switches
                // protection on or off.
                boolean parentalEnabled = activity.getSharedPrefs().getBoolean("parental_enabled", false);
                String contentTitle = parentalEnabled ? "Desativar controle parental" : "Ativar controle parental";
                String contentDescription = parentalEnabled ? "Proteção por PIN está ativa" : "Crie um PIN de quatro números";
                addListButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        contentTitle,
                        contentDescription,
                        new OptionClickListener(activity, dialog, 7)
                );
                addListButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Alterar PIN",
                        "Defina um novo código de proteção",
                        new OptionClickListener(activity, dialog, 1)
                );
            } else if (index == 3) {
                // The stats are read once, so every cache row on this page shows figures from the
                // same snapshot.
                CacheStats stats = activity.getCacheStore().getCacheStats();
                addListButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Diagnóstico Premium",
                        "Estatísticas, eventos e informações do cache",
                        new OptionClickListener(dialog, activity, 2)
                );
                String liveCacheSize = formatSize(stats.liveBytes);
                String liveSummary = liveCacheSize + " • " + stats.liveEntries + " grupos/categorias";
                addListButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Cache de canais",
                        liveSummary,
                        new CacheActionCallable(0, state, dialog, layout, scrollView, buttons, menuButtons, activity)
                );
                String movieSummary = formatSize(stats.movieBytes) + " • " + stats.movieEntries + " categorias";
                addListButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Cache de filmes",
                        movieSummary,
                        new CacheActionCallable(1, state, dialog, layout, scrollView, buttons, menuButtons, activity)
                );
                String seriesSummary = formatSize(stats.seriesBytes) + " • " + stats.seriesEntries + " categorias";
                addListButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Cache de séries",
                        seriesSummary,
                        new CacheActionCallable(2, state, dialog, layout, scrollView, buttons, menuButtons, activity)
                );
                // The total comes from the stats object itself, not from adding up the three rows
                // above.
                String clearSummary = formatSize(stats.totalBytes()) + " • preserva conta e favoritos";
                addListButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Limpar cache completo",
                        clearSummary,
                        new CacheActionCallable(3, state, dialog, layout, scrollView, buttons, menuButtons, activity)
                );
            } else if (index == 4) {
                SharedPreferences preferences = activity.getSharedPrefs();
                // Like the parental row, this row shows the action that would reverse the current
                // setting. Its listener gets the current value so it can write the opposite.
                boolean animationsReduced = preferences.getBoolean("reduced_animations", false);
                String animationTitle = animationsReduced ? "Ativar animações" : "Reduzir animações";
                String animationDescription = animationsReduced ? "As transições estão reduzidas" : "Ideal para aparelhos com menos desempenho";
                addListButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        animationTitle,
                        animationDescription,
                        new AnimationToggleListener(activity, animationsReduced, state, scrollView, layout, buttons, menuButtons, dialog)
                );
                addListButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Restaurar aparência padrão",
                        "Retorna animações e navegação ao padrão Sinal Premium Player",
                        new CacheActionCallable(4, state, dialog, layout, scrollView, buttons, menuButtons, activity)
                );
            } else {
                addListButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Diagnóstico de conexão",
                        "Verificar rede, internet e servidor",
                        new ScreenFactory(activity, 7)
                );
                addListButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Diagnóstico de sistema",
                        "Verificar dispositivo, memória e funcionamento geral",
                        new OptionClickListener(dialog, activity, 3)
                );
                addListButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Diagnóstico Premium",
                        "Resumo completo da saúde do aplicativo",
                        new OptionClickListener(dialog, activity, 4)
                );
                addListButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Atualizações",
                        "Verificar e instalar novas versões pela TV",
                        new OptionClickListener(dialog, activity, 5)
                );
                addListButton(
                        activity,
                        buttons,
                        layout,
                        scrollView,
                        menuButtons,
                        state,
                        "Sair do aplicativo",
                        "Fechar com confirmação Sinal Premium Player",
                        new OptionClickListener(dialog, activity, 6)
                );
            }
        } finally {
            // Because this runs in finally, focus is restored
            // and busy is reset even if building a row throws. Without it, the page would stay
            // locked.
            scrollView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            state.busy = false;
        }
    }

    /**
     * Fades the view in while it slides 24 px from the right back to its place. The view is made
     * invisible first, so the animation starts from hidden.
     */
    public static void animateIn(View view) {
        view.setAlpha(0.0f);
        view.setTranslationX(24.0f);
        view.animate().alpha(1.0f).translationX(0.0f).setDuration(180L).start();
    }

    public static final Button createFocusButton(MainActivity activity, String label, int accent, ActionCallback action) {
        Button button = new Button(activity);
        button.setText(label);
        button.setAllCaps(false);
        button.setTextColor(Color.WHITE);
        button.setBackground(activity.createCardBackground(accent, false));
        button.setOnFocusChangeListener(new FocusChangeHandler(button, activity, accent));
        button.setOnClickListener(new ButtonClickListener(action, 1));
        return button;
    }

    public static final void addOptionButton(MainActivity activity, ArrayList buttons, LinearLayout layout, Dialog dialog, String text, boolean selected, ActionCallback action) {
        Button button = new Button(activity);
        button.setAllCaps(false);
        // Selected options get a check mark prefix, so the current choice can be seen without
        // focus.
        button.setText((selected ? "✓  " : "").concat(text));
        // The text is aligned to the leading edge and centred vertically.
        button.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        button.setPadding(activity.dpToPx(18), 0, activity.dpToPx(14), 0);
        button.setTextColor(Color.WHITE);
        button.setTextSize(15.0f);
        button.setBackground(activity.createButtonDrawable(false));
        button.setOnFocusChangeListener(new FocusButtonListener(button, activity, 2));
        button.setOnClickListener(new ActionClickListener(action, dialog, activity));
        // The key listener gets the same list that this button is added to next, so a button's
        // place in that list follows the order in which rows were added.
        button.setOnKeyListener(new ListKeyListener(buttons, button));
        buttons.add(button);
        // -1 is MATCH_PARENT. Each option fills the width and is 58 dp tall, with a 7 dp gap below
        // it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, activity.dpToPx(58));
        params.bottomMargin = activity.dpToPx(7);
        layout.addView(button, params);
    }

    public static final Button createHighlightButton(MainActivity activity, String label, int normal, int accent, ActionCallback action) {
        Button button = new Button(activity);
        button.setText(label);
        button.setAllCaps(false);
        button.setTextColor(Color.WHITE);
        button.setBackground(activity.createCardBackground(normal, false));
        button.setOnFocusChangeListener(new FocusBackgroundListener(button, activity, accent, normal, 1));
        button.setOnClickListener(new ButtonClickListener(action, 4));
        return button;
    }

    public static final Button createActionButton(MainActivity activity, String label, int normal, int accent, ActionCallback action) {
        Button button = new Button(activity);
        button.setText(label);
        button.setAllCaps(false);
        button.setTextColor(Color.WHITE);
        button.setBackground(activity.createCardBackground(normal, false));
        button.setOnFocusChangeListener(new FocusBackgroundListener(button, activity, accent, normal, 0));
        button.setOnClickListener(new ButtonClickListener(action, 2));
        return button;
    }

    public static final LinearLayout createTwoColumnRow(MainActivity activity, int labelColor, String label, String value, int valueColor) {
        LinearLayout layout = new LinearLayout(activity);
        // 0 is horizontal. 16 centres the children vertically.
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(0, activity.dpToPx(7), 0, activity.dpToPx(7));
        TextView labelView = createLabelText(14.0f, labelColor, label, activity, false);
        // The label takes all the width left over (weight 1, width 0). The value has a fixed 290
        // dp and is right-aligned (END).
        layout.addView(labelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        TextView valueView = createLabelText(15.0f, valueColor, value, activity, true);
        valueView.setGravity(Gravity.END);
        layout.addView(valueView, new LinearLayout.LayoutParams(activity.dpToPx(290), -2));
        return layout;
    }

    /**
     * Adds a row with three weighted columns to parent and returns the three views so the caller
     * can update them later. The weights 1.25, 1.05 and 0.85 add up to 3.15, which gives shares of
     * about 40 %, 33 % and 27 %. The columns are aligned START, CENTER (17) and END.
     */
    public static final ThreeTextRow addThreeColumnRow(MainActivity activity, LinearLayout parent, String first, String second, String third, boolean header) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Header rows use 5 dp of vertical padding instead of 7, so they sit tighter than data
        // rows.
        layout.setPadding(activity.dpToPx(8), activity.dpToPx(header ? 5 : 7), activity.dpToPx(8), activity.dpToPx(header ? 5 : 7));
        TextView firstView = createColumnText(1.25f, Gravity.START, first, activity, header);
        TextView secondView = createColumnText(1.05f, Gravity.CENTER, second, activity, header);
        TextView thirdView = createColumnText(0.85f, Gravity.END, third, activity, header);
        layout.addView(firstView);
        layout.addView(secondView);
        layout.addView(thirdView);
        parent.addView(layout);
        return new ThreeTextRow(firstView, secondView, thirdView);
    }

    /**
     * Lower is better. Each threshold is inclusive. For example, 80 ms with thresholds 50, 100 and
     * 200 scores 82, and anything above fair scores 25.
     */
    public static ConnectionMetric createLatencyInfo(String label, long ms, long excellent, long good, long fair) {
        int score = ms <= excellent ? 100 : ms <= good ? 82 : ms <= fair ? 58 : 25;
        return new ConnectionMetric(score, label, ms + " ms", scoreLabel(score));
    }

    /**
     * Higher is better. precise lowers every threshold. For example, 12 Mbps scores 82 when
     * precise (at least 5, below 15) but only 58 otherwise (at least 8, below 20).
     */
    public static ConnectionMetric createSpeedInfo(String label, double megabitsPerSecond, boolean precise) {
        int score;
        double excellent = precise ? 15.0 : 50.0;
        double good = precise ? 5.0 : 20.0;
        double fair = precise ? 1.5 : 8.0;
        if (megabitsPerSecond >= excellent) {
            score = 100;
        } else if (megabitsPerSecond >= good) {
            score = 82;
        } else if (megabitsPerSecond >= fair) {
            score = 58;
        } else {
            score = 25;
        }
        String formatted;
        // Speeds below 1 Mbps are shown in Kbps. For example, 0.45 becomes "450 Kbps". The default
        // locale decides the decimal separator. NaN fails every comparison, so it scores 25.
        if (megabitsPerSecond >= 1.0) {
            formatted = String.format(Locale.getDefault(), "%.1f Mbps", Arrays.copyOf(new Object[]{Double.valueOf(megabitsPerSecond)}, 1));
        } else {
            formatted = String.format(Locale.getDefault(), "%.0f Kbps", Arrays.copyOf(new Object[]{Double.valueOf(megabitsPerSecond * 1000.0)}, 1));
        }
        return new ConnectionMetric(score, label, formatted, scoreLabel(score));
    }

    public static final TextView createLabelText(float textSize, int color, String content, MainActivity activity, boolean bold) {
        TextView text = new TextView(activity);
        text.setText(content);
        text.setTextSize(textSize);
        text.setTextColor(color);
        if (bold) {
            Typeface typeface = text.getTypeface();
            // Style 1 is Typeface.BOLD, applied on top of the current typeface.
            text.setTypeface(typeface, Typeface.BOLD);
        }
        text.setIncludeFontPadding(false);
        return text;
    }

    public static final TextView createStyledText(float textSize, int color, String content, MainActivity activity, boolean bold) {
        TextView text = new TextView(activity);
        text.setText(content);
        text.setTextSize(textSize);
        text.setTextColor(color);
        text.setIncludeFontPadding(false);
        if (bold) {
            Typeface typeface = text.getTypeface();
            text.setTypeface(typeface, Typeface.BOLD);
        }
        return text;
    }

    public static final TextView createColumnText(float weight, int gravity, String content, MainActivity activity, boolean header) {
        TextView text = new TextView(activity);
        text.setText(content);
        text.setTextSize(header ? 12.0f : 14.0f);
        text.setTextColor(header ? Color.rgb(25, 200, 255) : Color.rgb(247, 250, 255));
        text.setGravity(gravity);
        if (header) {
            Typeface typeface = text.getTypeface();
            text.setTypeface(typeface, Typeface.BOLD);
        }
        // The width is 0 with a weight, so the columns share the row by weight and not by how long
        // their text is.
        text.setLayoutParams(new LinearLayout.LayoutParams(0, -2, weight));
        return text;
    }

    public static final GradientDrawable createBorderedDrawable(MainActivity activity, int color, int strokeColor, int strokeWidth, int cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(activity.dpToPx(cornerRadius));
        drawable.setColor(color);
        if (strokeWidth > 0) {
            drawable.setStroke(activity.dpToPx(strokeWidth), strokeColor);
        }
        return drawable;
    }

    public static final Button createMenuButton(MainActivity activity, int accent, String label, boolean selected) {
        Button button = new Button(activity);
        button.setText(label);
        button.setTextSize(14.0f);
        button.setAllCaps(true);
        button.setFocusable(true);
        // Focusable in touch mode as well, so the button can hold focus whatever the input mode.
        button.setFocusableInTouchMode(true);
        button.setTextColor(Color.WHITE);
        Typeface typeface = button.getTypeface();
        button.setTypeface(typeface, Typeface.BOLD);
        int fillColor = selected ? Color.rgb(6, 59, 120) : Color.rgb(11, 28, 52);
        button.setBackground(createRoundedDrawable(activity, fillColor, accent, 1, 12));
        button.setOnFocusChangeListener(new FocusHighlightListener(selected, accent, activity));
        return button;
    }

    /** Returns the format of the first selected track of the given type, or null if none is selected. */
    public static TrackFormat findSelectedTrack(ExoPlayer player, int trackType) {
        // Groups of the requested type that have nothing selected are skipped, and the search goes
        // on to later groups. Only the first selected format found is returned.
        ImmutableList groups = ((PlayerController) player).getCurrentTracks().groups;
        ListItr iterator = groups.listIterator(0);
        while (true) {
            if (!iterator.hasNext()) {
                return null;
            }
            Object element = iterator.next();
            TrackSelectionEntry groupEntry = (TrackSelectionEntry) element;
            if (groupEntry.trackGroup.type == trackType) {
                int trackCount = groupEntry.length;
                for (int index = 0; index < trackCount; index++) {
                    if (groupEntry.trackSelected[index]) {
                        return groupEntry.trackGroup.formats[index];
                    }
                }
            }
        }
    }

    public static boolean isPlaybackLogTag(String tag) {
        // Substring match anywhere in the tag, so a tag such as "MOVIE_LOAD" counts. The list
        // mixes English and Portuguese keywords.
        return StringUtils.contains(tag, "PLAYER", false)
                || StringUtils.contains(tag, "BUFFER", false)
                || StringUtils.contains(tag, "MOVIE", false)
                || StringUtils.contains(tag, "FILME", false)
                || StringUtils.contains(tag, "EPISOD", false)
                || StringUtils.contains(tag, "CANAL", false)
                || StringUtils.contains(tag, "RECOVERY", false)
                || StringUtils.contains(tag, "FALLBACK", false);
    }

    public static String joinWithColon(String key, String value) {
        return Helpers.concat3(key, ":", value);
    }

    /**
     * A view counts as its own descendant. The walk stops at the first parent that is not a View,
     * such as the root of the window. A null child gives false.
     */
    public static boolean isDescendantOf(View child, View parentView) {
        View current = child;
        while (current != null) {
            if (current == parentView) {
                return true;
            }
            ViewParent parentNode = current.getParent();
            current = parentNode instanceof View ? (View) parentNode : null;
        }
        return false;
    }

    public static List loadLiveCategories(MainActivity activity) {
        // Each cached list is stored under a data key paired with a key that holds its timestamp.
        // The two names must stay in step with every other reader and writer of this cache.
        return activity.getCacheStore().loadCachedList(
                "live_categories_cache",
                "live_categories_cache_time",
                false,
                new CacheLoader2(12)
        );
    }

    public static List loadMovieCategories(MainActivity activity) {
        return activity.getCacheStore().loadCachedList(
                "movie_categories_cache",
                "movie_categories_cache_time",
                false,
                new CacheLoader2(11)
        );
    }

    /**
     * Any value it does not recognise, including "FIT", shows as "Automático". The argument must
     * not be null.
     */
    public static String formatAspectLabel(String mode) {
        String aspectMode = mode;
        return aspectMode.equals("FILL")
                ? "Preencher"
                : aspectMode.equals("ZOOM")
                ? "Zoom"
                : aspectMode.equals("WIDTH")
                ? "Largura fixa"
                : "Automático";
    }

    /** SHA-256 digest of the prefixed value, rendered with the given byte formatter. */
    public static String hashSecret(String value) {
        // The fixed prefix means the same input gives a different digest here than a plain SHA-256
        // of the value. Stored digests stay valid only while the prefix and the charset do not
        // change. Every failure is rethrown and there is no fallback value.
        try {
            return ByteUtil.joinToString(MessageDigest.getInstance("SHA-256").digest(Helpers.concat("SINALPREMIUM:", value).getBytes(Charsets.UTF_8)), new HexFormatter(10));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static boolean isNewChannelItem(LiveCategory category) {
        // NFD splits accented letters into a base letter plus combining marks. For example,
        // "Lançamentos" becomes "lancamentos" once the marks are removed. A null category name
        // throws.
        String normalized = Normalizer.normalize(category.categoryName, Normalizer.Form.NFD);
        // strip combining diacritics before comparing
        Pattern pattern = Pattern.compile("\\p{Mn}+");
        String stripped = pattern.matcher(normalized).replaceAll("");
        // Locale.ROOT keeps lowercasing independent of the device language.
        String text = StringUtils.trim(stripped).toString().toLowerCase(Locale.ROOT);
        // && binds tighter than ||. A name matches if it is one of the exact phrases, or if it
        // contains "canal" together with a word for new. "novo" also matches "novos", so "Canais
        // Novos" passes both tests.
        return text.equals("canais novos") || text.equals("novos canais") || text.equals("tv novos") || text.equals("novos tv")
                || StringUtils.contains(text, "canal", false)
                && (StringUtils.contains(text, "novo", false) || StringUtils.contains(text, "lancamento", false) || StringUtils.contains(text, "recente", false));
    }

    public static boolean isNewMovieItem(CategoryItem category) {
        String normalized = Normalizer.normalize(category.name, Normalizer.Form.NFD);
        // strip combining diacritics before comparing
        Pattern pattern = Pattern.compile("\\p{Mn}+");
        String stripped = pattern.matcher(normalized).replaceAll("");
        String text = StringUtils.trim(stripped).toString().toLowerCase(Locale.ROOT);
        // For example, "Filmes Lançamento" normalises to "filmes lancamento" and matches through
        // "filme" plus "lancamento", even though it is not one of the exact phrases.
        return text.equals("filmes novos") || text.equals("novos filmes")
                || StringUtils.contains(text, "filme", false)
                && (StringUtils.contains(text, "novo", false) || StringUtils.contains(text, "lancamento", false) || StringUtils.contains(text, "recente", false));
    }

    public static boolean isNewSeriesItem(SeriesCategory category) {
        String normalized = Normalizer.normalize(category.name, Normalizer.Form.NFD);
        // strip combining diacritics before comparing
        Pattern pattern = Pattern.compile("\\p{Mn}+");
        String stripped = pattern.matcher(normalized).replaceAll("");
        String text = StringUtils.trim(stripped).toString().toLowerCase(Locale.ROOT);
        // Series names accept both "nova" and "novo", and "serie" also matches "series", so
        // "Séries Novas" and "Série Novo" both count as new.
        return text.equals("series novas") || text.equals("novas series") || text.equals("serie novas") || text.equals("novas serie")
                || StringUtils.contains(text, "serie", false)
                && (StringUtils.contains(text, "nova", false) || StringUtils.contains(text, "novo", false)
                || StringUtils.contains(text, "lancamento", false) || StringUtils.contains(text, "recente", false));
    }

    /**
     * Username and password are URL-encoded ("a b" becomes "a+b"), but serverUrl and action are
     * inserted as given. A null action leaves out the action parameter entirely.
     */
    public static String buildPlayerApiUrl(String serverUrl, String user, String password, String action) {
        try {
            Charset charset = TextCharsets.DEFAULT;
            String encodedUsername = URLEncoder.encode(user, charset.name());
            String encodedPassword = URLEncoder.encode(password, charset.name());
            String actionParam = (action != null) ? "&action=".concat(action) : null;
            if (actionParam == null)
                actionParam = "";
            return serverUrl + "/player_api.php?username=" +
                    encodedUsername + "&password=" + encodedPassword + actionParam;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The list always holds two URLs on the same path, the .ts form first and the .m3u8 form
     * second.
     */
    public static List buildLiveStreamUrls(String serverUrl, String username, String password, LiveChannel channel) {
        try {
            Charset charset = TextCharsets.DEFAULT;
            String encodedUsername = URLEncoder.encode(username, charset.name());
            String encodedPassword = URLEncoder.encode(password, charset.name());
            String liveBaseUrl = serverUrl + "/live/" + encodedUsername + "/" + encodedPassword + "/"
                    + channel.streamId;
            return ArrayHelpers.asList(new String[] {
                    liveBaseUrl.concat(".ts"),
                    liveBaseUrl.concat(".m3u8") });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Moves every started fragment (and its children) back to CREATED; reports whether any changed.
    public static boolean dispatchCreatedState(HostHolder fm) {
        Collection fragments;
        if (fm.added.isEmpty()) {
            fragments = Collections.EMPTY_LIST;
        } else {
            synchronized (fm.added) {
                fragments = (List) fm.added.clone();
            }
        }
        boolean anyChanged = false;
        for (FragmentNode fragment : (Collection<FragmentNode>) fragments) {
            if (fragment == null) {
                continue;
            }
            if (fragment.lifecycle.state.compareTo(LifecycleState.STARTED) >= 0) {
                LifecycleStateRegistry lifecycle = fragment.lifecycle;
                LifecycleState created = LifecycleState.CREATED;
                // Both main-thread checks run before the move, so a call from another thread fails
                // before any state has changed.
                lifecycle.ensureMainThread("markState");
                lifecycle.ensureMainThread("setCurrentState");
                lifecycle.moveToState(created);
                anyChanged = true;
            }
            HostHolder childManager = fragment.childManager;
            if (childManager != null) {
                anyChanged |= dispatchCreatedState(childManager);
            }
        }
        return anyChanged;
    }

    /**
     * Active buttons get an orange fill, a 2dp white stroke, black text and a 5% grow. isCompact
     * changes only the fill of inactive buttons.
     */
    public static final void styleButton(MainActivity activity, Button button, boolean isActive, boolean isCompact) {
        GradientDrawable drawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE, so the corner radius gives rounded corners.
        drawable.setShape(0);
        drawable.setCornerRadius(activity.dpToPx(12));
        drawable.setColor(isActive ? Color.rgb(255, 138, 0)
                : (isCompact ? Color.rgb(6, 59, 120) : Color.rgb(11, 28, 52)));
        drawable.setStroke(activity.dpToPx(isActive ? 2 : 1), isActive ? Color.WHITE : Color.rgb(34, 95, 168));
        button.setBackground(drawable);
        // -16777216 is Color.BLACK and -1 is Color.WHITE.
        button.setTextColor(isActive ? -16777216 : -1);
        ViewPropertyAnimator animate = button.animate();
        float scaleValue = isActive ? 1.05F : 1.0F;
        animate.scaleX(scaleValue).scaleY(scaleValue).setDuration(90).start();
    }

    public static final String formatChannelRow(MainActivity activity, String channelName, int healthScore, String details) {
        String scoreText;
        // A score of -1 means no measurement yet and shows "Aguardando" instead of a number and
        // label.
        if (healthScore == -1) {
            scoreText = "Aguardando";
        } else {
            int score = healthScore;
            scoreText = score + "/100 — " + scoreLabel(healthScore);
        }
        StringBuilder rowBuilder = new StringBuilder();

        // Pad the name to a fixed width of 18 characters
        CharSequence channelDisplay;
        // Names of 18 or more characters are kept whole, not cut, so those rows run wider. A
        // 7-character name gets 11 spaces.
        if (18 <= channelName.length()) {
            channelDisplay = channelName.subSequence(0, channelName.length());
        } else {
            StringBuilder paddedName = new StringBuilder(18);
            paddedName.append((CharSequence) channelName);
            int paddingLength = 18 - channelName.length(), i = 1;
            if (paddingLength >= 1) {
                while (true) {
                    paddedName.append(' ');
                    if (i == paddingLength)
                        break;
                    i++;
                }
            }
            channelDisplay = (CharSequence) paddedName;
        }
        rowBuilder.append(channelDisplay.toString());
        rowBuilder.append(scoreText);
        if (!StringHelpers.isBlank(details)) {
            rowBuilder.append(" • ");
            rowBuilder.append(details);
        }
        return rowBuilder.toString();
    }

    public static void checkRequestCode(int requestCode) {
        // Only the low 16 bits may be set. For example 0xFFFF passes but 0x10000 fails, and any
        // negative code fails because its sign bit lies in the upper half.
        if ((0xFFFF0000 & requestCode) == 0) {
            return;
        }
        Checks.fail("Can only use lower 16 bits for requestCode");
    }

    public static final boolean matchesSearchTerms(String query, String itemName) {
        PatternWrapper patternWrapper = SearchIndexCache.DIACRITICS_PATTERN;
        String searchString = CoreUtils.normalize(itemName);

        // Splitting is on plain spaces only, and blank pieces from runs of spaces are dropped.
        Iterable queryParts = StringHelpers.split(query, new char[] { (char) 32 });
        ArrayList<String> filteredList = new ArrayList<>();

        for (Object part : queryParts) {
            String word = (String) part;
            if (!StringHelpers.isBlank(word)) {
                filteredList.add(word);
            }
        }
        // Without a whole-query match, every word of the query has to match
        if (!StringHelpers.contains(searchString, query, false) && !filteredList.isEmpty()) {

            for (String token : filteredList) {
                if (!StringHelpers.contains(searchString, token, false)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Builds one diagnostic line. Cause messages have newlines turned into spaces and are cut to
     * 240 characters.
     */
    public static String buildDiagnosticReport(int streamId, String formatLabel, PlayerController player, MessageEvent error, String errorCode) {
        FileList errorDetails = CoreUtils.newListBuilder();
        Throwable currentError = error;
        int depth = 0;
        // Walk at most five levels of the cause chain
        while (currentError != null && depth < 5) {
            String message = currentError.getMessage();
            String cleanMessage = null;
            if (message != null) {
                cleanMessage = StringHelpers.take(240, StringUtil.replaceAll(message, "\n", " "));
            }
            if (cleanMessage == null)
                cleanMessage = "";
            errorDetails.add(currentError.getClass().getSimpleName()
                    .concat(StringHelpers.isBlank(cleanMessage) ? "" : ": ".concat(cleanMessage)));
            currentError = currentError.getCause();
            depth++;
        }
        String errorChain = CollectionHelpers.joinToString(CoreUtils.build(errorDetails), " > ", null, 62);
        // With no error there are no causes, so a fixed text stands in for the chain. A null error
        // also gives "SEM_ERROR_CODE" as the code.
        if (StringHelpers.isBlank(errorChain))
            errorChain = "sem exceção reportada";
        String errorMessage = (error != null) ? error.getCodeName() : "SEM_ERROR_CODE";
        StringBuilder diagnosticBuilder = new StringBuilder();

        diagnosticBuilder.append("VOD_DIAGNOSTICO streamId=")
                .append(streamId)
                .append(" formato=")
                .append(StringHelpers.isBlank(formatLabel) ? "desconhecido" : formatLabel)
                .append(" codigo=")
                .append(errorMessage);

        if (!StringHelpers.isBlank(errorCode)) {
            diagnosticBuilder.append(" motivo=")
                    .append(errorCode);
        }
        diagnosticBuilder.append(" | ").append(describePlayback(player))
                .append(" | causa=").append(errorChain)
                .append(" | aparelho=")
                .append(Build.MANUFACTURER)
                .append(' ')
                .append(Build.MODEL)
                .append(" android=")
                .append(Build.VERSION.RELEASE)
                .append(" sdk=")
                .append(Build.VERSION.SDK_INT);

        return diagnosticBuilder.toString();
    }

    /**
     * Bands are 90 and up, 75 to 89, 50 to 74, and everything lower, including negative scores.
     */
    public static String scoreLabel(int score) {
        if (score >= 90)
            return "Excelente";
        if (score >= 75)
            return "Bom";
        if (score >= 50)
            return "Regular";
        return "Ruim";
    }

    /**
     * Meant to take a label from scoreLabel. Any other string, null excluded, gets the same red as
     * "Ruim".
     */
    public static int scoreColor(String label) {
        switch (label) {
            case "Excelente":
                return Color.rgb(25, 200, 255);
            case "Bom":
                return Color.rgb(0, 123, 255);
            case "Regular":
                return Color.rgb(255, 204, 82);
            default:
                return Color.rgb(255, 92, 92);
        }
    }

    /**
     * Builds a horizontal row with its content centred vertically. The label has width 0 and
     * weight 1, so it takes the spare space and pushes the value to the right end. backgroundColor fills the box
     * and valueColor colours the value.
     */
    public static final LinearLayout createStatRow(MainActivity activity, int backgroundColor, int valueColor, String label, int value) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(activity.dpToPx(18), activity.dpToPx(14), activity.dpToPx(18), activity.dpToPx(14));
        row.setBackground(createRoundedDrawable(activity, backgroundColor, Color.rgb(34, 95, 168), 1, 14));
        row.addView(createLabel(16.0f, -1, label, activity, true), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        row.addView(createLabel(22.0f, valueColor, String.valueOf(value), activity, true));
        return row;
    }

    /**
     * Cards marked by focused get a 3dp white stroke. All others get a 1dp green-grey one.
     */
    public final GradientDrawable createCardBackground(int fillColor, boolean focused) {
        GradientDrawable background = new GradientDrawable();

        background.setCornerRadius((float) dpToPx(13));
        background.setColor(fillColor);
        background.setStroke(dpToPx(focused ? 3 : 1), focused ? Color.WHITE : Color.rgb(110, 145, 122));

        return background;
    }

    /**
     * The lifecycle drops to CREATED before the platform saves state, so observers see the move
     * before the bundle is written.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        LifecycleStateRegistry eventHandler = this.eventHandler;
        eventHandler.ensureMainThread("markState");
        eventHandler.ensureMainThread("setCurrentState");
        eventHandler.moveToState(LifecycleState.CREATED);
        super.onSaveInstanceState(bundle);
    }

    public final void scrollToSavedPosition() {
        CatalogState catalogState = this.playerState;
        String categoryId = catalogState.movieCategoryId;
        Integer savedFocusIndex;
        int focusIndex = 0;
        // Without a current movie category, focus and scroll both fall back to 0.
        if (categoryId != null && (savedFocusIndex = (Integer) catalogState.movieSelectedIndexes.get(categoryId)) != null)
            focusIndex = savedFocusIndex.intValue();
        int scrollOffset = 0;
        if (categoryId != null) {
            Integer savedScrollOffset = (Integer) catalogState.movieScrollOffsets.get(categoryId);
            if (savedScrollOffset != null)
                scrollOffset = savedScrollOffset.intValue();
        }

        ScrollView scrollview = this.movieCatalogScroll;
        if (scrollview != null) {
            scrollview.post(new FocusRestoreTask(this, scrollOffset, focusIndex, 2));
        } else {
            CoreUtils.throwUninitialized("movieCatalogScroll");
            throw null;
        }
    }

    /**
     * External app storage can be unavailable, and then internal storage is used. mkdirs is called
     * every time and does nothing if the folder already exists.
     */
    public final File getDiagnosticsFile() {
        File baseDir = getExternalFilesDir(null);
        if (baseDir == null)
            baseDir = getFilesDir();
        File diagnosticsDir = new File(baseDir, "diagnostics");

        diagnosticsDir.mkdirs();
        return new File(diagnosticsDir, "streambox_".concat("diagnostico.txt"));
    }

    /**
     * The created flag makes state 2 go out only on the first start. Every start resets
     * stateSaved and stopped, runs pending actions and then dispatches state 3, in that order.
     */
    @Override
    public final void onStart() {
        super.onStart();
        stopped = false;
        boolean alreadyDidStart = created;
        InputStreamFetcher component = appComponent;
        if (!alreadyDidStart) {
            created = true;
            HostHolder manager = ((ActivityHost) component.ref).holder;
            manager.stateSaved = false;
            manager.stopped = false;
            manager.dispatchState(2);
        }
        component.noteStateNotSaved();
        ActivityHost host = (ActivityHost) component.ref;
        host.holder.executePendingActions();
        HostHolder hostManager = host.holder;
        hostManager.stateSaved = false;
        hostManager.stopped = false;
        hostManager.dispatchState(3);
    }

    public final void restoreSeriesSelection() {
        SeriesDetails uiItem = currentSeries;
        // With no current series, or an id of 0 or less, the search is skipped, but the saved
        // scroll and focus below are still restored.
        int seriesId = uiItem != null ? uiItem.seriesId : 0;
        CatalogState catalogState = playerState;

        l1: {
            if (seriesId > 0 && seriesId > 0) {
                String lastCategoryId = catalogState.seriesCategoryId;
                ConcurrentHashMap focusIndexes = catalogState.seriesSelectedIndexes;
                EmptyItemList emptyList = EmptyItemList.INSTANCE;
                ConcurrentHashMap itemsCache = categoryItemsCache;
                // First look in the category that was open last
                if (lastCategoryId != null) {
                    List seriesInCategory = (List) itemsCache.get(lastCategoryId);
                    if (seriesInCategory == null)
                        seriesInCategory = emptyList;
                    // An empty or missing cache entry forces a fresh load of that category's
                    // entries before the search.
                    if (seriesInCategory.isEmpty())
                        seriesInCategory = loadSeriesCache(lastCategoryId);
                    Iterator iterator = seriesInCategory.iterator();
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (((SeriesEntry) iterator.next()).seriesId == seriesId)
                            break;
                        index++;
                    }
                    if (index >= 0) {
                        SeriesCategory currentCategory = null;
                        for (Object item : seriesCategories) {
                            if (CoreUtils.areEqual(((SeriesCategory) item).id, lastCategoryId)) {
                                currentCategory = (SeriesCategory) item;
                                break;
                            }
                        }
                        if (currentCategory != null) {
                            cacheChannelList(lastCategoryId, seriesInCategory);
                            focusIndexes.put(lastCategoryId, index);
                            catalogState.seriesFocusLevel = 1;
                            bindCategory(currentCategory, seriesInCategory, true);
                            break l1;
                        }
                    }
                }

                // Otherwise take the first category that holds the series
                for (SeriesCategory category : (List<SeriesCategory>) seriesCategories) {
                    String categoryId = category.id;
                    List categoryItems = (List) itemsCache.get(categoryId);
                    if (categoryItems == null)
                        categoryItems = emptyList;
                    if (categoryItems.isEmpty())
                        categoryItems = loadSeriesCache(categoryId);
                    Iterator iterator = categoryItems.iterator();
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (((SeriesEntry) iterator.next()).seriesId == seriesId)
                            break;
                        index++;
                    }
                    if (index >= 0) {
                        // A match in another category becomes the current one. putIfAbsent keeps
                        // any scroll offset already saved for it and only defaults to 0.
                        catalogState.seriesCategoryId = categoryId;
                        cacheChannelList(categoryId, categoryItems);
                        focusIndexes.put(categoryId, index);
                        catalogState.seriesScrollOffsets.putIfAbsent(categoryId, 0);
                        catalogState.seriesFocusLevel = 1;
                        bindCategory(category, categoryItems, true);
                        break;
                    }
                }
            }
        }

        // This reads seriesCategoryId after the search, so it uses the category found above when
        // there was one.
        String currentCategoryId = catalogState.seriesCategoryId;
        Integer savedScrollOffset;
        int scrollOffset;
        if (currentCategoryId != null
                && (savedScrollOffset = (Integer) catalogState.seriesScrollOffsets.get(currentCategoryId)) != null) {
            scrollOffset = savedScrollOffset.intValue();
        } else {
            scrollOffset = 0;
        }
        Integer savedFocusIndex;
        int focusIndex;
        if (currentCategoryId != null
                && (savedFocusIndex = (Integer) catalogState.seriesSelectedIndexes.get(currentCategoryId)) != null) {
            focusIndex = savedFocusIndex.intValue();
        } else {
            focusIndex = 0;
        }
        ScrollView catalog = seriesCatalogScroll;
        if (catalog != null) {
            // The restore is posted to the view's queue, so it runs later on the UI thread and not
            // inside this call.
            catalog.post(new FocusRestoreTask(this, focusIndex, scrollOffset, 3));
        } else {
            CoreUtils.throwUninitialized("seriesCatalogScroll");
            throw null;
        }
    }

    /**
     * Stopping repeats a pass over all fragments until one changes nothing, since each pass can
     * move fragments back to CREATED. Only after that is the manager marked stopped and given
     * state 2.
     */
    @Override
    public final void onStop() {
        super.onStop();
        stopped = true;
        InputStreamFetcher component;
        do {
            component = appComponent;
        } while (dispatchCreatedState(((ActivityHost) component.ref).holder));

        HostHolder manager = ((ActivityHost) component.ref).holder;
        manager.stopped = true;
        manager.dispatchState(2);
    }

    /**
     * The pending request is cleared before switching. Each handled case opens its section and
     * focuses the stored view if there is one, or else that section's favorites button. Every
     * other screen goes home.
     */
    public final void showSectionForState() {
        activeRequest = null;

        switch (favoritesReturnScreen.ordinal()) {
            case 6: {
                setCurrentScreen(ContentType2.LIVE_TV);

                View liveTvContainer = this.liveTvContainer;
                if (liveTvContainer == null) {
                    CoreUtils.throwUninitialized("liveTvContainer");
                    throw null;
                }
                showOnlyContainer(liveTvContainer);
                View lastFocused = this.cancelButton;
                if (lastFocused != null) {
                    lastFocused.requestFocus();
                    return;
                }
                View fallback = liveFavoritesButton;
                if (fallback == null) {
                    CoreUtils.throwUninitialized("liveFavoritesButton");
                    throw null;
                }
                fallback.requestFocus();
                return;
            }
            case 8: {
                setCurrentScreen(ContentType2.MOVIES);
                View moviesContainer = this.moviesContainer;
                if (moviesContainer == null) {
                    CoreUtils.throwUninitialized("moviesContainer");
                    throw null;
                }
                showOnlyContainer(moviesContainer);
                View lastFocused = liveOverlayView;
                if (lastFocused != null) {
                    lastFocused.requestFocus();
                    return;
                }
                View fallback = moviesFavoritesButton;
                if (fallback == null) {
                    CoreUtils.throwUninitialized("moviesFavoritesButton");
                    throw null;
                }
                fallback.requestFocus();
                return;
            }
            case 9: {
                setCurrentScreen(ContentType2.SERIES);
                View seriesContainer = this.seriesContainer;
                if (seriesContainer == null) {
                    CoreUtils.throwUninitialized("seriesContainer");
                    throw null;
                }
                showOnlyContainer(seriesContainer);
                View lastFocused = contentView;
                if (lastFocused != null) {
                    lastFocused.requestFocus();
                    return;
                }
                View fallback = seriesFavoritesButton;
                if (fallback == null) {
                    CoreUtils.throwUninitialized("seriesFavoritesButton");
                    throw null;
                }
                fallback.requestFocus();
                return;
            }
            default:
                showHome(null);
        }
    }

    /**
     * Exactly one container stays visible, picked by identity. A view not in this list hides all
     * of them. Each container must be set up. If one is missing, the throw comes after the
     * containers before it have already changed.
     */
    public final void showOnlyContainer(View view) {
        View splash;
        if (splashContainer != null) {
            splash = splashContainer;
        } else {
            CoreUtils.throwUninitialized("splashContainer");
            throw null;
        }
        splash.setVisibility(view == splash ? View.VISIBLE : View.GONE);
        View login = loginContainer;
        if (login != null) {
            login.setVisibility(view == login ? View.VISIBLE : View.GONE);
        } else {
            CoreUtils.throwUninitialized("loginContainer");
            throw null;
        }
        View home = homeContainer;
        if (home != null) {
            home.setVisibility(view == home ? View.VISIBLE : View.GONE);
        } else {
            CoreUtils.throwUninitialized("homeContainer");
            throw null;
        }
        View search = searchContainer;
        if (search != null) {
            search.setVisibility(view == search ? View.VISIBLE : View.GONE);
        } else {
            CoreUtils.throwUninitialized("searchContainer");
            throw null;
        }
        View section = sectionContainer;
        if (section != null) {
            section.setVisibility(view == section ? View.VISIBLE : View.GONE);
        } else {
            CoreUtils.throwUninitialized("sectionContainer");
            throw null;
        }
        View liveTv = liveTvContainer;
        if (liveTv != null) {
            liveTv.setVisibility(view == liveTv ? View.VISIBLE : View.GONE);
        } else {
            CoreUtils.throwUninitialized("liveTvContainer");
            throw null;
        }
        View liveFullscreen = liveFullscreenContainer;
        if (liveFullscreen != null) {
            liveFullscreen.setVisibility(view == liveFullscreen ? View.VISIBLE : View.GONE);
        } else {
            CoreUtils.throwUninitialized("liveFullscreenContainer");
            throw null;
        }
        View favorites = favoritesContainer;
        if (favorites != null) {
            favorites.setVisibility(view == favorites ? View.VISIBLE : View.GONE);
        } else {
            CoreUtils.throwUninitialized("favoritesContainer");
            throw null;
        }
        View series = seriesContainer;
        if (series != null) {
            series.setVisibility(view == series ? View.VISIBLE : View.GONE);
        } else {
            CoreUtils.throwUninitialized("seriesContainer");
            throw null;
        }
        View seriesDetails = seriesDetailsContainer;
        if (seriesDetails != null) {
            seriesDetails.setVisibility(view == seriesDetails ? View.VISIBLE : View.GONE);
        } else {
            CoreUtils.throwUninitialized("seriesDetailsContainer");
            throw null;
        }
        View movies = moviesContainer;
        if (movies != null) {
            movies.setVisibility(view == movies ? View.VISIBLE : View.GONE);
        } else {
            CoreUtils.throwUninitialized("moviesContainer");
            throw null;
        }
        View movieDetails = movieDetailsContainer;
        if (movieDetails != null) {
            movieDetails.setVisibility(view == movieDetails ? View.VISIBLE : View.GONE);
        } else {
            CoreUtils.throwUninitialized("movieDetailsContainer");
            throw null;
        }
        View moviePlayer = moviePlayerContainer;
        if (moviePlayer != null) {
            moviePlayer.setVisibility(view == moviePlayer ? View.VISIBLE : View.GONE);
        } else {
            CoreUtils.throwUninitialized("moviePlayerContainer");
            throw null;
        }
        View preload = preloadContainer;
        if (preload != null) {
            preload.setVisibility(view == preload ? View.VISIBLE : View.GONE);
        } else {
            CoreUtils.throwUninitialized("preloadContainer");
            throw null;
        }
    }

    /**
     * Key dispatch that repeats on older platforms what API 28 and later do inside
     * Activity.dispatchKeyEvent: the action bar menu-key hook and the unhandled-key listeners.
     * Returns true as soon as any stage consumes the event.
     */
    public final boolean dispatchKeyEventCompat(KeyEvent event) {
        View decorView = getWindow().getDecorView();
        boolean consumed = true;
        // The decor view's pre-dispatch runs first on every version, and if it consumes the event
        // no other stage sees it.
        if (decorView != null && ViewKeyEvents.dispatchUnhandledPre(decorView, event)) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return super.dispatchKeyEvent(event);
        }
        // Before API 28 the menu key and unhandled key listeners are dispatched by hand.
        onUserInteraction();
        Window window = getWindow();
        // 8 is Window.FEATURE_ACTION_BAR and 82 is KEYCODE_MENU, so only the menu key with an
        // action bar goes to the reflected hook.
        if (window.hasFeature(8)) {
            ActionBar actionBar = getActionBar();
            if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && actionBar != null) {
                if (!ActionBarMenuKeys.menuKeyMethodFetched) {
                    try {
                        ActionBarMenuKeys.menuKeyMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                    } catch (NoSuchMethodException e) {}
                    // The flag is set even when the lookup fails, so the reflection runs once per
                    // process and a missing method leaves menuKeyMethod null for good.
                    ActionBarMenuKeys.menuKeyMethodFetched = true;
                }
                Method menuKeyMethod = ActionBarMenuKeys.menuKeyMethod;
                boolean handled = false;
                if (menuKeyMethod != null) {
                    try {
                        Object result = menuKeyMethod.invoke(actionBar, event);
                        // A null result or a failed invoke counts as not handled, and the key goes
                        // on to the window.
                        if (result != null) {
                            handled = (Boolean) result;
                        }
                    } catch (IllegalAccessException | InvocationTargetException e) {}
                }
                if (handled) {
                    return consumed;
                }
            }
        }
        // Unhandled-key listeners only get the event when the window's normal view dispatch did
        // not consume it.
        if (!window.superDispatchKeyEvent(event)) {
            View windowDecorView = window.getDecorView();
            Field cachedField = ViewKeyEvents.cachedField;
            int sdk = Build.VERSION.SDK_INT;
            KeyEvent.DispatcherState state = null;
            if (sdk < 28) {
                ArrayList trackedViews = UnhandledKeyEvents.trackedViews;
                // The manager is created on first use and stored as a tag on the decor view, so
                // its captured keys live as long as that view.
                UnhandledKeyEvents keyManager = (UnhandledKeyEvents) windowDecorView.getTag(online.sinalpremium.player.R.id.tag_unhandled_key_event_manager);
                if (keyManager == null) {
                    keyManager = new UnhandledKeyEvents();
                    keyManager.viewsWithListeners = null;
                    keyManager.capturedKeys = null;
                    keyManager.lastDispatchedEvent = null;
                    windowDecorView.setTag(online.sinalpremium.player.R.id.tag_unhandled_key_event_manager, keyManager);
                }
                // Action 0 is ACTION_DOWN. The set of views with listeners, plus every ancestor of
                // each, is rebuilt only when a key goes down.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    WeakHashMap viewsWithListeners = keyManager.viewsWithListeners;
                    if (viewsWithListeners != null) {
                        viewsWithListeners.clear();
                    }
                    ArrayList views = UnhandledKeyEvents.trackedViews;
                    if (!views.isEmpty()) {
                        synchronized (views) {
                            if (keyManager.viewsWithListeners == null) {
                                keyManager.viewsWithListeners = new WeakHashMap<>();
                            }
                            // Going from the end lets cleared weak references be removed without
                            // shifting the indices still to be visited.
                            for (int index = views.size() - 1; index >= 0; index--) {
                                ArrayList viewRefs = UnhandledKeyEvents.trackedViews;
                                View view = (View) ((WeakReference) viewRefs.get(index)).get();
                                if (view == null) {
                                    viewRefs.remove(index);
                                } else {
                                    keyManager.viewsWithListeners.put(view, Boolean.TRUE);
                                    for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                                        keyManager.viewsWithListeners.put((View) parent, Boolean.TRUE);
                                    }
                                }
                            }
                        }
                    }
                }
                View view = keyManager.findHandlingView(windowDecorView);
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    int keyCode = event.getKeyCode();
                    // Modifier keys are never captured. Other keys record, weakly and by key code,
                    // the view that took the down event.
                    if (view != null && !KeyEvent.isModifierKey(keyCode)) {
                        SparseArray capturedKeys = keyManager.capturedKeys;
                        if (capturedKeys == null) {
                            capturedKeys = new SparseArray<>();
                            keyManager.capturedKeys = capturedKeys;
                        }
                        capturedKeys.put(keyCode, new WeakReference<>(view));
                    }
                }
                // A listener consumed the key, so the activity's own key callbacks are skipped.
                if (view != null) {
                    return consumed;
                }
            }
            // Last stage is the activity's onKeyDown/onKeyUp through KeyEvent.dispatch. The decor
            // view's dispatcher state tracks long presses; without a decor view the state is null.
            consumed = event.dispatch(this, windowDecorView != null ? windowDecorView.getKeyDispatcherState() : state, this);
        }
        return consumed;
    }

    /**
     * Plays the item offset steps from the current one. Ordinal 1 walks the episodes of currentSeries
     * across seasons, ordinal 0 moves within the current category's movie list, and any other kind
     * does nothing.
     */
    public final void skipItem(int offset) {
        int ordinal = epgLoader.ordinal();
        int found = -1;
        int fallback = 0;
        if (ordinal != 0) {
            if (ordinal != 1) {
                return;
            }
            SeriesDetails series = currentSeries;
            if (series != null) {
                List seasons = series.seasons;
                int season = this.currentSeasonIndex;
                int episode = currentEpisodeIndex + offset;
                // Walk across season boundaries until a valid episode is found.
                while (season >= 0 && season < seasons.size()) {
                    Collection episodes = ((Season) seasons.get(season)).episodes;
                    if (episode >= 0 && episode < episodes.size()) {
                        playEpisode(season, episode);
                        return;
                    }
                    // Forward moves start the next season at episode 0, so empty seasons are
                    // skipped. Example: season sizes [3, 0, 5], season 0 episode 2, offset = 1: episode
                    // 3 misses, season 1 episode 0 misses, season 2 episode 0 plays.
                    if (offset > 0) {
                        season++;
                        episode = 0;
                        continue;
                    }
                    // An offset of 0 or less moves to the previous season's last episode. An empty
                    // season gives -1 and the walk keeps going back; before the first season both
                    // indices are -1 and the loop ends.
                    season--;
                    Season previous = (Season) ListExtensions.getOrNull(season, seasons);
                    if (previous != null) {
                        episode = previous.episodes.size() - 1;
                        continue;
                    }
                    episode = -1;
                }
                // Reached only when the walk leaves the season list in that direction.
                Toast.makeText(this,
                        offset > 0 ? "N\u00e3o h\u00e1 pr\u00f3ximo epis\u00f3dio"
                        : "N\u00e3o h\u00e1 epis\u00f3dio anterior", Toast.LENGTH_SHORT).show();
                scheduleControlsHide();
                return;
            }
        } else {
            MovieInfo current = this.currentMovie;
            if (current != null) {
                String categoryId = playerState.movieCategoryId;
                if (categoryId != null) {
                    List movies = (List) channelCache.get(categoryId);
                    if (movies == null) {
                        movies = NoItems.INSTANCE;
                    }
                    // An unknown category or an empty list leaves the current movie playing.
                    if (!movies.isEmpty()) {
                        int position = 0;
                        for (MovieItem entry : (List<MovieItem>) movies) {
                            if (entry.streamId == current.streamId) {
                                found = position;
                                break;
                            }
                            position++;
                        }
                        // A movie missing from the list counts from position 0. Adding size before
                        // the modulo keeps targets down to -size in range: with 5 items, target -1
                        // gives 4 and target 5 gives 0.
                        int target = (found >= 0 ? found : fallback) + offset;
                        // Wrap around the list in both directions.
                        MovieItem entry = (MovieItem) movies.get((movies.size() + target) % movies.size());
                        // currentMovie is replaced before playMovie runs, since the assignment is
                        // the argument. The list entry has no other stream fields, so they are
                        // empty and the container is fixed to "mp4".
                        playMovie(this.currentMovie = new MovieInfo(entry.streamId, entry.name, entry.poster, "", entry.rating, entry.year, "", "", "mp4"));
                        DispatchTask2 task = new DispatchTask2(this, entry, 12);
                        backgroundExecutor2.execute(task);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Any pending return task is cancelled first so it cannot fire after this return.
     */
    public final void returnToBrowse() {
        ActivityTask returnTask = this.returnTask;
        if (returnTask != null) {
            uiHandler.removeCallbacks(returnTask);
        }
        this.returnTask = null;
        pendingReturn = false;
        // Ordinal 6 returns to live TV, 8 to movies and 9 to series; any other screen goes home.
        // Focus tries the last focused item, then the category, then the first button, and last
        // the search button, which must not be null.
        int ordinal = playerState.previousScreen.ordinal();
        if (ordinal != 6) {
            if (ordinal != 8) {
                if (ordinal != 9) {
                    showHome(null);
                    return;
                }
                setCurrentScreen(ContentType2.SERIES);
                showOnlyContainer(seriesContainer);
                View focusView = contentView;
                if (focusView != null) {
                    focusView.requestFocus();
                    return;
                }
                View categoryView = focusedView;
                if (categoryView != null) {
                    categoryView.requestFocus();
                    return;
                }
                View firstButton = retryButton;
                if (firstButton != null) {
                    firstButton.requestFocus();
                } else {
                    seriesSearchButton.requestFocus();
                }
            } else {
                setCurrentScreen(ContentType2.MOVIES);
                showOnlyContainer(moviesContainer);
                View focusView = liveOverlayView;
                if (focusView != null) {
                    focusView.requestFocus();
                    return;
                }
                View categoryView = this.loginOverlay;
                if (categoryView != null) {
                    categoryView.requestFocus();
                    return;
                }
                View firstButton = this.backButton;
                if (firstButton != null) {
                    firstButton.requestFocus();
                } else {
                    moviesSearchButton.requestFocus();
                }
            }
        } else {
            setCurrentScreen(ContentType2.LIVE_TV);
            showOnlyContainer(liveTvContainer);
            View focusButton = this.cancelButton;
            if (focusButton != null) {
                focusButton.requestFocus();
                return;
            }
            View categoryButton = this.liveFirstButton;
            if (categoryButton != null) {
                categoryButton.requestFocus();
                return;
            }
            View firstButton = this.liveSecondButton;
            if (firstButton != null) {
                firstButton.requestFocus();
            } else {
                liveSearchButton.requestFocus();
            }
        }
    }

    /**
     * With parental control on and changePin false this call turns it off, removing both the PIN and its
     * hash. Otherwise it asks for a PIN to enable it (changePin false) or change it (changePin true).
     */
    public final void showParentalPinDialog(Dialog dialog, boolean changePin) {
        if (getSharedPrefs().getBoolean("parental_enabled", false) && !changePin) {
            getSharedPrefs().edit().putBoolean("parental_enabled", false).remove("parental_pin").remove("parental_pin_hash").apply();
            Toast.makeText(this, "Controle parental desativado", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            showSettingsDialog(0);
            return;
        }
        EditText text = new EditText(this);
        text.setHint("PIN de 4 n\u00fameros");
        // Digits only, shown masked.
        text.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        text.setSingleLine(true);
        text.setPadding(dpToPx(18), dpToPx(12), dpToPx(18), dpToPx(12));
        AlertDialog pinDialog = new AlertDialog.Builder(this)
                .setTitle(changePin ? "Alterar PIN parental" : "Ativar controle parental")
                .setMessage("Digite um PIN de quatro n\u00fameros.").setView(text).setNegativeButton("Cancelar", null)
                .setPositiveButton("Salvar", null).create();
        // Both buttons are created without listeners; the show listener receives the PIN field,
        // this activity and the parent dialog.
        pinDialog.setOnShowListener(new ShowListener(pinDialog, text, this, dialog));
        pinDialog.show();
    }

    /**
     * Converts dp to pixels and truncates: 18 dp at density 1.5 is 27 px, and 12 dp at density
     * 1.33 is 15 px, not 16.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Plays the channel in the live preview; focusPlayer true also focuses the player for full-screen
     * viewing. Does nothing without a validated network or when any credential is blank.
     */
    public final void playLiveChannel(LiveChannel channel, boolean focusPlayer) {
        if (checkNetwork("canal")) {
            // Token and start time change before the credential check, so a call that stops on
            // blank credentials still advances the token. The listener attached below gets this
            // call's value; earlier listeners hold older ones.
            channelSwitchCount += 1L;
            lastChannelSwitchTime = SystemClock.elapsedRealtime();
            // In fullscreen the player view stays in the fullscreen host.
            if (this.livePreviewPlayerHost != null && playerState.screen != ContentType2.LIVE_FULLSCREEN) {
                ViewParent parent = livePlayerView.getParent();
                if (parent != livePreviewPlayerHost) {
                    // Move the player view back into the preview host.
                    ViewParent currentParent = livePlayerView.getParent();
                    ViewGroup group;
                    if (currentParent instanceof ViewGroup) {
                        group = (ViewGroup) currentParent;
                    } else {
                        group = null;
                    }
                    // A view can have only one parent and addView throws otherwise, so it is
                    // detached first. Index 0 puts it beneath the host's other children, and -1 is
                    // MATCH_PARENT.
                    if (group != null) {
                        group.removeView(livePlayerView);
                    }
                    livePreviewPlayerHost.addView(livePlayerView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
            String server = TextUtil.trimEnd(getCredentialStore().get("server_enc"), '/');
            String user = getCredentialStore().get("user_enc");
            String password = getCredentialStore().get("password_enc");
            if (!TextUtil.isBlank(server) && !TextUtil.isBlank(user) && !TextUtil.isBlank(password)) {
                currentChannel = channel;
                livePreviewPlaceholder.setVisibility(View.GONE);
                livePlayerView.setVisibility(View.VISIBLE);
                liveNowPlayingText.setText(channel.name);
                liveStatusText.setText(getString(online.sinalpremium.player.R.string.live_opening_channel, channel.name));
                liveStreamUrls = buildLiveStreamUrls(server, user, password, channel);
                // Each channel starts again at its first candidate URL, with no retry in progress.
                liveChannelIndex = 0;
                channelLoading = false;
                PlayerHolder slots = playerHolder;
                PlayerController livePlayer = (PlayerController) slots.livePlayer;
                // A single live player is reused across channels and created only when the slot is
                // empty; a listener is attached on every call either way.
                if (livePlayer != null) {
                    livePlayerView.setPlayer(livePlayer);
                    startLiveStream(livePlayer, channelSwitchCount);
                } else {
                    PlayerController player = createPlayer();
                    livePlayerView.setPlayer(player);
                    startLiveStream(player, channelSwitchCount);
                    slots.livePlayer = player;
                }
                livePlayerView.setUseController(false);
                // The player view takes focus itself, with no
                // built-in controller.
                livePlayerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                livePlayerView.setFocusable(true);
                livePlayerView.setFocusableInTouchMode(true);
                livePlayerView.setClickable(true);
                if (focusPlayer) {
                    livePlayerView.requestFocus();
                    Toast.makeText(this, online.sinalpremium.player.R.string.live_fullscreen_hint, Toast.LENGTH_SHORT).show();
                    return;
                }
                View focusButton = this.cancelButton;
                if (focusButton != null) {
                    focusButton.post(new FocusRunnable(this, 18));
                    return;
                }
            }
        }
    }

    /**
     * Live playback stops before favorites open, and edit mode always starts off.
     */
    public final void showFavorites() {
        stopLivePlayback();
        favoritesEditing = false;
        setCurrentScreen(ContentType2.FAVORITES);
        showOnlyContainer(favoritesContainer);
        renderFavorites();
        favoritesGrid.post(new FocusRunnable(this, 0));
    }

    /**
     * Only ordinals 12 and 14 show the overlay; on other screens the call does nothing.
     */
    public final void showPlayerControls() {
        CatalogState navigation = this.playerState;
        int ordinal = navigation.screen.ordinal();
        if (ordinal != 12 && ordinal != 14) {
            return;
        }
        View overlay = moviePlayerControlsOverlay;
        refreshFavoriteButtons();
        // Cancelling first keeps an unfinished fade from overriding the reset to alpha 0.
        overlay.animate().cancel();
        overlay.setAlpha(0.0F);
        overlay.setVisibility(View.VISIBLE);
        ContentType2 screen = navigation.screen;
        if (screen == ContentType2.MOVIE_PLAYER || screen == ContentType2.SERIES_PLAYER) {
            TextView playPause = moviePlayerPlayPauseButton;
            PlayerController moviePlayer = (PlayerController) playerHolder.moviePlayer;
            // A pause sign while the player is set to play; a play triangle when paused or when no
            // movie player exists.
            playPause.setText(moviePlayer != null && moviePlayer.getPlayWhenReady() ? "\u2161" : "\u25b6");
            moviePlayerBottomPanel.setTranslationY(dpToPx(18));
            moviePlayerBottomPanel.setAlpha(0.0F);
            moviePlayerBottomPanel.animate().translationY(0.0F).alpha(1.0F).setDuration(220L).start();
            Handler handler = progressHandler;
            // Clearing the handler first keeps a single progress-update chain when the controls
            // are shown again.
            handler.removeCallbacksAndMessages(null);
            handler.post(progressUpdater);
        }
        overlay.animate().alpha(1.0F).setDuration(180L).start();
        moviePlayerPlayPauseButton.requestFocus();
        scheduleControlsHide();
    }

    /**
     * Logs, shows a long toast and returns false only when a connectivity manager exists and the
     * active network lacks validated internet. With no manager, playback is allowed. playbackType is logged
     * as the playback type.
     */
    public final boolean checkNetwork(String playbackType) {
        ConnectivityManager manager = ((ContextStore) profileProvider.getValue()).connectivityManager;
        if (manager != null) {
            Network activeNetwork = manager.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(activeNetwork);
                // Requires internet capability that has also been validated.
                if (networkCapabilities != null && networkCapabilities.hasCapability(12)
                        && networkCapabilities.hasCapability(16)) {
                    return true;
                }
            }
            addLogEntry("PLAYBACK_SEM_REDE", 0L, "tipo=".concat(playbackType));
            Toast.makeText(this, online.sinalpremium.player.R.string.playback_no_internet, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Pending seek and return callbacks are dropped before the player is released, so none of them
     * runs afterwards.
     */
    public final void exitMoviePlayer() {
        seekHandler.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);
        View seekOverlay = this.movieSeekOverlay;
        if (seekOverlay != null) {
            seekOverlay.animate().cancel();
            movieSeekOverlay.setVisibility(View.GONE);
        }
        releaseMoviePlayer();
        // The kind returns to MOVIE on every exit, including from an episode; without a current
        // series the movie details open.
        epgLoader = MediaKind2.MOVIE;
        SeriesDetails series = currentSeries;
        if (series == null) {
            showMovieDetails();
            return;
        }
        setCurrentScreen(ContentType2.SERIES_DETAILS);
        showOnlyContainer(seriesDetailsContainer);
        showSeriesDetails(series);
        ViewGroup group = seriesSeasonsList;
        // getChildAt returns null for an out-of-range currentSeasonIndex, and then no row task is posted.
        View seasonRow = group.getChildAt(currentSeasonIndex);
        if (seasonRow != null) {
            seasonRow.post(new BackgroundTask(seasonRow, series, this, 1));
        }
    }

    /**
     * Builds and shows the diagnostics dialog. focusAfterClose is handed to the dismiss listener.
     */
    public final void showDiagnosticsReport(Integer focusAfterClose) {
        Button[] buttons = new Button[4];
        Dialog dialog = new Dialog(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(dpToPx(28), dpToPx(22), dpToPx(28), dpToPx(22));
        GradientDrawable drawable = new GradientDrawable();
        DrawableUtils.applyCornerAndColor(drawable, dpToPx(20), 2, 6, 15);
        drawable.setStroke(dpToPx(2), Color.rgb(0, 123, 255));
        layout.setBackground(drawable);
        TextView title = new TextView(this);
        title.setText("Diagn\u00f3stico Premium");
        title.setTextColor(Color.WHITE);
        title.setTextSize(24.0F);
        TextView subtitle = new TextView(this);
        subtitle.setText("Nova Stream TV \u2022 vers\u00e3o " + getAppVersion() + " \u2022 Player Diagnostics Avan\u00e7ado");
        subtitle.setTextColor(Color.rgb(25, 200, 255));
        subtitle.setTextSize(13.0F);
        subtitle.setPadding(0, dpToPx(2), 0, dpToPx(14));
        TextView reportText = new TextView(this);
        reportText.setTextColor(Color.rgb(247, 250, 255));
        reportText.setTextSize(14.0F);
        reportText.setPadding(dpToPx(16), dpToPx(14), dpToPx(16), dpToPx(14));
        GradientDrawable reportBackground = new GradientDrawable();
        DrawableUtils.applyCornerAndColor(reportBackground, dpToPx(14), 7, 20, 38);
        reportBackground.setStroke(dpToPx(1), Color.rgb(34, 95, 168));
        reportText.setBackground(reportBackground);
        // The score is -1 when none has been stored. The same value goes to the refresh and export
        // actions, so they see the score as it was when the dialog opened.
        int score = getSharedPreferences("smart_diagnostics", Context.MODE_PRIVATE).getInt("last_health_score", -1);
        reportText.setText(buildDiagnosticSummary(score));
        // The report time is saved every time the dialog is built, before it is shown.
        getSharedPreferences("smart_diagnostics", Context.MODE_PRIVATE).edit().putLong("last_report_at", System.currentTimeMillis())
                .apply();
        ScrollView reportScroll = new ScrollView(this);
        reportScroll.setVerticalScrollBarEnabled(false);
        reportScroll.addView(reportText);
        LinearLayout buttonRow = new LinearLayout(this);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        // Gravity.END pushes the buttons to the trailing edge.
        buttonRow.setGravity(Gravity.END);
        buttonRow.setPadding(0, dpToPx(14), 0, 0);
        buttons[0] = createActionButton(this, "Limpar hist\u00f3rico", new ActivityViewAction(this, reportText, 4));
        Button refreshButton = buttons[1] = createActionButton(this, "Atualizar resumo",
                new ReportRefreshAction(this, reportText, score));
        buttons[2] = createActionButton(this, "Exportar relat\u00f3rio", new ShareDiagnosticTask(score, 2, this));
        buttons[3] = createActionButton(this, "Fechar", new DismissDialogAction(dialog, 0));
        for (Button button : ArrayUtils.asList(buttons)) {
            // Zero width with weight 1 makes the four buttons share the row equally.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(0, dpToPx(52), 1.0F);
            params.setMarginStart(dpToPx(8));
            buttonRow.addView(button, params);
        }
        layout.addView(title);
        layout.addView(subtitle);
        // Zero height with weight 1 gives the scroll view all the leftover height, so the title
        // and buttons stay on screen even with a long report.
        layout.addView(reportScroll, new LinearLayout.LayoutParams(-1, 0, 1.0F));
        layout.addView(buttonRow);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window lets the rounded, stroked background show as the dialog's edge.
            window.setBackgroundDrawable(new ColorDrawable(0));
            // Sized to 82% of the screen, truncated. For example, 1920×1080 gives 1574×885.
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.82F),
                    (int) (getResources().getDisplayMetrics().heightPixels * 0.82F));
        }
        dialog.setOnShowListener(new DialogShowListener(dialog, this, refreshButton, 2));
        dialog.setOnDismissListener(new DialogDismissListener(focusAfterClose, this, 0));
        dialog.show();
    }

    /**
     * Besides setting the mode, this does nothing unless both a live player and a current channel
     * exist.
     */
    public final void enterLiveFullscreen() {
        // The mode is set before the checks, so it stays 3 even when there is no player or channel
        // and nothing else happens.
        playerState.liveFocusLevel = 3;
        PlayerController player = (PlayerController) playerHolder.livePlayer;
        if (player != null) {
            LiveChannel channel = currentChannel;
            if (channel != null) {
                setCurrentScreen(ContentType2.LIVE_FULLSCREEN);
                liveFullscreenTitle.setText(channel.name);
                highlightChannel(channel.number);
                loadLiveEpg(channel, false);
                showOnlyContainer(liveFullscreenContainer);
                hidePlayerControls();
                // Move the shared player view from its current parent into the fullscreen host.
                ViewParent parent = livePlayerView.getParent();
                ViewGroup group;
                if (parent instanceof ViewGroup) {
                    group = (ViewGroup) parent;
                } else {
                    group = null;
                }
                if (group != null) {
                    // A view can have only one parent, and adding it to the host while it is still
                    // attached elsewhere throws IllegalStateException.
                    group.removeView(livePlayerView);
                }
                // Clearing the host first leaves the player view as its only child.
                liveFullscreenPlayerHost.removeAllViews();
                liveFullscreenPlayerHost.addView(livePlayerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                livePlayerView.setUseController(false);
                livePlayerView.setVisibility(View.VISIBLE);
                livePlayerView.setPlayer(player);
                livePlayerView.requestFocus();
                flashLiveTitle();
                playLiveChannel(channel, false);
            }
        }
    }

    /**
     * Fills the first category of each kind from the disk caches and posts a summary to the UI. It
     * fetches those first categories from the network only when no disk copy was found, then
     * starts the three content loads.
     */
    public final void loadEssentialCatalog(String server, String username, String password) {
        long startedAt = SystemClock.elapsedRealtime();
        List liveGroups = getCacheStore().loadCachedList("live_categories_cache", "live_categories_cache_time", true,
                new CacheLoader2(12));
        List movieGroups = getCacheStore().loadCachedList("movie_categories_cache", "movie_categories_cache_time", true,
                new CacheLoader2(11));
        List seriesGroups = getCacheStore().loadCachedList("series_categories_cache", "series_categories_cache_time", true,
                new CacheLoader2(10));
        // An empty cache read leaves the lists these fields already hold untouched.
        if (!liveGroups.isEmpty()) {
            liveCategories = liveGroups;
        }
        if (!movieGroups.isEmpty()) {
            movieCategories = movieGroups;
        }
        if (!seriesGroups.isEmpty()) {
            seriesCategories = seriesGroups;
        }
        MultiTaskRunnable categoriesTask = new MultiTaskRunnable(this, liveGroups, movieGroups, seriesGroups, 1);
        backgroundExecutor.execute(categoriesTask);
        // Only the first category of each kind is loaded from disk here.
        LiveCategory firstLive = (LiveCategory) ListUtils.firstOrNull(liveGroups);
        List liveItems;
        if (firstLive != null) {
            liveItems = loadChannelCache(firstLive.categoryId, true);
        } else {
            liveItems = null;
        }
        // From here on, liveItems, movieItems and seriesItems are never null.
        List empty = EmptyLists.LIST;
        if (liveItems == null) {
            liveItems = empty;
        }
        if (firstLive != null) {
            String id = firstLive.categoryId;
            if (!liveItems.isEmpty()) {
                // Only non-empty lists are cached, so an empty disk read never replaces a cached
                // group.
                channelsByGroup.put(id, liveItems);
                addLogEntry("LIVE_ESSENTIAL_DISK_READY", SystemClock.elapsedRealtime() - startedAt,
                        "grupo=" + id + " canais=" + liveItems.size());
            }
        }
        CategoryItem firstMovie = (CategoryItem) ListUtils.firstOrNull(movieGroups);
        List movieItems;
        if (firstMovie != null) {
            movieItems = loadMovieCache(firstMovie.id, true);
        } else {
            movieItems = null;
        }
        if (movieItems == null) {
            movieItems = empty;
        }
        if (firstMovie != null) {
            String id = firstMovie.id;
            if (!movieItems.isEmpty()) {
                cacheMovieList(id, movieItems);
                preloadMoviePosters(movieItems);
                addLogEntry("MOVIES_ESSENTIAL_DISK_READY", SystemClock.elapsedRealtime() - startedAt,
                        "categoria=" + id + " itens=" + movieItems.size());
            }
        }
        SeriesCategory firstSeries = (SeriesCategory) ListUtils.firstOrNull(seriesGroups);
        List cachedSeries;
        if (firstSeries != null) {
            cachedSeries = loadSeriesCache(firstSeries.id);
        } else {
            cachedSeries = null;
        }
        List seriesItems = empty;
        if (cachedSeries != null) {
            seriesItems = cachedSeries;
        }
        if (firstSeries != null) {
            String id = firstSeries.id;
            if (!seriesItems.isEmpty()) {
                cacheChannelList(id, seriesItems);
                preloadSeriesPosters(seriesItems);
                addLogEntry("SERIES_ESSENTIAL_DISK_READY", SystemClock.elapsedRealtime() - startedAt,
                        "categoria=" + id + " itens=" + seriesItems.size());
            }
        }
        // Each count defaults to 0 when none has been stored.
        int liveCount = getSharedPrefs().getInt("live_count", 0);
        int movieCount = getSharedPrefs().getInt("movie_count", 0);
        int seriesCount = getSharedPrefs().getInt("series_count", 0);
        CatalogSummary summary = new CatalogSummary(liveCount, movieCount, seriesCount);
        // View work is posted with runOnUiThread rather than done inline in this method.
        runOnUiThread(new PreloadTask(this, summary, liveGroups, movieGroups, seriesGroups, startedAt, 0));
        // The three tasks share one finished counter and all three totals. Each task gets its own
        // category's total and first category ahead of the others'.
        AtomicInteger finished = new AtomicInteger(0);
        AtomicInteger liveTotal = new AtomicInteger(liveCount);
        AtomicInteger movieTotal = new AtomicInteger(movieCount);
        AtomicInteger seriesTotal = new AtomicInteger(seriesCount);
        // Categories without a disk copy are fetched right away.
        if (firstLive != null && liveItems.isEmpty()) {
            loadLiveChannels(server, username, password, firstLive);
        }
        if (firstMovie != null && movieItems.isEmpty()) {
            startChannelLoad(server, username, password, firstMovie);
        }
        if (firstSeries != null && seriesItems.isEmpty()) {
            loadSeriesCategory(server, username, password, firstSeries);
        }
        networkExecutor.execute(new ContentLoadTask(this, server, username, password, liveTotal, firstLive, finished,
                movieTotal, seriesTotal, startedAt, 0));
        networkExecutor.execute(new ContentLoadTask(this, server, username, password, movieTotal, firstMovie, finished,
                liveTotal, seriesTotal, startedAt, 1));
        networkExecutor.execute(new ContentLoadTask(this, server, username, password, seriesTotal, firstSeries,
                finished, liveTotal, movieTotal, startedAt, 2));
    }

    /**
     * Writes the newest 500 entries, one line each, as "time | event | duration ms | details".
     */
    public final void writeDiagnosticsLog() {
        List entries = diagnosticEntries;
        Iterable recentEntries;
        // The lock covers only taking the last 500 entries; formatting and writing the file happen
        // outside it.
        synchronized (entries) {
            recentEntries = ListUtils.takeLast(500, diagnosticEntries);
        }
        // A new formatter is made on each call, so it is never shared between threads. Times use
        // the device's default time zone and locale.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        File file = getDiagnosticsFile();
        StringBuilder builder = new StringBuilder();
        for (DiagnosticEntry entry : (Iterable<DiagnosticEntry>) recentEntries) {
            builder.append(format.format(new Date(entry.timestamp)));
            builder.append(" | ");
            builder.append(entry.name);
            builder.append(" | ");
            builder.append(entry.elapsedMs);
            builder.append(" ms | ");
            builder.append(entry.detail);
            builder.append('\n');
        }
        FileIO.writeText(file, builder.toString());
    }

    /**
     * Warms the image cache for the first 12 movies. Items with blank poster URLs are skipped but
     * still count toward those 12.
     */
    public final void preloadMoviePosters(List movies) {
        if (!movies.isEmpty()) {
            for (MovieItem movie : (List<MovieItem>) ListUtils.take(movies, 12)) {
                if (!StringUtils.isBlank(movie.poster)) {
                    // Glide keys cached images by size and transformation, so these must match the
                    // request that later shows the poster if the preload is to be reused.
                    ImageRequestBuilder request = (ImageRequestBuilder) ((ImageRequestBuilder) ((ImageRequestBuilder) Glide
                            .getRetriever(this).get(this).load(movie.poster).override(dpToPx(142), dpToPx(174))).centerCrop())
                            .set(DecodeOptions.ALLOW_HARDWARE_CONFIG, Boolean.TRUE);
                    int width = dpToPx(142);
                    int height = dpToPx(174);
                    ImageRequestManager manager = request.requestManager;
                    request.into(new ImagePreloadTarget(manager, width, height), request, ImageExecutors.DIRECT);
                }
            }
        }
    }

    /**
     * Same as the movie preload, but series posters are scaled to fit with centerInside rather
     * than cropped. A crop request would not reuse these entries.
     */
    public final void preloadSeriesPosters(List seriesItems) {
        if (!seriesItems.isEmpty()) {
            for (SeriesEntry series : (List<SeriesEntry>) ListUtils.take(seriesItems, 12)) {
                if (!StringUtils.isBlank(series.poster)) {
                    ImageRequestOptions options = (ImageRequestBuilder) ((ImageRequestBuilder) Glide.getRetriever(this).get(this)
                            .load(series.poster).override(dpToPx(142), dpToPx(174))).centerInside();
                    ImageRequestBuilder request = (ImageRequestBuilder) options
                            .set(DecodeOptions.ALLOW_HARDWARE_CONFIG, Boolean.TRUE);
                    int width = dpToPx(142);
                    int height = dpToPx(174);
                    ImageRequestManager manager = request.requestManager;
                    request.into(new ImagePreloadTarget(manager, width, height), request, ImageExecutors.DIRECT);
                }
            }
        }
    }

    public final String formatWatchTime(long millis) {
        // Counts whole minutes, rounded down. For example, 5,400,000 ms is 90 min, shown as 1 h 30
        // min; 7,200,000 ms is 120 min, shown as hours only; 30,000 ms is 0 min, shown as 1 min.
        long totalMinutes = millis / 60000L;
        // Negative input is clamped, so it ends up displayed as 1 minute.
        if (totalMinutes < 0L) {
            totalMinutes = 0L;
        }
        long hours = totalMinutes / 60L;
        long minutes = totalMinutes % 60L;
        if (hours > 0L && minutes > 0L) {
            return getString(online.sinalpremium.player.R.string.continue_watching_time_hours_minutes,
                    Long.valueOf(hours), Long.valueOf(minutes));
        }
        if (hours > 0L) {
            return getString(online.sinalpremium.player.R.string.continue_watching_time_hours,
                    Long.valueOf(hours));
        }
        // Never shows zero minutes; anything under a minute is reported as 1.
        return getString(online.sinalpremium.player.R.string.continue_watching_time_minutes,
                Long.valueOf(minutes < 1L ? 1L : minutes));
    }

    /**
     * Focused cards get a brighter, more opaque fill and a 3 dp orange stroke; unfocused cards get
     * a 1 dp blue stroke.
     */
    public final GradientDrawable cardBackground(boolean focused) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dpToPx(13));
        int green;
        int blue;
        int alpha;
        int red;
        if (focused) {
            green = 32;
            blue = 68;
            alpha = 248;
            red = 8;
        } else {
            green = 14;
            blue = 30;
            alpha = 232;
            red = 4;
        }
        drawable.setColor(Color.argb(alpha, red, green, blue));
        int strokeWidth = dpToPx(focused ? 3 : 1);
        int strokeGreen;
        int strokeBlue;
        int strokeRed;
        if (focused) {
            strokeGreen = 138;
            strokeBlue = 0;
            strokeRed = 255;
        } else {
            strokeGreen = 95;
            strokeBlue = 168;
            strokeRed = 34;
        }
        drawable.setStroke(strokeWidth, Color.rgb(strokeRed, strokeGreen, strokeBlue));
        return drawable;
    }

    /**
     * Runs onAllowed right away unless parental control is on and the category plus title contain
     * a blocked keyword outside an open unlock window. In that case a PIN dialog is shown, and
     * onAllowed is passed to the unlock button's listener instead.
     */
    public final void checkParentalLock(String title, String category, ActionCallback onAllowed) {
        if (getSharedPrefs().getBoolean("parental_enabled", false)) {
            String text = category + " " + title;
            // Locale.ROOT keeps the lowercasing the same whatever the device language is.
            String lowerText = text.toLowerCase(Locale.ROOT);
            String decomposed = Normalizer.normalize(lowerText, Normalizer.Form.NFD);
            // Strip combining marks so accented words match the plain keywords.
            Pattern pattern = Pattern.compile("\\p{Mn}+");
            String plainText = pattern.matcher(decomposed).replaceAll("");
            // Keywords must stay lowercase and unaccented, because the text they are compared
            // against has been lowercased and stripped of accents. For example, "Erótico" becomes
            // "erotico".
            List keywords = ArrayUtils.asList(new String[]{"+18", "18+", "adult", "adulto", "adultos", "xxx", "porn",
                    "sexo", "erotic", "erotico"});
            // The list is a fixed non-empty literal, so this check always passes.
            if (!keywords.isEmpty()) {
                Iterator iterator = keywords.iterator();
                // This loop runs onAllowed and returns once no keywords are left to try, so code
                // after it runs only when at least one keyword matched.
                do {
                    if (!iterator.hasNext()) {
                        onAllowed.invoke();
                        return;
                    }
                } while (!StringUtils.contains(plainText, (String) iterator.next(), false));
                // Reached only when a keyword matched. While the unlock window is still open,
                // control falls through to onAllowed below without asking for the PIN.
                if (System.currentTimeMillis() >= parentalUnlockedUntil) {
                    Dialog dialog = new Dialog(this);
                    LinearLayout layout = new LinearLayout(this);
                    layout.setOrientation(LinearLayout.VERTICAL);
                    layout.setGravity(Gravity.CENTER_HORIZONTAL);
                    layout.setPadding(dpToPx(34), dpToPx(26), dpToPx(34), dpToPx(26));
                    GradientDrawable drawable = new GradientDrawable();
                    DrawableUtils.applyCornerAndColor(drawable, dpToPx(22), 2, 6, 15);
                    drawable.setStroke(dpToPx(2), Color.rgb(25, 200, 255));
                    layout.setBackground(drawable);
                    ImageView logo = new ImageView(this);
                    logo.setImageResource(online.sinalpremium.player.R.drawable.brand_wordmark);
                    logo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    layout.addView(logo, new LinearLayout.LayoutParams(dpToPx(230), dpToPx(72)));
                    TextView heading = new TextView(this);
                    heading.setText("CONTE\u00daDO PROTEGIDO");
                    heading.setTextColor(Color.rgb(255, 138, 0));
                    heading.setTextSize(19.0F);
                    heading.setGravity(Gravity.CENTER);
                    layout.addView(heading, new LinearLayout.LayoutParams(-1, dpToPx(48)));
                    TextView titleView = new TextView(this);
                    titleView.setText(title);
                    titleView.setTextColor(Color.WHITE);
                    titleView.setTextSize(15.0F);
                    titleView.setGravity(Gravity.CENTER);
                    titleView.setMaxLines(2);
                    layout.addView(titleView, new LinearLayout.LayoutParams(-1, dpToPx(50)));
                    EditText pinInput = new EditText(this);
                    pinInput.setHint("PIN de 4 n\u00fameros");
                    pinInput.setGravity(Gravity.CENTER);
                    pinInput.setTextSize(18.0F);
                    pinInput.setTextColor(Color.WHITE);
                    pinInput.setHintTextColor(-7829368);
                    // A numeric password: digits only, shown masked.
                    pinInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    pinInput.setBackground(createButtonDrawable(false));
                    pinInput.setPadding(dpToPx(18), 0, dpToPx(18), 0);
                    LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(dpToPx(260), dpToPx(54));
                    inputParams.bottomMargin = dpToPx(16);
                    layout.addView(pinInput, inputParams);
                    LinearLayout buttonRow = new LinearLayout(this);
                    buttonRow.setOrientation(LinearLayout.HORIZONTAL);
                    buttonRow.setGravity(Gravity.CENTER);
                    Button cancelButton = new Button(this);
                    cancelButton.setText("Cancelar");
                    cancelButton.setAllCaps(false);
                    cancelButton.setBackground(createButtonDrawable(false));
                    cancelButton.setOnClickListener(new DismissClickListener(dialog, 3));
                    Button unlockButton = new Button(this);
                    unlockButton.setText("Desbloquear");
                    unlockButton.setAllCaps(false);
                    unlockButton.setBackground(createButtonDrawable(true));
                    unlockButton.setOnClickListener(new PinUnlockClickListener(this, pinInput, dialog, onAllowed));
                    ViewGroup.MarginLayoutParams cancelParams = new LinearLayout.LayoutParams(dpToPx(150), dpToPx(52));
                    cancelParams.setMarginEnd(dpToPx(10));
                    buttonRow.addView(cancelButton, cancelParams);
                    buttonRow.addView(unlockButton, new LinearLayout.LayoutParams(dpToPx(170), dpToPx(52)));
                    layout.addView(buttonRow);
                    dialog.setContentView(layout);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // A transparent window lets the rounded, stroked layout background show as
                        // the dialog's edge.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    dialog.setOnShowListener(new DialogShowListener2(dialog, this, pinInput, 1));
                    dialog.show();
                    return;
                }
            }
        }
        onAllowed.invoke();
    }

    public final void showSearch(SearchScope type, ContentType2 source, boolean restoreResults) {
        searchHandler.removeCallbacksAndMessages(null);
        // Guarda tipo e tela de origem da busca.
        searchCategory = type;
        playerState.previousScreen = source;
        setCurrentScreen(ContentType2.SEARCH);
        showOnlyContainer(searchContainer);
        animateIn(searchContainer);
        String titleText;
        // Both switches depend on the SearchCategory declaration order: 0 live, 1 movies, 2
        // series. Any other value ends the method before any text is set.
        switch (type.ordinal()) {
            case 0:
                titleText = getString(online.sinalpremium.player.R.string.search_title_live);
                break;
            case 1:
                titleText = getString(online.sinalpremium.player.R.string.search_title_movies);
                break;
            case 2:
                titleText = getString(online.sinalpremium.player.R.string.search_title_series);
                break;
            default:
                Checks.unreachable();
                return;
        }
        searchTitleText.setText(titleText);
        String hint;
        switch (type.ordinal()) {
            case 0:
                hint = getString(online.sinalpremium.player.R.string.search_input_live);
                break;
            case 1:
                hint = getString(online.sinalpremium.player.R.string.search_input_movies);
                break;
            case 2:
                hint = getString(online.sinalpremium.player.R.string.search_input_series);
                break;
            default:
                Checks.unreachable();
                return;
        }
        searchInput.setHint(hint);
        // Only a new search bumps searchGeneration and clears the text; restoring keeps the
        // generation and the typed query.
        if (!restoreResults) {
            // Nova busca: limpa os resultados anteriores.
            searchGeneration++;
            searchResults = EmptyItems.INSTANCE;
            lastSearchFocusView = null;
            searchInput.setText("");
        }
        // Restoring with no saved results falls through to an empty grid, keeping the current
        // input text.
        if (restoreResults && !searchResults.isEmpty()) {
            // Restaura os resultados anteriores e o último foco.
            showSearchResults(searchResults);
            View lastFocus = lastSearchFocusView;
            // Focus returns to the last result view when there is one, otherwise to the input.
            if (lastFocus != null) {
                lastFocus.requestFocus();
                return;
            }
            searchInput.requestFocus();
            return;
        }
        searchResultsGrid.removeAllViews();
        searchStatusText.setText(getString(online.sinalpremium.player.R.string.search_hint_section));
        searchInput.requestFocus();
    }

    public final StringHelper getCacheStore() {
        return (StringHelper) epgCache.getValue();
    }

    public final void startLiveStream(ExoPlayer activePlayer, long session) {
        // A call carrying an older session id does nothing, so a channel change cannot be
        // overwritten by the load it replaced.
        if (session != channelSwitchCount) {
            return;
        }
        PlayerController livePlayer = (PlayerController) playerHolder.livePlayer;
        // When a live player already exists, only that same instance may be prepared; a call with
        // any other player is ignored.
        if (livePlayer != null && livePlayer != activePlayer) {
            return;
        }
        final String streamUrl = (String) ListUtils.getOrNull(liveChannelIndex, liveStreamUrls);
        // With no URL for the current index nothing is prepared and no error is shown.
        if (streamUrl == null) {
            return;
        }
        try {
            // Prepara o stream do canal
            PlayerController exoPlayer = (PlayerController) activePlayer;
            exoPlayer.verifyThread();
            exoPlayer.stop();
            PositionHolder clippingBuilder = new PositionHolder();
            new PoolFactory(27, (byte) 0);
            List streamKeys = Collections.EMPTY_LIST;
            FrozenList emptyList = FrozenLists.EMPTY;
            ImmutableList subtitles = ImmutableList.EMPTY;
            DataSourceHolder liveBuilder = new DataSourceHolder();
            SourceSettings requestSettings = SourceSettings.EMPTY;
            Uri uri = Uri.parse(streamUrl);
            // The label joins session and index, e.g. session 7 at index 2 gives "live:7:2".
            String mediaItemLabel = "live:" + session + ":" + liveChannelIndex;
            MediaItemHolder localConfiguration = uri != null
                    ? new MediaItemHolder(uri, null, null, streamKeys, subtitles, -9223372036854775807L)
                    : null;
            exoPlayer.setMediaItem(new MediaUrlEncoder(mediaItemLabel, new ExtractorOptions(clippingBuilder),
                    localConfiguration, new SubtitleOptions(liveBuilder), ChannelRenderers.EMPTY, requestSettings));
            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(true);
            lastLoadedAt = 0L;
            // Agenda o timer de recuperação do canal ao vivo
            PlaybackRecoveryTimer recoveryTimer = analyticsTracker;
            ChannelSwitchTask callback = new ChannelSwitchTask(session, this, exoPlayer);
            ContentType3 liveType = ContentType3.LIVE;
            // switchType runs only when the type actually changes; the delay is always read for
            // LIVE.
            if (recoveryTimer.currentKind != liveType) {
                recoveryTimer.begin(liveType);
            }
            long delayMs = recoveryTimer.profileFor(liveType).startupTimeoutMs;
            // Each arm bumps the timer generation, and the task is built with the value it was
            // armed under, so a later arm gives it a different number.
            long generation = recoveryTimer.token += 1L;
            Handler handler = recoveryTimer.handler;
            // removeCallbacksAndMessages(null) clears every pending message on the recovery
            // handler, so only the timeout posted next stays armed, whatever was queued before.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new DispatchTask(recoveryTimer, generation, callback), delayMs);

            // Registra a tentativa no log de depuração
            int extensionStart = streamUrl.lastIndexOf('.', streamUrl.length() - 1);
            String mimeType = extensionStart != -1 ? streamUrl.substring(extensionStart + 1, streamUrl.length()) : "auto";
            // The attempt number is liveChannelIndex plus one, so the first URL logs as 1.
            addLogEntry("PLAYER_CANAL_TENTATIVA", 0, "formato=" + mimeType + " tentativa=" + (liveChannelIndex + 1));
        } catch (Exception e) {
            addLogEntry("ERRO_PREPARAR_CANAL", 0, "tipo=" + e.getClass().getSimpleName() + " tentativa=" + (liveChannelIndex + 1));
            // When a fallback stream takes over, the error UI is not shown.
            if (tryNextFallbackStream(activePlayer, session)) {
                return;
            }
            liveStatusText.setText(getString(online.sinalpremium.player.R.string.live_player_error));
            livePreviewPlaceholder.setVisibility(View.VISIBLE);
            livePlayerView.setVisibility(View.GONE);
        }
    }

    public final void saveChannelCache(String categoryId, List channels) throws JSONException {
        StringHelper cacheStore = getCacheStore();
        // The getClass() calls make a null store, id or list fail with NullPointerException before
        // anything is written.
        cacheStore.getClass();
        categoryId.getClass();
        channels.getClass();
        JSONArray channelsJson = new JSONArray();
        // A categoria "0" é gravada inteira; as demais guardam no máximo 250 canais.
        List displayChannels = categoryId.equals("0") ? channels : ListUtils.take(channels, 250);
        for (Object item : displayChannels) {
            LiveChannel channel = (LiveChannel) item;
            JSONObject channelJson = new JSONObject();
            channelJson.put("streamId", channel.streamId);
            channelJson.put("number", channel.number);
            channelJson.put("name", channel.name);
            channelJson.put("logo", channel.logo);
            channelJson.put("addedAt", channel.addedAt);
            channelJson.put("epgChannelId", channel.epgChannelId);
            channelsJson.put(channelJson);
        }
        cacheStore.saveJsonCache("channel_cache_", "channel_cache_time_", "channel_cache_access_", categoryId, channelsJson);
    }

    public final void showSeekOverlay(long positionMs, long durationMs, int direction, long stepMs) {
        if (movieSeekOverlay == null) return;
        // U+2212 is the minus sign, so "+" and "−" share the same width.
        String sign = direction > 0 ? "+" : "\u2212";
        String step = formatDuration(stepMs);
        String position = formatDuration(positionMs);
        String total = formatDuration(durationMs);
        movieSeekOverlay.setText(getString(online.sinalpremium.player.R.string.player_seek_overlay, sign, step, position, total));
        // Some após 1,1 s
        seekHandler.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);
        // Cancelling the running fade first keeps it from pulling alpha back down after it is
        // reset to 1.
        movieSeekOverlay.animate().cancel();
        movieSeekOverlay.setAlpha(1f);
        movieSeekOverlay.setVisibility(View.VISIBLE);
        seekHandler.postDelayed(new MainActivityRunnable(this, 2), 1100L);
    }

    public final CredentialStore getCredentialStore() {
        return (CredentialStore) posterCache.getValue();
    }

    /**
     * Recent items go first, in the order the store returns them, then the rest in their original
     * order. Example: channels [A, B, C, D] with recents [C, A] give [C, A, B, D].
     */
    public final List prioritizeFavoriteChannels(List channels) {
        if (channels.size() < 2) return channels;
        List recentMovies = ((FirstSeenStore) movieFilterProvider.getValue()).selectRecentDefault(getCredentialStore().get("server_enc"), getCredentialStore().get("user_enc"), channels);
        // Sem recentes: mantém a ordem original
        if (recentMovies.isEmpty()) return channels;
        Set<Object> recentIds = new HashSet<>();
        for (Object recent : recentMovies) recentIds.add(((MovieItem) recent).streamId);
        // Indexa por streamId para encontrar as entries atuais dos recentes em O(1)
        int capacity = MapCapacity.forSize(CollectionCapacity.sizeOf(channels));
        // The initial capacity never goes below 16.
        Map<Object, MovieItem> channelById = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        // With duplicate streamIds the map keeps the last entry, while the loop below keeps every
        // non-recent duplicate.
        for (Object item : channels) channelById.put(((MovieItem) item).streamId, (MovieItem) item);
        List<MovieItem> recentEntries = new ArrayList<>();
        for (Object recent : recentMovies) {
            // The entry taken from channels, not the one from the recent list, is what ends up in
            // the result; recents absent from channels are dropped.
            MovieItem current = channelById.get(((MovieItem) recent).streamId);
            if (current != null) recentEntries.add(current);
        }
        List<MovieItem> others = new ArrayList<>();
        for (Object item : channels) {
            MovieItem movie = (MovieItem) item;
            if (!recentIds.contains(movie.streamId)) others.add(movie);
        }
        return ListUtils.merge(recentEntries, others);
    }

    public final void saveWatchProgress() {
        PlayerController player = (PlayerController) playerHolder.moviePlayer;
        if (player == null) return;
        long positionMs = player.getCurrentPosition();
        if (positionMs < 0L) positionMs = 0L;
        long durationMs = player.getDuration();
        // The media3 "time unset" sentinel, zero and negative durations all mean the length is
        // unknown, and then nothing is saved.
        Long duration = (durationMs <= 0L || durationMs == -9223372036854775807L) ? null : durationMs;
        if (duration == null) return;
        long endTimeMs = duration;
        SessionTracker repository = getSeriesRepo();
        ContinueWatchingItem item = repository.currentSession;
        if (item == null) {
            return;
        }
        if (endTimeMs <= 0L) {
            return;
        }
        // Registra a sessão no histórico de reprodução.
        WatchHistoryStore history = repository.finishedStore;
        // History and continue-watching are locked one after the other, never both at once.
        synchronized (history) {
            long now = System.currentTimeMillis();
            PlaybackEntry previous = history.findByKey(item.key);
            // 95% is truncated to whole milliseconds: a 3,600,000 ms video counts as completed
            // from 3,420,000 ms.
            boolean completed = endTimeMs > 0L && positionMs >= (long) (endTimeMs * 0.95);
            PlaybackStatus status = completed ? PlaybackStatus.COMPLETED
                    : positionMs >= 30000L ? PlaybackStatus.IN_PROGRESS : PlaybackStatus.STARTED;
            // startedAt and playCount come from the previous entry, with playCount at least 1;
            // this method never increments it.
            long startedAt = previous != null ? previous.firstPlayedAt : now;
            long completedAt = completed ? now : 0L;
            int playCount;
            if (previous == null || (playCount = previous.playCount) < 1) {
                playCount = 1;
            }
            history.addPlayback(WatchHistoryStore.toPlaybackEntry(item, startedAt, now, completedAt, playCount,
                    positionMs < 0L ? 0L : positionMs, endTimeMs < 0L ? 0L : endTimeMs, status));
        }
        // ≥95% da duração conta como assistido e sai de Continuar assistindo;
        // a partir de 30 s a posição é atualizada.
        boolean continueChanged = false;
        WatchHistoryStore store = repository.activeStore;
        if (endTimeMs > 0 && positionMs >= (long) (endTimeMs * 0.95)) {
            continueChanged = store.removeByKey(item.key);
        } else if (endTimeMs > 0 && positionMs >= 30000 && positionMs < (long) (endTimeMs * 0.95)) {
            long resumePositionMs = positionMs < 0 ? 0 : positionMs;
            long updatedAt = System.currentTimeMillis();
            ContinueWatchingItem updated = new ContinueWatchingItem(
                    item.key, item.type, item.contentId, item.seriesId, item.episodeId, item.seasonNumber, item.episodeNumber,
                    item.title, item.subtitle, item.poster, item.extension,
                    resumePositionMs, endTimeMs, updatedAt
            );
            // The entry for this key is taken out and the new one appended, so the latest update
            // is always last and the others keep their order.
            synchronized (store) {
                Iterable current = store.loadEntries();
                ArrayList filtered = new ArrayList<>();
                for (Object entry : current) {
                    ContinueWatchingItem savedEntry = (ContinueWatchingItem) entry;
                    if (!savedEntry.key.equals(updated.key)) {
                        filtered.add(entry);
                    }
                }
                ArrayList finalList = new ArrayList<>(filtered);
                finalList.add(updated);
                store.saveContinueWatching(finalList);
                continueChanged = true;
            }
        }
        // Refresh happens only when the store changed: a removal reported by remove() or a
        // rewrite.
        if (continueChanged) {
            refreshContinueWatching();
        }
    }

    public final void showSeries() {
        // The section is reset on every entry, so series always opens on section 0.
        playerState.seriesFocusLevel = 0;
        setCurrentScreen(ContentType2.SERIES);
        showOnlyContainer(seriesContainer);
        animateIn(seriesContainer);
        // Repopula a lista local de séries novas a partir do store de primeira exibição.
        if (categoryItemsCache.get("__local_new_series__") == null) {
            List cachedNew = loadSeriesCache("__local_new_series__");
            List filteredNew = ((SeriesFirstSeenStore) dispatcher.getValue()).filterByFirstSeen(getCredentialStore().get("server_enc"), getCredentialStore().get("user_enc"), cachedNew);
            if (!filteredNew.isEmpty()) {
                cacheChannelList("__local_new_series__", filteredNew);
                refreshNewItemIds();
            } else {
                categoryItemsCache.remove("__local_new_series__");
            }
        }
        String serverUrl = getCredentialStore().get("server_enc");
        String username = getCredentialStore().get("user_enc");
        String password = getCredentialStore().get("password_enc");
        // Any blank credential stops here: no cache read and no request, only the status text and
        // focus on search.
        if (StringUtils.isBlank(serverUrl) || StringUtils.isBlank(username) || StringUtils.isBlank(password)) {
            seriesStatusText.setText(getString(online.sinalpremium.player.R.string.series_no_connection));
            seriesSearchButton.requestFocus();
            return;
        }
        // The disk cache is read only while the in-memory list is empty.
        if (seriesCategories.isEmpty()) {
            seriesCategories = getCacheStore().loadCachedList("series_categories_cache", "series_categories_cache_time", false, new CacheLoader2(10));
        }
        // The two branches run on different executors: a refresh after showing cached data goes to
        // networkExecutor, a first load goes to backgroundExecutor.
        if (!seriesCategories.isEmpty()) {
            // Já estão na memória → exibe instantaneamente e atualiza em background.
            showSeriesCategories(seriesCategories);
            BackgroundLoader renderTask = new BackgroundLoader(this, serverUrl, username, password, 5);
            networkExecutor.execute(renderTask);
        } else {
            // Sem cache → baixa em background.
            seriesStatusText.setText(getString(online.sinalpremium.player.R.string.series_loading_categories));
            showLoadingPlaceholders(seriesCategoriesList, 7);
            BackgroundLoader loadTask = new BackgroundLoader(this, serverUrl, username, password, 1);
            backgroundExecutor.execute(loadTask);
        }
    }

    public final FavoritesStore getSeriesStore() {
        return (FavoritesStore) historyStore.getValue();
    }

    /**
     * Same ordering rule as prioritizeFavoriteChannels, keyed by seriesId instead of streamId.
     */
    public final List prioritizeFavoriteSeries(List items) {
        if (items.size() < 2) return items;
        List recentSeries = ((SeriesFirstSeenStore) dispatcher.getValue()).filterByFirstSeen(getCredentialStore().get("server_enc"), getCredentialStore().get("user_enc"), items);
        // Sem recentes: mantém a ordem original
        if (recentSeries.isEmpty()) return items;
        Set<Object> recentIds = new HashSet<>();
        for (Object recent : recentSeries) recentIds.add(((SeriesEntry) recent).seriesId);
        // Indexa por id para encontrar as entries atuais dos recentes em O(1)
        int capacity = MapCapacity.forSize(CollectionCapacity.sizeOf(items));
        Map<Object, SeriesEntry> seriesById = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object item : items) seriesById.put(((SeriesEntry) item).seriesId, (SeriesEntry) item);
        List<SeriesEntry> recentEntries = new ArrayList<>();
        for (Object recent : recentSeries) {
            SeriesEntry current = seriesById.get(((SeriesEntry) recent).seriesId);
            if (current != null) recentEntries.add(current);
        }
        List<SeriesEntry> others = new ArrayList<>();
        for (Object item : items) {
            SeriesEntry entry = (SeriesEntry) item;
            if (!recentIds.contains(entry.seriesId)) others.add(entry);
        }
        return ListUtils.merge(recentEntries, others);
    }

    public final void saveLiveCategoriesCache(ArrayList categories) {
        StringHelper repo = getCacheStore();
        repo.getClass();
        // Categories are stored as (id, name) pairs in the same order as the input.
        ArrayList mappedCategories = new ArrayList<>(CollectionCapacity.sizeOf(categories));
        int size = categories.size();
        for (int i = 0; i < size; i++) {
            LiveCategory category = (LiveCategory) categories.get(i);
            String id = category.categoryId;
            String title = category.categoryName;
            mappedCategories.add(new ValuePair(id, title));
        }
        repo.saveCategoryPairs("live_categories_cache", "live_categories_cache_time", mappedCategories);
    }

    public final void showSeriesDetails(SeriesEntry series) {
        setCurrentScreen(ContentType2.SERIES_DETAILS);
        showOnlyContainer(seriesDetailsContainer);
        animateIn(seriesDetailsContainer);
        String name = series.name;
        int seriesId = series.seriesId;
        seriesDetailsTitle.setText(name);
        updateSeriesFavoriteButton(seriesId);
        String year = series.year;
        String rating = series.rating;
        if (StringUtils.isBlank(rating)) rating = null;
        // Meta holds the year and "★ rating"; blank parts are dropped. Example: year "2019",
        // rating "8.1" give "2019  •  ★ 8.1".
        ArrayList metaParts = ListUtils.filterNotNull(ArrayUtils.asList(new String[]{year, rating != null ? "\u2605 ".concat(rating) : null}));
        ArrayList visibleParts = new ArrayList<>();
        int size = metaParts.size();
        for (int i = 0; i < size; i++) {
            Object part = metaParts.get(i);
            if (!StringUtils.isBlank((String) part)) {
                visibleParts.add(part);
            }
        }
        seriesDetailsMeta.setText(ListUtils.joinToString(visibleParts, "  \u2022  ", null, 62));
        seriesDetailsPlot.setText(getString(online.sinalpremium.player.R.string.series_details_loading));
        seriesDetailsStatus.setText(getString(online.sinalpremium.player.R.string.series_loading_seasons));
        seriesSeasonsList.removeAllViews();
        seriesEpisodesList.removeAllViews();
        // The poster request starts before the cache check, so it loads both on a hit and on a
        // miss.
        ImageRequestBuilder seriesRequest = (ImageRequestBuilder) ((ImageRequestBuilder) ((ImageRequestBuilder) Glide.getRetriever(this).get(this).load(series.poster).centerCrop()).dontAnimate()).cacheAll();
        seriesRequest.into(seriesDetailsPoster);
        // Cache hit — mostra os detalhes sem spinner
        SeriesDetails cached = (SeriesDetails) memoryCacheMap.get(seriesId);
        if (cached != null) {
            showSeriesDetails(cached);
            return;
        }
        String serverUrl = getCredentialStore().get("server_enc");
        String username = getCredentialStore().get("user_enc");
        String password = getCredentialStore().get("password_enc");
        // Focus goes to the back button so the screen stays navigable while details load.
        seriesDetailsBackButton.requestFocus();
        ResultDisplayTask detailsTask = new ResultDisplayTask(this, serverUrl, username, password, series, 1);
        backgroundExecutor.execute(detailsTask);
    }

    public final StreamRepository getRecentStore() {
        return (StreamRepository) liveBackoff.getValue();
    }

    /**
     * True as soon as one of the first three categories with a non-blank id returns a non-empty
     * stream array. A missing or non-array payload gives false, and so does any exception. An
     * unreachable server therefore looks the same as an empty catalog.
     */
    public final boolean hasPlayableStreams(String baseUrl, String username, String password, String categoriesAction, String streamsAction) {
        try {
            String categoriesUrl = buildPlayerApiUrl(baseUrl, username, password, categoriesAction);
            Object categoriesPayload = fetchJsonWithLimit(2097152, categoriesUrl);
            JSONArray categories = categoriesPayload instanceof JSONArray ? (JSONArray) categoriesPayload : null;
            if (categories != null && categories.length() != 0) {
                int checked = 0;
                int length = categories.length();
                // Blank ids don't count toward the three, so this makes at most one category
                // request and three stream requests.
                for (int i = 0; i < length && checked < 3; i++) {
                    JSONObject category = categories.optJSONObject(i);
                    String categoryId = category != null ? category.optString("category_id") : null;
                    if (categoryId == null) {
                        categoryId = "";
                    }
                    if (StringUtils.isBlank(categoryId)) continue;
                    checked++;
                    // The id is URL-encoded because it is appended to the query string.
                    String encodedCategoryId = URLEncoder.encode(categoryId, Charsets.UTF_8.name());
                    String streamsUrl = buildPlayerApiUrl(baseUrl, username, password, streamsAction) + "&category_id=" + encodedCategoryId;
                    Object streamsPayload = fetchJsonWithLimit(2097152, streamsUrl);
                    JSONArray streams = streamsPayload instanceof JSONArray ? (JSONArray) streamsPayload : null;
                    if (streams != null && streams.length() > 0) return true;
                }
                return false;
            }
            return false;
        } catch (Exception ignored) {
            return false;
        }
    }

    public final List loadChannelCache(String url, boolean allowExpired) {
        StringHelper store = getCacheStore();
        String cacheTimeKey = "channel_cache_time_";
        String cacheAccessKey = "channel_cache_access_";
        HexFormatter parser = new HexFormatter(3);
        return store.readCachedList("channel_cache_", cacheTimeKey, cacheAccessKey, url, allowExpired, parser);
    }

    /**
     * Only each category's id and name are stored, in list order.
     */
    public final void saveMovieCategories(List categories) {
        StringHelper store = getCacheStore();
        String key = "movie_categories_cache";
        String timeKey = "movie_categories_cache_time";
        List<ValuePair> entries = new ArrayList<ValuePair>(CollectionMappers.sizeOrDefault(categories));
        for (CategoryItem category : (List<CategoryItem>) categories) {
            entries.add(new ValuePair(category.id, category.name));
        }
        store.saveCategoryPairs(key, timeKey, entries);
    }

    /**
     * Replaces the grid contents with eight half-transparent tiles of 142 by 232 dp. They are not
     * focusable so D-pad focus can't land on them. Each tile fades in 65 ms after the previous
     * one: tile 0 at 0 ms, tile 7 at 455 ms.
     */
    public final void showSeriesPlaceholders() {
        GridLayout grid = this.seriesGrid;
        if (grid == null) {
            CommonUtils.throwUninitialized("seriesGrid");
            throw null;
        }
        grid.removeAllViews();
        int i = 0;
        while (i < 8) {
            int index = i++;
            View item = new View(this);
            item.setFocusable(false);
            item.setAlpha(0.5f);

            GradientDrawable background = new GradientDrawable();
            DrawableUtils.applyCornerAndColor(background, dpToPx(12), 11, 28, 52);
            background.setStroke(dpToPx(1), Color.rgb(34, 95, 168));
            item.setBackground(background);

            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = dpToPx(142);
            lp.height = dpToPx(232);
            lp.setMargins(dpToPx(4), dpToPx(6), dpToPx(4), dpToPx(6));
            item.setLayoutParams(lp);

            GridLayout seriesGridView = this.seriesGrid;
            if (seriesGridView != null) {
                seriesGridView.addView(item);
                pulseView(item, index * 65L);
            } else {
                CommonUtils.throwUninitialized("seriesGrid");
                throw null;
            }
        }
    }

    public final MovieRepository getMovieRepo() {
        return (MovieRepository) movieRepo.getValue();
    }

    // Scores the server by probing one stream per live category and checking movies and series.
    public final ConnectionMetric diagnoseIptvServer(String baseUrl, String username, String password) {
        // Elapsed time is measured on the monotonic clock so wall-clock changes don't skew the
        // total.
        long start = SystemClock.elapsedRealtime();
        try {
            // No action is passed, so this is the plain account request whose reply holds
            // user_info.
            String authUrl = buildPlayerApiUrl(baseUrl, username, password, null);
            Object authPayload = fetchJsonWithLimit(524288, authUrl);
            JSONObject authRoot = authPayload instanceof JSONObject ? (JSONObject) authPayload : null;
            // Scores so far: 0 for no JSON object or failed auth, 20 when categories are missing
            // or empty, 25 when no channel id was found.
            if (authRoot == null) {
                return new ConnectionMetric(0, "Servidor IPTV", "API sem resposta válida", "Ruim");
            }

            JSONObject userInfo = authRoot.optJSONObject("user_info");
            // Auth counts as OK when it reads as 1, whether the server sends it as a number or as
            // the string "1".
            boolean authOk = userInfo != null && userInfo.optInt("auth", 0) == 1
                    || StringUtil.equalsIgnoreCase(userInfo != null ? userInfo.optString("auth") : null, "1");
            String status = userInfo != null ? userInfo.optString("status") : null;
            if (status == null) {
                status = "";
            }

            // A blocked account status scores 0 even when auth is OK. The check ignores case. A
            // missing status becomes empty and passes.
            if (!authOk || status.equalsIgnoreCase("Expired") || status.equalsIgnoreCase("Banned") || status.equalsIgnoreCase("Disabled")) {
                return new ConnectionMetric(0, "Servidor IPTV", "Conta sem autenticação (" + status + ")", "Ruim");
            }

            String categoriesUrl = buildPlayerApiUrl(baseUrl, username, password, "get_live_categories");
            Object categoriesPayload = fetchJsonWithLimit(2097152, categoriesUrl);
            JSONArray categories = categoriesPayload instanceof JSONArray ? (JSONArray) categoriesPayload : null;
            if (categories == null) {
                return new ConnectionMetric(20, "Servidor IPTV", "Autentica, mas não entrega categorias", "Ruim");
            }
            if (categories.length() == 0) {
                return new ConnectionMetric(20, "Servidor IPTV", "Autentica, mas catálogo de canais está vazio", "Ruim");
            }

            // Collects up to six (category name, stream id) pairs. Each id is the first positive
            // id in its category that no earlier category already used. This way every probe hits
            // a different stream.
            List<ValuePair> targets = new ArrayList<>();
            Set<Integer> seen = new LinkedHashSet<>();
            int maxTargets = 6;
            int categoryCount = categories.length();
            for (int i = 0; i < categoryCount && targets.size() < maxTargets; i++) {
                JSONObject category = categories.optJSONObject(i);
                if (category == null) {
                    continue;
                }
                String categoryId = category.optString("category_id");
                if (categoryId == null) {
                    categoryId = "";
                }
                String categoryName = category.optString("category_name");
                if (StringUtils.isBlank(categoryName)) {
                    // The fallback label uses the 1-based position, so the third entry becomes
                    // "Categoria 3". It is only kept if the category also has an id.
                    categoryName = "Categoria " + (i + 1);
                }
                if (StringUtils.isBlank(categoryId)) {
                    continue;
                }

                String streamsUrl = buildPlayerApiUrl(baseUrl, username, password, "get_live_streams")
                        + "&category_id=" + URLEncoder.encode(categoryId, Charsets.UTF_8.name());
                Object streamsPayload = fetchJsonWithLimit(1048576, streamsUrl);
                JSONArray streams = streamsPayload instanceof JSONArray ? (JSONArray) streamsPayload : null;
                if (streams == null) {
                    continue;
                }

                // Zero means no usable id. A category whose streams are all repeats or have no
                // positive id adds no target.
                int streamId = 0;
                int streamCount = streams.length();
                for (int k = 0; k < streamCount; k++) {
                    JSONObject stream = streams.optJSONObject(k);
                    int candidate = stream != null ? stream.optInt("stream_id", 0) : 0;
                    if (candidate > 0 && seen.add(Integer.valueOf(candidate))) {
                        streamId = candidate;
                        break;
                    }
                }
                if (streamId > 0) {
                    targets.add(new ValuePair(categoryName, Integer.valueOf(streamId)));
                }
            }

            if (targets.isEmpty()) {
                return new ConnectionMetric(25, "Servidor IPTV", "API ativa, mas nenhum canal foi entregue", "Ruim");
            }

            String encodedUser = URLEncoder.encode(username, Charsets.UTF_8.name());
            String encodedPass = URLEncoder.encode(password, Charsets.UTF_8.name());
            List<String> channelFailures = new ArrayList<>();
            int channelOk = 0;
            for (int i = 0; i < targets.size(); i++) {
                String categoryLabel = (String) targets.get(i).first;
                int streamId = ((Integer) targets.get(i).second).intValue();

                // Trailing slashes are trimmed from the base so the path never gets a double
                // slash. Credentials are URL-encoded because they become path segments.
                String endpointBase = StringUtils.trimEnd(baseUrl, '/') + "/live/" + encodedUser + "/" + encodedPass + "/" + streamId;
                // The .m3u8 form is tried only when the .ts form fails. Each attempt can wait up
                // to 3.5 s to connect and 3.5 s to read, so six targets can take a while.
                boolean ok = isStreamReachable(endpointBase + ".ts") || isStreamReachable(endpointBase + ".m3u8");
                if (ok) channelOk++;
                else channelFailures.add(categoryLabel);
            }

            boolean movies = hasPlayableStreams(baseUrl, username, password, "get_vod_categories", "get_vod_streams");
            boolean series = hasPlayableStreams(baseUrl, username, password, "get_series_categories", "get_series");

            long totalMs = SystemClock.elapsedRealtime() - start;

            int channelTotal = targets.size();
            int channelPoints;
            // Channel points rise with the number of reachable targets. 100 needs every target to
            // answer and at least six targets, so four of four reachable gives only 78. Each
            // failed check of movies or series then takes off 10, clamped to 0..100. For example,
            // 5 of 6 channels with movies OK and series failing gives 92 - 10 = 82.
            if (channelOk == channelTotal && channelTotal >= 6) {
                channelPoints = 100;
            } else if (channelOk >= 5) {
                channelPoints = 92;
            } else if (channelOk >= 4) {
                channelPoints = 78;
            } else if (channelOk >= 3) {
                channelPoints = 60;
            } else if (channelOk >= 2) {
                channelPoints = 42;
            } else if (channelOk == 1) {
                channelPoints = 25;
            } else {
                channelPoints = 10;
            }
            int score = CollectionUtil.coerceIn(
                    channelPoints - ((movies ? 0 : 10) + (series ? 0 : 10)),
                    0,
                    100
            );
            String moviesStatus = movies ? "OK" : "falha";
            String seriesStatus = series ? "OK" : "falha";
            String contentSummary = "Filmes " + moviesStatus + " • Séries " + seriesStatus;
            String summary = "Canais " + channelOk + "/" + channelTotal + " • " + contentSummary +
                    " • " + totalMs + " ms" +
                    (channelFailures.isEmpty() ? "" : (" • Falha: " + ListUtils.joinToString(ListUtils.take(channelFailures, 2), ", ", null, 62) +
                            (channelFailures.size() > 2 ? " +" + (channelFailures.size() - 2) : "")));

            addLogEntry(
                    "DIAGNOSTICO_SERVIDOR_IPTV",
                    totalMs,
                    "canais=" + channelOk + "/" + channelTotal + " filmes=" + movies + " series=" + series + " falhas=" + ListUtils.joinToString(channelFailures, "|", null, 62)
            );

            // Only five or more reachable channels together with working movies and series lets
            // the score pick the label. Otherwise three or more channels is always "Regular" and
            // anything less is "Ruim", whatever the score.
            if (channelOk >= 5 && movies && series) return new ConnectionMetric(score, "Servidor IPTV", summary, scoreLabel(score));
            if (channelOk >= 3) return new ConnectionMetric(score, "Servidor IPTV", summary, "Regular");
            return new ConnectionMetric(score, "Servidor IPTV", summary, "Ruim");
        } catch (Exception e) {
            long totalMs = SystemClock.elapsedRealtime() - start;
            addLogEntry("DIAGNOSTICO_SERVIDOR_IPTV_FALHA", totalMs, String.valueOf(e.getMessage() == null ? "" : e.getMessage()));
            return new ConnectionMetric(0, "Servidor IPTV", "Falha funcional: " + e.getClass().getSimpleName(), "Ruim");
        }
    }

    public final boolean isStreamReachable(String testUrl) throws IOException {
        boolean ok;
        URL url = new URL(testUrl);
        URLConnection connection = url.openConnection();
        HttpURLConnection conn = (HttpURLConnection) connection;
        conn.setConnectTimeout(3500);
        conn.setReadTimeout(3500);
        conn.setRequestMethod("GET");
        conn.setUseCaches(false);
        conn.setInstanceFollowRedirects(true);
        // Asking for the first 2048 bytes keeps each probe small. Identity encoding keeps the
        // server from compressing the reply.
        conn.setRequestProperty("Range", "bytes=0-2047");
        conn.setRequestProperty("Accept-Encoding", "identity");
        conn.setRequestProperty("User-Agent", "AuroraTV/" + getAppVersion());
        try {
            int code = conn.getResponseCode();
            // Any 2xx answer, including 206 for a honoured range, goes on to the read. Everything
            // else counts as unreachable.
            if (code < 200 || code >= 300) {
                if (code != 206) return false;
            }

            // Only the first bytes are requested; one readable byte means the stream answers.
            InputStream input = conn.getInputStream();
            // The read error is handed to the close helper so a failure while closing doesn't
            // replace it.
            Throwable closeThrowable = null;
            try {
                ok = input.read() >= 0;
            } catch (Throwable th) {
                closeThrowable = th;
                throw th;
            } finally {
                Logger.closeFinally(input, closeThrowable);
            }
            return ok;
        } catch (Exception e) {
            // Any connection or read failure counts as unreachable.
            return false;
        } finally {
            // Runs on every path, including the early false return for a bad status code.
            conn.disconnect();
        }
    }

    /**
     * Serialises at most the first 50000 items. A JSONException from put reaches the caller and
     * nothing is saved.
     */
    public final void saveMovieCache(String categoryId, List entries) throws JSONException {
        StringHelper store = getCacheStore();
        String key = "movie_cache_";
        String timeKey = "movie_cache_time_";
        String accessKey = "movie_cache_access_";

        List<MovieItem> capped = (List<MovieItem>) ListUtils.take(entries, 50000);
        JSONArray array = new JSONArray();
        for (MovieItem item : capped) {
            JSONObject movieJson = new JSONObject();
            movieJson.put("streamId", item.streamId);
            movieJson.put("name", item.name);
            movieJson.put("poster", item.poster);
            movieJson.put("rating", item.rating);
            movieJson.put("year", item.year);
            movieJson.put("categoryId", item.categoryId);
            movieJson.put("addedAt", item.addedAt);
            array.put(movieJson);
        }
        store.saveJsonCache(key, timeKey, accessKey, categoryId, array);
    }

    /**
     * Same 50000-item cap as the movie cache. Any failure is passed through rethrow, so no checked
     * exception is declared.
     */
    public final void saveSeriesCache(String categoryId, List entries) {
        try {
            StringHelper store = getCacheStore();
            String key = "series_cache_";
            String timeKey = "series_cache_time_";
            String accessKey = "series_cache_access_";

            List<SeriesEntry> capped = (List<SeriesEntry>) ListUtils.take(entries, 50000);
            JSONArray array = new JSONArray();
            for (SeriesEntry item : capped) {
                JSONObject seriesJson = new JSONObject();
                seriesJson.put("seriesId", item.seriesId);
                seriesJson.put("name", item.name);
                seriesJson.put("poster", item.poster);
                seriesJson.put("rating", item.rating);
                seriesJson.put("year", item.year);
                seriesJson.put("addedAt", item.addedAt);
                array.put(seriesJson);
            }
            store.saveJsonCache(key, timeKey, accessKey, categoryId, array);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the settings dialog: a branded header, a section menu on the left and a scrolling
     * content area on the right. initialSection is applied once the dialog is shown.
     */
    public final void showSettingsDialog(int initialSection) {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dpToPx(20), dpToPx(16), dpToPx(20), dpToPx(16));
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(0);
        DrawableUtils.applyCornerAndColor(bg, dpToPx(22), 2, 6, 15);
        bg.setStroke(dpToPx(2), Color.rgb(25, 200, 255));
        root.setBackground(bg);

        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);

        android.widget.ImageView logo = new android.widget.ImageView(this);
        logo.setImageResource(online.sinalpremium.player.R.drawable.brand_wordmark);
        logo.setScaleType(android.widget.ImageView.ScaleType.CENTER_INSIDE);
        header.addView(logo, new LinearLayout.LayoutParams(dpToPx(170), dpToPx(56)));

        LinearLayout headerText = new LinearLayout(this);
        headerText.setOrientation(LinearLayout.VERTICAL);
        headerText.setPadding(dpToPx(18), 0, 0, 0);

        TextView title = new TextView(this);
        title.setText("CONFIGURAÇÕES");
        title.setTextColor(Color.WHITE);
        title.setTextSize(21);
        title.setLetterSpacing(0.06f);
        headerText.addView(title);

        TextView subtitle = new TextView(this);
        subtitle.setText("Personalize sua experiência Aurora TV");
        subtitle.setTextColor(Color.rgb(169, 184, 204));
        subtitle.setTextSize(13);
        headerText.addView(subtitle);

        header.addView(headerText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        root.addView(header, new LinearLayout.LayoutParams(-1, dpToPx(62)));

        View divider = new View(this);
        divider.setBackgroundColor(Color.rgb(24, 78, 136));
        LinearLayout.LayoutParams dividerLp = new LinearLayout.LayoutParams(-1, dpToPx(1));
        dividerLp.topMargin = dpToPx(4);
        dividerLp.bottomMargin = dpToPx(16);
        root.addView(divider, dividerLp);

        LinearLayout body = new LinearLayout(this);
        body.setOrientation(LinearLayout.HORIZONTAL);

        final LinearLayout menu = new LinearLayout(this);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setPadding(0, 0, dpToPx(18), 0);

        final ScrollView contentScroll = new ScrollView(this);
        contentScroll.setVerticalScrollBarEnabled(false);
        final LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(dpToPx(18), 0, 0, dpToPx(28));
        contentScroll.addView(content);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The menu is 240 dp wide but never more than 27% of the screen. On a 1920 px wide screen
        // that cap is 518 px.
        int menuWidth = Math.min(dpToPx(240), (int) (screenWidth * 0.27f));
        body.addView(menu, new LinearLayout.LayoutParams(menuWidth, -1));
        body.addView(contentScroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));

        root.addView(body, new LinearLayout.LayoutParams(-1, 0, 1.0f));

        // List order sets each section's index. The same index is passed to every listener and to
        // the show handler.
        List<String> options = ArrayUtils.listOf(new String[]{"Geral", "Reprodução", "Controle parental", "Cache", "Aparência", "Sobre"});
        ArrayList<Button> menuButtons = new ArrayList<>();
        ArrayList<Button> rowButtons = new ArrayList<>();
        final DiagnosticsState currentSection = new DiagnosticsState();
        currentSection.selectedIndex = 0;
        int index = 0;
        for (Object option : options) {
            int sectionIndex = index++;
            // Guards the running index against int overflow before it is used as a section index.
            if (sectionIndex < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            String sectionTitle = (String) option;
            Button btn = new Button(this);
            btn.setAllCaps(false);
            btn.setText(sectionTitle);
            // START | CENTER_VERTICAL, so labels sit left-aligned and vertically centred.
            btn.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            btn.setPadding(dpToPx(14), 0, dpToPx(10), 0);
            btn.setTextSize(14);
            // All listeners share the same state object and lists, so they see the same selection,
            // menu buttons and row buttons.
            btn.setOnFocusChangeListener(new CategoryFocusListener(sectionIndex, currentSection, dialog, content, contentScroll, rowButtons, menuButtons, this));
            btn.setOnClickListener(new ResultRefreshListener(sectionIndex, currentSection, dialog, content, contentScroll, rowButtons, menuButtons, this));
            btn.setOnKeyListener(new CategoryKeyListener(sectionIndex, currentSection, dialog, content, contentScroll, rowButtons, menuButtons, options, this));
            menuButtons.add(btn);

            LinearLayout.LayoutParams menuButtonParams = new LinearLayout.LayoutParams(-1, dpToPx(54));
            menuButtonParams.bottomMargin = dpToPx(6);
            menu.addView(btn, menuButtonParams);
        }
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // A transparent window background lets the rounded, stroked root show without a
            // rectangular frame behind it.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        }

        dialog.setOnShowListener(new ResizeDialogOnShow(initialSection, currentSection, dialog, content, contentScroll, menuButtons, rowButtons, options, this));
        dialog.show();
    }

    public final SessionTracker getSeriesRepo() {
        return (SessionTracker) favoritesStore.getValue();
    }

    public final SharedPreferences getSharedPrefs() {
        return (SharedPreferences) sectionCache.getValue();
    }

    /**
     * Keeps at most six movie categories in memory, evicting in the map's iteration order. The key
     * in playerState.movieCategoryId is never evicted. If it is the only candidate left, eviction stops
     * and the map may stay above six. Both maps drop the same key so they stay in step.
     */
    public final void cacheMovieList(String categoryId, List items) {
        channelCache.put(categoryId, items);
        synchronized (movieCache) {
            movieCache.put(categoryId, Unit.INSTANCE);
            while (movieCache.size() > 6) {
                Object evictKey;
                Iterator it = movieCache.keySet().iterator();
                while (true) {
                    if (it.hasNext()) {
                        evictKey = it.next();
                        if (!CommonUtils.areEqual((String) evictKey, playerState.movieCategoryId)) {
                            break;
                        }
                    } else {
                        evictKey = null;
                        break;
                    }
                }
                String oldest = (String) evictKey;
                if (oldest == null) return;
                movieCache.remove(oldest);
                channelCache.remove(oldest);
            }
        }
    }

    /**
     * Only each series category's id and name are stored, in list order.
     */
    public final void saveSeriesCategories(List categories) {
        StringHelper store = getCacheStore();
        String key = "series_categories_cache";
        String timeKey = "series_categories_cache_time";
        List<ValuePair> entries = new ArrayList<ValuePair>(CollectionMappers.sizeOrDefault(categories));
        for (SeriesCategory category : (List<SeriesCategory>) categories) {
            entries.add(new ValuePair(category.id, category.name));
        }
        store.saveCategoryPairs(key, timeKey, entries);
    }

    public final TaskExecutor getIptvRepo() {
        return (TaskExecutor) iptvRepo.getValue();
    }

    /**
     * Same bounded cache as the movie one, for channel lists. At most six categories are kept, and
     * playerState.seriesCategoryId is never evicted.
     */
    public final void cacheChannelList(String categoryId, List items) {
        categoryItemsCache.put(categoryId, items);
        synchronized (channelCacheOrder) {
            channelCacheOrder.put(categoryId, Unit.INSTANCE);
            while (channelCacheOrder.size() > 6) {
                String oldest = null;
                for (Object key : channelCacheOrder.keySet()) {
                    if (!CommonUtils.areEqual((String) key, playerState.seriesCategoryId)) {
                        oldest = (String) key;
                        break;
                    }
                }
                if (oldest == null) {
                    return;
                }
                channelCacheOrder.remove(oldest);
                categoryItemsCache.remove(oldest);
            }
        }
    }

    /**
     * Clears every pending callback first so only one timer is ever live. A user action waits 8000
     * ms, otherwise 4500 ms.
     */
    public final void scheduleRefresh(boolean fromUserAction) {
        epgHideHandler.removeCallbacksAndMessages(null);
        if (fromUserAction) {
            epgHideHandler.postDelayed(new FocusRunnable(this, 4), 8000L);
        } else {
            epgHideHandler.postDelayed(new FocusRunnable(this, 5), 4500L);
        }
    }

    public final ChannelRepository getChannelRepo() {
        return (ChannelRepository) channelRepo.getValue();
    }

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
            View view = createCategoryButton(" ");
            // Placeholders take no focus or clicks, so D-pad navigation skips them until real rows
            // replace them.
            view.setFocusable(false);
            view.setClickable(false);
            // Alpha cycles 0.35, 0.43, 0.51 every three rows, and each row's fade-in starts 70 ms
            // after the previous one (row 6 starts at 420 ms). A count of 0 only clears the
            // layout.
            view.setAlpha(index % 3 * 0.08F + 0.35F);
            GradientDrawable drawable = new GradientDrawable();
            DrawableUtils.applyCornerAndColor(drawable, dpToPx(10), 11, 28, 52);
            drawable.setStroke(dpToPx(1), Color.rgb(34, 95, 168));
            view.setBackground(drawable);
            layout.addView(view);
            pulseView(view, index * 70L);
        }
    }

    public final SubscriptionAlertPrefs getAlertPrefs() {
        return (SubscriptionAlertPrefs) progressStore.getValue();
    }

    // Back navigation for the current screen.
    public final void handleBack() {
        VoiceSearchController voice = voiceSearchController;
        // An open voice search takes the back press before any screen handling: listening, or
        // overlay VISIBLE (0), cancels it and asks for focus to be restored.
        if (voice != null && (voice.listening || voice.overlayView.getVisibility() == 0)) {
            VoiceSearchController current = voiceSearchController;
            if (current != null) {
                current.log("CANCEL_REQUESTED", "restoreFocus=true attempt=" + current.attemptCount);
                current.cancel(true, false);
                return;
            }
        } else {
            boolean fromSearch = this.openedFromSearch;
            CatalogState state = this.playerState;
            // When a screen was opened from search, back returns to search. The flag is cleared
            // first so a later back press from search is handled as normal navigation.
            if (fromSearch && state.screen == ContentType2.LIVE_FULLSCREEN) {
                stopLivePlayback();
                this.openedFromSearch = false;
                showSearch(searchCategory, state.previousScreen, true);
                return;
            }
            if (fromSearch) {
                int ordinal = state.screen.ordinal();
                if (ordinal != 6) {
                    if (ordinal != 11) {
                        if (ordinal == 13) {
                            this.openedFromSearch = false;
                            showSearch(searchCategory, state.previousScreen, true);
                            return;
                        }
                    } else if (state.seriesFocusLevel <= 2) {
                        this.openedFromSearch = false;
                        showSearch(searchCategory, state.previousScreen, true);
                        return;
                    }
                } else if (state.liveFocusLevel <= 1) {
                    stopLivePlayback();
                    this.openedFromSearch = false;
                    showSearch(searchCategory, state.previousScreen, true);
                    return;
                }
            }
            ContentType2 screen = state.screen;
            TaskQueue backStack = state.backStack;
            switch (screen.ordinal()) {
                case 0:
                case 2:
                    break;
                case 1:
                    returnToBrowse();
                    break;
                case 3:
                    showSectionForState();
                    break;
                case 4:
                    showHome(null);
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
                            if (liveFirstButton != null) {
                                liveFirstButton.requestFocus();
                                return;
                            }
                            if (firstLiveCategoryButton != null) {
                                firstLiveCategoryButton.requestFocus();
                                return;
                            }
                            if (liveSecondButton != null) {
                                liveSecondButton.requestFocus();
                                return;
                            }
                            // Reached only when no category or top button exists; the level has
                            // already dropped to 1 without any focus move.
                            break;
                        }
                        state.liveFocusLevel = 0;
                        if (liveSecondButton != null) {
                            liveSecondButton.requestFocus();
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
                            liveFullscreenFavoriteButton.setVisibility(View.GONE);
                            liveFullscreenFavoriteButton.setAlpha(1.0F);
                        }
                        liveTitleHandler.removeCallbacksAndMessages(null);
                        if (liveFullscreenTitle != null) {
                            liveFullscreenTitle.animate().cancel();
                            liveFullscreenTitle.setVisibility(View.GONE);
                        }
                        liveFooterHandler.removeCallbacksAndMessages(null);
                        if (liveFullscreenFooter != null) {
                            liveFullscreenFooter.animate().cancel();
                            liveFullscreenFooter.setVisibility(View.GONE);
                        }
                        PlayerController livePlayer = (PlayerController) playerHolder.livePlayer;
                        setCurrentScreen(ContentType2.LIVE_TV);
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
                        livePreviewPlayerHost.addView(livePlayerView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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
                        if (backButton != null) {
                            backButton.requestFocus();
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
                        if (retryButton != null) {
                            retryButton.requestFocus();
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
                        if (backStack.peekLast() instanceof SeriesNavigationCallback && previous instanceof HomeEntry) {
                            backStack.removeLast();
                            int position = ((HomeEntry) previous).position;
                            backStack.clear();
                            showHome(position);
                            return;
                        }
                        if (backStack.peekLast() instanceof SeriesNavigationCallback && previous instanceof SearchResultsEntry) {
                            backStack.removeLast();
                            int position = ((SearchResultsEntry) previous).position;
                            backStack.clear();
                            showSearch(searchCategory, state.previousScreen, true);
                            // Focus is posted to the results grid so it runs after the reopened
                            // search has laid out its items.
                            searchResultsGrid.post(new FocusItemTask(position, 2, this));
                            return;
                        }
                        if (backStack.peekLast() instanceof SeriesNavigationCallback && previous instanceof FavoritesEntry) {
                            backStack.removeLast();
                            int position = ((FavoritesEntry) previous).position;
                            backStack.clear();
                            bindFavorites(activeRequest, favoritesReturnScreen);
                            favoritesGrid.post(new FocusItemTask(position, 3, this));
                            return;
                        }
                        boolean fromDetails = backStack.peekLast() instanceof SeriesNavigationCallback;
                        ContentType2 series = ContentType2.SERIES;
                        // The category id, selected index and scroll offset are written back into
                        // the state maps before restoreSeriesSelection, which reads them.
                        if (fromDetails && previous instanceof SeriesCatalogState) {
                            backStack.removeLast();
                            SeriesCatalogState entry = (SeriesCatalogState) previous;
                            String categoryId = entry.categoryId;
                            state.seriesCategoryId = categoryId;
                            state.seriesSelectedIndexes.put(categoryId, entry.cardIndex);
                            state.seriesScrollOffsets.put(categoryId, entry.scrollY);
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
                        exitMoviePlayer();
                        return;
                    }
                case 13:
                    {
                        NavEntry previous = backStack.previous();
                        if (backStack.peekLast() instanceof MovieNavigationCallback && previous instanceof HomeEntry) {
                            backStack.removeLast();
                            int position = ((HomeEntry) previous).position;
                            backStack.clear();
                            showHome(position);
                            return;
                        }
                        if (backStack.peekLast() instanceof MovieNavigationCallback && previous instanceof SearchResultsEntry) {
                            backStack.removeLast();
                            int position = ((SearchResultsEntry) previous).position;
                            backStack.clear();
                            showSearch(searchCategory, state.previousScreen, true);
                            searchResultsGrid.post(new FocusItemTask(position, 0, this));
                            return;
                        }
                        if (backStack.peekLast() instanceof MovieNavigationCallback && previous instanceof FavoritesEntry) {
                            backStack.removeLast();
                            int position = ((FavoritesEntry) previous).position;
                            backStack.clear();
                            bindFavorites(activeRequest, favoritesReturnScreen);
                            favoritesGrid.post(new FocusItemTask(position, 1, this));
                            return;
                        }
                        boolean fromDetails = backStack.peekLast() instanceof MovieNavigationCallback;
                        ContentType2 movies = ContentType2.MOVIES;
                        // Same as the series case: saved index and offset are restored into the
                        // state maps before scrollToSavedPosition uses them.
                        if (fromDetails && previous instanceof MovieCategoryEntry) {
                            backStack.removeLast();
                            MovieCategoryEntry entry = (MovieCategoryEntry) previous;
                            String categoryId = entry.categoryId;
                            state.movieCategoryId = categoryId;
                            state.movieSelectedIndexes.put(categoryId, entry.cardIndex);
                            state.movieScrollOffsets.put(categoryId, entry.scrollY);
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
                        ContentType2 details = ContentType2.MOVIE_DETAILS;
                        if (popped) {
                            // The seek and progress callbacks are removed before the player is
                            // released so none of them runs against a released player.
                            seekHandler.removeCallbacksAndMessages(null);
                            progressHandler.removeCallbacksAndMessages(null);
                            if (movieSeekOverlay != null) {
                                movieSeekOverlay.animate().cancel();
                                movieSeekOverlay.setVisibility(View.GONE);
                            }
                            releaseMoviePlayer();
                            MovieInfo movie = this.currentMovie;
                            if (movie != null) {
                                setCurrentScreen(details);
                                showOnlyContainer(movieDetailsContainer);
                                movieDetailsTitle.setText(movie.name);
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
                                ImageRequestBuilder request = (ImageRequestBuilder) ((ImageRequestBuilder) ((ImageRequestBuilder) Glide.getRetriever(this).get(this).load(movie.poster).fitCenter()).dontAnimate()).cacheAll();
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

    public final List loadMovieCache(String categoryId, boolean allowExpired) {
        StringHelper cache = getCacheStore();
        return cache.readCachedList("movie_cache_", "movie_cache_time_", "movie_cache_access_", categoryId, allowExpired, new CacheItemMapper(1));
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
        CatalogState state = this.playerState;
        String previousId = state.liveCategoryId;
        String categoryId = category.categoryId;
        // Reselecting the category already shown does nothing, unless the channel list is empty
        // and so still needs filling.
        if (!Objects.equals(previousId, categoryId) || currentChannels.isEmpty()) {
            state.liveCategoryId = categoryId;
            // Bumped on every real selection change and handed to the LoadTask below, so each
            // background load carries the number of the selection that started it and a result can
            // be matched against the current one.
            this.liveLoadToken++;
            String categoryName = category.categoryName;
            ConcurrentHashMap cache = this.channelsByGroup;
            Analytics.log("LIVE", categoryId, "force=false memoryCache=" + cache.containsKey(categoryId));
            if (Objects.equals(state.liveCategoryId, categoryId)) {
                // This id is served locally by showNewChannels and never goes through the memory
                // cache, the disk cache or the network.
                if (Objects.equals(categoryId, "__local_new_channels__")) {
                    loadLiveChannels(category, false);
                    return;
                }
                List cached = (List) cache.get(categoryId);
                // On a memory miss the disk cache is tried next. A non-empty disk result is copied
                // into memory, drawn at once and then refreshed in the background; an empty one
                // falls through to a full load.
                if (cached == null) {
                    List stored = loadChannelCache(categoryId, true);
                    if (!stored.isEmpty()) {
                        cache.put(categoryId, stored);
                        if (Objects.equals(state.liveCategoryId, categoryId)) {
                            renderLiveChannels(category, stored, true);
                        }
                        loadChannel(category);
                        return;
                    }
                    String server = getCredentialStore().get("server_enc");
                    String user = getCredentialStore().get("user_enc");
                    String password = getCredentialStore().get("password_enc");
                    int generation = this.liveLoadToken;
                    // The add fails when this category is already in the set, so a second
                    // selection while a fetch is running only refreshes the status text and never
                    // queues a duplicate LoadTask.
                    boolean added = activeKeys.add(categoryId);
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
                    loadChannel(category);
                }
            }
        }
    }

    public final void hidePlayerControls() {
        // fade out the player control overlays that are currently visible
        View[] candidates = new View[]{moviePlayerControlsOverlay, liveControlsOverlay};
        final List<View> targets = new ArrayList<>();
        for (View candidate : candidates) {
            if (candidate != null) {
                targets.add(candidate);
            }
        }

        // Clears every pending callback and message on controlsHideHandler, not only those for these
        // overlays. Anything else posted to this handler is dropped as well.
        controlsHideHandler.removeCallbacksAndMessages(null);

        List<View> animatingViews = new ArrayList<>();
        for (View view : targets) {
            // Only visible overlays are animated. Hidden ones are left untouched.
            if (view.getVisibility() == View.VISIBLE) {
                animatingViews.add(view);
            }
        }

        for (final View view : animatingViews) {
            // Cancels a fade or pulse that may still be running before starting the new one.
            view.animate().cancel();
            // The bottom panel slides down 14dp and fades out in 240ms, finishing before the
            // overlay's 280ms fade.
            if (view == moviePlayerControlsOverlay && moviePlayerBottomPanel != null) {
                moviePlayerBottomPanel.animate().cancel();
                moviePlayerBottomPanel.animate()
                        .translationY(dpToPx(14))
                        .alpha(0f)
                        .setDuration(240L)
                        .start();
            }

            view.animate()
                    .alpha(0f)
                    .setDuration(280L)
                    .withEndAction(new ViewFadeTask(view, this, 2))
                    .start();
        }
    }

    public final void addLogEntry(String category, long elapsedMs, String message) {
        // keep only the 500 most recent diagnostic entries
        DiagnosticEntry entry = new DiagnosticEntry(
                System.currentTimeMillis(),
                category,
                elapsedMs,
                TextUtils2.normalize(message)
        );

        // Lock order is diagnosticsLock, then the list. Any other code that takes both must take
        // them in the same order or the two threads can deadlock. appendLogEntry runs under the
        // outer lock, so entries are appended in the same order they enter the list.
        synchronized (diagnosticsLock) {
            synchronized (diagnosticEntries) {
                diagnosticEntries.add(entry);
                // Drops from the front, so the oldest entries go first. After adding the 501st
                // entry, index 0 is removed and the size is back to 500.
                while (diagnosticEntries.size() > 500) {
                    diagnosticEntries.remove(0);
                }
            }
            appendLogEntry(entry);
        }
    }

    public final void showTrackDialog(int trackType) {
        // picker for the player's audio (type 1) or subtitle tracks
        ContentType2 current = playerState.screen;
        final PlayerController player =
                current == ContentType2.MOVIE_PLAYER || current == ContentType2.SERIES_PLAYER
                        ? (PlayerController) playerHolder.moviePlayer
                        : null;
        // Tracks can be read only while a movie or series player screen is current. On any other
        // screen the player is treated as not ready.
        if (player == null) {
            Toast.makeText(this, "O player ainda não está pronto", Toast.LENGTH_SHORT).show();
            return;
        }

        ImmutableList availableGroups = player.getCurrentTracks().groups;
        List<TrackSelectionEntry> groups = new ArrayList<>();
        for (int groupIndex = 0; groupIndex < availableGroups.size(); groupIndex++) {
            TrackSelectionEntry group = (TrackSelectionEntry) availableGroups.get(groupIndex);
            if (group.trackGroup.type == trackType) {
                groups.add(group);
            }
        }

        FileList rawEntries = Intrinsics.createFileList();
        for (TrackSelectionEntry group : groups) {
            int trackCount = group.length;
            for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                // Only tracks the group reports as supported become options. The group's track
                // index is kept with each row so the override can target it.
                if (group.isSupported(trackIndex)) {
                    rawEntries.add(new ThreeTextRow(group, Integer.valueOf(trackIndex), group.trackGroup.formats[trackIndex]));
                }
            }
        }

        final FileList entries = Intrinsics.copyFileList(rawEntries);

        // With nothing to choose, no dialog is shown and the controls' hide countdown restarts.
        if (entries.isEmpty()) {
            String emptyMessage = trackType == 1
                    ? "Nenhuma faixa de áudio adicional disponível"
                    : "Este conteúdo não possui legendas";
            Toast.makeText(this, emptyMessage, Toast.LENGTH_LONG).show();
            scheduleControlsHide();
            return;
        }

        String title = trackType == 1 ? "ÁUDIO" : "LEGENDAS";
        final Dialog dialog = new Dialog(this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dpToPx(28), dpToPx(22), dpToPx(28), dpToPx(24));
        GradientDrawable rootBg = new GradientDrawable();
        Helpers.applyCornerAndColor(rootBg, dpToPx(20), 7, 12, 9);
        rootBg.setStroke(dpToPx(2), Color.rgb(35, 220, 96));
        root.setBackground(rootBg);

        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(22);
        titleView.setLetterSpacing(0.07f);
        root.addView(titleView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(48)));

        TextView subtitle = new TextView(this);
        subtitle.setText(trackType == 1
                ? "Escolha uma faixa fornecida pelo servidor"
                : "Escolha uma legenda fornecida pelo servidor");
        subtitle.setTextColor(Color.rgb(150, 174, 158));
        subtitle.setTextSize(13);
        root.addView(subtitle, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(38)));

        ScrollView listScroll = new ScrollView(this);
        listScroll.setVerticalScrollBarEnabled(false);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        listScroll.addView(list);
        root.addView(listScroll, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                1f));

        final ArrayList<Button> buttons = new ArrayList<>();

        // "Automático" is marked selected only while no override key of type 1 exists.
        if (trackType == 1) {
            // "automatic" is selected while no audio override is set
            AbstractCollection overrideKeys = player.getTrackSelectionParameters().overrides.keySet();
            boolean hasAudioOverride = false;
            if (!overrideKeys.isEmpty()) {
                ListItr iterator = ((ImmutableKeySet) overrideKeys).unmodifiableIterator();
                while (iterator.hasNext()) {
                    if (((TileRowSpec) iterator.next()).type == 1) {
                        hasAudioOverride = true;
                        break;
                    }
                }
            }
            addOptionButton(this, buttons, list, dialog, "Automático",
                    !hasAudioOverride, new AutoTrackProvider(15, player));
        } else {
            // "Desativadas" is marked selected when type 3 is among the disabled track types,
            // whatever trackType was passed.
            addOptionButton(this, buttons, list, dialog, "Desativadas",
                    player.getTrackSelectionParameters().disabledTrackTypes.contains(3),
                    new DisabledTrackProvider(this, player, 2));
        }

        int optionIndex = 0;
        ListIterator iterator = entries.listIterator(0);
        while (iterator.hasNext()) {
            Object item = iterator.next();
            final int displayIndex = optionIndex + 1;
            // displayIndex is 1-based. A negative optionIndex can only come from int overflow, and
            // that is reported as an error.
            if (optionIndex < 0) {
                ArrayUtils.throwIndexOverflow();
            }
            ThreeTextRow entry = (ThreeTextRow) item;
            TrackSelectionEntry groupPicked = (TrackSelectionEntry) entry.first;
            final int trackPicked = ((Number) entry.second).intValue();
            TrackFormat format = (TrackFormat) entry.third;

            ArrayList<String> parts = new ArrayList<>();

            String formatLabel = format.label;
            if (formatLabel != null) {
                String resolvedLabel = StringUtils.isBlank(formatLabel) ? null : formatLabel;
                if (resolvedLabel != null) {
                    parts.add(resolvedLabel);
                }
            }

            String language = format.languageCode;
            if (language != null) {
                // "und" is the ISO 639 code for an undetermined language and is treated like a
                // missing language.
                String normalizedLanguage = StringUtils.isBlank(language) || language.equals("und") ? null : language;
                if (normalizedLanguage != null) {
                    // The language name is shown in Brazilian Portuguese with its first letter
                    // capitalized. For example, "en" gives "inglês", shown as "Inglês".
                    Locale pt = new Locale("pt", "BR");
                    String displayLang = new Locale(normalizedLanguage).getDisplayLanguage(pt);
                    if (displayLang.length() > 0) {
                        String first = String.valueOf(displayLang.charAt(0));
                        displayLang = first.toUpperCase(Locale.ROOT) + displayLang.substring(1);
                    }
                    parts.add(displayLang);
                }
            }

            if (trackType == 1) {
                int channelCount = format.channelCount;
                if (channelCount > 0) {
                    // Six or more channels are all labelled "5.1", so 8 channels also shows "5.1".
                    // Fewer channels show the count, e.g. "2 canais".
                    parts.add(channelCount >= 6 ? "5.1" : channelCount + " canais");
                }

                int bitrate = format.bitrate;
                if (bitrate > 0) {
                    // Integer division truncates, so 128000 becomes "128 kbps" and 999 would not
                    // be shown.
                    parts.add((bitrate / 1000) + " kbps");
                }
            }

            // The LinkedHashSet removes duplicate parts while keeping their first-seen order, so
            // label and language texts that match appear only once.
            List<String> resultList = ListUtils.distinct(new LinkedHashSet<>(parts));
            // Parts are joined with a bullet separator and a limit of 62 is passed to the joiner.
            String label = ListUtils.joinToString(resultList, "  •  ", null, 62);

            // Fallback when no part produced text, e.g. "Faixa de áudio 3" for the third listed
            // audio track.
            if (StringUtils.isBlank(label)) {
                label = Helpers.appendInt(
                        displayIndex,
                        trackType == 1 ? "Faixa de áudio " : "Legenda "
                );
            }

            // The button starts selected when the player already has this track of the group
            // selected.
            addOptionButton(this, buttons, list, dialog, label, groupPicked.trackSelected[trackPicked], new ApplyTrackOverrideTask(
                    groupPicked, trackPicked, player, trackType, MainActivity.this
            ));
            optionIndex = displayIndex;
        }

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the rounded, outlined root drawable show
            // without a rectangular frame behind it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setOnShowListener(new DialogShowListener2(
                dialog, this, buttons, 0));
        dialog.setOnDismissListener(new DialogDismissListener2(this, 1));
        dialog.show();
    }

    public final void refreshContinueWatching() {
        // rebuild the continue-watching list on the main thread
        if (continueWatchingList == null || continueWatchingStatus == null) {
            return;
        }
        // On the main thread the list is rebuilt at once. Otherwise the rebuild is posted to the
        // list view's queue, because views may only be touched on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            buildContinueWatchingList();
        } else {
            continueWatchingList.post(new FocusRunnable(this, 3));
        }
    }

    public final void setCurrentScreen(ContentType2 screen) {
        playerState.screen = screen;
    }

    @Override
    public final ModelStore getHostViewModel() {
        // A ViewModel store cannot exist before the activity is attached to its Application.
        if (getApplication() == null) {
            Checks.fail("Your activity is not yet attached to the Application instance. You can't request ViewModel before onCreate call.");
            return null;
        }
        ModelStore localViewModel = viewModelStore;
        // Created lazily. A store retained across a configuration change is reused before a new
        // one is made.
        if (localViewModel == null) {
            NonConfigHolder data =
                    (NonConfigHolder) getLastNonConfigurationInstance();
            if (data != null) {
                // Restore the ViewModelStore from NonConfigurationInstances
                viewModelStore = data.modelStore;
            }
            if (viewModelStore == null) {
                viewModelStore = new ModelStore();
            }
            localViewModel = viewModelStore;
        }
        return localViewModel;
    }

    public final void loadChannel(LiveCategory category) {
        String categoryId = category.categoryId;

        // The local "new" pseudo-category is loaded without server credentials and skips the
        // in-flight guard.
        if (Intrinsics.areEqual(categoryId, "__local_new_channels__")) {
            loadLiveChannels(category, true);
            return;
        }

        String url = this.getCredentialStore().get("server_enc");
        String user = this.getCredentialStore().get("user_enc");
        String pass = this.getCredentialStore().get("password_enc");

        // If any credential is blank, the method returns without loading and without showing a
        // message.
        if (StringUtils.isBlank(url)
                || StringUtils.isBlank(user)
                || StringUtils.isBlank(pass)) {
            return;
        }

        // add() returns false when the id is already in the set. While a category id is present,
        // further calls for it submit no new task.
        if (!activeKeys.add(categoryId)) {
            return;
        }

        ChannelLoadTask task =
                new ChannelLoadTask(this, url, user, pass, category);

        // Channel loads run on backgroundExecutor, while movie and series loads share
        // networkExecutor.
        backgroundExecutor.execute(task);
    }

    /**
     * Passing true locks the inputs and shows the "connecting" label. Passing false unlocks them
     * and restores the normal login label.
     */
    public final void setLoginFormLocked(boolean locked) {
        // lock the login inputs while connecting
        loginButton.setEnabled(!locked);
        serverInput.setEnabled(!locked);
        userInput.setEnabled(!locked);
        passwordInput.setEnabled(!locked);
        loginButton.setText(getString(locked
                ? online.sinalpremium.player.R.string.login_button_connecting
                : online.sinalpremium.player.R.string.login_button));
    }

    @Override
    public final LifecycleStateRegistry getEventHandler() {
        return eventHandler;
    }

    public final void loadMovie(CategoryItem category) {
        String categoryId = category.id;

        // The local "new movies" pseudo-category takes the same credential-free path.
        if (Intrinsics.areEqual(categoryId, "__local_new_movies__")) {
            loadMovieCatalog(category, true);
            return;
        }

        String url = this.getCredentialStore().get("server_enc");
        String user = this.getCredentialStore().get("user_enc");
        String pass = this.getCredentialStore().get("password_enc");

        if (StringUtils.isBlank(url)
                || StringUtils.isBlank(user)
                || StringUtils.isBlank(pass)) {
            return;
        }

        // Same in-flight guard as for channels, but with its own set. Movie and channel loads for
        // the same id do not block each other.
        if (!activeKeys3.add(categoryId)) {
            return;
        }

        MoviesLoadTask task =
                new MoviesLoadTask(this, url, user, pass, category);

        networkExecutor.execute(task);
    }

    public final GradientDrawable createButtonDrawable(boolean isPressed) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(dpToPx(14));

        // Pressed buttons get an orange fill with a 2dp light-orange stroke. Otherwise they get a
        // dark blue fill with a 1dp light-blue stroke.
        int centerColor = isPressed ? Color.rgb(255, 138, 0) : Color.rgb(6, 59, 120);

        drawable.setColor(centerColor);

        int strokeWidth = dpToPx(isPressed ? 2 : 1);

        int strokeColor = isPressed ? Color.rgb(255, 193, 92) : Color.rgb(95, 168, 255);

        drawable.setStroke(strokeWidth, strokeColor);

        return drawable;
    }

    public final void cacheEntry(int entryId, String categoryId, String name, String sectionName, String sourceName) {
        String cacheKey = joinWithColon(categoryId, name);

        // Negative ids are stored as 0.
        BannerDiagnosticSession entry = new BannerDiagnosticSession(
                entryId < 0 ? 0 : entryId,
                SystemClock.elapsedRealtime(),
                cacheKey,
                categoryId,
                name,
                sectionName,
                sourceName
        );

        // An entry with the same key replaces the previous one.
        cacheMap.put(cacheKey, entry);

        StringUtil.replaceChar(sectionName, ' ', '_');
    }

    public final void refreshNewItemIds() {
        // collect the ids of the locally tracked new movies and series
        Iterable empty = EmptyList.INSTANCE;
        List movies = (List) channelCache.get("__local_new_movies__");
        // A missing list counts as empty, so the id set is replaced with an empty one rather than
        // left holding older ids.
        Iterable movieSource = movies == null ? empty : movies;
        HashSet<Object> movieIds = new HashSet<>();
        for (Object item : movieSource) {
            movieIds.add(((MovieItem) item).streamId);
        }
        // The set is built completely before being assigned to the volatile field. Readers see
        // either the old set or the full new one, never one being filled.
        newMovieIds = movieIds;

        List series = (List) categoryItemsCache.get("__local_new_series__");
        Iterable seriesSource = series != null ? series : empty;
        HashSet<Object> seriesIds = new HashSet<>();
        for (Object item : seriesSource) {
            seriesIds.add(((SeriesEntry) item).seriesId);
        }
        newSeriesIds = seriesIds;
    }

    public final void showUpdateDialog(Integer focusTarget) {
        Dialog dialog = new Dialog(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dpToPx(28), dpToPx(22), dpToPx(28), dpToPx(22));
        GradientDrawable rootBg = new GradientDrawable();
        Helpers.applyCornerAndColor(rootBg, dpToPx(20), 2, 6, 15);
        rootBg.setStroke(dpToPx(2), Color.rgb(0, 123, 255));
        root.setBackground(rootBg);

        TextView titleView = new TextView(this);
        titleView.setText("Atualizações do Nimbus TV");
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(24);

        // 0 means no check has been recorded. The date line is added only for a positive
        // timestamp.
        long lastCheck = getSharedPrefs().getLong("update_last_check", 0L);
        SharedPreferences preferences = getSharedPrefs();
        String lastVersion = "";
        // A null stored value falls back to the empty string, and a blank version is not shown.
        String storedVersion = preferences.getString("update_last_version", "");
        if (storedVersion != null) {
            lastVersion = storedVersion;
        }

        StringBuilder builder = new StringBuilder("Versão instalada: ".concat(getAppVersion()));
        if (!StringUtils.isBlank(lastVersion)) {
            builder.append("\nÚltima versão baixada: ".concat(lastVersion));
        }
        if (lastCheck > 0L) {
            String checkedAt = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date(lastCheck));
            builder.append("\nÚltima verificação: ".concat(checkedAt));
        }
        String statusText = builder.append("\n\nSelecione VERIFICAR ATUALIZAÇÃO.").toString();

        TextView statusView = new TextView(this);
        statusView.setText(statusText);
        statusView.setTextColor(Color.rgb(247, 250, 255));
        statusView.setTextSize(15);
        statusView.setPadding(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(16));
        GradientDrawable statusBg = new GradientDrawable();
        Helpers.applyCornerAndColor(statusBg, dpToPx(14), 7, 20, 38);
        statusBg.setStroke(dpToPx(1), Color.rgb(34, 95, 168));
        statusView.setBackground(statusBg);

        ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        // The progress bar starts hidden at 0 of 100.
        progressBar.setVisibility(View.GONE);
        progressBar.setProgressTintList(ColorStateList.valueOf(Color.rgb(0, 123, 255)));
        progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(Color.rgb(25, 45, 33)));

        LinearLayout buttonRow = new LinearLayout(this);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setPadding(0, dpToPx(16), 0, 0);

        // holds the verify button so its action can refer to it
        PatternWrapper verifyHolder = new PatternWrapper();
        verifyHolder.pattern = createFocusButton(this, "Verificar atualização", Color.rgb(6, 59, 120),
                new PlayerActionTask(verifyHolder, statusView, this, progressBar, 2));
        Button closeButton = createFocusButton(this, "Fechar", Color.rgb(11, 28, 52), new DismissDialogAction(dialog, 1));
        Button verifyButton = (Button) verifyHolder.pattern;

        // Weights 1 and 0.55 give the verify button about 65% of the row width (1 / 1.55) and the
        // close button the rest.
        ViewGroup.MarginLayoutParams verifyParams = new LinearLayout.LayoutParams(0, dpToPx(54), 1f);
        verifyParams.setMarginEnd(dpToPx(8));
        buttonRow.addView(verifyButton, verifyParams);
        ViewGroup.MarginLayoutParams closeParams = new LinearLayout.LayoutParams(0, dpToPx(54), 0.55f);
        closeParams.setMarginStart(dpToPx(8));
        buttonRow.addView(closeButton, closeParams);

        root.addView(titleView);
        TextView captionView = new TextView(this);
        captionView.setText("Smart Update • download seguro");
        captionView.setTextColor(Color.rgb(25, 200, 255));
        captionView.setTextSize(13);
        captionView.setPadding(0, dpToPx(2), 0, dpToPx(14));
        root.addView(captionView);
        // Height 0 with weight 1 makes the status box fill whatever vertical space the other rows
        // leave.
        root.addView(statusView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                1f));
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(10));
        progressParams.topMargin = dpToPx(10);
        root.addView(progressBar, progressParams);
        root.addView(buttonRow);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setOnShowListener(new DialogSizeListener(dialog, this, verifyHolder, 0));
        dialog.setOnDismissListener(new DialogDismissListener(focusTarget, this, 1));
        dialog.show();
    }

    public final void pulseView(View view, long startDelay) {
        // Starts dim, brightens to 0.62 over 620ms after the given delay, then hands the view to
        // ViewFadeTask.
        view.setAlpha(0.32f);
        view.animate()
                .alpha(0.62f)
                .setStartDelay(startDelay)
                .setDuration(620L)
                .withEndAction(new ViewFadeTask(view, this, 0))
                .start();
    }

    public final String getAppVersion() {
        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "3.0.7";
        }
        // A missing version name and a failed package lookup both return the same fixed fallback
        // string.
        if (versionName == null) {
            return "3.0.7";
        }
        return versionName;
    }

    public final void loadSeries(SeriesCategory category) {
        String categoryId = category.id;

        // The local "new series" pseudo-category takes the same credential-free path.
        if (Intrinsics.areEqual(categoryId, "__local_new_series__")) {
            loadSeriesList(category, true);
            return;
        }

        String url = this.getCredentialStore().get("server_enc");
        String user = this.getCredentialStore().get("user_enc");
        String pass = this.getCredentialStore().get("password_enc");

        if (StringUtils.isBlank(url)
                || StringUtils.isBlank(user)
                || StringUtils.isBlank(pass)) {
            return;
        }

        // In-flight guard for series categories, kept apart from the movie and channel sets.
        if (!loadingSeriesIds.add(categoryId)) {
            return;
        }

        SeriesLoadTask task =
                new SeriesLoadTask(this, url, user, pass, category);

        networkExecutor.execute(task);
    }

    public final void startVoiceSearch() {
        VoiceSearchController controller = voiceSearchController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voiceSearchController");
            throw null;
        }
        // Both timestamps start from the same monotonic clock reading, so later elapsed times are
        // measured from this press.
        controller.lastEventAt = controller.sessionStartedAt = SystemClock.elapsedRealtime();
        controller.log("BUTTON_PRESSED", "scope=" + controller.scope.invoke());
        MainActivity activity = controller.activity;
        // This permission flag feeds only the log line. The branch below checks the permission
        // again.
        boolean hasPermission = activity.checkSelfPermission("android.permission.RECORD_AUDIO") == 0;
        Object result;
        try {
            Iterable resolved = activity.getPackageManager()
                    .queryIntentServices(new Intent("android.speech.RecognitionService"), 131072);
            ArrayList services = new ArrayList<>();
            result = services;
            for (ResolveInfo info : (Iterable<ResolveInfo>) resolved) {
                ServiceInfo serviceInfo = info.serviceInfo;
                String component;
                // Resolve entries without service info are dropped rather than logged as null.
                if (serviceInfo != null) {
                    component = serviceInfo.packageName + "/" + serviceInfo.name;
                } else {
                    component = null;
                }
                if (component != null) {
                    services.add(component);
                }
            }
        } catch (Throwable error) {
            result = new Failure(error);
        }
        // A failed lookup counts as no recognition services.
        List providers = (List) ((result instanceof Failure ? ((Failure) result).exception : null) != null
                ? EmptyList.INSTANCE : result);
        controller.log("ENVIRONMENT",
                "available=" + SpeechRecognizer.isRecognitionAvailable(activity) + " permission=" + hasPermission
                + " services=" + providers.size() + " providers="
                + CollectionUtil.joinToString(providers, "|", null, 62));
        // Order matters: availability is checked first, then permission, and listening starts only
        // when both pass.
        if (!SpeechRecognizer.isRecognitionAvailable(activity)) {
            controller.log("UNAVAILABLE", "");
            Toast.makeText(activity, online.sinalpremium.player.R.string.search_voice_unavailable, Toast.LENGTH_LONG).show();
            // After the unavailable toast, focus is put back on the voice button so the remote
            // keeps a target.
            controller.voiceButton.requestFocus();
        } else if (activity.checkSelfPermission("android.permission.RECORD_AUDIO") != 0) {
            controller.log("PERMISSION_REQUEST", "");
            // The permission result comes back with request code 28031. Listening does not start
            // from this call in that case.
            activity.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 28031);
        } else {
            controller.log("PERMISSION_OK", "");
            controller.startListening();
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        ContentType2 seriesPlayer = ContentType2.SERIES_PLAYER;
        ContentType2 moviePlayer = ContentType2.MOVIE_PLAYER;
        ContentType2 series = ContentType2.SERIES;
        ContentType2 movies = ContentType2.MOVIES;
        Integer keyDown = 20;
        Integer keyUp = 19;
        // Up/down is swallowed while the next movie or series page is still loading.
        if (event.getAction() != KeyEvent.ACTION_DOWN || !CollectionHelpers.listOf(new Integer[]{keyUp, keyDown}).contains(event.getKeyCode())
                || (playerState.screen != movies || !moviePageLoading)
                && (playerState.screen != series || !seriesPageLoading)) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && CollectionHelpers.listOf(new Integer[]{keyUp, keyDown}).contains(event.getKeyCode())) {
                View currentFocus = getCurrentFocus();
                ContentType2 screen = playerState.screen;
                String categoryId = "";
                // Paging here assumes a 4-column grid. Children are located by walking up from the
                // focused view to the grid's direct child.
                if (screen == movies && currentFocus != null) {
                    GridLayout grid = this.movieGrid;
                    if (grid == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("movieGrid");
                        throw null;
                    }
                    if (isDescendantOf(currentFocus, grid)) {
                        GridLayout gridParent = this.movieGrid;
                        if (gridParent == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("movieGrid");
                            throw null;
                        }
                        // Walk up to the direct child of the grid that holds the focus.
                        View view = currentFocus;
                        while (true) {
                            // A parent that is not a View (the view root) ends the walk with no
                            // match, giving index -1.
                            if (view == null) {
                                view = null;
                                break;
                            }
                            if (view.getParent() == gridParent) {
                                break;
                            }
                            ViewParent parent = view.getParent();
                            view = parent instanceof View ? (View) parent : null;
                        }
                        int indexOfChild;
                        if (view != null) {
                            ViewGroup group = this.movieGrid;
                            if (group == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("movieGrid");
                                throw null;
                            }
                            indexOfChild = group.indexOfChild(view);
                        } else {
                            indexOfChild = -1;
                        }
                        if (indexOfChild >= 0) {
                            // The grid has 4 columns: moving down from the last row loads the next page.
                            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                                int below = indexOfChild + 4;
                                ViewGroup group = this.movieGrid;
                                if (group == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("movieGrid");
                                    throw null;
                                }
                                if (below >= group.getChildCount()) {
                                    String movieCategoryId = playerState.movieCategoryId;
                                    if (movieCategoryId != null) {
                                        categoryId = movieCategoryId;
                                    }
                                    Integer pageStart = (Integer) movieCache2.get(categoryId);
                                    int start = pageStart != null ? pageStart.intValue() : 0;
                                    Integer total = (Integer) movieCountById.get(categoryId);
                                    int itemCount;
                                    if (total != null) {
                                        itemCount = total;
                                    } else {
                                        ViewGroup movieGridView = this.movieGrid;
                                        if (movieGridView == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("movieGrid");
                                            throw null;
                                        }
                                        itemCount = movieGridView.getChildCount();
                                    }
                                    // Page starts are absolute item indexes, so position is the
                                    // item's index in the whole category. Example: a page starting
                                    // at 40, with the focus on child 10 of 12 and a total of 100,
                                    // gives position 50; 51 < 100, so the page anchored at 50
                                    // loads forward. If no total is stored, the child count stands
                                    // in for it. With start 40 and 12 children that gives 51 < 12,
                                    // which is false, so nothing loads. The key is consumed either
                                    // way.
                                    int position = start + indexOfChild;
                                    if (position + 1 < itemCount) {
                                        loadMoviePage(position, categoryId, true);
                                        return true;
                                    }
                                    return true;
                                }
                            }
                            // Moving up from the first row loads the previous page.
                            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && indexOfChild < 4) {
                                String movieCategoryId = playerState.movieCategoryId;
                                if (movieCategoryId != null) {
                                    categoryId = movieCategoryId;
                                }
                                Integer pageStart = (Integer) movieCache2.get(categoryId);
                                int pageStartIndex;
                                if (pageStart != null) {
                                    pageStartIndex = pageStart;
                                } else {
                                    pageStartIndex = 0;
                                }
                                // The key is consumed even on the first page (start 0), so up from
                                // the top row never moves focus out of the grid.
                                if (pageStartIndex > 0) {
                                    loadMoviePage(pageStartIndex + indexOfChild, categoryId, false);
                                    return true;
                                }
                                return true;
                            }
                        }
                    }
                }
                // Reached when the movie branch did not consume the key. It acts only on the
                // series screen with focus inside the series grid.
                if (playerState.screen == series && currentFocus != null) {
                    GridLayout layout = seriesGrid;
                    if (layout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("seriesGrid");
                        throw null;
                    }
                    if (isDescendantOf(currentFocus, layout)) {
                        GridLayout seriesGridParent = seriesGrid;
                        if (seriesGridParent == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("seriesGrid");
                            throw null;
                        }
                        // This walk overwrites currentFocus. Later branches call getCurrentFocus()
                        // again instead of reusing this variable.
                        while (true) {
                            if (currentFocus == null) {
                                currentFocus = null;
                                break;
                            }
                            if (currentFocus.getParent() == seriesGridParent) {
                                break;
                            }
                            ViewParent parent = currentFocus.getParent();
                            if (parent instanceof View) {
                                currentFocus = (View) parent;
                                continue;
                            }
                            currentFocus = null;
                        }
                        int indexOfChild;
                        if (currentFocus != null) {
                            ViewGroup group = seriesGrid;
                            if (group == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("seriesGrid");
                                throw null;
                            }
                            indexOfChild = group.indexOfChild(currentFocus);
                        } else {
                            indexOfChild = -1;
                        }
                        if (indexOfChild >= 0) {
                            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                                int below = indexOfChild + 4;
                                ViewGroup group = seriesGrid;
                                if (group == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("seriesGrid");
                                    throw null;
                                }
                                if (below >= group.getChildCount()) {
                                    String seriesCategoryId = playerState.seriesCategoryId;
                                    if (seriesCategoryId != null) {
                                        categoryId = seriesCategoryId;
                                    }
                                    Integer pageStart = (Integer) categoryCache.get(categoryId);
                                    int start = pageStart != null ? pageStart.intValue() : 0;
                                    Integer total = (Integer) bitrateSamples.get(categoryId);
                                    int itemCount;
                                    if (total != null) {
                                        itemCount = total;
                                    } else {
                                        ViewGroup seriesGridView = seriesGrid;
                                        if (seriesGridView == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("seriesGrid");
                                            throw null;
                                        }
                                        itemCount = seriesGridView.getChildCount();
                                    }
                                    // Same paging rule as the movie grid, but with the series
                                    // maps. Example: start 20, child 9, total 30 gives position
                                    // 29; 30 < 30 is false, so the last item consumes the key
                                    // without loading.
                                    int position = start + indexOfChild;
                                    if (position + 1 < itemCount) {
                                        loadSeriesPage(position, categoryId, true);
                                        return true;
                                    }
                                    return true;
                                }
                            }
                            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && indexOfChild < 4) {
                                String seriesCategoryId = playerState.seriesCategoryId;
                                if (seriesCategoryId != null) {
                                    categoryId = seriesCategoryId;
                                }
                                Integer pageStart = (Integer) categoryCache.get(categoryId);
                                int pageStartIndex;
                                if (pageStart != null) {
                                    pageStartIndex = pageStart;
                                } else {
                                    pageStartIndex = 0;
                                }
                                if (pageStartIndex > 0) {
                                    loadSeriesPage(pageStartIndex + indexOfChild, categoryId, false);
                                }
                                return true;
                            }
                        }
                    }
                }
            }
            // Select/enter on the preview player opens fullscreen only while a live player exists.
            // Without a player the key falls through.
            if (event.getAction() == KeyEvent.ACTION_DOWN && playerState.screen == ContentType2.LIVE_TV
                    && (PlayerController) playerHolder.livePlayer != null
                    && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER)) {
                View currentFocus = getCurrentFocus();
                PlayerView playerView = this.livePlayerView;
                if (playerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("livePlayerView");
                    throw null;
                }
                if (currentFocus == playerView || isDescendantOf(currentFocus, playerView)) {
                    enterLiveFullscreen();
                    return true;
                }
            }
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                ContentType2 screen = playerState.screen;
                if (screen == moviePlayer || screen == seriesPlayer) {
                    View controlsOverlay = moviePlayerControlsOverlay;
                    if (controlsOverlay == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("moviePlayerControlsOverlay");
                        throw null;
                    }
                    int controlsVisible;
                    if (controlsOverlay.getVisibility() == 0) {
                        controlsVisible = 1;
                    } else {
                        controlsVisible = 0;
                    }
                    // While the controls overlay is showing, d-pad arrows only restart its hide
                    // timer. They are not consumed, so normal focus navigation between the
                    // controls still happens. With the overlay hidden, left and right seek
                    // instead.
                    if (controlsVisible != 0
                            && CollectionHelpers.listOf(new Integer[]{21, 22, keyUp, keyDown}).contains(event.getKeyCode())) {
                        scheduleControlsHide();
                    } else {
                        int keyCode = event.getKeyCode();
                        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT) {
                            if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
                                // Rewind and fast-forward keys seek whether or not the controls
                                // are visible. The repeat count is passed on for held keys.
                                if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
                                    adjustSeekPosition(-1, event.getRepeatCount());
                                    return true;
                                }
                                if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
                                    adjustSeekPosition(1, event.getRepeatCount());
                                    return true;
                                }
                            } else if (controlsVisible == 0) {
                                adjustSeekPosition(1, event.getRepeatCount());
                                return true;
                            }
                        } else if (controlsVisible == 0) {
                            adjustSeekPosition(-1, event.getRepeatCount());
                            return true;
                        }
                    }
                }
            }
            if (event.getAction() == KeyEvent.ACTION_DOWN && playerState.screen == ContentType2.LIVE_FULLSCREEN) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                    View currentFocus = getCurrentFocus();
                    View favoriteButton = liveFullscreenFavoriteButton;
                    if (favoriteButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("liveFullscreenFavoriteButton");
                        throw null;
                    }
                    // The first select/enter in fullscreen only moves focus to the favorite button
                    // and flashes it. A press while it already has focus falls through to the
                    // later handlers, so only a second press acts on the button.
                    if (currentFocus != favoriteButton) {
                        favoriteButton.requestFocus();
                        flashLiveFavoriteButton();
                        return true;
                    }
                }
                int keyCode = event.getKeyCode();
                if (keyCode == KeyEvent.KEYCODE_CHANNEL_UP) {
                    zapLiveChannel(1);
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN) {
                    zapLiveChannel(-1);
                    return true;
                }
                // In fullscreen every d-pad arrow zaps instead of moving focus. Up and right go
                // forward one channel; down and left go back one.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        zapLiveChannel(1);
                        return true;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        zapLiveChannel(-1);
                        return true;
                    default:
                        break;
                }
            }
            // Unlike the select keys above, numpad enter is not handled here.
            if (event.getAction() == KeyEvent.ACTION_DOWN && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                ContentType2 screen = playerState.screen;
                if (screen == moviePlayer || screen == seriesPlayer) {
                    View controlsOverlay = moviePlayerControlsOverlay;
                    if (controlsOverlay == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("moviePlayerControlsOverlay");
                        throw null;
                    }
                    // With the overlay hidden, select/enter only reveals it. Once it is visible
                    // the key passes on, so the focused control receives the click.
                    if (controlsOverlay.getVisibility() != 0) {
                        showPlayerControls();
                        return true;
                    }
                }
            }
            // On the search screen the search, assist and voice-assist keys all start voice
            // search.
            if (event.getAction() == KeyEvent.ACTION_DOWN && playerState.screen == ContentType2.SEARCH
                    && (event.getKeyCode() == KeyEvent.KEYCODE_VOICE_ASSIST || event.getKeyCode() == KeyEvent.KEYCODE_SEARCH || event.getKeyCode() == KeyEvent.KEYCODE_ASSIST)) {
                startVoiceSearch();
                return true;
            }
            // Anything not consumed above goes to the shared key handler.
            return dispatchKeyEventCompat(event);
        }
        return true;
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        // The decor view handles shortcut keys first; the default handling runs only if it
        // declines.
        View decorView = getWindow().getDecorView();
        if (decorView != null && ViewCompatHolder.dispatchShortcut(decorView, event)) {
            return true;
        }
        return super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
        writer.print(prefix);
        writer.print("Local FragmentActivity ");
        writer.print(Integer.toHexString(System.identityHashCode(this)));
        writer.println(" State:");
        String innerPrefix = prefix + "  ";
        // Prints the same state fields, in the same format, as a FragmentActivity dump.
        writer.print(innerPrefix);
        writer.print("mCreated=");
        writer.print(created);
        writer.print(" mResumed=");
        writer.print(resumed);
        writer.print(" mStopped=");
        writer.print(stopped);
        if (getApplication() != null) {
            ModelStore store = getHostViewModel();
            String canonicalName = BufferHolder.class.getCanonicalName();
            // The model is keyed by canonical class name. Local and anonymous classes have none,
            // so the dump stops there.
            if (canonicalName == null) {
                Checks.illegalArgument("Local and anonymous classes can not be ViewModels");
                return;
            }
            Class<BufferHolder> modelClass = BufferHolder.class;
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
            BufferHolder holder = (BufferHolder) store.buffers.get(key);
            // If the key holds no BufferHolder, a new one replaces it and any previous value is
            // cleared.
            if (!modelClass.isInstance(holder)) {
                holder = new BufferHolder();
                BufferHolder previous = (BufferHolder) store.buffers.put(key, holder);
                if (previous != null) {
                    previous.clear();
                }
            }
            PlayerController2 loaders = holder.buffer;
            if (loaders.size() > 0) {
                writer.print(innerPrefix);
                writer.println("Loaders:");
                if (loaders.size() > 0) {
                    if (loaders.valueAt(0) == null) {
                        writer.print(innerPrefix);
                        writer.print("  #");
                        if (loaders.garbage) {
                            CollectionHelpers.gc(loaders);
                        }
                        writer.print(loaders.keys[0]);
                        writer.print(": ");
                        throw null;
                    }
                    Checks.fail();
                    return;
                }
            }
        }
        ((ActivityHost) this.appComponent.ref).holder.dump(prefix, fd, writer, args);
    }

    /**
     * Appends one line of the form "date time | name | N ms | detail". The timestamp is epoch
     * milliseconds, formatted in the default locale.
     */
    public final void appendLogEntry(DiagnosticEntry entry) {
        File file;
        String line;
        Charset charset;
        FileOutputStream stream;
        try {
            file = getDiagnosticsFile();
            line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date(entry.timestamp))
                    + " | " + entry.name + " | " + entry.elapsedMs + " ms | " + entry.detail + "\n";
            charset = Charsets.UTF_8;
            stream = new FileOutputStream(file, true);
        } catch (Exception ignored) {
            return;
        }
        try {
            FileIO.writeText(stream, line, charset);
        } catch (Throwable writeError) {
            // A failed write closes the stream and drops the entry. The rethrow is caught right
            // away, so callers never see the failure.
            try {
                Closeables.closeFinally(stream, writeError);
                throw writeError;
            } catch (Exception ignored) {
                return;
            }
        }
        try {
            stream.close();
            // Rotate the log once it grows past 2 MB.
            if (file.length() > 2097152L) {
                writeDiagnosticsLog();
                return;
            }
        } catch (Exception ignored) {
        }
    }

    public final void stopLivePlayback() {
        channelSwitchCount += 1L;
        analyticsTracker.reset(ContentType3.LIVE);
        PlayerView playerView = this.livePlayerView;
        if (playerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("livePlayerView");
            throw null;
        }
        // The view is detached before the player is released, so it never holds a released player.
        playerView.setPlayer(null);
        PlayerHolder holder = playerHolder;
        PlayerController player = (PlayerController) holder.livePlayer;
        if (player != null) {
            // Errors from stop, clear or release are ignored, so the holder below is always
            // cleared.
            try {
                player.stop();
                player.clearMediaItems();
                player.release();
            } catch (Throwable ignored) {}
        }
        holder.livePlayer = null;
        holder.ready = false;
        lastChannelSwitchTime = 0L;
        currentChannel = null;
        // Only livePlayerView throws when unset (above). The hide, show and clear steps below just
        // skip views that are missing.
        PlayerView hiddenPlayerView = this.livePlayerView;
        if (hiddenPlayerView != null) {
            hiddenPlayerView.setVisibility(View.GONE);
        }
        View placeholder = this.livePreviewPlaceholder;
        if (placeholder != null) {
            placeholder.setVisibility(View.VISIBLE);
        }
        TextView statusText = liveStatusText;
        if (statusText != null) {
            statusText.setText("");
        }
    }

    public final void updateLivePreview(LiveChannel channel) {
        TextView title = this.livePreviewTitle;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("livePreviewTitle");
            throw null;
        }
        title.setText(channel.name);
        int number = channel.number;
        // Channel numbers below 1 display as 1. Example: 7 shows "Canal 007", while 0 or -3 show
        // "Canal 001".
        if (number < 1) {
            number = 1;
        }
        TextView info = this.livePreviewInfo;
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("livePreviewInfo");
            throw null;
        }
        info.setText(String.format("Canal %03d", Arrays.copyOf(new Object[]{Integer.valueOf(number)}, 1)));
        TextView epgInfo = this.liveEpgInfoText;
        if (epgInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveEpgInfoText");
            throw null;
        }
        // EPG text is cleared and the logo reset on every call, so nothing from the previous
        // channel remains.
        epgInfo.setText("");
        ImageView logo = this.livePreviewLogo;
        if (logo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("livePreviewLogo");
            throw null;
        }
        logo.setImageResource(online.sinalpremium.player.R.drawable.brand_app_logo);
    }

    public final void toggleFavoriteChannel(LiveChannel channel) {
        Iterator categories = liveCategories.iterator();
        CatalogState state;
        Object foundButton;
        Object candidate;
        // The current live category is looked up by id each time. When no category matches, the
        // favorite is stored with an empty category id and name.
        do {
            boolean hasNext = categories.hasNext();
            state = this.playerState;
            foundButton = null;
            if (!hasNext) {
                candidate = null;
                break;
            }
            candidate = categories.next();
        } while (!Intrinsics.areEqual(((LiveCategory) candidate).categoryId, state.liveCategoryId));
        LiveCategory currentCategory = (LiveCategory) candidate;
        FavoritesStore favorites = getSeriesStore();
        int streamId = channel.streamId;
        String name = channel.name;
        String logo = channel.logo;
        String categoryId;
        if (currentCategory != null) {
            categoryId = currentCategory.categoryId;
        } else {
            categoryId = null;
        }
        String categoryIdText = categoryId == null ? "" : categoryId;
        String categoryName;
        if (currentCategory != null) {
            categoryName = currentCategory.categoryName;
        } else {
            categoryName = null;
        }
        String categoryNameText = categoryName == null ? "" : categoryName;
        FavoriteKind kind = FavoriteKind.LIVE;
        // toggle's result reports whether the item was added. It only picks the toast text below.
        boolean added = favorites.toggle(
                new FavoriteItem(kind, streamId, name, logo, null, null, categoryIdText, categoryNameText, 48));
        updateLiveFavoriteButton(streamId);
        Iterator channels = currentChannels.iterator();
        int index = 0;
        int pageIndex;
        while (true) {
            boolean hasNext = channels.hasNext();
            pageIndex = -1;
            // A channel missing from currentChannels skips relabelling, but the toast still shows.
            if (!hasNext) {
                index = -1;
                break;
            }
            if (((LiveChannel) channels.next()).streamId == streamId) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            LiveChannel originalChannel = (LiveChannel) currentChannels.get(index);
            // Outside category "0" only the first 250 channels are listed.
            if (!Intrinsics.areEqual(state.liveCategoryId, "0")) {
                // pageIndex is the channel's row position in the list. It stays -1 when the
                // channel lies past the listed range, and then no row is relabelled.
                int position = 0;
                for (LiveChannel shown : (List<LiveChannel>) CollectionUtil.take(currentChannels, 250)) {
                    if (shown.streamId == streamId) {
                        pageIndex = position;
                        break;
                    }
                    position++;
                }
            } else {
                pageIndex = index;
            }
            if (pageIndex >= 0) {
                ViewGroup channelsList = this.liveChannelsList;
                if (channelsList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("liveChannelsList");
                    throw null;
                }
                ItemSequence indices = CollectionUtil.asSequence(CollectionHelpers.until(0, channelsList.getChildCount()));
                ChildViewLookup toChild = new ChildViewLookup(this, 0);
                MappedSequence children = new MappedSequence(indices, toChild, 1);
                HexFormatter filter = new HexFormatter(23);
                FilterSpec buttons = new FilterSpec(children, false, filter);
                FilteringIterator iterator = new FilteringIterator(buttons);
                // Find the row button whose tag is this channel's stream id.
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    Object tag = ((Button) next).getTag();
                    Integer taggedId;
                    if (tag instanceof Integer) {
                        taggedId = (Integer) tag;
                    } else {
                        taggedId = null;
                    }
                    if (taggedId != null && taggedId.intValue() == streamId) {
                        foundButton = next;
                        break;
                    }
                }
                TextView button = (Button) foundButton;
                if (button != null) {
                    int displayNumber;
                    // In category "0" rows are numbered by position; elsewhere they use the
                    // channel's own number. Example: in "0", pageIndex 4 gives "005  Name". A
                    // number of 0 or less shows the name alone.
                    if (Intrinsics.areEqual(state.liveCategoryId, "0")) {
                        displayNumber = pageIndex + 1;
                    } else {
                        displayNumber = originalChannel.number;
                    }
                    String label;
                    if (displayNumber > 0) {
                        label = String.format("%03d  %s",
                                Arrays.copyOf(new Object[]{Integer.valueOf(displayNumber), originalChannel.name}, 2));
                    } else {
                        label = originalChannel.name;
                    }
                    // The star follows the store's state after the toggle, not the returned flag.
                    button.setText(getSeriesStore().contains(kind, streamId) ? TextUtil.concat("\u2605  ", label) : label);
                }
            }
        }
        // The short toast reports which way the toggle went.
        Toast.makeText(this,
                added ? online.sinalpremium.player.R.string.favorite_live_added
                : online.sinalpremium.player.R.string.favorite_live_removed, Toast.LENGTH_SHORT).show();
    }

    /**
     * A selected button is drawn orange with black text and grows to 102 % over 90 ms. Unselecting
     * animates it back to 100 %.
     */
    public final void styleButton(Button button, boolean selected) {
        button.setBackground(createButtonBackground(selected));
        button.setTextColor(selected ? Color.BLACK : Color.WHITE);
        button.animate()
                .scaleX(selected ? 1.02f : 1f)
                .scaleY(selected ? 1.02f : 1f)
                .setDuration(90L)
                .start();
    }

    public final GradientDrawable createButtonBackground(boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dpToPx(10));
        drawable.setColor(selected ? Color.rgb(255, 138, 0) : Color.rgb(6, 59, 120));
        // The border is 2 dp when selected and 1 dp otherwise.
        drawable.setStroke(
                dpToPx(selected ? 2 : 1),
                selected ? Color.rgb(255, 241, 214) : Color.rgb(95, 168, 255)
        );
        return drawable;
    }

    /**
     * mode must not be null, because switching on a null String throws NullPointerException. Any
     * value other than FILL, ZOOM or WIDTH means FIT, labelled "AUTO".
     */
    public final void applyScreenMode(String mode) {
        int resizeMode;

        switch (mode) {
            case "FILL":
                resizeMode = androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FILL;
                break;
            case "ZOOM":
                resizeMode = androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
                break;
            case "WIDTH":
                resizeMode = androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH;
                break;
            default:
                resizeMode = androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT;
                break;
        }

        moviePlayerView.setResizeMode(
                resizeMode
        );

        moviePlayerScreenModeButton.setText(
                mode.equals("FILL") ? "TELA" :
                        mode.equals("ZOOM") ? "ZOOM" :
                                mode.equals("WIDTH") ? "LARG" :
                                        "AUTO"
        );
    }

    /**
     * saveWatchProgress runs before the controller, moviePosition and the selected series are
     * reset, so it still sees the state of the playback that is ending.
     */
    public final void releaseMoviePlayer() {
        analyticsTracker.reset(ContentType3.MOVIE);
        analyticsTracker.reset(ContentType3.EPISODE);

        saveWatchProgress();

        // Passing null removes every pending callback and message on these handlers, not just the
        // seek ones.
        seekHandler.removeCallbacksAndMessages(null);

        uiHandler.removeCallbacksAndMessages(null);

        if (movieSeekOverlay != null) {
            movieSeekOverlay.animate().cancel();
            movieSeekOverlay.setVisibility(View.GONE);
        }

        // The view is detached from the player before the player is released.
        moviePlayerView.setPlayer(null);

        PlayerController controller =
                (PlayerController) playerHolder.moviePlayer;

        if (controller != null) {
            // Any Throwable from stop, release or clear is swallowed, so the holder is still reset
            // below even if shutdown fails.
            try {
                controller.stop();
                controller.release();
                controller.clearMediaItems();
            } catch (Throwable ignored) {
            }
        }

        playerHolder.moviePlayer = null;
        playerHolder.ready = false;
        moviePosition = 0L;
        getSeriesRepo().currentSession = null;
    }

    /**
     * Only makes these controls visible and enabled. Nothing here hides them again.
     */
    public final void showFavoriteControls() {
        favoritesButton.setVisibility(View.VISIBLE);

        for (Button button : ArrayUtils.toList(
                new Button[]{
                        liveFavoritesButton,
                        livePreviewFavoriteButton,
                        liveFullscreenFavoriteButton,
                        moviesFavoritesButton,
                        seriesFavoritesButton,
                        movieDetailsFavoriteButton,
                        seriesDetailsFavoriteButton,
                        moviePlayerFavoriteButton,
                        livePlayerFavoriteOverlayButton
                }
        )) {
            button.setVisibility(View.VISIBLE);
        }

        customerCenterBlock.setVisibility(View.VISIBLE);
        customerCenterButton.setEnabled(true);
        continueWatchingHeader.setVisibility(View.VISIBLE);
        continueWatchingScroll.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the row from scratch on every call, since all existing card views are removed
     * first.
     */
    public final void buildContinueWatchingList() {
        continueWatchingList.removeAllViews();

        // Only items watched for at least 30 s and not yet past 95 % of their duration
        List<ContinueWatchingItem> items = new ArrayList<>();
        for (Object entry : getSeriesRepo().activeStore.loadEntries()) {
            ContinueWatchingItem item = (ContinueWatchingItem) entry;
            if (item.durationMs > 0L &&
                    item.positionMs >= 30_000L &&
                    item.positionMs < (long) (item.durationMs * 0.95)) {
                items.add(item);
            }
        }

        continueWatchingStatus.setText(
                items.isEmpty() ? getString(R.string.continue_watching_empty) : getString(R.string.continue_watching_count, items.size())
        );

        // When nothing qualifies, a single placeholder card is added and no item cards are built.
        if (items.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText(getString(R.string.continue_watching_empty));
            empty.setTextColor(Color.rgb(150, 160, 155));
            empty.setTextSize(15);
            empty.setGravity(Gravity.CENTER);
            empty.setPadding(dpToPx(30), dpToPx(20), dpToPx(30), dpToPx(20));
            empty.setBackground(cardBackground(false));
            continueWatchingList.addView(
                    empty,
                    new LinearLayout.LayoutParams(
                            dpToPx(300),
                            dpToPx(150)
                    )
            );
            return;
        }

        int index = 0;

        // At most 10 cards are shown. Example: duration 3_600_000 and position 1_800_000 give 50 %
        // and 1_800_000 ms remaining. The 95 % cutoff for that duration is 3_420_000.
        for (ContinueWatchingItem item : ListUtils.take(items, 10)) {
            // The index is captured before it is incremented, so the first card gets 0. The click
            // handler and the up-focus mapping below both use this value.
            int currentIndex = index++;

            long progress = item.positionMs;
            String title = item.title;
            String subtitle = item.subtitle;
            // Math.max(1, …) keeps the division defined even with a zero duration, and the clamp
            // keeps the bar between 0 and 100.
            int percent = CollectionUtil.clamp(
                    (int) (progress * 100L / Math.max(1L, item.durationMs)),
                    0,
                    100
            );
            long remaining =
                    Math.max(
                            0L,
                            item.durationMs - item.positionMs
                    );

            LinearLayout card = new LinearLayout(this);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setFocusable(true);
            card.setFocusableInTouchMode(true);
            card.setPadding(dpToPx(8), dpToPx(8), dpToPx(8), dpToPx(8));
            card.setBackground(cardBackground(false));

            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            dpToPx(176),
                            dpToPx(222)
                    );
            params.setMarginEnd(dpToPx(14));
            card.setLayoutParams(params);

            card.setContentDescription(
                    new StringBuilder()
                            .append(title)
                            .append(StringUtils.isNullOrEmpty(subtitle) ? "" : ", " + subtitle)
                            .append(", ")
                            .append(percent)
                            .append("% assistido, ")
                            .append(formatWatchTime(remaining))
                            .append(" restantes")
                            .toString()
            );

            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setAdjustViewBounds(false);
            image.setPadding(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4));
            image.setBackgroundColor(Color.TRANSPARENT);
            image.setClipToOutline(true);
            image.setOutlineProvider(ViewOutlineProvider.BACKGROUND);

            GradientDrawable imageBackground = new GradientDrawable();
            imageBackground.setCornerRadius(dpToPx(9));
            imageBackground.setColor(Color.BLACK);
            image.setBackground(imageBackground);

            card.addView(
                    image,
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            dpToPx(142)
                    )
            );

            ((ImageRequestBuilder) ((ImageRequestBuilder) ((ImageRequestBuilder) Glide.getRetriever(this).get(this).load(item.poster).fitCenter())
                    .dontAnimate()).cacheAll()).into(image);

            TextView label = new TextView(this);
            label.setText(title);
            label.setTextColor(Color.WHITE);
            label.setTextSize(14);
            label.setMaxLines(1);
            label.setEllipsize(TextUtils.TruncateAt.END);
            label.setPadding(dpToPx(3), dpToPx(6), dpToPx(3), 0);

            card.addView(
                    label,
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            dpToPx(24)
                    )
            );

            // Barra de progresso
            ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
            progressBar.setProgress(percent);
            progressBar.setProgressTintList(ColorStateList.valueOf(Color.rgb(25, 200, 255)));
            progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(Color.rgb(40, 60, 50)));

            LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(5));
            progressParams.topMargin = dpToPx(3);
            card.addView(progressBar, progressParams);

            // Subtitulo
            TextView subtitleView = new TextView(this);
            // An empty subtitle falls back to a movie label, or to a season and episode label for
            // any type other than "movie".
            if (StringUtils.isNullOrEmpty(subtitle)) {
                subtitle = item.type.equals("movie") ? getString(R.string.continue_watching_movie) :
                        getString(R.string.continue_watching_episode, item.seasonNumber, item.episodeNumber);
            }
            subtitleView.setText(subtitle);
            subtitleView.setTextColor(Color.rgb(190, 200, 195));
            subtitleView.setTextSize(11);
            subtitleView.setMaxLines(1);
            subtitleView.setEllipsize(TextUtils.TruncateAt.END);
            subtitleView.setPadding(dpToPx(3), dpToPx(4), dpToPx(3), 0);
            card.addView(subtitleView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dpToPx(18)
            ));

            TextView remainingView = new TextView(this);
            remainingView.setText(
                    getString(R.string.continue_watching_remaining,
                            formatWatchTime(remaining), percent));
            remainingView.setTextColor(Color.rgb(145, 165, 155));
            remainingView.setTextSize(10);
            remainingView.setMaxLines(1);
            remainingView.setEllipsize(TextUtils.TruncateAt.END);
            remainingView.setPadding(dpToPx(3), dpToPx(1), dpToPx(3), 0);
            card.addView(remainingView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dpToPx(17)
            ));

            card.setOnFocusChangeListener(new FocusHandler(this, 3));
            card.setOnClickListener(new ClickHandler(this, item, currentIndex));

            // The first three cards move focus up to the TV, movies and series buttons. Every
            // later card goes up to favorites.
            int upTarget;
            switch (currentIndex) {
                case 0:
                    upTarget = R.id.tvButton;
                    break;
                case 1:
                    upTarget = R.id.moviesButton;
                    break;
                case 2:
                    upTarget = R.id.seriesButton;
                    break;
                default:
                    upTarget = R.id.favoritesButton;
                    break;
            }
            card.setNextFocusUpId(upTarget);

            continueWatchingList.addView(card);
        }
    }

    // Keeps the current entry and the most recent `keep` others of each cache; the rest is dropped
    public final void trimCaches(int keep) {
        // Keys to drop are collected first and removed afterwards, so neither map is changed while
        // its keySet is being iterated.
        synchronized (movieCache) {
            String current = playerState.movieCategoryId;
            ArrayList candidates = new ArrayList<>();
            for (Object key : movieCache.keySet()) {
                if (!CommonUtils.areEqual((String) key, current)) {
                    candidates.add(key);
                }
            }

            Set keptKeys = ListUtils.toSet(ListUtils.takeLast(keep, candidates));
            ArrayList removeKeys = new ArrayList<>();
            for (Object key : movieCache.keySet()) {
                String name = (String) key;
                if (!CommonUtils.areEqual(name, current) && !keptKeys.contains(name)) {
                    removeKeys.add(key);
                }
            }

            for (String key : (List<String>) ListUtils.copyOf(removeKeys)) {
                // movieCache and channelCache share keys, so an evicted key is removed from both
                // together.
                movieCache.remove(key);
                channelCache.remove(key);
            }
        }
        synchronized (channelCacheOrder) {
            String listKey = playerState.seriesCategoryId;
            ArrayList candidates = new ArrayList<>();
            for (Object key : channelCacheOrder.keySet()) {
                if (!CommonUtils.areEqual((String) key, listKey)) {
                    candidates.add(key);
                }
            }

            Set keptKeys = ListUtils.toSet(ListUtils.takeLast(keep, candidates));
            ArrayList removeKeys = new ArrayList<>();
            for (Object key : channelCacheOrder.keySet()) {
                String name = (String) key;
                if (!CommonUtils.areEqual(name, listKey) && !keptKeys.contains(name)) {
                    removeKeys.add(key);
                }
            }

            for (String key : (List<String>) ListUtils.copyOf(removeKeys)) {
                // channelCacheOrder and categoryItemsCache share keys and are trimmed together,
                // under the lock of channelCacheOrder.
                channelCacheOrder.remove(key);
                categoryItemsCache.remove(key);
            }
        }
    }

    /**
     * Each call bumps livePreviewChannelId, so a guide reply for a channel the user has already
     * moved past fails the id check in updateLiveEpg and is dropped.
     */
    public final void loadLivePreview(LiveChannel channelItem) {
        liveEpgInfoText.setText("Carregando programação...");

        // Cancels the delayed fetch of the previous channel, so at most one guide request is ever
        // pending.
        DispatchTask task = pendingLiveRunnable;
        if (task != null) epgHandler.removeCallbacks(task);

        final long id = ++livePreviewChannelId;
        final String info = Strings.concat(
                getCredentialStore().get("server_enc"),
                "|",
                getCredentialStore().get("user_enc"));

        // The cache key joins the stored server and user values with "|", so cached guides never
        // cross between accounts.
        CachedPrograms cached = EpgCache.loadPrograms((EpgCache) cacheProvider2.getValue(), info, channelItem.streamId);

        // A cached guide is shown right away. Otherwise the fetch waits 280 ms, so moving focus
        // quickly across channels cancels it before it runs.
        if (cached != null) {
            updateLiveEpg(channelItem, cached.epg, id);
        } else {
            pendingLiveRunnable = new DispatchTask(id, this, channelItem);
            epgHandler.postDelayed(pendingLiveRunnable, 280L);
        }

        // A channel with no logo shows the app logo and returns early. The guide request above has
        // already been made either way.
        if (StringUtils.isNullOrEmpty(channelItem.logo)) {
            livePreviewLogo.setImageResource(R.drawable.brand_app_logo);
            return;
        }

        String slug = playerState.liveCategoryId != null ? playerState.liveCategoryId : "";

        long startedAt = SystemClock.elapsedRealtime();
        ImageRequestBuilder request = (ImageRequestBuilder) Glide.getRetriever(this).get(this).load(channelItem.logo).fitCenter();
        LogoLoadListener listener = new LogoLoadListener(
                startedAt,
                this,
                "LIVE",
                slug,
                String.valueOf(channelItem.streamId),
                channelItem.name
        );
        // Replaces any listeners already on the request, so only this LogoLoadListener gets the
        // load result.
        request.listeners = null;
        (request.listeners = new ArrayList<>()).add(listener);
        ((ImageRequestBuilder) ((ImageRequestBuilder) request.dontAnimate()).cacheAll())
                .into(livePreviewLogo);
    }

    public final void toggleMovieFavorite(MovieInfo movie) {
        // toggle returns true when the item was added, which picks the toast text. The button is
        // refreshed before the toast is shown.
        boolean added = getSeriesStore().toggle(new FavoriteItem(FavoriteKind.MOVIE, movie.streamId, movie.name,
                movie.poster, movie.rating, movie.year, null, null, 192));
        updateMovieFavoriteButton(movie.streamId);
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this, added ? R.string.favorite_added : R.string.favorite_removed, Toast.LENGTH_SHORT).show();
    }

    public final void toggleSeriesFavorite(SeriesDetails series) {
        boolean added = getSeriesStore().toggle(new FavoriteItem(FavoriteKind.SERIES, series.seriesId, series.name,
                series.poster, series.rating, series.year, null, null, 192));
        updateSeriesFavoriteButton(series.seriesId);
        Toast.makeText(this, added ? R.string.favorite_added : R.string.favorite_removed, Toast.LENGTH_SHORT).show();
    }

    public final ArrayList buildLiveCategories(String server, String user, String kind) {
        Iterable categories = getRecentStore().fetchLiveCategories(server, user, kind);
        ArrayList otherCategories = new ArrayList<>();
        for (Object category : categories) {
            if (!CommonUtils.areEqual(((LiveCategory) category).categoryId, "0")) {
                otherCategories.add(category);
            }
        }
        return ListUtils.plus(CommonUtils.listOf(new LiveCategory("0", "Todos os Canais")), otherCategories);
    }

    /**
     * Also requires the preview title to still equal the channel name, so a reply arriving after a
     * switch to another channel is never shown.
     */
    public final void updateLiveEpg(LiveChannel channelItem, EpgPair epg, long requestId) {
        // Ignores results of older requests and channels no longer shown in the preview
        if (requestId == livePreviewChannelId && playerState.screen == ContentType2.LIVE_TV) {
            if (CommonUtils.areEqual(livePreviewTitle.getText().toString(), channelItem.name)) {
                int number = channelItem.number;
                // Channel numbers below 1 are shown as 1. With %03d, 7 becomes "Canal 007" and
                // 1234 stays "Canal 1234".
                if (number < 1) {
                    number = 1;
                }
                // A guide that does not match the channel is shown as no guide, as in fullscreen.
                if (!ChannelMatcher.isMatchingProgram(channelItem, epg)) {
                    showEpgUnavailable(channelItem, requestId);
                    return;
                }
                EpgEntry current = epg.current;
                EpgEntry next = epg.next;
                livePreviewInfo.setText(String.format("Canal %03d", number));
                // Four cases: both programs, only the current one, only the next one, or neither.
                // A missing side is labelled as not provided rather than hidden.
                String text;
                if (current != null && next != null) {
                    text = ("AGORA  " + current.title + "  \u2022  " + TimeFormatter.format(current.startTimeMs) + "\u2013"
                            + TimeFormatter.format(current.endTimeMs) + "\n")
                            .concat("PR\u00d3XIMO  " + next.title + "  \u2022  " + TimeFormatter.format(next.startTimeMs));
                } else if (current != null) {
                    text = "AGORA  " + current.title + "  \u2022  " + TimeFormatter.format(current.startTimeMs) + "\u2013"
                            + TimeFormatter.format(current.endTimeMs) + "\nPR\u00d3XIMO  n\u00e3o informado";
                } else if (next != null) {
                    text = "AGORA  programa\u00e7\u00e3o n\u00e3o informada\nPR\u00d3XIMO  " + next.title + "  \u2022  "
                            + TimeFormatter.format(next.startTimeMs);
                } else {
                    text = "Programa\u00e7\u00e3o n\u00e3o dispon\u00edvel";
                }
                liveEpgInfoText.setText(text);
            }
        }
    }

    public final void updateRequestOptions(PlayerController player) {
        SharedPreferences prefs =
                getSharedPrefs();

        // The preference defaults to true, so the text renderer stays enabled until the value is
        // stored as false.
        boolean subtitlesEnabled = prefs.getBoolean(preferenceKey, true);

        TileStyle options =
                player.getTrackSelectionParameters();

        TrackParametersBuilder builder =
                new TrackParametersBuilder(options);

        // Renderer type 3 is the text (subtitle) track
        builder.setRendererDisabled(
                3,
                !subtitlesEnabled
        );

        player.setTrackSelectionParameters(
                builder.build()
        );
    }

    /**
     * Fetches the channels of a category. For a specific category the time each channel was
     * first seen is stored, and the list is sorted using those times.
     */
    public final List fetchLiveChannels(String server, String username, String password, String categoryId) {
        // Category "0" returns the full channel list as fetched, with no first-seen tracking and
        // no reordering.
        if (Checks.areEqual(categoryId, "0")) {
            return getRecentStore().fetchLiveStreams(server, username, password);
        }
        List channels = getRecentStore().fetchLiveStreamsByCategory(server, username, password, categoryId);
        FirstSeenStore2 store = (FirstSeenStore2) this.cacheProvider3.getValue();
        // The store's lock covers loading, comparing and saving, so two concurrent fetches cannot
        // interleave between reading a stored map and writing it back.
        synchronized (store) {
            // An empty list, or a null or empty category id, is returned unchanged and leaves the
            // store untouched.
            if (channels.isEmpty() || StringUtils.isNullOrEmpty(categoryId)) {
                return channels;
            }
            String key = FirstSeenStore2.firstSeenKey(server, username, categoryId);

            // ids of the fetched channels
            IterableSequence source = new IterableSequence(0, channels);
            HexFormatter idSelector = new HexFormatter(5);
            MappedSequence ids = new MappedSequence(source, idSelector, 1);
            HexFormatter idFilter = new HexFormatter(6);
            FilterSpec filteredIds = new FilterSpec(ids, true, idFilter);
            FilteringIterator idIterator = new FilteringIterator(filteredIds);
            Set channelIds;
            if (!idIterator.hasNext()) {
                channelIds = EmptySets.INSTANCE;
            } else {
                Object first = idIterator.next();
                if (!idIterator.hasNext()) {
                    channelIds = SetFactory.singleton(first);
                } else {
                    LinkedHashSet set = new LinkedHashSet<>();
                    set.add(first);
                    while (idIterator.hasNext()) {
                        set.add(idIterator.next());
                    }
                    channelIds = set;
                }
            }

            if (!channelIds.isEmpty()) {
                long now = ((Number) store.clock.invoke()).longValue();
                FirstSeenMap stored = store.loadFirstSeen(key);
                if (stored == null) {
                    int capacity = CollectionCapacity.mapCapacity(CollectionUtil.sizeOrDefault(channels));
                    // Map capacity follows the list size but is never below 16.
                    LinkedHashMap firstSeen = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                    for (LiveChannel channel : (List<LiveChannel>) channels) {
                        long addedAt = channel.addedAt;
                        // Times at or below zero, or more than 86,400,000 past now (one day if the
                        // clock counts milliseconds), are stored as 0 on the first pass. For
                        // example, with now = 1,000,000, an addedAt of 90,000,000 is above
                        // 87,400,000 and becomes 0.
                        if (addedAt <= 0L || addedAt > now + 86400000L) {
                            addedAt = 0L;
                        }
                        // With duplicate ids, the last channel's time is the one saved.
                        firstSeen.put(channel.streamId, addedAt);
                    }
                    store.saveFirstSeen(key, firstSeen);
                    // Each id is mapped to its index in the fetched list and handed to the
                    // comparator with the first-seen times. For a duplicate id the last index is
                    // kept.
                    IndexingIterable indexed = new IndexingIterable(0, new ListIteratorFactory(2, channels));
                    int positionsCapacity = CollectionCapacity.mapCapacity(CollectionUtil.sizeOrDefault(indexed));
                    LinkedHashMap positions = new LinkedHashMap<>(positionsCapacity < 16 ? 16 : positionsCapacity);
                    IndexingIterator indexing = (IndexingIterator) indexed.iterator();
                    while (indexing.source.hasNext()) {
                        IndexedEntry entry = (IndexedEntry) indexing.next();
                        positions.put(((LiveChannel) entry.value).streamId, entry.index);
                    }
                    MapValueComparator byFirstSeen = new MapValueComparator(firstSeen, 1);
                    return ListUtils.sortedWith(channels, new PriorityComparator(byFirstSeen, positions, 1));
                }

                // Only ids in the current list are written back, so entries for channels that
                // disappeared are dropped at the next save.
                LinkedHashMap firstSeen = new LinkedHashMap<>(channelIds.size());
                boolean changed = false;
                for (Object idObject : channelIds) {
                    int channelId = ((Number) idObject).intValue();
                    Long storedValue = (Long) stored.get(channelId);
                    LiveChannel match = null;
                    for (Object item : channels) {
                        // The first channel with this id supplies the fresh time. Later duplicates
                        // are ignored here.
                        if (((LiveChannel) item).streamId == channelId) {
                            match = (LiveChannel) item;
                            break;
                        }
                    }
                    Long fresh = null;
                    if (match != null) {
                        long addedAt = match.addedAt;
                        // A channel's own addedAt wins only when it passes the same range test as
                        // the first pass: above zero and at most 86,400,000 past now.
                        if (addedAt > 0L && addedAt <= now + 86400000L) {
                            fresh = addedAt;
                        }
                    }
                    long value;
                    if (fresh != null) {
                        value = fresh;
                    } else if (storedValue != null) {
                        value = storedValue;
                        if (value <= 0L) {
                            value = 0L;
                        } else if (value > now) {
                            value = now;
                        }
                    } else {
                        // A channel seen for the first time with no usable addedAt gets now, so
                        // newly appeared channels carry the latest first-seen time.
                        value = now;
                    }
                    firstSeen.put(channelId, value);
                    // Any new id or altered time marks the map as changed. The store is rewritten
                    // only when something changed.
                    if (storedValue == null || storedValue.longValue() != value) {
                        changed = true;
                    }
                }

                // A stored id that is no longer in the list also means a change
                Set storedIds = stored.keySet();
                if (!storedIds.isEmpty()) {
                    Iterator keys = storedIds.iterator();
                    while (keys.hasNext()) {
                        if (!channelIds.contains(((Number) keys.next()).intValue())) {
                            changed = true;
                            break;
                        }
                    }
                }
                if (changed) {
                    store.saveFirstSeen(key, firstSeen);
                }
                IndexingIterable indexed = new IndexingIterable(0, new ListIteratorFactory(2, channels));
                int positionsCapacity = CollectionCapacity.mapCapacity(CollectionUtil.sizeOrDefault(indexed));
                LinkedHashMap positions = new LinkedHashMap<>(positionsCapacity < 16 ? 16 : positionsCapacity);
                IndexingIterator indexing = (IndexingIterator) indexed.iterator();
                while (indexing.source.hasNext()) {
                    IndexedEntry entry = (IndexedEntry) indexing.next();
                    positions.put(((LiveChannel) entry.value).streamId, entry.index);
                }
                MapValueComparator byFirstSeen = new MapValueComparator(firstSeen, 2);
                return ListUtils.sortedWith(channels, new PriorityComparator(byFirstSeen, positions, 2));
            }
        }
        return channels;
    }

    public final void showEpgUnavailable(LiveChannel channel, long token) {
        // Results for a channel that is no longer previewed, or that arrive after leaving live TV,
        // are dropped by comparing the token with livePreviewChannelId.
        if (token == this.livePreviewChannelId && this.playerState.screen == ContentType2.LIVE_TV) {
            TextView livePreviewTitle = this.livePreviewTitle;
            if (livePreviewTitle == null) {
                Checks.throwNotInitialized("livePreviewTitle");
                throw null;
            }
            // The title must still show this channel's name, so a late result cannot overwrite the
            // info of another channel.
            if (Checks.areEqual(livePreviewTitle.getText().toString(), channel.name)) {
                TextView livePreviewInfo = this.livePreviewInfo;
                if (livePreviewInfo == null) {
                    Checks.throwNotInitialized("livePreviewInfo");
                    throw null;
                }
                int number = channel.number;
                // Channel numbers below 1 show as 1 and are zero-padded to three digits: 7 gives
                // "Canal 007", 0 gives "Canal 001" and 1234 gives "Canal 1234".
                livePreviewInfo.setText(String.format("Canal %03d", Integer.valueOf(number < 1 ? 1 : number)));
                TextView liveEpgInfoText = this.liveEpgInfoText;
                if (liveEpgInfoText == null) {
                    Checks.throwNotInitialized("liveEpgInfoText");
                    throw null;
                }
                liveEpgInfoText.setText("Programa\u00e7\u00e3o n\u00e3o dispon\u00edvel");
            }
        }
    }

    /**
     * Moves to the next entry after a stream failure. Returns true only if a new attempt was
     * started; every other case returns false and changes nothing.
     */
    public final boolean tryNextFallbackStream(ExoPlayer player, long streamId) {
        // A streamId other than channelSwitchCount belongs to an earlier switch and is ignored.
        if (streamId == this.channelSwitchCount) {
            PlayerController activeController = (PlayerController) this.playerHolder.livePlayer;
            // The failing player must be the active controller, or no controller may be held.
            if (activeController == null || activeController == player) {
                // No second fallback starts while channelLoading is set. It is set here before the
                // new stream starts.
                if (!this.channelLoading) {
                    // Stops once liveChannelIndex is the last index of liveStreamUrls. With 3
                    // items, indexes 1 and 2 are tried after 0, then false is returned.
                    if (this.liveChannelIndex + 1 < this.liveStreamUrls.size()) {
                        this.channelLoading = true;
                        this.liveChannelIndex++;
                        TextView liveStatusText = this.liveStatusText;
                        if (liveStatusText != null) {
                            liveStatusText.setText(getString(R.string.live_trying_alternative));
                            // The logged attempt number is one-based: after moving to index 1 it
                            // reports 2.
                            addLogEntry("PLAYER_CANAL_FALLBACK", 0L, Helpers.appendInt(this.liveChannelIndex + 1, "tentativa="));
                            startLiveStream(player, streamId);
                            return true;
                        }
                        Checks.throwNotInitialized("liveStatusText");
                        throw null;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Buttons are filled in order. If one is not initialized, the ones before it are already
     * updated when the exception is thrown.
     */
    public final void updateHomeCounts(CatalogSummary summary) {
        Button tvButton = this.tvButton;
        if (tvButton != null) {
            tvButton.setText(getString(R.string.home_card_live, Integer.valueOf(summary.liveCategories)));
            Button m3uButton = moviesButton;
            if (m3uButton != null) {
                m3uButton.setText(getString(R.string.home_card_movies, Integer.valueOf(summary.movieCategories)));
                Button seriesButton = this.seriesButton;
                if (seriesButton != null) {
                    seriesButton.setText(getString(R.string.home_card_series, Integer.valueOf(summary.seriesCategories)));
                    Button settingsBtn = this.settingsButton;
                    if (settingsBtn != null) {
                        settingsBtn.setText("\u2699");
                        return;
                    }
                    Checks.throwNotInitialized("settingsButton");
                    throw null;
                }
                Checks.throwNotInitialized("seriesButton");
                throw null;
            }
            Checks.throwNotInitialized("moviesButton");
            throw null;
        }
        Checks.throwNotInitialized("tvButton");
        throw null;
    }

    public final void loadLiveChannels(LiveCategory category, boolean forceRefresh) {
        String categoryId = category.categoryId;
        List cached = (List) this.channelsByGroup.get(categoryId);
        // Cached channels are drawn at once only when this category is already the selected one. A
        // fresh fetch still follows.
        if (!forceRefresh && cached != null && Checks.areEqual(this.playerState.liveCategoryId, categoryId)) {
            renderLiveChannels(category, cached, true);
        }

        String server = getCredentialStore().get("server_enc");
        String username = getCredentialStore().get("user_enc");
        String password = getCredentialStore().get("password_enc");
        // Without a stored server, user and password nothing is fetched. Any cached render above
        // stays on screen.
        if (StringUtils.isNullOrEmpty(server) || StringUtils.isNullOrEmpty(username) || StringUtils.isNullOrEmpty(password)) {
            return;
        }
        ConcurrentHashMap.KeySetView activeKeys = this.activeKeys;
        // add returns false while a load for this category is already registered, so only one task
        // is started per category.
        if (activeKeys.add(categoryId)) {
            int token = this.liveLoadToken;
            if (cached == null) {
                TextView liveStatusText = this.liveStatusText;
                if (liveStatusText != null) {
                    liveStatusText.setText(category.categoryName + " \u2022 " + getString(R.string.live_loading_channels));
                    // Seven placeholder rows appear only when nothing is cached and no channels
                    // are shown, so an existing list is not blanked during a reload.
                    if (this.currentChannels.isEmpty()) {
                        LinearLayout liveChannelsList = this.liveChannelsList;
                        if (liveChannelsList != null) {
                            showLoadingPlaceholders(liveChannelsList, 7);
                        } else {
                            Checks.throwNotInitialized("liveChannelsList");
                            throw null;
                        }
                    }
                } else {
                    Checks.throwNotInitialized("liveStatusText");
                    throw null;
                }
            }
            CatalogRefreshTask task = new CatalogRefreshTask(this, server, username, password, category, cached, token, 0);
            this.networkExecutor.execute(task);
        }
    }

    public final void showSeriesEpisodes(Season details, int token) {
        LinearLayout seriesEpisodesList = this.seriesEpisodesList;
        if (seriesEpisodesList != null) {
            seriesEpisodesList.removeAllViews();
            TextView seriesDetailsStatus = this.seriesDetailsStatus;
            if (seriesDetailsStatus != null) {
                String seasonLabel = details.name;
                List items = details.episodes;
                // A season without a name is labelled by its number.
                if (StringUtils.isNullOrEmpty(seasonLabel)) {
                    seasonLabel = getString(R.string.series_season_number, Integer.valueOf(details.number));
                }
                seriesDetailsStatus.setText(getString(R.string.series_episodes_loaded, seasonLabel, Integer.valueOf(items.size())));
                int index = 0;
                for (Object item : items) {
                    // The index turns negative only after an int overflow. The guard throws rather
                    // than hand listeners a wrong position.
                    if (index < 0) {
                        CollectionGuards.throwIndexOverflow();
                        throw null;
                    }
                    SeriesEpisode episode = (SeriesEpisode) item;

                    Button button = new Button(this);
                    button.setAllCaps(false);
                    button.setFocusable(true);
                    button.setFocusableInTouchMode(true);
                    // Text starts at the leading edge and is centred vertically.
                    button.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    String title = episode.title;
                    if (StringUtils.isNullOrEmpty(title)) {
                        title = getString(R.string.series_episode_number, episode.number);
                    }
                    button.setText(getString(R.string.series_episode_button, episode.number, title));
                    // -1 is opaque white as an ARGB int.
                    button.setTextColor(Color.WHITE);
                    button.setTextSize(15.0f);
                    button.setBackground(createButtonBackground(false));
                    button.setPadding(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(8));
                    // A width of -1 is MATCH_PARENT. Rows are 54dp high with 7dp below each.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, dpToPx(54));
                    params.setMargins(0, 0, 0, dpToPx(7));
                    button.setLayoutParams(params);
                    // Each listener gets the token and the episode's position in the list.
                    button.setOnFocusChangeListener(new EpisodeFocusListener(this, token, index, details, episode));
                    button.setOnKeyListener(new EpisodeKeyListener(this, token));
                    button.setOnClickListener(new ClickStateListener(token, index, this));
                    LinearLayout episodeList = this.seriesEpisodesList;
                    if (episodeList != null) {
                        episodeList.addView(button);
                    } else {
                        Checks.throwNotInitialized("seriesEpisodesList");
                        throw null;
                    }
                    index++;
                }
                return;
            }
            Checks.throwNotInitialized("seriesDetailsStatus");
            throw null;
        }
        Checks.throwNotInitialized("seriesEpisodesList");
        throw null;
    }

    /**
     * Either button may be absent. A null button is skipped rather than treated as an error.
     */
    public final void updateLiveFavoriteButton(int streamId) {
        boolean isFav = getSeriesStore().contains(FavoriteKind.LIVE, streamId);
        String label = getString(isFav ? R.string.favorite_live_remove_button : R.string.favorite_live_add_button);

        Button button = this.livePreviewFavoriteButton;
        if (button != null) {
            button.setText(label);
        }
        Button fsButton = this.liveFullscreenFavoriteButton;
        if (fsButton != null) {
            fsButton.setText(label);
        }
    }

    public final AuthResult authenticateUser(String server, String username, String password) {
        Object json = fetchWithCache(buildPlayerApiUrl(server, username, password, null));
        JSONObject root = json instanceof JSONObject ? (JSONObject) json : null;
        // A response that is not a JSON object, or one without user_info, yields a failed result
        // with an empty status.
        if (root == null) {
            return new AuthResult(false, "", null);
        }
        JSONObject userInfo = root.optJSONObject("user_info");
        if (userInfo == null) {
            return new AuthResult(false, "", null);
        }

        // Login counts as successful when auth is 1 or when status is "Active" in any letter case.
        boolean success = userInfo.optInt("auth", 0) == 1;
        String status = userInfo.optString("status", "");
        getSharedPrefs();

        AppRouter state;
        JSONObject userInfoObj = root.optJSONObject("user_info");
        if (userInfoObj != null) {
            JSONObject serverObj = root.optJSONObject("server_info");
            String statusStr = userInfoObj.optString("status", "");
            boolean activeFlag = userInfoObj.optInt("auth", 0) == 1 || StringUtils.equalsIgnoreCase(statusStr, "Active");
            // Numbers that are missing or fail to parse become 0.
            Long expDateValue = ParseUtil.parseLong(userInfoObj.optString("exp_date", "0"));
            long expDate = expDateValue != null ? expDateValue.longValue() : 0L;
            Long createdAtValue = ParseUtil.parseLong(userInfoObj.optString("created_at", "0"));
            long createdAt = createdAtValue != null ? createdAtValue.longValue() : 0L;
            long timestamp = serverObj != null ? serverObj.optLong("timestamp_now", 0L) : 0L;
            // The server's timestamp_now is preferred. When it is absent or not positive, device
            // time in seconds is used; for example, 5,250 ms gives 5.
            long timestampNow = timestamp > 0L ? timestamp : System.currentTimeMillis() / 1000L;
            // Only the exact string "1" marks a trial.
            boolean isTrial = Checks.areEqual(userInfoObj.optString("is_trial", "0"), "1");
            Integer connectionsValue = ParseUtil.parseInt(userInfoObj.optString("active_cons", "0"));
            int connections = connectionsValue != null ? connectionsValue.intValue() : 0;
            Integer maxConnectionsValue = ParseUtil.parseInt(userInfoObj.optString("max_connections", "0"));
            int maxConnections = maxConnectionsValue != null ? maxConnectionsValue.intValue() : 0;

            state = new AppRouter(activeFlag, statusStr, expDate, createdAt, timestampNow, isTrial, connections, maxConnections);
        } else {
            state = null;
        }

        return new AuthResult(success || StringUtils.equalsIgnoreCase(status, "Active"), status, state);
    }

    public final void loadMovieCatalog(CategoryItem category, boolean forceRefresh) {
        String categoryId = category.id;
        List cached = (List) this.channelCache.get(categoryId);
        // Unlike live channels, cached movies are shown whatever category is currently selected,
        // and their logos are preloaded first.
        if (!forceRefresh && cached != null) {
            preloadMoviePosters(cached);
            showMovies(category, cached, true);
        }

        String server = getCredentialStore().get("server_enc");
        String username = getCredentialStore().get("user_enc");
        String password = getCredentialStore().get("password_enc");
        if (StringUtils.isNullOrEmpty(server) || StringUtils.isNullOrEmpty(username) || StringUtils.isNullOrEmpty(password)) {
            return;
        }
        ConcurrentHashMap.KeySetView activeKeys = this.activeKeys3;
        // This is the same per-category guard as for live channels: a second request for a
        // category already registered starts no task.
        if (activeKeys.add(categoryId)) {
            int tab = this.currentTabIndex;
            if (cached == null) {
                TextView moviesStatusText = this.moviesStatusText;
                if (moviesStatusText != null) {
                    moviesStatusText.setText(category.name + " \u2022 " + getString(R.string.movies_loading_catalog));
                    GridLayout movieGrid = this.movieGrid;
                    if (movieGrid == null) {
                        Checks.throwNotInitialized("movieGrid");
                        throw null;
                    }
                    // Placeholders only fill an empty grid, so posters already on screen stay
                    // during a reload.
                    if (movieGrid.getChildCount() == 0) {
                        showMovieLoadingPlaceholders();
                    }
                } else {
                    Checks.throwNotInitialized("moviesStatusText");
                    throw null;
                }
            }
            CatalogRefreshTask task = new CatalogRefreshTask(this, server, username, password, category, cached, tab, 2);
            this.networkExecutor.execute(task);
        }
    }

    public final void renderFavorites() {
        GridLayout favoritesGrid = this.favoritesGrid;
        if (favoritesGrid != null) {
            favoritesGrid.removeAllViews();
            // Focus tracking is reset together with the cards.
            this.favoritesFocusedView = null;

            List items = getSeriesStore().getItems();
            FavoriteKind type = this.activeRequest;
            // A null activeRequest shows favorites of every kind. Otherwise only that kind is
            // shown, in stored order.
            if (type != null) {
                ArrayList filtered = new ArrayList<>();
                for (Object item : items) {
                    if (((FavoriteItem) item).kind == type) {
                        filtered.add(item);
                    }
                }
                items = filtered;
            }

            // With nothing to show, focus goes to the back button so the screen keeps a focused
            // view.
            if (items.isEmpty()) {
                TextView favoritesStatusText = this.favoritesStatusText;
                if (favoritesStatusText != null) {
                    favoritesStatusText.setText(getString(R.string.favorites_empty));
                    View favoritesBackButton = this.favoritesBackButton;
                    if (favoritesBackButton != null) {
                        favoritesBackButton.requestFocus();
                        return;
                    }
                    Checks.throwNotInitialized("favoritesBackButton");
                    throw null;
                }
                Checks.throwNotInitialized("favoritesStatusText");
                throw null;
            }

            TextView countView = this.favoritesStatusText;
            if (countView != null) {
                countView.setText(getString(R.string.favorites_count, Integer.valueOf(items.size())));
                int index = 0;
                for (Object item : items) {
                    if (index < 0) {
                        CollectionGuards.throwIndexOverflow();
                        throw null;
                    }
                    FavoriteItem favorite = (FavoriteItem) item;

                    LinearLayout cardLayout = new LinearLayout(this);
                    cardLayout.setOrientation(LinearLayout.VERTICAL);
                    cardLayout.setGravity(Gravity.CENTER);
                    cardLayout.setFocusable(true);
                    cardLayout.setFocusableInTouchMode(true);
                    cardLayout.setClickable(true);
                    cardLayout.setBackground(cardBackground(false));
                    cardLayout.setPadding(dpToPx(8), dpToPx(8), dpToPx(8), dpToPx(8));

                    GridLayout.LayoutParams gridParams = new GridLayout.LayoutParams();
                    gridParams.width = dpToPx(160);
                    // The 196dp card holds the 132dp logo, the 44dp name and 16dp of vertical
                    // padding, 192dp in all.
                    gridParams.height = dpToPx(196);
                    gridParams.setMargins(dpToPx(6), dpToPx(7), dpToPx(6), dpToPx(7));
                    cardLayout.setLayoutParams(gridParams);

                    ImageView logoView = new ImageView(this);
                    // Live logos are fitted whole, while other kinds are cropped to fill the
                    // frame.
                    logoView.setScaleType(favorite.kind == FavoriteKind.LIVE ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
                    logoView.setAdjustViewBounds(true);
                    logoView.setBackgroundColor(Color.TRANSPARENT);
                    // Clipping to the background outline rounds the image with the 9dp corners of
                    // the background set below.
                    logoView.setClipToOutline(true);
                    logoView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);

                    GradientDrawable background = new GradientDrawable();
                    background.setCornerRadius(dpToPx(9));
                    // Alpha 34 of 255 gives a faint dark backdrop behind transparent logos.
                    background.setColor(Color.argb(34, 0, 0, 0));
                    logoView.setBackground(background);

                    LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(-1, dpToPx(132));
                    logoView.setLayoutParams(logoParams);
                    logoView.setContentDescription(favorite.name);

                    TextView nameView = new TextView(this);
                    nameView.setText(favorite.name);
                    nameView.setTextColor(Color.WHITE);
                    nameView.setTextSize(13.0f);
                    nameView.setGravity(Gravity.CENTER);
                    nameView.setMaxLines(2);
                    nameView.setPadding(dpToPx(3), dpToPx(6), dpToPx(3), 0);
                    LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(-1, dpToPx(44));
                    nameView.setLayoutParams(nameParams);

                    ImageRequestBuilder req = Glide.getRetriever(this).get(this).load(favorite.image);
                    if (favorite.kind == FavoriteKind.LIVE) {
                        req.fitCenter();
                    } else {
                        req.centerCrop();
                    }
                    ((ImageRequestBuilder) ((ImageRequestBuilder) req.dontAnimate()).cacheAll()).into(logoView);

                    cardLayout.addView(logoView);
                    cardLayout.addView(nameView);

                    cardLayout.setOnFocusChangeListener(new GroupFocusListener(this, favorite, 1));
                    cardLayout.setOnClickListener(new ActionClickListener(this, cardLayout, favorite));

                    GridLayout grid = this.favoritesGrid;
                    if (grid != null) {
                        grid.addView(cardLayout);
                        // Only the first card gets a runnable. It is posted, so it runs after the
                        // current UI work, once the card is in the grid.
                        if (index == 0) {
                            cardLayout.post(new ActionRunnable(13, (Object) cardLayout));
                        }
                    } else {
                        Checks.throwNotInitialized("favoritesGrid");
                        throw null;
                    }
                    index++;
                }
                return;
            }
            Checks.throwNotInitialized("favoritesStatusText");
            throw null;
        }
        Checks.throwNotInitialized("favoritesGrid");
        throw null;
    }

    public final void updateMovieFavoriteButton(int streamId) {
        // Returns quietly when the details screen has no favorite button, so the throwing branch
        // below is not reached from here.
        if (this.movieDetailsFavoriteButton == null) {
            return;
        }
        boolean isFav = getSeriesStore().contains(FavoriteKind.MOVIE, streamId);
        Button button = this.movieDetailsFavoriteButton;
        if (button != null) {
            button.setText(getString(isFav ? R.string.favorite_remove_button : R.string.favorite_add_button));
        } else {
            Checks.throwNotInitialized("movieDetailsFavoriteButton");
            throw null;
        }
    }

    /**
     * Shows a cached series list at once, then still queues a network refresh unless credentials
     * are missing or a load for this category is already running. With forceInitialLoad the cache
     * is ignored for display but is still handed to the refresh task.
     */
    public final void loadSeriesList(final SeriesCategory seriesListCategory, final boolean forceInitialLoad) {
        String categoryId = seriesListCategory.id;

        List memoryList = (List) categoryItemsCache.get(categoryId);
        // A cache hit only renders early; execution falls through so the list is refreshed anyway.
        if (!forceInitialLoad && memoryList != null) {
            preloadSeriesPosters(memoryList);
            bindCategory(seriesListCategory, memoryList, true);
        }

        final String server = getCredentialStore().get("server_enc");
        final String username = getCredentialStore().get("user_enc");
        final String password = getCredentialStore().get("password_enc");

        // Returns before touching loadingSeriesIds, so missing credentials never leave a category
        // marked as loading.
        if (StringUtils.isBlank(server) || StringUtils.isBlank(username) || StringUtils.isBlank(password)) return;

        // add() returns false when the id is already present, so a second request for a category
        // with a load in flight is dropped instead of queued twice.
        if (!loadingSeriesIds.add(categoryId)) return;

        // Current catalogLoadIndex at request time, handed to the task unchanged.
        final int loadIndex = catalogLoadIndex;

        // Loading text and placeholders appear only when nothing is cached; with a cache hit the
        // grid already shows items.
        if (memoryList == null) {
            seriesStatusText.setText(
                    seriesListCategory.name + " • " + getString(R.string.series_loading_catalog)
            );

            // Placeholders are added only to an empty grid, so existing cards are never mixed with
            // them.
            if (seriesGrid.getChildCount() == 0) showSeriesPlaceholders();
        }

        CatalogRefreshTask task = new CatalogRefreshTask(
                this,
                server,
                username,
                password,
                seriesListCategory,
                memoryList,
                loadIndex,
                1
        );

        networkExecutor.execute(task);
    }

    /**
     * Results arrive asynchronously; each guard below drops a reply that no longer applies. A
     * newer epgRequestId, a different screen or a different channel all discard it silently, and
     * no refresh is scheduled.
     */
    public final void updateLiveEpg(
            final LiveChannel channel,
            final EpgPair pair,
            final long requestId,
            final boolean autoRefresh
    ) {
        if (requestId != epgRequestId) return;
        if (playerState.screen != ContentType2.LIVE_FULLSCREEN) return;
        if (currentChannel == null || currentChannel.streamId != channel.streamId) return;

        // A program that does not match the channel is handled as "no EPG", which repeats the same
        // guards and still schedules the next refresh.
        boolean matchingProgram = ChannelMatcher.isMatchingProgram(channel, pair);
        String channelName = channel.name;

        if (!matchingProgram) {
            showLiveEpgUnavailable(channel, requestId, autoRefresh);
            return;
        }

        EpgEntry currentProgram = pair.current;
        EpgEntry nextProgram = pair.next;

        String screenText;

        // Four cases by which of current and next are present. Both present gives three lines:
        // channel name, AGORA with title and start–end, PRÓXIMO with title and start. A missing
        // side is replaced by a "não informado" line, and neither present gives a single
        // unavailable line.
        if (currentProgram != null && nextProgram != null) {
            String currentLine =
                    "\nAGORA  " +
                            currentProgram.title +
                            "  •  " +
                            TimeFormatter.format(currentProgram.startTimeMs) +
                            "–" +
                            TimeFormatter.format(currentProgram.endTimeMs);

            String nextLine =
                    "\nPRÓXIMO  " +
                            nextProgram.title +
                            "  •  " +
                            TimeFormatter.format(nextProgram.startTimeMs);

            screenText = channelName + currentLine + nextLine;
        } else if (currentProgram != null) {
            screenText =
                    channelName +
                            "\nAGORA  " +
                            currentProgram.title +
                            "  •  " +
                            TimeFormatter.format(currentProgram.startTimeMs) +
                            "–" +
                            TimeFormatter.format(currentProgram.endTimeMs) +
                            "\nPRÓXIMO  não informado";
        } else if (nextProgram != null) {
            screenText =
                    channelName +
                            "\nAGORA  programação não informada\nPRÓXIMO  " +
                            nextProgram.title +
                            "  •  " +
                            TimeFormatter.format(nextProgram.startTimeMs);
        } else {
            screenText = channelName + "\nProgramação não disponível";
        }

        liveFullscreenEpgText.setText(screenText);

        // Reached only after text was set, so every accepted result schedules the next refresh.
        scheduleRefresh(autoRefresh);
    }

    /**
     * SneakyThrows lets the checked UnsupportedEncodingException from URLEncoder.encode pass
     * without a throws clause.
     */
    @SneakyThrows
    public final void playEpisode(final int seasonIndex, final int episodeIndex) {
        // Aborts before any state changes when the network check fails.
        if (!checkNetwork("episodio")) return;

        SeriesDetails series = currentSeries;
        if (series == null) return;

        int seriesId = series.seriesId;
        // An out-of-range season or episode index yields null and the method returns without
        // switching screens.
        Season season = (Season) ListUtils.getOrNull(
                seasonIndex,
                series.seasons
        );

        if (season == null) return;

        int seasonNumber = season.number;
        SeriesEpisode episode = (SeriesEpisode) ListUtils.getOrNull(
                episodeIndex,
                season.episodes
        );

        if (episode == null) return;

        String episodeId = episode.id;
        int episodeNumber = episode.number;

        // Indices are stored only after both lookups succeed.
        currentSeasonIndex = seasonIndex;
        currentEpisodeIndex = episodeIndex;

        TaskQueue backStack = playerState.backStack;
        // Only when a series callback or episode entry is on top, the top one or two entries are
        // replaced by a fresh series and episode pair. Moving between episodes therefore keeps the
        // stack from growing. Any other top entry leaves the stack untouched.
        ContinueWatchingEntry episodeEntry;
        // Keep a single series + episode pair on top of the back stack
        if ((
                backStack.peekLast()
                        instanceof SeriesNavigationCallback
        ) || (
                backStack.peekLast()
                        instanceof ContinueWatchingEntry
        )) {
            SeriesNavigationCallback seriesEntry = new SeriesNavigationCallback(
                    seriesId,
                    seasonIndex,
                    episodeIndex
            );
            episodeEntry = new ContinueWatchingEntry(
                    ContinueWatchingKind.EPISODE,
                    "episode:" + episodeId
            );

            // The episode entry is popped first so that a movie or series callback beneath it
            // becomes the top and can be popped next.
            if (backStack.peekLast()
                    instanceof ContinueWatchingEntry)
                backStack.removeLast();

            if (backStack.peekLast()
                    instanceof MovieNavigationCallback ||
                    backStack.peekLast()
                            instanceof SeriesNavigationCallback)
                backStack.removeLast();

            backStack.addLast(seriesEntry);
            backStack.addLast(episodeEntry);
        }

        epgLoader = MediaKind2.EPISODE;
        setCurrentScreen(ContentType2.SERIES_PLAYER);
        showOnlyContainer(moviePlayerContainer);

        moviePlayerTitle
                .setText(getString(
                        R.string.series_player_title,
                        series.name,
                        seasonNumber,
                        episodeNumber,
                        episode.title
                ));

        String baseUrl = StringUtils.trimEnd(
                getCredentialStore().get("server_enc"),
                '/'
        );

        String username = getCredentialStore().get("user_enc");
        String password = getCredentialStore().get("password_enc");
        String extension = episode.extension;

        // A blank extension becomes "mp4". The same value goes into the continue-watching record,
        // so resume uses the same format.
        if (StringUtils.isBlank(extension)) {
            extension = "mp4";
        }

        // Credentials are URL-encoded as UTF-8 so reserved characters stay inside their path
        // segment. For example "a b" becomes "a+b" and "x/y" becomes "x%2Fy".
        String streamUrl = baseUrl +
                "/series/" + URLEncoder.encode(
                username,
                Charsets.UTF_8.name()
        ) +
                "/" + URLEncoder.encode(
                password,
                Charsets.UTF_8.name()
        ) +
                "/" + episodeId +
                "." + extension;

        // The previous player is released before a new one is built and attached to the same view.
        releaseMoviePlayer();

        String continueKey = "episode:" + episodeId;

        // startSession may return a stored item; its positionMs drives the resume seek below. A
        // null return means playback starts from the beginning.
        SessionTracker sessionTracker = getSeriesRepo();
        ContinueWatchingItem continueItem = sessionTracker.startSession(
                new ContinueWatchingItem(
                        continueKey,
                        "episode",
                        0,
                        seriesId,
                        episodeId,
                        seasonNumber,
                        episodeNumber,
                        series.name,
                        getString(
                                R.string.continue_watching_episode,
                                seasonNumber,
                                episodeNumber
                        ),
                        series.poster,
                        extension,
                        0L,
                        0L,
                        System.currentTimeMillis()
                )
        );

        analyticsTracker.begin(
                ContentType3.EPISODE
        );

        addLogEntry(
                "EPISODE_OPEN_START",
                0L,
                "seriesId=" + seriesId +
                        " season=" + seasonNumber +
                        " episodeId=" + episodeId +
                        " formato=" + extension
        );

        PlayerController player = buildPlayer();

        moviePlayerView.setPlayer(player);

        // The saved aspect mode defaults to "FIT", and a stored null is also mapped to "FIT".
        String screenMode = getSharedPrefs().getString(
                aspectRatioKey,
                "FIT"
        );
        applyScreenMode(screenMode != null ? screenMode : "FIT");

        updateRequestOptions(player);

        DeferredAction startupState = new DeferredAction(
                this,
                series,
                season,
                episode,
                player,
                streamUrl
        );

        EpisodePlayerListener playerListener = new EpisodePlayerListener(
                this,
                player,
                startupState,
                episode,
                series,
                season
        );

        // The listener is registered before setMediaItem and prepare so it observes the whole
        // startup sequence.
        player.listeners.add(playerListener);

        player.setMediaItem(
                MediaUrlEncoder.fromUri(streamUrl)
        );

        // The seek happens before prepare and only for a positive stored position. Zero or no
        // record starts at the beginning.
        if (continueItem != null && continueItem.positionMs > 0L) {
            player.seekTo(continueItem.positionMs);
        }

        player.prepare();
        player.setPlayWhenReady(true);

        playerHolder.moviePlayer = player;

        moviePlayerView.requestFocus();
        showPlayerControls();
    }

    /**
     * Updates only the star on the screen currently shown. In the series player the star reflects
     * the whole series, not the episode.
     */
    public final void refreshFavoriteButtons() {
        if (moviePlayerFavoriteButton != null &&
                (playerState.screen == ContentType2.MOVIE_PLAYER
                        || playerState.screen == ContentType2.SERIES_PLAYER)
        ) {
            boolean favorite = false;

            // Dispatches on the ordinal of epgLoader: 0 checks the movie favorite, 1 the series
            // favorite, anything else shows an empty star. Reordering MediaKind2 constants changes
            // which favorite is checked.
            int kind = epgLoader.ordinal();

            if (kind == 0) {
                MovieInfo movie = currentMovie;
                if (movie != null) {
                    favorite = getSeriesStore().contains(
                            FavoriteKind.MOVIE,
                            movie.streamId
                    );
                }
            } else if (kind == 1) {
                SeriesDetails series = currentSeries;
                if (series != null) {
                    favorite = getSeriesStore().contains(
                            FavoriteKind.SERIES,
                            series.seriesId
                    );
                }
            }

            moviePlayerFavoriteButton.setText(
                    favorite ? "★" : "☆"
            );
        }

        if (livePlayerFavoriteOverlayButton != null &&
                playerState.screen == ContentType2.LIVE_FULLSCREEN
        ) {
            boolean favorite = false;

            if (currentChannel != null) {
                favorite = getSeriesStore().contains(
                        FavoriteKind.LIVE,
                        currentChannel.streamId
                );
            }

            livePlayerFavoriteOverlayButton.setText(
                    favorite ? "★" : "☆"
            );
        }
    }

    /**
     * Builds SeriesDetails from get_series_info, falling back to the list entry's fields wherever
     * the response lacks data.
     */
    public final SeriesDetails fetchSeriesDetails(
            final String server,
            final String username,
            final String password,
            final SeriesEntry seriesEntry
    ) {
        int seriesId = seriesEntry.seriesId;
        Object result = fetchWithCache(buildPlayerApiUrl(
                server,
                username,
                password,
                "get_series_info"
        ) + "&series_id=" + seriesId);

        JSONObject root = result instanceof JSONObject
                ? (JSONObject) result
                : null;

        // Any non-object response yields details from the list entry with empty plot and genre and
        // no seasons.
        if (root == null) {
            return new SeriesDetails(
                    seriesId,
                    seriesEntry.name,
                    seriesEntry.poster,
                    "",
                    seriesEntry.rating,
                    seriesEntry.year,
                    "",
                    EmptyList.INSTANCE
            );
        }

        JSONObject infoJson = root.optJSONObject("info");
        if (infoJson == null) {
            infoJson = new JSONObject();
        }
        JSONObject episodesJson = root.optJSONObject("episodes");

        if (episodesJson == null) {
            episodesJson = new JSONObject();
        }

        ArrayList<Season> seasons = new ArrayList<>();
        ArrayList<String> seasonKeys = new ArrayList<>();
        Iterator<String> iterator = episodesJson.keys();

        // Season keys are collected and ordered first, so positional season numbering follows this
        // order rather than JSON key order.
        while (iterator.hasNext()) {
            seasonKeys.add(iterator.next());
        }

        ListSorter.sortWith(
                seasonKeys,
                new SortKeyComparator(
                        0,
                        new Callback[]{
                                new HexFormatter(11),
                                new HexFormatter(12)
                        }
                )
        );

        for (String seasonKey : seasonKeys) {
            JSONArray episodesArray = episodesJson.optJSONArray(seasonKey);
            // A season key whose value is not an array is skipped.
            if (episodesArray == null) continue;
            ArrayList<SeriesEpisode> episodes = new ArrayList<>();
            int length = episodesArray.length();
            int index = 0;
            while (index < length) {
                JSONObject episodeJson = episodesArray.optJSONObject(index);
                if (episodeJson != null) {
                    String episodeId = episodeJson.optString("id");
                    // Episodes without an id are dropped, because the id is needed to build the
                    // stream URL.
                    if (!StringUtils.isBlank(episodeId)) {
                        // A missing episode_num falls back to the 1-based array position, so the
                        // third element becomes episode 3.
                        int episodeNumber = episodeJson.optInt("episode_num", index + 1);
                        String episodeTitle = episodeJson.optString("title");
                        if (StringUtils.isBlank(episodeTitle)) {
                            episodeTitle = getString(R.string.series_episode_number, episodeNumber);
                        }
                        String extension = episodeJson.optString("container_extension", "mp4");
                        episodes.add(new SeriesEpisode(
                                episodeNumber,
                                episodeId,
                                Objects.requireNonNull(episodeTitle),
                                Objects.requireNonNull(extension)
                        ));
                    }
                }
                index++;
            }
            // Empty seasons are skipped before numbering, so they do not use up a positional
            // number.
            if (episodes.isEmpty()) continue;
            // Numeric season keys keep their number, others are numbered by position
            Integer seasonNumber = ParseUtil.parseInt(seasonKey);
            // seasons.size() counts only kept seasons. Keys "5" then "extra" give seasons 5 and 2.
            int seasonNumberInt = seasonNumber != null ? seasonNumber : seasons.size() + 1;
            String seasonName = getString(R.string.series_season_number, seasonNumberInt);
            seasons.add(new Season(
                    seasonNumberInt,
                    Objects.requireNonNull(seasonName),
                    ListUtils.sortedWith(episodes, new MultiKeyComparator(10))
            ));
        }

        int id = seriesEntry.seriesId;
        // optString returns a present but empty value as-is, hence the explicit blank check and
        // fallback. Plot, rating and genre have no blank fallback.
        String infoName = infoJson.optString("name", seriesEntry.name);
        if (StringUtils.isBlank(infoName)) {
            infoName = seriesEntry.name;
        }
        Objects.requireNonNull(infoName);
        String infoCover = infoJson.optString("cover", seriesEntry.poster);
        if (StringUtils.isBlank(infoCover)) {
            infoCover = seriesEntry.poster;
        }
        Objects.requireNonNull(infoCover);
        String plot = infoJson.optString("plot");
        Objects.requireNonNull(plot);
        String rating = infoJson.optString("rating", seriesEntry.rating);
        Objects.requireNonNull(rating);
        String releaseDate = infoJson.optString("releaseDate", seriesEntry.year);
        Objects.requireNonNull(releaseDate);
        // Only the first 10 characters of the date are kept, so a 19-character timestamp is
        // shortened to its first 10. A blank result falls back to the list entry's date.
        String releaseDateTruncated = StringUtils.take(10, releaseDate);
        if (StringUtils.isBlank(releaseDateTruncated)) releaseDateTruncated = seriesEntry.year;
        String genre = infoJson.optString("genre");
        Objects.requireNonNull(genre);
        return new SeriesDetails(
                id,
                infoName,
                infoCover,
                plot,
                rating,
                releaseDateTruncated,
                genre,
                ListUtils.sortedWith(seasons, new MultiKeyComparator(9))
        );
    }

    /**
     * Applies the same staleness guards as updateLiveEpg, then keeps the refresh cycle going even
     * though no EPG was shown.
     */
    public final void showLiveEpgUnavailable(
            final LiveChannel channel,
            final long requestId,
            final boolean autoRefresh
    ) {
        if (requestId != epgRequestId) return;
        if (playerState.screen != ContentType2.LIVE_FULLSCREEN) return;
        if (currentChannel == null || currentChannel.streamId != channel.streamId) return;

        liveFullscreenEpgText
                .setText(channel.name + "\nProgramação não disponível");

        scheduleRefresh(
                autoRefresh
        );
    }

    public final void showExitDialog() {
        final Dialog dialog = new Dialog(this);
        // Back dismisses the dialog, the same outcome as the continue button.
        dialog.setCancelable(true);

        final LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(dpToPx(38), dpToPx(28), dpToPx(38), dpToPx(28));

        GradientDrawable box = new GradientDrawable();
        box.setShape(GradientDrawable.RECTANGLE);
        Helpers.applyCornerAndColor(
                box,
                dpToPx(22),
                2,
                6,
                15
        );
        box.setStroke(dpToPx(2), Color.rgb(25, 200, 255));
        root.setBackground(box);

        ImageView logo = new ImageView(this);
        logo.setImageResource(R.drawable.brand_wordmark);
        logo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LinearLayout.LayoutParams logoLp = new LinearLayout.LayoutParams(dpToPx(250), dpToPx(86));
        logoLp.bottomMargin = dpToPx(8);
        logo.setLayoutParams(logoLp);

        TextView slogan = new TextView(this);
        slogan.setText("ENTRETENIMENTO SEM LIMITES");
        slogan.setTextColor(Color.rgb(255, 138, 0));
        slogan.setTextSize(13);
        slogan.setGravity(Gravity.CENTER);
        slogan.setLetterSpacing(0.12f);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        LinearLayout.LayoutParams sloganLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sloganLp.bottomMargin = dpToPx(18);
        slogan.setLayoutParams(sloganLp);

        final TextView title = new TextView(this);
        title.setText("Deseja sair do Sinal Premium Player?");
        title.setTextColor(Color.WHITE);
        title.setTextSize(22);
        title.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.bottomMargin = dpToPx(8);
        title.setLayoutParams(titleLp);

        TextView sub = new TextView(this);
        sub.setText("Você pode continuar assistindo ou encerrar o aplicativo.");
        sub.setTextColor(Color.rgb(169, 184, 204));
        sub.setTextSize(15);
        sub.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams subLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subLp.bottomMargin = dpToPx(24);
        sub.setLayoutParams(subLp);

        LinearLayout actions = new LinearLayout(this);
        actions.setOrientation(LinearLayout.HORIZONTAL);
        actions.setGravity(Gravity.CENTER);

        final Button continueButton = new Button(this);
        continueButton.setText("CONTINUAR ASSISTINDO");
        continueButton.setTextSize(14);
        continueButton.setAllCaps(false);
        continueButton.setFocusable(true);
        LinearLayout.LayoutParams continueLp = new LinearLayout.LayoutParams(
                dpToPx(230),
                dpToPx(58)
        );
        continueLp.setMarginEnd(dpToPx(14));
        continueButton.setLayoutParams(continueLp);

        final Button exitButton = new Button(this);
        exitButton.setText("SAIR");
        exitButton.setTextSize(14);
        exitButton.setAllCaps(false);
        exitButton.setFocusable(true);
        LinearLayout.LayoutParams exitLp = new LinearLayout.LayoutParams(
                dpToPx(150),
                dpToPx(58)
        );
        exitButton.setLayoutParams(exitLp);

        continueButton.setOnFocusChangeListener(new FocusButtonListener(continueButton, this, 0));
        exitButton.setOnFocusChangeListener(new FocusButtonListener(exitButton, this, 1));

        continueButton.setOnClickListener(new DismissClickListener(dialog, 0));

        exitButton.setOnClickListener(new ActionClickListener2(this, dialog, 1));

        styleButton(this, continueButton, false, true);
        styleButton(this, exitButton, false, false);

        actions.addView(continueButton);
        actions.addView(exitButton);
        root.addView(logo);
        root.addView(slogan);
        root.addView(title);
        root.addView(sub);
        root.addView(actions);

        dialog.setContentView(root);

        Window window = dialog.getWindow();
        // getWindow() can return null, so window styling is skipped in that case. The transparent
        // background lets the rounded, stroked box show its corners. The width is 620dp and the
        // height wraps its content.
        if (window != null) {
            window.setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT)
            );
            window.setLayout(dpToPx(620), -2);
            window.setDimAmount(0.72f);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        dialog.setOnShowListener(new DialogShowListener(dialog, this, continueButton, 0));

        dialog.show();
    }

    public final void updateSeriesFavoriteButton(final int seriesId) {
        if (seriesDetailsFavoriteButton == null) return;
        boolean favorite = getSeriesStore().contains(
                FavoriteKind.SERIES,
                seriesId
        );

        seriesDetailsFavoriteButton.setText(
                getString(
                        favorite
                                ? R.string.favorite_remove_button
                                : R.string.favorite_add_button
                )
        );
    }

    /**
     * Rebuilds the group buttons from the categories that pass the isNewChannelItem filter, and
     * focuses the first one.
     */
    public final void showLiveGroups(List<LiveCategory> categories) {
        ArrayList<LiveCategory> visibleCategories = new ArrayList<>();

        for (LiveCategory category : categories) {
            if (!isNewChannelItem(category)) {
                visibleCategories.add(category);
            }
        }

        liveGroupsList.removeAllViews();

        // The channel column is cleared only when no channels are loaded, so a list already on
        // screen survives a group refresh.
        if (currentChannels.isEmpty()) {
            liveChannelsList.removeAllViews();
        }

        // With nothing to show, focus moves to the search button so the remote still has a target.
        if (visibleCategories.isEmpty()) {
            liveStatusText.setText(getString(R.string.live_no_categories));
            liveSearchButton.requestFocus();
            return;
        }

        liveStatusText.setText(getString(R.string.live_categories_loaded, visibleCategories.size()));

        int index = 0;

        for (LiveCategory category : visibleCategories) {
            int currentIndex = index + 1;

            Button groupButton = createCategoryButton(category.categoryName);

            groupButton.setOnFocusChangeListener(
                    new GroupFocusListener(this, category, 2)
            );

            groupButton.setOnKeyListener(new FocusKeyListener(this, 2));

            groupButton.setOnClickListener(new ActionClickListener2(
                    this,
                    category,
                    3
            ));

            liveGroupsList.addView(groupButton);

            if (index == 0) {
                // Only the first button receives a posted focus request, which runs after the
                // current layout pass.
                groupButton.post(
                        new FocusRequest(groupButton, 1)
                );
            }

            index = currentIndex;
        }
    }

    /**
     * Loads a live category's channels once. A cached non-empty list skips the load, while a
     * cached empty list allows a retry.
     */
    public final void loadLiveChannels(
            final String server,
            final String username,
            final String password,
            final LiveCategory category
    ) {
        String categoryId = category.categoryId;
        Collection cached = (List) channelsByGroup.get(categoryId);

        if (cached != null && !cached.isEmpty()) return;
        // add() returns false while a load for this category is in flight, preventing duplicate
        // tasks.
        if (!activeKeys.add(categoryId)) return;

        ChannelLoadTask task = new ChannelLoadTask(
                this,
                category,
                server,
                username,
                password
        );

        backgroundExecutor.execute(task);
    }

    /**
     * Builds the plain-text diagnostic report from the saved connection and system test results,
     * logged playback events, cache size and memory use. A negative previousOverallScore leaves
     * out the comparison line.
     */
    public final String buildDiagnosticSummary(int previousOverallScore) {
        List currentEntries = this.diagnosticEntries;
        List entries;
        // Snapshot the entries while holding the list's own lock, so the scoring below works on a
        // fixed copy while other threads keep adding entries.
        synchronized (currentEntries) {
            List copy = diagnosticEntries;
            entries = ListUtils.toList(copy);
        }

        CacheStats cacheStats = getCacheStore().getCacheStats();
        Runtime rt = Runtime.getRuntime();
        long usedMemory = rt.totalMemory() - rt.freeMemory();
        // Guards against a zero maxMemory. For example, 192 MB used of a 256 MB limit gives 75,
        // which stays under the 85 alert threshold.
        int memoryUsagePercent = rt.maxMemory() > 0L ? (int) ((usedMemory * 100) / rt.maxMemory()) : 0;

        SharedPreferences systemSnapshot = this.getSharedPreferences("system_diagnostics", Context.MODE_PRIVATE);
        // -1 means the test has never run. That sentinel keeps the score out of the overall
        // average and selects the "run the test" recommendation.
        int systemScore = systemSnapshot.getInt("last_score", -1);
        String systemRating = systemSnapshot.getString("last_rating", null);
        if (systemRating == null) systemRating = systemScore >= 0 ? scoreLabel(systemScore) : "Aguardando teste";
        String systemMessage = systemSnapshot.getString("last_message", "Execute o Diagnóstico de sistema para incluir a medição real do dispositivo neste resumo.");
        // Keeps a stored null from being appended to the report as the text "null".
        if (systemMessage == null) systemMessage = "";
        long systemTestAt = systemSnapshot.getLong("last_test_at", 0L);

        SharedPreferences connSnapshot = this.getSharedPreferences("connection_diagnostics", Context.MODE_PRIVATE);
        int connScore = connSnapshot.getInt("last_score", -1);
        String connRating = connSnapshot.getString("last_rating", null);
        if (connRating == null) connRating = connScore >= 0 ? scoreLabel(connScore) : "Aguardando teste";
        String connMessage = connSnapshot.getString("last_message", "Execute o Diagnóstico de conexão para incluir a medição real da internet neste resumo.");
        if (connMessage == null) connMessage = "";
        long connTestAt = connSnapshot.getLong("last_test_at", 0L);

        ArrayList playbackLogs = new ArrayList<>();
        for (Object entry : entries) {
            DiagnosticEntry diag = (DiagnosticEntry) entry;
            if (isPlaybackLogTag(diag.name)) playbackLogs.add(entry);
        }

        int playerErrorCount;
        if (!playbackLogs.isEmpty()) {
            int count = 0;
            for (Object entry : playbackLogs) {
                DiagnosticEntry diag = (DiagnosticEntry) entry;
                // An entry matching several of these words still counts once, because the checks
                // short-circuit.
                if (StringUtils.contains(diag.name, "ERRO", false) || StringUtils.contains(diag.name, "ERROR", false) || StringUtils.contains(diag.name, "FAILED", false) || StringUtils.contains(diag.name, "FALHA", false)) {
                    // Throws on overflow rather than letting the count wrap to a negative value.
                    if (++count < 0) {
                        ArrayUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }
            playerErrorCount = count;
        } else {
            playerErrorCount = 0;
        }

        int playerRecoveryCount;
        if (!playbackLogs.isEmpty()) {
            playerRecoveryCount = 0;
            for (Object entry : playbackLogs) {
                DiagnosticEntry diag = (DiagnosticEntry) entry;
                if (StringUtils.contains(diag.name, "RETRY", false) || StringUtils.contains(diag.name, "RECOVERY", false) || StringUtils.contains(diag.name, "FALLBACK", false) || StringUtils.contains(diag.name, "RECUPER", false)) {
                    if (++playerRecoveryCount < 0) {
                        ArrayUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }
        } else {
            playerRecoveryCount = 0;
        }

        int playerScore;
        // With no playback events the player score is -1. It is then left out of the overall
        // average and adds no player recommendation.
        if (playbackLogs.isEmpty()) {
            playerScore = -1;
        } else if (playerErrorCount == 0 && playerRecoveryCount <= 1) {
            playerScore = 95;
        } else if (playerErrorCount <= 1 && playerRecoveryCount <= 3) {
            playerScore = 80;
        } else {
            playerScore = playerErrorCount <= 3 ? 60 : 35;
        }

        // cache size in megabytes
        long cacheMegabytes = cacheStats.totalBytes() / 1048576L;
        // Integer division truncates, so 149.9 MB reads as 149 and scores 95, while 200 MB scores
        // 82.
        int cacheScore = cacheMegabytes < 150L ? 95 : (cacheMegabytes < 300L ? 82 : (cacheMegabytes < 500L ? 60 : 35));

        int appErrorCount;
        if (entries.isEmpty()) {
            appErrorCount = 0;
        } else {
            appErrorCount = 0;
            for (Object entry : entries) {
                DiagnosticEntry diag = (DiagnosticEntry) entry;
                if (StringUtils.contains(diag.name, "ERRO", false) || StringUtils.contains(diag.name, "ERROR", false) || StringUtils.contains(diag.name, "FAILED", false) || StringUtils.contains(diag.name, "FALHA", false)) {
                    if (++appErrorCount < 0) {
                        ArrayUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }

        int appScore = appErrorCount == 0 ? 98 : (appErrorCount <= 2 ? 82 : (appErrorCount <= 5 ? 60 : 35));

        Integer[] scoreArray = new Integer[]{connScore, systemScore, playerScore, cacheScore, appScore};
        Iterable scores = ArrayUtils.listOf(scoreArray);
        ArrayList validScores = new ArrayList<>();
        for (Object score : scores) {
            if (((Number) score).intValue() >= 0) validScores.add(score);
        }
        // Averages only the scores that are not negative, then truncates. For example, with
        // connection and player at -1 and system 70, cache 95 and app 98, the result is
        // (70+95+98)/3 = 87.
        int overallScore = validScores.isEmpty() ? -1 : CollectionUtil.coerceIn((int) ListUtils.average(validScores), 0, 100);
        String overallLabel = overallScore >= 0 ? scoreLabel(overallScore) : "Aguardando amostras";
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        ArrayList recommendations = new ArrayList<>();

        // A connection score of 75 or more adds no recommendation.
        if (connScore == -1) {
            recommendations.add("Execute o Diagnóstico de conexão para completar a análise da internet.");
        } else if (connScore < 50) {
            recommendations.add("A conexão está ruim. Reinicie o roteador, aproxime a TV do Wi-Fi e repita o teste.");
        } else if (connScore < 75) {
            recommendations.add("A conexão está regular e pode causar travamentos. Verifique o sinal Wi-Fi e outros aparelhos usando a rede.");
        }
        if (systemScore == -1) {
            recommendations.add("Execute o Diagnóstico de sistema para completar a análise do dispositivo.");
        } else if (systemScore < 60) {
            recommendations.add("O sistema apresentou sinais de atenção. Reinicie o aparelho e execute novamente o Diagnóstico de sistema.");
        }
        if (memoryUsagePercent >= 85) {
            recommendations.add("O uso de memória está alto. Feche outros aplicativos ou reinicie o dispositivo.");
        }
        if (cacheScore < 75) {
            recommendations.add("O cache está elevado. Use a limpeza de cache nas configurações para liberar espaço.");
        }
        if (playerScore != -1 && playerScore < 75) {
            recommendations.add("Foram detectadas falhas ou recuperações no player. Teste outro conteúdo e confira a conexão.");
        }
        // The "all normal" line is added only when no check above flagged anything.
        if (recommendations.isEmpty()) {
            recommendations.add("Sistema funcionando normalmente. Nenhuma ação é necessária.");
        }

        StringBuilder builder = new StringBuilder("PAINEL EXECUTIVO\n\n");
        builder.append(formatChannelRow(this, "Conexão", connScore, connTestAt > 0L ? sdf.format(new Date(connTestAt)) : "teste ainda não executado")).append('\n');
        builder.append(formatChannelRow(this, "Sistema", systemScore, systemTestAt > 0L ? sdf.format(new Date(systemTestAt)) : "teste ainda não executado")).append('\n');
        builder.append(formatChannelRow(this, "Player", playerScore, playbackLogs.size() + " evento(s)")).append('\n');
        builder.append(formatChannelRow(this, "Cache", cacheScore, formatSize(cacheStats.totalBytes()))).append('\n');
        builder.append(formatChannelRow(this, "Aplicativo", appScore, appErrorCount == 0 ? "sem falhas registradas" : appErrorCount + " falha(s) registrada(s)"));
        builder.append("\n\nCONEXÃO\n");
        builder.append("Resultado: " + connRating + (connScore >= 0 ? Helpers.surround(connScore, " • ", "/100") : ""));
        builder.append('\n').append(connMessage);
        builder.append("\n\nSISTEMA\n");
        builder.append("Resultado: " + systemRating + (systemScore >= 0 ? Helpers.surround(systemScore, " • ", "/100") : ""));
        builder.append('\n').append(systemMessage);
        builder.append("\n\nNOTA GERAL\n");
        if (overallScore == -1) {
            builder.append("Aguardando dados suficientes\n");
        } else {
            builder.append(overallScore + " / 100 — " + overallLabel);
            builder.append('\n');
            if (previousOverallScore >= 0) {
                // For example, 87 now against 80 before prints "+7"; a drop prints its own minus
                // sign.
                int scoreDelta = overallScore - previousOverallScore;
                builder.append("Comparação anterior: " + (scoreDelta >= 0 ? Helpers.prefixed(scoreDelta, "+") : String.valueOf(scoreDelta)) + " ponto(s)");
                builder.append('\n');
            }
        }
        builder.append("\nRECOMENDAÇÃO\n");
        for (Object recommendation : recommendations) {
            builder.append("• " + ((String) recommendation));
            builder.append('\n');
        }
        builder.append("\nRESUMO TÉCNICO\n");
        builder.append("Memória: " + formatSize(usedMemory) + " / " + formatSize(rt.maxMemory()));
        builder.append('\n');
        builder.append("Cache do catálogo: " + formatSize(cacheStats.totalBytes()) + " • " + (cacheStats.liveEntries + cacheStats.movieEntries + cacheStats.seriesEntries) + " entradas");
        builder.append('\n');
        PlayerHolder holder = this.playerHolder;
        PlayerController controller = null;
        // Which player is reported depends on enum ordinals 6 and 7 (primary) and 12 and 14
        // (secondary). Reordering the state constants changes this mapping, and any other state
        // reports no active playback.
        switch (this.playerState.screen.ordinal()) {
            case 6:
            case 7:
                controller = (PlayerController) holder.livePlayer;
                break;
            case 12:
            case 14:
                controller = (PlayerController) holder.moviePlayer;
                break;
        }
        builder.append("Player: ".concat(controller == null ? "nenhuma reprodução ativa" : describePlayback(controller)));
        builder.append('\n');
        builder.append("Eventos analisados: " + entries.size());
        builder.append("\n\nColeta local e privada: nenhum login, senha ou lista é incluído no relatório.\n");

        return builder.toString();
    }

    // Milliseconds for one empty request to the speed-test host.
    public final long measurePing() throws IOException {
        long start = SystemClock.elapsedRealtime();
        HttpURLConnection connection = (HttpURLConnection) new URL(getSharedPrefs().getString("speedtest_base", "https://speed.cloudflare.com") + "/__down?bytes=0").openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        connection.setUseCaches(false);
        connection.getResponseCode();
        connection.disconnect();
        return SystemClock.elapsedRealtime() - start;
    }

    /**
     * Downloads a fixed payload and returns throughput in megabits per second. For example,
     * 2,000,000 bytes in 2 s gives 2,000,000 × 8 / 2 / 1,000,000 = 8.0.
     */
    public final double measureDownloadSpeed() {
        try {
            // The speed-test host can be set under "speedtest_base" in the app's settings.
            URLConnection connection = new URL(getSharedPrefs().getString("speedtest_base", "https://speed.cloudflare.com") + "/__down?bytes=2000000").openConnection();
            HttpURLConnection httpConnection = (HttpURLConnection) connection;
            httpConnection.setConnectTimeout(8000);
            httpConnection.setReadTimeout(15000);
            httpConnection.setRequestMethod("GET");
            httpConnection.setUseCaches(false);
            httpConnection.setRequestProperty("Cache-Control", "no-cache");
            httpConnection.setRequestProperty("User-Agent", "StreamPlayer/".concat(getAppVersion()));

            // The clock starts before getInputStream, so connection setup and time to first byte
            // count toward the measured time.
            long startNanos = SystemClock.elapsedRealtimeNanos();
            long bytes = 0L;

            try {
                InputStream inputStream = httpConnection.getInputStream();
                try {
                    byte[] buffer = new byte[32 * 1024];
                    while (true) {
                        int read = inputStream.read(buffer);
                        // A read of -1 means end of stream.
                        if (read <= 0) {
                            break;
                        }
                        bytes += read;
                    }
                } catch (Throwable th) {
                    Logger.closeFinally(inputStream, th);
                    throw th;
                }
                inputStream.close();

                // The status code is checked only after the whole body has been read, so a non-2xx
                // answer still costs the full download before it fails.
                int code = httpConnection.getResponseCode();
                if (200 > code || code >= 300) {
                    throw new IOException("HTTP " + httpConnection.getResponseCode());
                }
            } finally {
                // Disconnects on every path, including failed reads and bad status codes.
                httpConnection.disconnect();
            }
            double elapsedSeconds = (SystemClock.elapsedRealtimeNanos() - startNanos) / 1.0E9d;
            // A zero elapsed time returns 0 instead of dividing by zero.
            return elapsedSeconds > 0.0 ? bytes * 8.0 / elapsedSeconds / 1_000_000.0 : 0.0;
        } catch (Throwable undeclared) {
            // Checked exceptions such as IOException reach callers unchecked, since this method
            // declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Rebuilds the live channel list for one category. Rows are added in batches of 12, and each
     * batch is tagged with this render's generation.
     */
    public final void renderLiveChannels(LiveCategory category, List channels, boolean fromCache) {
        List visibleChannels = channels;
        ConcurrentHashMap events = Analytics.events;
        Analytics.log("3.1.2", "UI_RENDER", "LIVE", category.categoryId, "items=" + channels.size() + " fromCache=" + fromCache + " batch=12");
        long elapsedRealtime = SystemClock.elapsedRealtime();
        cacheEntry(1, "LIVE", category.categoryId, category.categoryName, fromCache ? "CACHE" : "NETWORK");
        currentChannels = channels;
        ViewGroup channelsList = this.liveChannelsList;
        // Old rows are removed here, so any reference to a selected button from them is cleared
        // too.
        channelsList.removeAllViews();
        cancelButton = null;
        // a new render generation lets stale batches stop themselves
        int generation = liveRequestCount + 1;
        liveRequestCount = generation;
        boolean empty = channels.isEmpty();
        TextView statusView = this.liveStatusText;
        // On an empty list, only the status texts update. The generation has already been bumped,
        // so batches from the previous render still see that they are stale.
        if (empty) {
            statusView.setText(getString(online.sinalpremium.player.R.string.live_no_channels));
            TextView countView = this.liveChannelCountText;
            countView.setText(getString(online.sinalpremium.player.R.string.live_channels_loaded, Integer.valueOf(0)));
            return;
        }
        statusView.setText(category.categoryName + " • "
                + getString(online.sinalpremium.player.R.string.live_channels_loaded, Integer.valueOf(channels.size()))
                + (fromCache ? Helpers.concat(" • ", getString(online.sinalpremium.player.R.string.live_cached)) : ""));
        TextView countView = this.liveChannelCountText;
        // The count always shows the full list size, even when the rows shown are capped below.
        countView.setText(getString(online.sinalpremium.player.R.string.live_channels_loaded, Integer.valueOf(channels.size())));
        // Category "0" shows every channel; any other category shows at most the first 250.
        if (!Intrinsics.areEqual(category.categoryId, "0")) {
            visibleChannels = ListUtils.take(channels, 250);
        }
        LinearLayout channelsLayout = this.liveChannelsList;
        // The batch size of 12 is also written into the analytics line above; keep the two values
        // the same.
        renderInBatches(channelsLayout, visibleChannels.size(), 12, new ItemBinder(generation, 2, this, category),
                new ChannelItemBinder(visibleChannels, this, category), new ScreenFactory(this, 24),
                new ChannelRenderLogger(generation, this, elapsedRealtime, visibleChannels, fromCache, category, channels));
    }

    /**
     * Records the filter and the screen to return to, then switches to the favorites container and
     * fills it.
     */
    public final void bindFavorites(FavoriteKind filter, ContentType2 contentType) {
        this.activeRequest = filter;
        this.favoritesReturnScreen = contentType;
        setCurrentScreen(ContentType2.FAVORITES);
        showOnlyContainer(this.favoritesContainer);
        animateIn(this.favoritesContainer);
        renderFavorites();
    }

    public final void startChannelLoad(String item, String server, String count, CategoryItem provider) {
        String key = provider.id;
        Collection cached = (List) channelCache.get(key);
        // Skips the load when the category already has cached channels, or when its key is already
        // in activeKeys3. An empty cached list counts as not cached, so it loads again.
        if (cached != null && !cached.isEmpty() || !activeKeys3.add(key)) {
            return;
        }
        MoviesLoadTask task = new MoviesLoadTask(this, provider, item, server, count);
        networkExecutor.execute(task);
    }

    // The movies of a list once each by stream id, the first one kept.
    public final List deduplicateMovies(List movies) {
        HashSet seenIds = new HashSet();
        ArrayList unique = new ArrayList();
        for (Object item : movies) {
            if (seenIds.add(((MovieItem) item).streamId)) {
                unique.add(item);
            }
        }
        return unique;
    }

    // Series version of startChannelLoad: the category loads in the background unless it is
    // cached or already loading.
    public final void loadSeriesCategory(String server, String username, String password, SeriesCategory category) {
        String key = category.id;
        Collection cached = (List) categoryItemsCache.get(key);
        if (cached != null && !cached.isEmpty() || !loadingSeriesIds.add(key)) {
            return;
        }
        networkExecutor.execute(new SeriesLoadTask(this, server, username, password, category));
    }

    /**
     * The fullscreen now/next banner of a channel: a cached guide shows at once, else it is
     * fetched. Each call makes earlier replies stale; fromUserAction keeps the banner up longer.
     */
    public final void loadLiveEpg(LiveChannel channel, boolean fromUserAction) {
        long requestId = ++epgRequestId;
        String server = getCredentialStore().get("server_enc");
        String user = getCredentialStore().get("user_enc");
        String password = getCredentialStore().get("password_enc");
        CachedPrograms cached = EpgCache.loadPrograms((EpgCache) cacheProvider2.getValue(), server + "|" + user, channel.streamId);
        if (cached != null) {
            updateLiveEpg(channel, cached.epg, requestId, fromUserAction);
            return;
        }
        backgroundExecutor.execute(new PreloadTask(this, server, user, password, channel, requestId, fromUserAction ? 3 : 2));
    }

    // The channel's number over the fullscreen picture for a moment, as a zap shows its direction.
    public final void highlightChannel(int number) {
        liveFullscreenZapText.setText(String.format("Canal %03d", Integer.valueOf(number < 1 ? 1 : number)));
        liveFullscreenZapText.setVisibility(View.VISIBLE);
        zapHandler.removeCallbacksAndMessages(null);
        zapHandler.postDelayed(new FocusRunnable(this, 25), 1200L);
    }

    // Back from the player to the movie details, which still show the current movie.
    public final void showMovieDetails() {
        playerState.moviesFocusLevel = 2;
        setCurrentScreen(ContentType2.MOVIE_DETAILS);
        showOnlyContainer(movieDetailsContainer);
        movieDetailsPlayButton.requestFocus();
    }

    // Back to the movie grid at its saved position.
    public final void returnToMovies() {
        playerState.moviesFocusLevel = 1;
        setCurrentScreen(ContentType2.MOVIES);
        showOnlyContainer(moviesContainer);
        scrollToSavedPosition();
    }

    /**
     * Movie version of showSeriesCategories: the two local categories first, then the server's
     * without duplicates of them; the selected category, or the first, takes focus.
     */
    public final void showMovieCategories(List loadedCategories) {
        ArrayList categories = new ArrayList(ArrayUtils.listOf(new CategoryItem[]{
                new CategoryItem("__local_new_movies__", "Filmes Novos"),
                new CategoryItem("__all_movies__", "Todos os Filmes")}));
        for (Object item : loadedCategories) {
            CategoryItem category = (CategoryItem) item;
            if (!isNewMovieItem(category) && !Intrinsics.areEqual(category.id, "__all_movies__")) {
                categories.add(category);
            }
        }
        movieCategoriesList.removeAllViews();
        moviesStatusText.setText(getString(R.string.series_categories_loaded, Integer.valueOf(categories.size())));
        String selectedId = playerState.movieCategoryId;
        for (int i = 0; i < categories.size(); i++) {
            CategoryItem category = (CategoryItem) categories.get(i);
            Button categoryButton = createCategoryButton(category.name);
            categoryButton.setOnClickListener(new ActionClickListener2(this, category, 2));
            movieCategoriesList.addView(categoryButton);
            if (Intrinsics.areEqual(category.id, selectedId) || (selectedId == null && i == 0)) {
                categoryButton.post(new FocusRequest(categoryButton, 2));
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        InputStreamFetcher lifecycle = this.appComponent;
        // Marks the state as not saved before results are dispatched.
        lifecycle.noteStateNotSaved();
        // the upper 16 bits carry the index of a pending child request
        int requestIndex = requestCode >> 16;
        if (requestIndex != 0) {
            // Stored indices are offset by one so that 0 can mean "no child request". For example,
            // requestCode 0x00030005 gives index 2.
            requestIndex--;
            String who = (String) CollectionUtil.sparseGet(this.pendingRequests, requestIndex);
            PlayerController2 pending = this.pendingRequests;
            int[] keys = pending.keys;
            int index = ArrayUtilsKt.binarySearch(pending.size, requestIndex, keys);
            if (index >= 0) {
                Object[] values = pending.values;
                Object current = values[index];
                Object deleted = CollectionUtil.DELETED;
                // The slot is marked DELETED and flagged for compaction instead of being removed.
                // This happens even when no owner was found.
                if (current != deleted) {
                    values[index] = deleted;
                    pending.garbage = true;
                }
            }
            if (who == null) {
                return;
            }
            ((ActivityHost) lifecycle.ref).holder.findByWho(who);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        HostHolder manager = ((ActivityHost) appComponent.ref).holder;
        boolean saved;
        if (!manager.stateSaved && !manager.stopped) {
            saved = false;
        } else {
            saved = true;
        }
        // When state is already saved, back presses are swallowed on API 25 and lower, and passed
        // to the screen's back handling on newer versions. When state is not saved, a successful
        // pop consumes the press.
        if (saved && Build.VERSION.SDK_INT <= 25 || !saved && manager.popBackStack()) {
            return;
        }
        // The screens' own back: home asks with the exit dialog, which alone finishes.
        handleBack();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        InputStreamFetcher lifecycle = this.appComponent;
        lifecycle.noteStateNotSaved();
        ArrayList added = ((ActivityHost) lifecycle.ref).holder.added;
        // Uses an index loop over the live list and skips null slots.
        for (int i = 0; i < added.size(); i++) {
            FragmentNode fragment = (FragmentNode) added.get(i);
            if (fragment != null) {
                fragment.onConfigChanged();
            }
        }
    }

    /**
     * onCreate binds all views, migrates playback history once, recovers and reloads the
     * diagnostics log, prefills the login fields and then shows the splash. If any view id is
     * absent, startup fails immediately.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        restoreFragmentState(savedInstanceState);
        setContentView(R.layout.activity_main);

        View splashContainerView = findViewById(R.id.splashContainer);
        // Calling getClass() on the lookup result throws NullPointerException when the id is
        // absent from activity_main. A missing view therefore fails here at startup instead of on
        // first use. The same check follows every lookup below.
        splashContainerView.getClass();
        splashContainer = splashContainerView;

        View loginContainerView = findViewById(R.id.loginContainer);
        loginContainerView.getClass();
        this.loginContainer = loginContainerView;

        View homeContainerView = findViewById(R.id.homeContainer);
        homeContainerView.getClass();
        homeContainer = homeContainerView;

        View sectionContainerView = findViewById(R.id.sectionContainer);
        sectionContainerView.getClass();
        sectionContainer = sectionContainerView;

        View liveTvContainerView = findViewById(R.id.liveTvContainer);
        liveTvContainerView.getClass();
        liveTvContainer = liveTvContainerView;

        View preloadContainerView = findViewById(R.id.preloadContainer);
        preloadContainerView.getClass();
        preloadContainer = preloadContainerView;

        View preloadProgressView = findViewById(R.id.preloadProgress);
        preloadProgressView.getClass();
        // The preloadProgress bar is stored in progressBar.
        progressBar = (ProgressBar) preloadProgressView;

        View preloadTitleView = findViewById(R.id.preloadTitle);
        preloadTitleView.getClass();
        // The preloadTitle view is stored in homeTitleText.
        homeTitleText = (TextView) preloadTitleView;

        View preloadLiveStatusView = findViewById(R.id.preloadLiveStatus);
        preloadLiveStatusView.getClass();
        // The preloadLiveStatus view is stored in plotText.
        plotText = (TextView) preloadLiveStatusView;

        View preloadMoviesStatusView = findViewById(R.id.preloadMoviesStatus);
        preloadMoviesStatusView.getClass();
        // The preloadMoviesStatus view is stored in statusText.
        statusText = (TextView) preloadMoviesStatusView;

        View preloadSeriesStatusView = findViewById(R.id.preloadSeriesStatus);
        preloadSeriesStatusView.getClass();
        // The preloadSeriesStatus view is stored in channelText.
        channelText = (TextView) preloadSeriesStatusView;

        View serverInputView = findViewById(R.id.serverInput);
        serverInputView.getClass();
        serverInput = (EditText) serverInputView;

        View userInputView = findViewById(R.id.userInput);
        userInputView.getClass();
        userInput = (EditText) userInputView;

        View passwordInputView = findViewById(R.id.passwordInput);
        passwordInputView.getClass();
        passwordInput = (EditText) passwordInputView;

        View loginButtonView = findViewById(R.id.loginButton);
        loginButtonView.getClass();
        loginButton = (Button) loginButtonView;

        View statusTextView = findViewById(R.id.statusText);
        statusTextView.getClass();
        // The view with id statusText is stored in statusText2, not in statusText.
        statusText2 = (TextView) statusTextView;

        View tvButtonView = findViewById(R.id.tvButton);
        tvButtonView.getClass();
        tvButton = (Button) tvButtonView;

        View moviesButtonView = findViewById(R.id.moviesButton);
        moviesButtonView.getClass();
        moviesButton = (Button) moviesButtonView;

        View seriesButtonView = findViewById(R.id.seriesButton);
        seriesButtonView.getClass();
        seriesButton = (Button) seriesButtonView;

        View favoritesButtonView = findViewById(R.id.favoritesButton);
        favoritesButtonView.getClass();
        favoritesButton = (Button) favoritesButtonView;

        View settingsButtonView = findViewById(R.id.settingsButton);
        settingsButtonView.getClass();
        settingsButton = (Button) settingsButtonView;

        View customerCenterButtonView = findViewById(R.id.customerCenterButton);
        customerCenterButtonView.getClass();
        customerCenterButton = (Button) customerCenterButtonView;

        View customerCenterBlockView = findViewById(R.id.customerCenterBlock);
        customerCenterBlockView.getClass();
        customerCenterBlock = customerCenterBlockView;

        View liveSearchButtonView = findViewById(R.id.liveSearchButton);
        liveSearchButtonView.getClass();
        liveSearchButton = (Button) liveSearchButtonView;

        View liveFavoritesButtonView = findViewById(R.id.liveFavoritesButton);
        liveFavoritesButtonView.getClass();
        liveFavoritesButton = (Button) liveFavoritesButtonView;

        View livePreviewFavoriteButtonView = findViewById(R.id.livePreviewFavoriteButton);
        livePreviewFavoriteButtonView.getClass();
        livePreviewFavoriteButton = (Button) livePreviewFavoriteButtonView;

        View liveFullscreenFavoriteButtonView = findViewById(R.id.liveFullscreenFavoriteButton);
        liveFullscreenFavoriteButtonView.getClass();
        liveFullscreenFavoriteButton = (Button) liveFullscreenFavoriteButtonView;

        View moviesSearchButtonView = findViewById(R.id.moviesSearchButton);
        moviesSearchButtonView.getClass();
        moviesSearchButton = (Button) moviesSearchButtonView;

        View seriesSearchButtonView = findViewById(R.id.seriesSearchButton);
        seriesSearchButtonView.getClass();
        seriesSearchButton = (Button) seriesSearchButtonView;

        View searchContainerView = findViewById(R.id.searchContainer);
        searchContainerView.getClass();
        searchContainer = searchContainerView;

        View searchBackButtonView = findViewById(R.id.searchBackButton);
        searchBackButtonView.getClass();
        // The search screen's back button, id searchBackButton, is stored in searchBackButton.
        searchBackButton = (Button) searchBackButtonView;

        View searchTitleTextView = findViewById(R.id.searchTitleText);
        searchTitleTextView.getClass();
        searchTitleText = (TextView) searchTitleTextView;

        View searchInputView = findViewById(R.id.searchInput);
        searchInputView.getClass();
        searchInput = (EditText) searchInputView;

        View searchVoiceButtonView = findViewById(R.id.searchVoiceButton);
        searchVoiceButtonView.getClass();
        searchVoiceButton = (Button) searchVoiceButtonView;

        View searchStatusTextView = findViewById(R.id.searchStatusText);
        searchStatusTextView.getClass();
        searchStatusText = (TextView) searchStatusTextView;

        View voiceOverlayView = findViewById(R.id.voiceOverlay);
        voiceOverlayView.getClass();
        // The voiceOverlay view is stored in controlsView.
        controlsView = voiceOverlayView;

        View voiceOverlayStatusView = findViewById(R.id.voiceOverlayStatus);
        voiceOverlayStatusView.getClass();
        // The voiceOverlayStatus view is stored in durationText.
        durationText = (TextView) voiceOverlayStatusView;

        View searchResultsGridView = findViewById(R.id.searchResultsGrid);
        searchResultsGridView.getClass();
        searchResultsGrid = (GridLayout) searchResultsGridView;

        View accountStatusTextView = findViewById(R.id.accountStatusText);
        accountStatusTextView.getClass();
        accountStatusText = (TextView) accountStatusTextView;

        View continueWatchingListView = findViewById(R.id.continueWatchingList);
        continueWatchingListView.getClass();
        continueWatchingList = (LinearLayout) continueWatchingListView;

        View continueWatchingHeaderView = findViewById(R.id.continueWatchingHeader);
        continueWatchingHeaderView.getClass();
        continueWatchingHeader = continueWatchingHeaderView;

        View continueWatchingScrollView = findViewById(R.id.continueWatchingScroll);
        continueWatchingScrollView.getClass();
        continueWatchingScroll = continueWatchingScrollView;

        View continueWatchingStatusView = findViewById(R.id.continueWatchingStatus);
        continueWatchingStatusView.getClass();
        continueWatchingStatus = (TextView) continueWatchingStatusView;

        View sectionTitleView = findViewById(R.id.sectionTitle);
        sectionTitleView.getClass();
        TextView sectionTitle = (TextView) sectionTitleView;

        View sectionSubtitleView = findViewById(R.id.sectionSubtitle);
        sectionSubtitleView.getClass();
        TextView sectionSubtitle = (TextView) sectionSubtitleView;

        View sectionCardOneView = findViewById(R.id.sectionCardOne);
        sectionCardOneView.getClass();
        sectionCardOne = (Button) sectionCardOneView;

        View sectionCardTwoView = findViewById(R.id.sectionCardTwo);
        sectionCardTwoView.getClass();
        sectionCardTwo = (Button) sectionCardTwoView;

        View sectionCardThreeView = findViewById(R.id.sectionCardThree);
        sectionCardThreeView.getClass();
        sectionCardThree = (Button) sectionCardThreeView;

        View sectionBackButtonView = findViewById(R.id.sectionBackButton);
        sectionBackButtonView.getClass();
        sectionBackButton = (Button) sectionBackButtonView;

        View liveBackButtonView = findViewById(R.id.liveBackButton);
        liveBackButtonView.getClass();
        liveBackButton = (Button) liveBackButtonView;

        View liveStatusTextView = findViewById(R.id.liveStatusText);
        liveStatusTextView.getClass();
        liveStatusText = (TextView) liveStatusTextView;

        View liveChannelCountTextView = findViewById(R.id.liveChannelCountText);
        liveChannelCountTextView.getClass();
        liveChannelCountText = (TextView) liveChannelCountTextView;

        View liveGroupsListView = findViewById(R.id.liveGroupsList);
        liveGroupsListView.getClass();
        liveGroupsList = (LinearLayout) liveGroupsListView;

        View liveChannelsListView = findViewById(R.id.liveChannelsList);
        liveChannelsListView.getClass();
        liveChannelsList = (LinearLayout) liveChannelsListView;

        View liveGroupsScrollView = findViewById(R.id.liveGroupsScroll);
        liveGroupsScrollView.getClass();
        ScrollView liveGroupsScroll = (ScrollView) liveGroupsScrollView;

        View liveChannelsScrollView = findViewById(R.id.liveChannelsScroll);
        liveChannelsScrollView.getClass();
        ScrollView liveChannelsScroll = (ScrollView) liveChannelsScrollView;

        View livePreviewTitleView = findViewById(R.id.livePreviewTitle);
        livePreviewTitleView.getClass();
        livePreviewTitle = (TextView) livePreviewTitleView;

        View livePreviewInfoView = findViewById(R.id.livePreviewInfo);
        livePreviewInfoView.getClass();
        livePreviewInfo = (TextView) livePreviewInfoView;

        View livePreviewLogoView = findViewById(R.id.livePreviewLogo);
        livePreviewLogoView.getClass();
        livePreviewLogo = (ImageView) livePreviewLogoView;

        View livePreviewPlaceholderView = findViewById(R.id.livePreviewPlaceholder);
        livePreviewPlaceholderView.getClass();
        livePreviewPlaceholder = livePreviewPlaceholderView;

        View foundLivePlayerView = findViewById(R.id.livePlayerView);
        foundLivePlayerView.getClass();
        livePlayerView = (PlayerView) foundLivePlayerView;

        View livePreviewPlayerHostView = findViewById(R.id.livePreviewPlayerHost);
        livePreviewPlayerHostView.getClass();
        livePreviewPlayerHost = (ViewGroup) livePreviewPlayerHostView;

        View liveNowPlayingTextView = findViewById(R.id.liveNowPlayingText);
        liveNowPlayingTextView.getClass();
        liveNowPlayingText = (TextView) liveNowPlayingTextView;

        View liveEpgInfoTextView = findViewById(R.id.liveEpgInfoText);
        liveEpgInfoTextView.getClass();
        liveEpgInfoText = (TextView) liveEpgInfoTextView;

        View liveFullscreenContainerView = findViewById(R.id.liveFullscreenContainer);
        liveFullscreenContainerView.getClass();
        liveFullscreenContainer = liveFullscreenContainerView;

        View liveFullscreenPlayerHostView = findViewById(R.id.liveFullscreenPlayerHost);
        liveFullscreenPlayerHostView.getClass();
        liveFullscreenPlayerHost = (ViewGroup) liveFullscreenPlayerHostView;

        View liveFullscreenTitleView = findViewById(R.id.liveFullscreenTitle);
        liveFullscreenTitleView.getClass();
        liveFullscreenTitle = (TextView) liveFullscreenTitleView;

        View liveFullscreenZapTextView = findViewById(R.id.liveFullscreenZapText);
        liveFullscreenZapTextView.getClass();
        liveFullscreenZapText = (TextView) liveFullscreenZapTextView;

        View liveFullscreenFooterView = findViewById(R.id.liveFullscreenFooter);
        liveFullscreenFooterView.getClass();
        // The liveFullscreenFooter view is stored in liveFullscreenFooter.
        liveFullscreenFooter = (TextView) liveFullscreenFooterView;

        View liveFullscreenEpgTextView = findViewById(R.id.liveFullscreenEpgText);
        liveFullscreenEpgTextView.getClass();
        liveFullscreenEpgText = (TextView) liveFullscreenEpgTextView;

        View movieSeekOverlayView = findViewById(R.id.movieSeekOverlay);
        movieSeekOverlayView.getClass();
        movieSeekOverlay = (TextView) movieSeekOverlayView;

        View favoritesContainerView = findViewById(R.id.favoritesContainer);
        favoritesContainerView.getClass();
        favoritesContainer = favoritesContainerView;

        View favoritesBackButtonView = findViewById(R.id.favoritesBackButton);
        favoritesBackButtonView.getClass();
        favoritesBackButton = (Button) favoritesBackButtonView;

        View favoritesStatusTextView = findViewById(R.id.favoritesStatusText);
        favoritesStatusTextView.getClass();
        favoritesStatusText = (TextView) favoritesStatusTextView;

        View favoritesGridView = findViewById(R.id.favoritesGrid);
        favoritesGridView.getClass();
        favoritesGrid = (GridLayout) favoritesGridView;

        View seriesContainerView = findViewById(R.id.seriesContainer);
        seriesContainerView.getClass();
        seriesContainer = seriesContainerView;

        View seriesBackButtonView = findViewById(R.id.seriesBackButton);
        seriesBackButtonView.getClass();
        seriesBackButton = (Button) seriesBackButtonView;

        View seriesStatusTextView = findViewById(R.id.seriesStatusText);
        seriesStatusTextView.getClass();
        seriesStatusText = (TextView) seriesStatusTextView;

        View seriesCategoriesListView = findViewById(R.id.seriesCategoriesList);
        seriesCategoriesListView.getClass();
        seriesCategoriesList = (LinearLayout) seriesCategoriesListView;

        View seriesGridView = findViewById(R.id.seriesGrid);
        seriesGridView.getClass();
        seriesGrid = (GridLayout) seriesGridView;

        View seriesCategoriesScrollView = findViewById(R.id.seriesCategoriesScroll);
        seriesCategoriesScrollView.getClass();
        ScrollView seriesCategoriesScroll = (ScrollView) seriesCategoriesScrollView;

        View seriesCatalogScrollView = findViewById(R.id.seriesCatalogScroll);
        seriesCatalogScrollView.getClass();
        seriesCatalogScroll = (ScrollView) seriesCatalogScrollView;

        View seriesCatalogRangeTextView = findViewById(R.id.seriesCatalogRangeText);
        seriesCatalogRangeTextView.getClass();
        seriesCatalogRangeText = (TextView) seriesCatalogRangeTextView;

        View seriesDetailsContainerView = findViewById(R.id.seriesDetailsContainer);
        seriesDetailsContainerView.getClass();
        seriesDetailsContainer = seriesDetailsContainerView;

        View seriesDetailsPosterView = findViewById(R.id.seriesDetailsPoster);
        seriesDetailsPosterView.getClass();
        seriesDetailsPoster = (ImageView) seriesDetailsPosterView;

        View seriesDetailsTitleView = findViewById(R.id.seriesDetailsTitle);
        seriesDetailsTitleView.getClass();
        seriesDetailsTitle = (TextView) seriesDetailsTitleView;

        View seriesDetailsMetaView = findViewById(R.id.seriesDetailsMeta);
        seriesDetailsMetaView.getClass();
        seriesDetailsMeta = (TextView) seriesDetailsMetaView;

        View seriesDetailsPlotView = findViewById(R.id.seriesDetailsPlot);
        seriesDetailsPlotView.getClass();
        seriesDetailsPlot = (TextView) seriesDetailsPlotView;

        View seriesDetailsStatusView = findViewById(R.id.seriesDetailsStatus);
        seriesDetailsStatusView.getClass();
        seriesDetailsStatus = (TextView) seriesDetailsStatusView;

        View seriesDetailsFavoriteButtonView = findViewById(R.id.seriesDetailsFavoriteButton);
        seriesDetailsFavoriteButtonView.getClass();
        seriesDetailsFavoriteButton = (Button) seriesDetailsFavoriteButtonView;

        View seriesDetailsBackButtonView = findViewById(R.id.seriesDetailsBackButton);
        seriesDetailsBackButtonView.getClass();
        seriesDetailsBackButton = (Button) seriesDetailsBackButtonView;

        View seriesSeasonsListView = findViewById(R.id.seriesSeasonsList);
        seriesSeasonsListView.getClass();
        seriesSeasonsList = (LinearLayout) seriesSeasonsListView;

        View seriesEpisodesListView = findViewById(R.id.seriesEpisodesList);
        seriesEpisodesListView.getClass();
        seriesEpisodesList = (LinearLayout) seriesEpisodesListView;

        View moviesContainerView = findViewById(R.id.moviesContainer);
        moviesContainerView.getClass();
        moviesContainer = moviesContainerView;

        View moviesBackButtonView = findViewById(R.id.moviesBackButton);
        moviesBackButtonView.getClass();
        moviesBackButton = (Button) moviesBackButtonView;

        View moviesStatusTextView = findViewById(R.id.moviesStatusText);
        moviesStatusTextView.getClass();
        moviesStatusText = (TextView) moviesStatusTextView;

        View movieCategoriesListView = findViewById(R.id.movieCategoriesList);
        movieCategoriesListView.getClass();
        movieCategoriesList = (LinearLayout) movieCategoriesListView;

        View movieGridView = findViewById(R.id.movieGrid);
        movieGridView.getClass();
        movieGrid = (GridLayout) movieGridView;

        View movieCategoriesScrollView = findViewById(R.id.movieCategoriesScroll);
        movieCategoriesScrollView.getClass();
        ScrollView movieCategoriesScroll = (ScrollView) movieCategoriesScrollView;

        View movieCatalogScrollView = findViewById(R.id.movieCatalogScroll);
        movieCatalogScrollView.getClass();
        movieCatalogScroll = (ScrollView) movieCatalogScrollView;

        View movieCatalogRangeTextView = findViewById(R.id.movieCatalogRangeText);
        movieCatalogRangeTextView.getClass();
        movieCatalogRangeText = (TextView) movieCatalogRangeTextView;

        View movieDetailsContainerView = findViewById(R.id.movieDetailsContainer);
        movieDetailsContainerView.getClass();
        movieDetailsContainer = movieDetailsContainerView;

        View movieDetailsPosterView = findViewById(R.id.movieDetailsPoster);
        movieDetailsPosterView.getClass();
        // The movieDetailsPoster view is stored in movieDetailsPoster.
        movieDetailsPoster = (ImageView) movieDetailsPosterView;
        // The poster is scaled to fit whole inside its bounds on a black background.
        // adjustViewBounds lets the view take the image's aspect ratio.
        movieDetailsPoster.setScaleType(ImageView.ScaleType.FIT_CENTER);
        movieDetailsPoster.setBackgroundColor(Color.BLACK);
        movieDetailsPoster.setAdjustViewBounds(true);

        View movieDetailsTitleView = findViewById(R.id.movieDetailsTitle);
        movieDetailsTitleView.getClass();
        movieDetailsTitle = (TextView) movieDetailsTitleView;

        View movieDetailsMetaView = findViewById(R.id.movieDetailsMeta);
        movieDetailsMetaView.getClass();
        movieDetailsMeta = (TextView) movieDetailsMetaView;

        View movieDetailsPlotView = findViewById(R.id.movieDetailsPlot);
        movieDetailsPlotView.getClass();
        movieDetailsPlot = (TextView) movieDetailsPlotView;

        View movieDetailsPlayButtonView = findViewById(R.id.movieDetailsPlayButton);
        movieDetailsPlayButtonView.getClass();
        movieDetailsPlayButton = (Button) movieDetailsPlayButtonView;

        View movieDetailsFavoriteButtonView = findViewById(R.id.movieDetailsFavoriteButton);
        movieDetailsFavoriteButtonView.getClass();
        movieDetailsFavoriteButton = (Button) movieDetailsFavoriteButtonView;

        View movieDetailsBackButtonView = findViewById(R.id.movieDetailsBackButton);
        movieDetailsBackButtonView.getClass();
        movieDetailsBackButton = (Button) movieDetailsBackButtonView;

        View moviePlayerContainerView = findViewById(R.id.moviePlayerContainer);
        moviePlayerContainerView.getClass();
        moviePlayerContainer = moviePlayerContainerView;

        View foundMoviePlayerView = findViewById(R.id.moviePlayerView);
        foundMoviePlayerView.getClass();
        moviePlayerView = (PlayerView) foundMoviePlayerView;

        View moviePlayerBackButtonView = findViewById(R.id.moviePlayerBackButton);
        moviePlayerBackButtonView.getClass();
        moviePlayerBackButton = (Button) moviePlayerBackButtonView;

        View moviePlayerTitleView = findViewById(R.id.moviePlayerTitle);
        moviePlayerTitleView.getClass();
        moviePlayerTitle = (TextView) moviePlayerTitleView;

        View homeClockTextView = findViewById(R.id.homeClockText);
        homeClockTextView.getClass();
        homeClockText = (TextView) homeClockTextView;

        View homeNavigationHintView = findViewById(R.id.homeNavigationHint);
        homeNavigationHintView.getClass();
        homeNavigationHint = (TextView) homeNavigationHintView;

        View liveClockTextView = findViewById(R.id.liveClockText);
        liveClockTextView.getClass();
        liveClockText = (TextView) liveClockTextView;

        View moviesClockTextView = findViewById(R.id.moviesClockText);
        moviesClockTextView.getClass();
        moviesClockText = (TextView) moviesClockTextView;

        View seriesClockTextView = findViewById(R.id.seriesClockText);
        seriesClockTextView.getClass();
        seriesClockText = (TextView) seriesClockTextView;

        View movieDetailsClockTextView = findViewById(R.id.movieDetailsClockText);
        movieDetailsClockTextView.getClass();
        movieDetailsClockText = (TextView) movieDetailsClockTextView;

        View seriesDetailsClockTextView = findViewById(R.id.seriesDetailsClockText);
        seriesDetailsClockTextView.getClass();
        seriesDetailsClockText = (TextView) seriesDetailsClockTextView;

        View moviePlayerClockTextView = findViewById(R.id.moviePlayerClockText);
        moviePlayerClockTextView.getClass();
        moviePlayerClockText = (TextView) moviePlayerClockTextView;

        View livePlayerClockTextView = findViewById(R.id.livePlayerClockText);
        livePlayerClockTextView.getClass();
        livePlayerClockText = (TextView) livePlayerClockTextView;

        View moviesFavoritesButtonView = findViewById(R.id.moviesFavoritesButton);
        moviesFavoritesButtonView.getClass();
        moviesFavoritesButton = (Button) moviesFavoritesButtonView;

        View seriesFavoritesButtonView = findViewById(R.id.seriesFavoritesButton);
        seriesFavoritesButtonView.getClass();
        seriesFavoritesButton = (Button) seriesFavoritesButtonView;

        View moviePlayerControlsOverlayView = findViewById(R.id.moviePlayerControlsOverlay);
        moviePlayerControlsOverlayView.getClass();
        moviePlayerControlsOverlay = moviePlayerControlsOverlayView;

        View moviePlayerBottomPanelView = findViewById(R.id.moviePlayerBottomPanel);
        moviePlayerBottomPanelView.getClass();
        moviePlayerBottomPanel = moviePlayerBottomPanelView;

        View moviePlayerProgressView = findViewById(R.id.moviePlayerProgress);
        moviePlayerProgressView.getClass();
        // The moviePlayerProgress bar is stored in moviePlayerProgress. It is a different bar from
        // progressBar.
        moviePlayerProgress = (ProgressBar) moviePlayerProgressView;

        View moviePlayerElapsedTextView = findViewById(R.id.moviePlayerElapsedText);
        moviePlayerElapsedTextView.getClass();
        moviePlayerElapsedText = (TextView) moviePlayerElapsedTextView;

        View moviePlayerDurationTextView = findViewById(R.id.moviePlayerDurationText);
        moviePlayerDurationTextView.getClass();
        moviePlayerDurationText = (TextView) moviePlayerDurationTextView;

        View moviePlayerPlayPauseButtonView = findViewById(R.id.moviePlayerPlayPauseButton);
        moviePlayerPlayPauseButtonView.getClass();
        moviePlayerPlayPauseButton = (Button) moviePlayerPlayPauseButtonView;

        View moviePlayerRewindButtonView = findViewById(R.id.moviePlayerRewindButton);
        moviePlayerRewindButtonView.getClass();
        moviePlayerRewindButton = (Button) moviePlayerRewindButtonView;

        View moviePlayerForwardButtonView = findViewById(R.id.moviePlayerForwardButton);
        moviePlayerForwardButtonView.getClass();
        moviePlayerForwardButton = (Button) moviePlayerForwardButtonView;

        View moviePlayerRewindFastButtonView = findViewById(R.id.moviePlayerRewindFastButton);
        moviePlayerRewindFastButtonView.getClass();
        moviePlayerRewindFastButton = (Button) moviePlayerRewindFastButtonView;

        View moviePlayerForwardFastButtonView = findViewById(R.id.moviePlayerForwardFastButton);
        moviePlayerForwardFastButtonView.getClass();
        moviePlayerForwardFastButton = (Button) moviePlayerForwardFastButtonView;

        View moviePlayerInfoButtonView = findViewById(R.id.moviePlayerInfoButton);
        moviePlayerInfoButtonView.getClass();
        moviePlayerInfoButton = (Button) moviePlayerInfoButtonView;

        View moviePlayerFavoriteButtonView = findViewById(R.id.moviePlayerFavoriteButton);
        moviePlayerFavoriteButtonView.getClass();
        moviePlayerFavoriteButton = (Button) moviePlayerFavoriteButtonView;

        View moviePlayerAudioButtonView = findViewById(R.id.moviePlayerAudioButton);
        moviePlayerAudioButtonView.getClass();
        moviePlayerAudioButton = (Button) moviePlayerAudioButtonView;

        View moviePlayerSubtitleButtonView = findViewById(R.id.moviePlayerSubtitleButton);
        moviePlayerSubtitleButtonView.getClass();
        moviePlayerSubtitleButton = (Button) moviePlayerSubtitleButtonView;

        View moviePlayerScreenModeButtonView = findViewById(R.id.moviePlayerScreenModeButton);
        moviePlayerScreenModeButtonView.getClass();
        moviePlayerScreenModeButton = (Button) moviePlayerScreenModeButtonView;

        View liveControlsOverlayView = findViewById(R.id.liveControlsOverlay);
        liveControlsOverlayView.getClass();
        liveControlsOverlay = liveControlsOverlayView;

        View livePlayerBackButtonView = findViewById(R.id.livePlayerBackButton);
        livePlayerBackButtonView.getClass();
        livePlayerBackButton = (Button) livePlayerBackButtonView;

        View livePlayerOverlayTitleView = findViewById(R.id.livePlayerOverlayTitle);
        livePlayerOverlayTitleView.getClass();
        TextView livePlayerOverlayTitle = (TextView) livePlayerOverlayTitleView;

        View livePlayerFavoriteOverlayButtonView = findViewById(R.id.livePlayerFavoriteOverlayButton);
        livePlayerFavoriteOverlayButtonView.getClass();
        livePlayerFavoriteOverlayButton = (Button) livePlayerFavoriteOverlayButtonView;

        View livePlayerInfoButtonView = findViewById(R.id.livePlayerInfoButton);
        livePlayerInfoButtonView.getClass();
        livePlayerInfoButton = (Button) livePlayerInfoButtonView;

        // These checks fail only if a field assigned above is null. The error names the layout id,
        // such as voiceOverlay, not the field, such as controlsView.
        View voiceOverlay = controlsView;
        if (voiceOverlay == null) {
            Intrinsics.throwUninitialized("voiceOverlay");
            throw null;
        }

        TextView voiceStatusText = durationText;
        if (voiceStatusText == null) {
            Intrinsics.throwUninitialized("voiceOverlayStatus");
            throw null;
        }

        EditText queryInput = searchInput;
        if (queryInput == null) {
            Intrinsics.throwUninitialized("searchInput");
            throw null;
        }

        Button voiceButton = searchVoiceButton;
        if (voiceButton == null) {
            Intrinsics.throwUninitialized("searchVoiceButton");
            throw null;
        }

        TextView searchStatusView = searchStatusText;
        if (searchStatusView == null) {
            Intrinsics.throwUninitialized("searchStatusText");
            throw null;
        }

        // The voice controller receives the overlay, its status text, the search input, the voice
        // button and the search status text. It also gets two ScreenFactory instances that differ
        // only in the 0 and 1 argument.
        voiceSearchController = new VoiceSearchController(this, voiceOverlay, voiceStatusText, queryInput, voiceButton, searchStatusView, new ScreenFactory(this, 0), new ScreenFactory(this, 1));

        SessionTracker tracker = getSeriesRepo();
        WatchHistoryStore watchHistoryStore = tracker.finishedStore;
        Iterable allContinueWatching = tracker.activeStore.loadEntries();

        // One-time migration of continue-watching items into the playback history
        synchronized (watchHistoryStore) {
            // The flag is read and set while holding the store's monitor, so two callers locking
            // the same store cannot both run the merge. The flag is written only after
            // savePlaybackHistory returns, so a save that throws leaves it unset and the merge
            // runs again on the next launch.
            boolean alreadyMigrated = watchHistoryStore.preferences.getBoolean("playback_history_migrated_v1", false);
            if (!alreadyMigrated) {
                long now = System.currentTimeMillis();

                Iterable existingFinished = watchHistoryStore.loadEntries();

                // Existing history is indexed by key before merging, and the map starts with
                // a capacity of at least 16. If two stored entries share an id, the later value
                // wins but the key keeps its first position.
                int capacity = CollectionCapacity.capacityFor(CollectionMappers.sizeOf(existingFinished));
                if (capacity < 16) capacity = 16;

                Map entriesById = new LinkedHashMap(capacity);
                for (Object element : existingFinished) {
                    Object key = ((PlaybackEntry) element).key;
                    entriesById.put(key, element);
                }

                // Existing history takes precedence. A continue-watching item is added only when
                // its id is non-empty and not already present, so rerunning the merge never
                // overwrites or duplicates an id.
                Map mergedMap = new LinkedHashMap(entriesById);
                for (ContinueWatchingItem continueItem : (Iterable<ContinueWatchingItem>) allContinueWatching) {
                    if (!StringUtils.isNullOrEmpty(continueItem.key) &&
                            !mergedMap.containsKey(continueItem.key)) {
                        // An update time of zero or less counts as unknown and is replaced by the
                        // migration time. For example, updatedAtMs = 0 becomes now, while 1500
                        // stays 1500. The same value fills both timestamp arguments.
                        Long updatedAtMs = continueItem.updatedAt <= 0L ? null : continueItem.updatedAt;
                        long timestamp = updatedAtMs != null ? updatedAtMs : now;

                        // Each migrated item is stored as IN_PROGRESS with its saved position and
                        // duration.
                        mergedMap.put(continueItem.key, WatchHistoryStore.toPlaybackEntry(
                                continueItem,
                                timestamp,
                                timestamp,
                                0L,
                                1,
                                continueItem.positionMs,
                                continueItem.durationMs,
                                PlaybackStatus.IN_PROGRESS
                        ));
                    }
                }

                // The saved list keeps insertion order: old history first, then newly added items
                // in continue-watching order. apply() writes the flag asynchronously.
                watchHistoryStore.savePlaybackHistory(ListUtils.toMutableList(mergedMap.values()));
                watchHistoryStore.preferences.edit()
                        .putBoolean("playback_history_migrated_v1", true)
                        .apply();
            }
        }

        // Restore the diagnostics log from the newest older log file when it is missing or empty
        synchronized (diagnosticsLock) {
            // Recovery runs only when the log is absent or zero bytes long, so a non-empty log is
            // never replaced. The lock keeps this check-and-copy from interleaving with other code
            // that takes diagnosticsLock.
            File diagnosticsFile = getDiagnosticsFile();

            boolean needsRecovery = !diagnosticsFile.exists() || diagnosticsFile.length() <= 0L;
            if (needsRecovery) {
                // External app storage is preferred. getExternalFilesDir returns null when it is
                // unavailable, and internal storage is searched instead.
                File baseDir = getExternalFilesDir(null);
                if (baseDir == null) {
                    File parentDir = getFilesDir();
                    baseDir = parentDir;
                }

                FileList candidateFiles = Intrinsics.newFileList();
                // The fixed-name file is listed before any pattern match, so it wins a tie on
                // modification time below.
                candidateFiles.add(new File(baseDir, "sinalpremium_".concat("diagnostico.txt")));

                // listFiles returns null on an I/O error or when the path is not a directory. In
                // that case only the fixed-name candidate is considered.
                File[] availableFiles = baseDir.listFiles();
                if (availableFiles != null) {
                    ArrayList legacyLogFiles = new ArrayList();
                    for (File available : availableFiles) {
                        if (available.isFile()) {
                            String fileName = available.getName();
                            fileName.getClass();
                            // Only regular files whose whole name matches are taken. The varying
                            // digit may be 0 through 6, and matches() rejects names with extra
                            // leading or trailing text.
                            Pattern pattern = Pattern.compile("wrvision_diagnostico_3\\.0\\.[0-6]\\.txt");
                            pattern.getClass();

                            boolean isLegacyLog = pattern.matcher(fileName).matches();
                            if (isLegacyLog) {
                                legacyLogFiles.add(available);
                            }
                        }
                    }
                    candidateFiles.addAll(legacyLogFiles);
                }

                FileList copiedList = Intrinsics.copyOf(candidateFiles);
                ArrayList validFiles = new ArrayList();

                ListIterator candidateIterator = copiedList.listIterator(0);
                while (true) {
                    ListCursor listCursor = (ListCursor) candidateIterator;
                    if (!listCursor.hasNext()) {
                        break;
                    }
                    Object candidate = listCursor.next();
                    File candidateFile = (File) candidate;
                    if (candidateFile.exists() && candidateFile.isFile()) {
                        String path = candidateFile.getAbsolutePath();
                        // The target is excluded by absolute path, so an empty log is never chosen
                        // as its own source.
                        boolean isDifferentFile = !Intrinsics.areEqual(path, diagnosticsFile.getAbsolutePath());
                        if (isDifferentFile) {
                            validFiles.add(candidate);
                        }
                    }
                }

                Iterator validIterator = validFiles.iterator();
                Object mostRecent;
                // This picks the candidate with the greatest lastModified. The comparison is
                // strict, so on equal times the earlier candidate stays. With no candidates the
                // result is null and nothing is copied.
                if (!validIterator.hasNext()) {
                    mostRecent = null;
                } else {
                    mostRecent = validIterator.next();
                    if (validIterator.hasNext()) {
                        long maxMs = ((File) mostRecent).lastModified();
                        do {
                            Object nextItem = validIterator.next();
                            long nextMs = ((File) nextItem).lastModified();
                            if (maxMs < nextMs) {
                                mostRecent = nextItem;
                                maxMs = nextMs;
                            }
                        } while (validIterator.hasNext());
                    }
                }

                File sourceFile = (File) mostRecent;

                // A failed copy is ignored. The log stays missing or empty and startup continues.
                if (sourceFile != null) {
                    try {
                        FileIO.copyFile(sourceFile, diagnosticsFile);
                    } catch (Throwable ignored) {
                    }
                }
            }
        }

        File legacyLogFile = getDiagnosticsFile();

        boolean exists = legacyLogFile.exists();
        if (exists) {
            synchronized (diagnosticsLock) {
                try {
                    // A new format is built per reload because SimpleDateFormat is not
                    // thread-safe. It uses the default locale, so a timestamp that does not parse
                    // under it drops its line.
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
                    // Only the last 500 lines are parsed, which bounds startup work and the size
                    // of the in-memory list. Any exception while reading or parsing abandons the
                    // whole reload. If that happens before the list is cleared, the previous
                    // entries stay as they were.
                    Iterable<String> lines = ListUtils.takeLast(500, FileIO.readLines(legacyLogFile));
                    ArrayList parsedEntries = new ArrayList();
                    // Each line reads: timestamp | stage | latency ms | detail
                    for (String rawLine : lines) {
                        String line = rawLine;
                        // Splitting into at most 4 parts keeps any " | " inside the detail intact.
                        // Lines with fewer than 3 parts are dropped, and a missing detail becomes
                        // "". For example, "<time> | login | 120 ms | ok | retry" yields stage
                        // "login", latency 120 and detail "ok | retry" before normalize.
                        List parts = StringUtils.split(line, new String[]{" | "}, 4);
                        DiagnosticEntry entry;
                        if (parts.size() >= 3) {
                            Object parsed;
                            try {
                                // Both a parse exception and a null result from parse leave the
                                // timestamp null. Such a line is dropped rather than failing the
                                // reload.
                                Date date = dateFormat.parse((String) parts.get(0));
                                if (date != null) {
                                    parsed = date.getTime();
                                } else {
                                    parsed = null;
                                }
                            } catch (Throwable parseError) {
                                parsed = new Failure(parseError);
                            }
                            if (parsed instanceof Failure) {
                                parsed = null;
                            }
                            Long timestamp = (Long) parsed;
                            if (timestamp != null) {
                                long timestampValue = timestamp;
                                String latencyText = (String) parts.get(2);
                                latencyText.getClass();
                                // The " ms" suffix is optional. After trimming, text that does not
                                // parse as a long becomes 0, so "120 ms" gives 120 and "n/a" gives
                                // 0.
                                if (latencyText.endsWith(" ms")) {
                                    latencyText = latencyText.substring(0, latencyText.length() - 3);
                                }
                                Long latency = ParseUtil.parseLong(StringUtils.trim(latencyText).toString());
                                long latencyMs = latency != null ? latency.longValue() : 0L;
                                String stage = (String) parts.get(1);
                                String detail = TextUtils2.normalize((String) (3 < parts.size() ? parts.get(3) : ""));
                                entry = new DiagnosticEntry(timestampValue, stage, latencyMs, detail);
                            } else {
                                entry = null;
                            }
                        } else {
                            entry = null;
                        }
                        if (entry != null) {
                            parsedEntries.add(entry);
                        }
                    }

                    List target = diagnosticEntries;
                    target.getClass();

                    // The list is replaced under its own monitor, nested inside diagnosticsLock.
                    // Code that locks the list therefore sees either the old or the complete new
                    // contents, never a partial one. Any block taking these two locks in the
                    // opposite order could deadlock with this one.
                    synchronized (target) {
                        diagnosticEntries.clear();
                        diagnosticEntries.addAll(parsedEntries);
                    }

                    // writeLogFile is reached only after every line was processed and the list was
                    // replaced.
                    writeDiagnosticsLog();
                } catch (Exception ignored) {
                }
            }
        }
        TextView serverField = serverInput;
        if (serverField == null) {
            Intrinsics.throwUninitialized("serverInput");
            throw null;
        }
        // A null or empty server value is shown as an empty field. The user and password values go
        // to setText exactly as read, and a TextView shows null as empty text.
        String serverEnc = getCredentialStore().get("server_enc");
        if (StringUtils.isNullOrEmpty(serverEnc)) {
            serverEnc = "";
        }
        serverField.setText(serverEnc);

        TextView userField = userInput;
        if (userField == null) {
            Intrinsics.throwUninitialized("userInput");
            throw null;
        }
        userField.setText(getCredentialStore().get("user_enc"));

        TextView passwordField = passwordInput;
        if (passwordField == null) {
            Intrinsics.throwUninitialized("passwordInput");
            throw null;
        }
        passwordField.setText(getCredentialStore().get("password_enc"));

        bindClickListeners();
        showFavoriteControls();

        ClockTickTask clockTickTask = new ClockTickTask(this, 1);
        Handler tickHandler = clockHandler;
        // Every pending callback and message on clockHandler is cleared before posting. This leaves
        // the clock tick as the only task queued there and also drops anything else that was
        // already posted to it.
        tickHandler.removeCallbacksAndMessages(null);
        tickHandler.post(clockTickTask);

        setCurrentScreen(ContentType2.SPLASH);
        View splash = splashContainer;
        if (splash == null) {
            Intrinsics.throwUninitialized("splashContainer");
            throw null;
        }
        showOnlyContainer(splash);
        // The splash delay uses a separate Handler, so clearing clockHandler does not cancel it.
        // MainActivityRunnable runs 2200 ms after this post.
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable afterSplash = new MainActivityRunnable(this, 0);
        handler.postDelayed(afterSplash, 2200L);
    }

    /**
     * Builds the player with fixed buffer settings. The checkAtLeast calls must keep
     * bufferForPlayback (800 ms) and the rebuffer value (1500 ms) at or below minBuffer (5000 ms),
     * and minBuffer at or below maxBuffer (24000 ms). Any value changed in the constructor needs
     * the matching check changed too.
     */
    public final PlayerController buildPlayer() {
        HashMap targetBufferBytes = new HashMap<>();
        // 144179200 bytes is 137.5 MiB (137.5 × 1048576), the byte target for the default player
        // setting.
        targetBufferBytes.put(PlayerDefaults.DEFAULT.name, 144179200);
        Checks.checkState(true);
        BufferLoadControl.checkAtLeast(800, 0, "bufferForPlaybackMs", "0");
        BufferLoadControl.checkAtLeast(1500, 0, "bufferForPlaybackAfterRebufferMs", "0");
        BufferLoadControl.checkAtLeast(5000, 800, "minBufferMs", "bufferForPlaybackMs");
        BufferLoadControl.checkAtLeast(5000, 1500, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        BufferLoadControl.checkAtLeast(24000, 5000, "maxBufferMs", "minBufferMs");
        Checks.checkState(true);
        Checks.checkState(true);
        BufferAllocator allocator = new BufferAllocator(2);
        BufferLoadControl loadControl = new BufferLoadControl(allocator, 5000, 5000, 24000, 24000, 800, 800, 1500, 1500,
                true, true, targetBufferBytes);
        PlayerRenderersFactory renderersFactory = new PlayerRenderersFactory(this);
        renderersFactory.decoderFallbackEnabled = true;
        HttpConfig httpConfig = new HttpConfig(0);
        // Lets redirects cross between http and https.
        httpConfig.allowCrossProtocolRedirects = true;
        httpConfig.userAgent = "TvStreamClient/".concat(getAppVersion());
        httpConfig.connectTimeoutMs = 15000;
        httpConfig.readTimeoutMs = 30000;
        StreamSourceFactory sourceFactory = new StreamSourceFactory(httpConfig, new StreamExtractorsFactory());
        PlayerBuilder builder = new PlayerBuilder(this, new ComponentFactory(4, renderersFactory), new ProviderFactory(this, 0));
        // Every setter is guarded by buildCalled. The flag is set just before the controller is
        // built, so this builder cannot be configured or used again afterwards.
        Checks.checkState(!builder.buildCalled);
        builder.mediaSourceFactorySupplier = new ComponentFactory(3, sourceFactory);
        Checks.checkState(!builder.buildCalled);
        builder.loadControlSupplier = new ComponentFactory(2, loadControl);
        Checks.checkState(!builder.buildCalled);
        builder.buildCalled = true;
        return new PlayerController(builder);
    }

    // Uploads a fixed payload and returns the measured throughput in Mbit/s.
    public final double measureUploadSpeed() {
        try {
            // The payload length must equal the fixed-length streaming size set below, or the
            // request body will not match the declared length.
            byte[] payload = new byte[350_000];
            for (int i = 0; i < 350_000; i++) payload[i] = (byte) (i % 251);

            HttpURLConnection conn = (HttpURLConnection) new URL(getSharedPrefs().getString("speedtest_base", "https://speed.cloudflare.com") + "/__up").openConnection();
            conn.setConnectTimeout(8000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setFixedLengthStreamingMode(350_000);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            conn.setRequestProperty("User-Agent", "TvStreamClient/".concat(getAppVersion()));

            // The timer covers the upload, the response code and draining the response body, so
            // the result is an end-to-end figure rather than pure send time.
            long start = SystemClock.elapsedRealtimeNanos();
            try {
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(payload);
                }

                int code = conn.getResponseCode();
                // A non-2xx body is read from the error stream and drained too, and only then does
                // the request fail with the HTTP code.
                InputStream responseStream = (code >= 200 && code < 300)
                        ? conn.getInputStream() : conn.getErrorStream();
                if (responseStream != null) {
                    try (InputStream in = responseStream) {
                        ByteArrayOutputStream buf =
                                new ByteArrayOutputStream(Math.max(8192, in.available()));
                        KotlinUtils.copyTo(in, buf);
                        buf.toByteArray(); // descartar corpo
                    }
                }
                if (code < 200 || code >= 300) throw new IOException("HTTP " + code);
            } catch (Throwable error) {
                // Disconnects on the failure path as well before rethrowing, so each path
                // disconnects exactly once.
                conn.disconnect();
                throw error;
            }
            conn.disconnect();

            double seconds = (SystemClock.elapsedRealtimeNanos() - start) / 1E09;
            // 2.8E06 is the payload in bits (350000 × 8). For example, 0.5 s gives 2.8E06 / 0.5 /
            // 1E06 = 5.6 Mbit/s. A zero elapsed time returns 0.0 instead of dividing by zero.
            return seconds > 0.0 ? 2.8E06 / seconds / 1E06 : 0.0;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void renderMovies(CategoryItem category, List items, boolean fromCache, int offset, Integer focusIndex) {
        int total = items.size();
        movieCountById.put(category.id, total);
        // An empty category still records a count of 0 and clears the grid, so no old cards stay
        // visible.
        if (total <= 0) {
            movieGrid.removeAllViews();
            movieCatalogRangeText.setText("0 filmes");
            moviesStatusText.setText(getString(online.sinalpremium.player.R.string.movies_no_movies));
            return;
        }
        // A page shows up to 150 items; pages advance in steps of 120.
        int start = CollectionUtil.clamp(offset, 0, total <= 150 ? 0 : (total - 1) / 120 * 120);
        // Stores the clamped start, not the requested one, so showMovies reopens a valid page.
        movieCache2.put(category.id, start);
        int end = Math.min(start + 150, total);
        List pageItems = items.subList(start, end);
        // The label is 1-based and the end is inclusive. A start of 120 with 300 items reads
        // "121–270 de 300 filmes".
        String rangeLabel = start + 1 + "\u2013" + end + " de " + total + " filmes";
        movieCatalogRangeText.setText(rangeLabel);
        moviesStatusText.setText(category.name + " \u2022 " + rangeLabel
                + (fromCache ? Helpers.concat(" \u2022 ", getString(online.sinalpremium.player.R.string.live_cached)) : ""));
        Analytics.log("3.2.3", "UI_RENDER_WINDOW", "MOVIES", category.id,
                Helpers.startBuilder("start=", start, " end=", end, " total=").append(total).toString());
        long renderStartTime = SystemClock.elapsedRealtime();
        cacheEntry(pageItems.size(), "MOVIES", category.id, category.name, fromCache ? "CACHE" : "NETWORK");
        // During a page switch, focus is parked on the grid before its cards are removed. This
        // keeps focus inside the grid while it refills.
        if (moviePageLoading) {
            movieGrid.setFocusable(true);
            movieGrid.setFocusableInTouchMode(true);
            movieGrid.requestFocus();
        }
        movieGrid.removeAllViews();
        liveOverlayView = null;
        // Each render gets a new token. The binder, listener and window callback all receive it,
        // so batches from an earlier render carry a different value.
        int token = renderGeneration + 1;
        renderGeneration = token;
        // focusIndex is absolute in the category and is converted to a page-relative position. The
        // page is never empty here, because the start is always below the total.
        int focusPosition = focusIndex != null
                ? CollectionUtil.clamp(focusIndex.intValue() - start, 0, pageItems.size() - 1) : 0;
        renderInBatches(
                movieGrid, pageItems.size(), 8,
                new ItemBinder(token, 4, this, category),
                new CardFactory(this, pageItems, start, 1),
                new ItemBindListener(this, pageItems, token, focusPosition, 1),
                new RenderWindowCallback(token, this, renderStartTime, category, start, end, total, pageItems, 1)
        );
    }

    public final void showHome(Integer focusPrimaryIndex) {
        stopLivePlayback();
        ContentType2 screen = ContentType2.HOME;
        setCurrentScreen(screen);
        showOnlyContainer(homeContainer);
        String accountStatus = getSharedPrefs().getString("account_status", "");
        if (accountStatus == null) accountStatus = "";

        accountStatusText.setText(StringUtils.isBlank(accountStatus)
                ? getString(online.sinalpremium.player.R.string.home_connection_active)
                : getString(online.sinalpremium.player.R.string.home_connection_detail, accountStatus));
        buildContinueWatchingList();
        animateIn(homeContainer);
        hintHandler.removeCallbacks(hintHider);
        homeNavigationHint.animate().cancel();
        homeNavigationHint.setAlpha(0.0F);
        homeNavigationHint.setVisibility(View.VISIBLE);
        homeNavigationHint.animate().alpha(1.0F).setDuration(420L).withEndAction(new FocusRunnable(this, 6)).start();
        // The update check is scheduled at most once per activity instance, and only when the last
        // check is at least 24 h (86400000 ms) old.
        if (!updateCheckScheduled) {
            long lastChecked = getSharedPrefs().getLong("update_last_check", 0L);
            if (System.currentTimeMillis() - lastChecked >= 86400000L) {
                updateCheckScheduled = true;
                Handler updateHandler = new Handler(Looper.getMainLooper());
                updateHandler.postDelayed(new FocusRunnable(this, 7), 4000L);
            }
        }

        // ── Alerta de plano ────────
        if (!isLoading && playerState.screen == screen) {
            AppRouter info = adapter;
            if (info != null) {
                getAlertPrefs();
                long now = info.currentTime;
                long expiresAt = info.expiresAt;
                AlertEvent alert;
                // An expiry of 0 or less means there is no expiry to warn about.
                if (expiresAt <= 0L) {
                    alert = null;
                } else {
                    long remaining = expiresAt - now;
                    boolean trial = info.trial || SubscriptionAlertPrefs.isShortPlan(info);
                    if (remaining <= 0L) {
                        if (trial) {
                            // The trial-ended key depends only on the expiry, so this alert is
                            // shown once. The expired and plan keys include the current day, so
                            // they can come back once per day.
                            String key = "trial-ended-" + expiresAt;
                            alert = new AlertEvent(AlertType.TRIAL_ENDED, "Seu teste foi encerrado",
                                    "Esperamos que tenha gostado da experi\u00eancia. Ative o plano para continuar assistindo.",
                                    key);
                        } else {
                            String key = "expired-" + expiresAt + "-" + SubscriptionAlertPrefs.formatDate(now);
                            alert = new AlertEvent(AlertType.EXPIRED, "Plano vencido",
                                    "Seu plano est\u00e1 vencido. Entre em contato com seu fornecedor para renovar o acesso.",
                                    key);
                        }
                    } else if (trial) {
                        AlertType type = AlertType.TRIAL;
                        // The limits 600 and 3600 match the 10-minute and 1-hour messages, so
                        // remaining is counted in seconds.
                        if (remaining <= 600L) {
                            String key = "trial-10-" + expiresAt;
                            alert = new AlertEvent(type, "Seu teste est\u00e1 chegando ao fim",
                                    "Restam aproximadamente 10 minutos para o encerramento do seu teste.", key);
                        } else if (remaining <= 3600L) {
                            String key = "trial-60-" + expiresAt;
                            alert = new AlertEvent(type, "Aviso do per\u00edodo de teste",
                                    "Seu per\u00edodo de teste termina em aproximadamente 1 hora.", key);
                        } else {
                            alert = null;
                        }
                    } else {
                        TimeZone timeZone = TimeZone.getTimeZone("America/Bahia");
                        // Days are counted between calendar day starts in one fixed time zone. An
                        // expiry at 01:00 tomorrow, checked at 23:00 today, counts as 1 day even
                        // though only 2 hours remain.
                        long daysLeft = (SubscriptionAlertPrefs.startOfDay(timeZone, expiresAt)
                                - SubscriptionAlertPrefs.startOfDay(timeZone, now)) / 86400000L;
                        // Only 7, 3, 2, 1 and 0 days left raise an alert. Any other count gives
                        // none.
                        if (CollectionUtil.asList(new Long[]{7L, 3L, 2L, 1L, 0L}).contains(daysLeft)) {
                            String message = Helpers.concatAll(daysLeft == 0L
                                    ? "Seu plano vence hoje. Renove para evitar a interrup\u00e7\u00e3o do acesso."
                                    : daysLeft == 1L
                                    ? "Seu plano vence amanh\u00e3. Renove com anteced\u00eancia para evitar a interrup\u00e7\u00e3o do acesso."
                                    : "Seu plano vence em " + daysLeft
                                    + " dias. Renove com anteced\u00eancia para evitar a interrup\u00e7\u00e3o do acesso.",
                                    "\n\nVencimento: ", SubscriptionAlertPrefs.formatDate(expiresAt));
                            String key = "plan-" + daysLeft + "-" + expiresAt + "-" + SubscriptionAlertPrefs.formatDate(now);
                            alert = new AlertEvent(AlertType.PLAN, "Aviso sobre seu plano", message, key);
                        } else {
                            alert = null;
                        }
                    }
                }
                if (alert != null) {
                    SharedPreferences prefs = getAlertPrefs().prefs;
                    String lastKey = prefs.getString("subscription_last_alert_key", "");
                    String alertKey = alert.key;
                    // An alert whose key was the last one shown is skipped. A snoozed key is
                    // skipped until its snooze time passes.
                    if (!KotlinUtils.areEqual(lastKey, alertKey)) {
                        String snoozedKey = prefs.getString("subscription_snoozed_alert_key", "");
                        long snoozedUntil = prefs.getLong("subscription_snoozed_until", 0L);
                        if (!KotlinUtils.areEqual(snoozedKey, alertKey) || System.currentTimeMillis() >= snoozedUntil) {
                            homeContainer.postDelayed(new DispatchTask2(this, alert, 11), 650L);
                        }
                    }
                }
            }
        }

        // ── Restaurar foco ────────────────────────────────────────────────
        if (focusPrimaryIndex != null) {
            // Focus is restored through a post so it happens after the list has been rebuilt.
            // Without an index, the navigation entries are cleared and focus goes to the TV
            // button.
            continueWatchingList.post(new DispatchTask2(this, focusPrimaryIndex, 9));
            return;
        }
        playerState.backStack.clear();
        tvButton.requestFocus();
    }

    /**
     * Moves delta channels through currentChannels and wraps at either end. delta must not be
     * below -size, or the index passed to get() is negative.
     */
    public final void zapLiveChannel(int delta) {
        List channels = this.currentChannels;
        if (!channels.isEmpty()) {
            LiveChannel current = this.currentChannel;
            Integer currentId;
            if (current != null) {
                currentId = current.streamId;
            } else {
                currentId = null;
            }
            Iterator iterator = channels.iterator();
            int idx = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    idx = -1;
                    break;
                }
                int streamId = ((LiveChannel) iterator.next()).streamId;
                if (currentId != null && streamId == currentId.intValue()) {
                    break;
                }
                idx++;
            }
            // When there is no current channel, or it is not in the list, the move counts from
            // index 0. So +1 lands on index 1, not 0.
            int target = (idx < 0 ? 0 : idx) + delta;
            // Adding size first wraps negative targets. With 10 channels, target -1 becomes index
            // 9.
            LiveChannel newChannel = (LiveChannel) channels.get((channels.size() + target) % channels.size());
            String baseUrl = StringUtils.trimEnd(getCredentialStore().get("server_enc"), '/');
            String user = getCredentialStore().get("user_enc");
            String password = getCredentialStore().get("password_enc");
            // If any stored credential is blank, nothing changes. Title, EPG and currentChannel
            // are updated before the network check, so they already show the new channel if that
            // check returns early.
            if (!StringUtils.isBlank(baseUrl) && !StringUtils.isBlank(user) && !StringUtils.isBlank(password)) {
                this.currentChannel = newChannel;
                liveFullscreenTitle.setText(newChannel.name);
                updateLiveFavoriteButton(newChannel.streamId);
                this.flashLiveTitle();
                this.loadLiveEpg(newChannel, false);
                liveFullscreenZapText.setText(delta > 0
                        ? getString(online.sinalpremium.player.R.string.live_next_channel)
                        : getString(online.sinalpremium.player.R.string.live_previous_channel));
                liveFullscreenZapText.setVisibility(View.VISIBLE);
                if (!this.checkNetwork("troca_canal")) {
                    return;
                }

                // The switch count acts as a sequence number handed to startLiveStream. The URL
                // index goes back to 0 so the new channel starts with its first candidate URL.
                this.channelSwitchCount = this.channelSwitchCount + 1L;
                this.lastChannelSwitchTime = SystemClock.elapsedRealtime();
                this.liveStreamUrls = MainActivity.buildLiveStreamUrls(baseUrl, user, password, newChannel);
                this.liveChannelIndex = 0;
                this.channelLoading = false;
                this.analyticsTracker.begin(ContentType3.LIVE);
                livePlayerView.setVisibility(View.VISIBLE);
                PlayerController player = (PlayerController) this.playerHolder.livePlayer;
                if (player != null) {
                    this.startLiveStream(player, this.channelSwitchCount);
                }

                Handler handler = this.zapHandler;
                // Each zap cancels the pending task and starts the 1200 ms delay again, so fast
                // zapping runs it only once, after the last key press.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new FocusRunnable(this, 25), 1200L);
            }
        }
    }

    /**
     * Pages forward or back by 120 within the same limits as renderMovies. It does nothing while a
     * page load is running, or when the target equals the current offset. With 300 items at offset
     * 240, "next" stays at 240 and the loading flag is not set.
     */
    public final void loadMoviePage(int focusIndex, String categoryId, boolean nextPage) {
        if (!moviePageLoading) {
            List items = (List) channelCache.get(categoryId);
            if (!(items == null || items.isEmpty())) {
                Integer storedOffset = (Integer) movieCache2.get(categoryId);
                int currentOffset = storedOffset != null ? storedOffset : 0;
                int itemCount = items.size();
                int lastOffset = itemCount <= 150 ? 0 : ((itemCount - 1) / 120) * 120;
                int targetOffset = nextPage ?
                        Math.min(currentOffset + 120, lastOffset) :
                        Math.max(0, currentOffset - 120);

                if (targetOffset != currentOffset) {
                    moviePageLoading = true;
                    // The two local categories are looked up ahead of the server list. An id that
                    // matches none of them is shown under the title "Filmes".
                    ArrayList categories = ListUtils.plus(ArrayUtils.listOf(new CategoryItem[]{
                            new CategoryItem("__local_new_movies__", "Filmes Novos"),
                            new CategoryItem("__all_movies__", "Todos os Filmes")
                    }), movieCategories);

                    Iterator iterator = categories.iterator();
                    CategoryItem matchingCategory = null;
                    while (iterator.hasNext()) {
                        CategoryItem item = (CategoryItem) iterator.next();
                        if (KotlinUtils.areEqual(item.id, categoryId)) {
                            matchingCategory = item;
                            break;
                        }
                    }

                    renderMovies(matchingCategory == null ? new CategoryItem(categoryId, "Filmes") : matchingCategory,
                            items, true, targetOffset, focusIndex);
                }
            }
        }
    }

    public final void showMovies(CategoryItem category, List items, boolean fromCache) {
        // Reopens the category at its last stored page, or at 0 the first time.
        Integer storedOffset = (Integer) movieCache2.get(category.id);
        renderMovies(category, items, fromCache, storedOffset != null ? storedOffset.intValue() : 0, null);
    }

    public final void flashLiveTitle() {
        if (this.liveFullscreenTitle == null) {
            return;
        }
        Handler handler = this.liveTitleHandler;
        // Cancels an earlier pending hide, so the title stays up for a full 2400 ms after each new
        // flash.
        handler.removeCallbacksAndMessages(null);
        liveFullscreenTitle.animate().cancel();
        liveFullscreenTitle.setAlpha(0.88F);
        liveFullscreenTitle.setVisibility(View.VISIBLE);
        handler.postDelayed(new FocusRunnable(this, 27), 2400L);
    }

    public final void clearCaches() {
        // The category lists are replaced with the shared empty instance rather than cleared in
        // place.
        EmptyList empty = EmptyList.INSTANCE;
        this.liveCategories = empty;
        this.movieCategories = empty;
        this.seriesCategories = empty;
        this.channelsByGroup.clear();
        this.channelCache.clear();
        this.categoryItemsCache.clear();
        this.movieCache.clear();
        this.channelCacheOrder.clear();
        this.memoryCacheMap.clear();
        getCacheStore().clearAll();
    }

    /**
     * Series version of loadMoviePage, with the same 150/120 paging and the same guards. An
     * unknown id is shown under the title "Séries".
     */
    public final void loadSeriesPage(int focusIndex, String categoryId, boolean forward) {
        if (!seriesPageLoading) {
            List items = (List) categoryItemsCache.get(categoryId);
            if (!(items == null || items.isEmpty())) {
                Integer storedOffset = (Integer) categoryCache.get(categoryId);
                int currentOffset = storedOffset != null ? storedOffset : 0;
                int itemCount = items.size();
                int lastOffset = itemCount <= 150 ? 0 : ((itemCount - 1) / 120) * 120;
                int targetOffset = forward ?
                        Math.min(currentOffset + 120, lastOffset) :
                        Math.max(0, currentOffset - 120);

                if (targetOffset != currentOffset) {
                    seriesPageLoading = true;
                    ArrayList categories = ListUtils.plus(ArrayUtils.listOf(new SeriesCategory[]{
                            new SeriesCategory("__local_new_series__", "S\u00e9ries Novas"),
                            new SeriesCategory("__all_series__", "Todas as S\u00e9ries")
                    }), seriesCategories);

                    Iterator iterator = categories.iterator();
                    SeriesCategory matchingCategory = null;
                    while (iterator.hasNext()) {
                        SeriesCategory cat = (SeriesCategory) iterator.next();
                        if (KotlinUtils.areEqual(cat.id, categoryId)) {
                            matchingCategory = cat;
                            break;
                        }
                    }

                    renderSeriesGrid(matchingCategory == null ? new SeriesCategory(categoryId, "S\u00e9ries") : matchingCategory,
                            items, true, targetOffset, focusIndex);
                }
            }
        }
    }

    public final void showSearchResults(List results) {
        ViewGroup resultsGrid = this.searchResultsGrid;
        if (resultsGrid == null) {
            NullChecks.throwUninitialized("searchResultsGrid");
            throw null;
        }
        resultsGrid.removeAllViews();
        // Cleared before rebuilding so a card from the previous search is never kept. It stays
        // null when the list is empty.
        this.firstSearchResult = null;
        boolean isEmpty = results.isEmpty();
        TextView statusView = this.searchStatusText;
        // With no results there is no card to focus, so focus goes back to the search input after
        // the empty message is shown.
        if (isEmpty) {
            if (statusView == null) {
                NullChecks.throwUninitialized("searchStatusText");
                throw null;
            }
            statusView.setText(getString(online.sinalpremium.player.R.string.search_empty));
            EditText queryInput = this.searchInput;
            if (queryInput != null) {
                queryInput.requestFocus();
                return;
            } else {
                NullChecks.throwUninitialized("searchInput");
                throw null;
            }
        }
        if (statusView == null) {
            NullChecks.throwUninitialized("searchStatusText");
            throw null;
        }
        statusView.setText(getString(online.sinalpremium.player.R.string.search_count, Integer.valueOf(results.size())));
        int i = 0;
        for (Object result : results) {
            int nextIndex = i + 1;
            // Guards the running index against int overflow. The index only decides which card
            // becomes firstSearchResult.
            if (i < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            SearchResultItem searchResultItem = (SearchResultItem) result;
            LinearLayout card = new LinearLayout(this);
            // The image sits above the title inside the card.
            card.setOrientation(LinearLayout.VERTICAL);
            card.setGravity(Gravity.CENTER);
            card.setFocusable(true);
            card.setClickable(true);
            card.setBackground(cardBackground(false));
            card.setPadding(dpToPx(7), dpToPx(7), dpToPx(7), dpToPx(7));
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            ContentType contentType = searchResultItem.kind;
            String imageUrl = searchResultItem.image;
            String title = searchResultItem.title;
            // Live channels get wider, shorter cards than movie and series posters
            layoutParams.width = dpToPx(contentType == ContentType.LIVE ? 205 : 160);
            layoutParams.height = dpToPx(contentType == ContentType.LIVE ? 190 : 245);
            layoutParams.setMargins(dpToPx(7), dpToPx(7), dpToPx(7), dpToPx(7));
            card.setLayoutParams(layoutParams);
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setBackgroundColor(Color.TRANSPARENT);
            imageView.setAdjustViewBounds(true);
            // Example sizes: a live card is 205×190 dp with a 112 dp image, and a movie or series
            // card is 160×245 dp with a 174 dp image. Each has a 45 dp title under the image and 7
            // dp padding and margins.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(-1, dpToPx(contentType == ContentType.LIVE ? 112 : 174)));
            imageView.setContentDescription(title);
            TextView titleView = new TextView(this);
            titleView.setText(title);
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(13.0f);
            titleView.setGravity(Gravity.CENTER);
            // Titles are cut to two lines to fit the fixed 45 dp label height.
            titleView.setMaxLines(2);
            titleView.setLayoutParams(new LinearLayout.LayoutParams(-1, dpToPx(45)));
            // Glide loads an image only for a non-blank URL. Otherwise the transparent image view
            // stays empty and the card shows just its title.
            if (!StringUtils.isBlank(imageUrl)) {
                ((ImageRequestBuilder) Glide.getRetriever(this).get(this).load(imageUrl).fitCenter()).into(imageView);
            }
            card.addView(imageView);
            card.addView(titleView);
            card.setOnFocusChangeListener(new GroupFocusListener(this, searchResultItem, 0));
            card.setOnClickListener(new ActionClickListener2(this, searchResultItem, 0));
            ViewGroup grid = this.searchResultsGrid;
            if (grid == null) {
                NullChecks.throwUninitialized("searchResultsGrid");
                throw null;
            }
            grid.addView(card);
            // Only the card at index 0 is remembered, so focus can later move into the grid at its
            // start.
            if (i == 0) {
                this.firstSearchResult = card;
            }
            i = nextIndex;
        }
    }

    public final void flashLiveFavoriteButton() {
        // Returns without effect while the fullscreen favorite button is unset, so this may be
        // called before views are bound.
        if (this.liveFullscreenFavoriteButton == null) {
            return;
        }
        Handler handler = this.uiHandler;
        // A null token removes every pending callback and message on uiHandler, not only an
        // earlier flash. Repeated calls therefore restart the 1500 ms timer instead of stacking
        // several.
        handler.removeCallbacksAndMessages(null);
        View favoriteButton = this.liveFullscreenFavoriteButton;
        if (favoriteButton != null) {
            // Any running animation is cancelled and alpha is forced to 1. This makes the button
            // fully opaque even if an alpha animation was part way through.
            favoriteButton.animate().cancel();
            View favoriteButtonForAlpha = this.liveFullscreenFavoriteButton;
            if (favoriteButtonForAlpha != null) {
                favoriteButtonForAlpha.setAlpha(1.0f);
                View favoriteButtonForVisibility = this.liveFullscreenFavoriteButton;
                if (favoriteButtonForVisibility != null) {
                    favoriteButtonForVisibility.setVisibility(View.VISIBLE);
                    // ActivityRunnable 23 then runs 1500 ms after
                    // the button became visible.
                    handler.postDelayed(new FocusRunnable(this, 23), 1500L);
                    return;
                } else {
                    NullChecks.throwUninitialized("liveFullscreenFavoriteButton");
                    throw null;
                }
            }
            NullChecks.throwUninitialized("liveFullscreenFavoriteButton");
            throw null;
        }
        NullChecks.throwUninitialized("liveFullscreenFavoriteButton");
        throw null;
    }

    @Override // android.app.Activity
    public final void startActivityForResult(Intent intent, int requestCode) {
        // -1 is the platform value for starting without a result, so it skips checkRequestCode.
        // Every other code is checked before the platform call.
        if (requestCode != -1) {
            checkRequestCode(requestCode);
        }
        super.startActivityForResult(intent, requestCode);
    }

    @Override // android.app.Activity
    public final void startIntentSenderForResult(IntentSender intentSender, int requestCode, Intent intent, int flagsMask, int flagValues, int extraFlags)
            throws IntentSender.SendIntentException {
        // Same rule as startActivityForResult: only a code other than -1 is checked.
        if (requestCode != -1) {
            checkRequestCode(requestCode);
        }
        super.startIntentSenderForResult(intentSender, requestCode, intent, flagsMask, flagValues, extraFlags);
    }

    public final void bindCategory(SeriesCategory seriesCategory, List items, boolean fromCache) {
        Integer storedOffset = (Integer) this.categoryCache.get(seriesCategory.id);
        // Reopens the category at its stored position, or at 0 when none is stored.
        // ConcurrentHashMap rejects a null key, so a category with a null id throws here.
        renderSeriesGrid(seriesCategory, items, fromCache, storedOffset != null ? storedOffset.intValue() : 0, null);
    }

    public final void showLogin() {
        // The screen is set before the container switch, so anything reading the current screen
        // during showOnlyContainer already sees LOGIN.
        setCurrentScreen(ContentType2.LOGIN);
        View container = this.loginContainer;
        if (container != null) {
            showOnlyContainer(container);
            // The form is unlocked while the ready status is shown.
            setLoginFormLocked(false);
            TextView statusView = this.statusText2;
            if (statusView != null) {
                statusView.setText(getString(online.sinalpremium.player.R.string.login_status_ready));
                View containerToAnimate = this.loginContainer;
                if (containerToAnimate != null) {
                    animateIn(containerToAnimate);
                    View button = this.loginButton;
                    if (button != null) {
                        // Posted on loginButton's queue, so the runnable runs after the container
                        // is shown and its animation started, not during this call.
                        button.post(new FocusRunnable(this, 2));
                        return;
                    } else {
                        NullChecks.throwUninitialized("loginButton");
                        throw null;
                    }
                }
                NullChecks.throwUninitialized("loginContainer");
                throw null;
            }
            NullChecks.throwUninitialized("statusText");
            throw null;
        }
        NullChecks.throwUninitialized("loginContainer");
        throw null;
    }

    /**
     * Wires every listener in one pass. Each view used here must already be set, or the first
     * missing one throws through NullChecks.throwUninitialized. The integer passed to each
     * listener selects its action. MenuClickListener and PlayerActionClickListener keep separate
     * numbers, so both using 12 does not clash.
     */
    public final void bindClickListeners() {
        Button loginBtn = this.loginButton;
        if (loginBtn == null) {
            NullChecks.throwUninitialized("loginButton");
            throw null;
        }
        loginBtn.setOnClickListener(new MenuClickListener(this, 11));
        Button tvBtn = this.tvButton;
        if (tvBtn == null) {
            NullChecks.throwUninitialized("tvButton");
            throw null;
        }
        tvBtn.setOnClickListener(new MenuClickListener(this, 21));
        Button moviesBtn = this.moviesButton;
        if (moviesBtn == null) {
            NullChecks.throwUninitialized("moviesButton");
            throw null;
        }
        moviesBtn.setOnClickListener(new PlayerActionClickListener(this, 1));
        Button seriesBtn = this.seriesButton;
        if (seriesBtn == null) {
            NullChecks.throwUninitialized("seriesButton");
            throw null;
        }
        seriesBtn.setOnClickListener(new PlayerActionClickListener(this, 12));
        Button favoritesBtn = this.favoritesButton;
        if (favoritesBtn == null) {
            NullChecks.throwUninitialized("favoritesButton");
            throw null;
        }
        favoritesBtn.setOnClickListener(new MenuClickListener(this, 5));
        Button settingsBtn = this.settingsButton;
        if (settingsBtn == null) {
            NullChecks.throwUninitialized("settingsButton");
            throw null;
        }
        settingsBtn.setOnClickListener(new MenuClickListener(this, 6));
        Button customerCenterBtn = this.customerCenterButton;
        if (customerCenterBtn == null) {
            NullChecks.throwUninitialized("customerCenterButton");
            throw null;
        }
        customerCenterBtn.setOnClickListener(new MenuClickListener(this, 7));
        Button liveSearchBtn = this.liveSearchButton;
        if (liveSearchBtn == null) {
            NullChecks.throwUninitialized("liveSearchButton");
            throw null;
        }
        liveSearchBtn.setOnClickListener(new MenuClickListener(this, 8));
        Button liveFavoritesBtn = this.liveFavoritesButton;
        if (liveFavoritesBtn == null) {
            NullChecks.throwUninitialized("liveFavoritesButton");
            throw null;
        }
        liveFavoritesBtn.setOnClickListener(new MenuClickListener(this, 9));
        Button livePreviewFavoriteBtn = this.livePreviewFavoriteButton;
        if (livePreviewFavoriteBtn == null) {
            NullChecks.throwUninitialized("livePreviewFavoriteButton");
            throw null;
        }
        livePreviewFavoriteBtn.setOnClickListener(new MenuClickListener(this, 10));
        Button liveFullscreenFavoriteBtn = this.liveFullscreenFavoriteButton;
        if (liveFullscreenFavoriteBtn == null) {
            NullChecks.throwUninitialized("liveFullscreenFavoriteButton");
            throw null;
        }
        liveFullscreenFavoriteBtn.setOnClickListener(new MenuClickListener(this, 12));
        Button moviesSearchBtn = this.moviesSearchButton;
        if (moviesSearchBtn == null) {
            NullChecks.throwUninitialized("moviesSearchButton");
            throw null;
        }
        moviesSearchBtn.setOnClickListener(new MenuClickListener(this, 13));
        Button seriesSearchBtn = this.seriesSearchButton;
        if (seriesSearchBtn == null) {
            NullChecks.throwUninitialized("seriesSearchButton");
            throw null;
        }
        seriesSearchBtn.setOnClickListener(new MenuClickListener(this, 14));
        Button moviesFavoritesBtn = this.moviesFavoritesButton;
        if (moviesFavoritesBtn == null) {
            NullChecks.throwUninitialized("moviesFavoritesButton");
            throw null;
        }
        moviesFavoritesBtn.setOnClickListener(new MenuClickListener(this, 15));
        Button seriesFavoritesBtn = this.seriesFavoritesButton;
        if (seriesFavoritesBtn == null) {
            NullChecks.throwUninitialized("seriesFavoritesButton");
            throw null;
        }
        seriesFavoritesBtn.setOnClickListener(new MenuClickListener(this, 16));
        Button searchBackBtn = this.searchBackButton;
        if (searchBackBtn == null) {
            NullChecks.throwUninitialized("searchBackButton");
            throw null;
        }
        searchBackBtn.setOnClickListener(new MenuClickListener(this, 17));
        Button searchVoiceBtn = this.searchVoiceButton;
        if (searchVoiceBtn == null) {
            NullChecks.throwUninitialized("searchVoiceButton");
            throw null;
        }
        searchVoiceBtn.setOnClickListener(new MenuClickListener(this, 18));
        EditText searchField = this.searchInput;
        if (searchField == null) {
            NullChecks.throwUninitialized("searchInput");
            throw null;
        }
        searchField.addTextChangedListener(new SearchTextWatcher(this, 0));
        Button menuTv = this.tvButton;
        if (menuTv == null) {
            NullChecks.throwUninitialized("tvButton");
            throw null;
        }
        Button menuMovies = this.moviesButton;
        if (menuMovies == null) {
            NullChecks.throwUninitialized("moviesButton");
            throw null;
        }
        Button menuSeries = this.seriesButton;
        if (menuSeries == null) {
            NullChecks.throwUninitialized("seriesButton");
            throw null;
        }
        Button menuFavorites = this.favoritesButton;
        if (menuFavorites == null) {
            NullChecks.throwUninitialized("favoritesButton");
            throw null;
        }
        // Shared key handling for the main menu buttons
        Iterator menuIterator = ArrayUtils.listOf(new Button[]{menuTv, menuMovies, menuSeries, menuFavorites}).iterator();
        while (menuIterator.hasNext()) {
            ((Button) menuIterator.next()).setOnKeyListener(new FocusKeyListener(this, 4));
        }
        Button sectionBackBtn = this.sectionBackButton;
        if (sectionBackBtn == null) {
            NullChecks.throwUninitialized("sectionBackButton");
            throw null;
        }
        sectionBackBtn.setOnClickListener(new MenuClickListener(this, 19));
        Button liveBackBtn = this.liveBackButton;
        if (liveBackBtn == null) {
            NullChecks.throwUninitialized("liveBackButton");
            throw null;
        }
        liveBackBtn.setOnClickListener(new MenuClickListener(this, 20));
        PlayerView playerViewForController = this.livePlayerView;
        if (playerViewForController == null) {
            NullChecks.throwUninitialized("livePlayerView");
            throw null;
        }
        // The built-in controller is off, so clicks and keys on the player reach the click and key
        // listeners set below.
        playerViewForController.setUseController(false);
        PlayerView playerViewForFocus = this.livePlayerView;
        if (playerViewForFocus == null) {
            NullChecks.throwUninitialized("livePlayerView");
            throw null;
        }
        // FOCUS_BLOCK_DESCENDANTS: the player view itself takes the key events
        playerViewForFocus.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        PlayerView playerViewForClicks = this.livePlayerView;
        if (playerViewForClicks == null) {
            NullChecks.throwUninitialized("livePlayerView");
            throw null;
        }
        playerViewForClicks.setClickable(true);
        PlayerView playerViewForClickListener = this.livePlayerView;
        if (playerViewForClickListener == null) {
            NullChecks.throwUninitialized("livePlayerView");
            throw null;
        }
        playerViewForClickListener.setOnClickListener(new MenuClickListener(this, 22));
        PlayerView playerViewForKeys = this.livePlayerView;
        if (playerViewForKeys == null) {
            NullChecks.throwUninitialized("livePlayerView");
            throw null;
        }
        playerViewForKeys.setOnKeyListener(new FocusKeyListener(this, 5));
        Button favoritesBackBtn = this.favoritesBackButton;
        if (favoritesBackBtn == null) {
            NullChecks.throwUninitialized("favoritesBackButton");
            throw null;
        }
        favoritesBackBtn.setOnClickListener(new MenuClickListener(this, 23));
        Button seriesBackBtn = this.seriesBackButton;
        if (seriesBackBtn == null) {
            NullChecks.throwUninitialized("seriesBackButton");
            throw null;
        }
        seriesBackBtn.setOnClickListener(new MenuClickListener(this, 24));
        Button seriesDetailsFavoriteBtn = this.seriesDetailsFavoriteButton;
        if (seriesDetailsFavoriteBtn == null) {
            NullChecks.throwUninitialized("seriesDetailsFavoriteButton");
            throw null;
        }
        seriesDetailsFavoriteBtn.setOnClickListener(new MenuClickListener(this, 25));
        Button seriesDetailsBackBtn = this.seriesDetailsBackButton;
        if (seriesDetailsBackBtn == null) {
            NullChecks.throwUninitialized("seriesDetailsBackButton");
            throw null;
        }
        seriesDetailsBackBtn.setOnClickListener(new MenuClickListener(this, 26));
        Button moviesBackBtn = this.moviesBackButton;
        if (moviesBackBtn == null) {
            NullChecks.throwUninitialized("moviesBackButton");
            throw null;
        }
        moviesBackBtn.setOnClickListener(new MenuClickListener(this, 27));
        Button movieDetailsBackBtn = this.movieDetailsBackButton;
        if (movieDetailsBackBtn == null) {
            NullChecks.throwUninitialized("movieDetailsBackButton");
            throw null;
        }
        movieDetailsBackBtn.setOnClickListener(new MenuClickListener(this, 28));
        Button moviePlayerBackBtn = this.moviePlayerBackButton;
        if (moviePlayerBackBtn == null) {
            NullChecks.throwUninitialized("moviePlayerBackButton");
            throw null;
        }
        moviePlayerBackBtn.setOnClickListener(new MenuClickListener(this, 29));
        Button livePlayerBackBtn = this.livePlayerBackButton;
        if (livePlayerBackBtn == null) {
            NullChecks.throwUninitialized("livePlayerBackButton");
            throw null;
        }
        livePlayerBackBtn.setOnClickListener(new PlayerActionClickListener(this, 0));
        Button moviePlayerPlayPauseBtn = this.moviePlayerPlayPauseButton;
        if (moviePlayerPlayPauseBtn == null) {
            NullChecks.throwUninitialized("moviePlayerPlayPauseButton");
            throw null;
        }
        moviePlayerPlayPauseBtn.setOnClickListener(new PlayerActionClickListener(this, 2));
        Button moviePlayerRewindBtn = this.moviePlayerRewindButton;
        if (moviePlayerRewindBtn == null) {
            NullChecks.throwUninitialized("moviePlayerRewindButton");
            throw null;
        }
        moviePlayerRewindBtn.setOnClickListener(new PlayerActionClickListener(this, 3));
        Button moviePlayerForwardBtn = this.moviePlayerForwardButton;
        if (moviePlayerForwardBtn == null) {
            NullChecks.throwUninitialized("moviePlayerForwardButton");
            throw null;
        }
        moviePlayerForwardBtn.setOnClickListener(new PlayerActionClickListener(this, 4));
        Button moviePlayerRewindFastBtn = this.moviePlayerRewindFastButton;
        if (moviePlayerRewindFastBtn == null) {
            NullChecks.throwUninitialized("moviePlayerRewindFastButton");
            throw null;
        }
        moviePlayerRewindFastBtn.setOnClickListener(new PlayerActionClickListener(this, 5));
        Button moviePlayerForwardFastBtn = this.moviePlayerForwardFastButton;
        if (moviePlayerForwardFastBtn == null) {
            NullChecks.throwUninitialized("moviePlayerForwardFastButton");
            throw null;
        }
        moviePlayerForwardFastBtn.setOnClickListener(new PlayerActionClickListener(this, 6));
        Button moviePlayerInfoBtn = this.moviePlayerInfoButton;
        if (moviePlayerInfoBtn == null) {
            NullChecks.throwUninitialized("moviePlayerInfoButton");
            throw null;
        }
        moviePlayerInfoBtn.setOnClickListener(new PlayerActionClickListener(this, 7));
        Button moviePlayerAudioBtn = this.moviePlayerAudioButton;
        if (moviePlayerAudioBtn == null) {
            NullChecks.throwUninitialized("moviePlayerAudioButton");
            throw null;
        }
        moviePlayerAudioBtn.setOnClickListener(new PlayerActionClickListener(this, 8));
        Button moviePlayerSubtitleBtn = this.moviePlayerSubtitleButton;
        if (moviePlayerSubtitleBtn == null) {
            NullChecks.throwUninitialized("moviePlayerSubtitleButton");
            throw null;
        }
        moviePlayerSubtitleBtn.setOnClickListener(new PlayerActionClickListener(this, 9));
        Button moviePlayerScreenModeBtn = this.moviePlayerScreenModeButton;
        if (moviePlayerScreenModeBtn == null) {
            NullChecks.throwUninitialized("moviePlayerScreenModeButton");
            throw null;
        }
        moviePlayerScreenModeBtn.setOnClickListener(new PlayerActionClickListener(this, 10));
        Button moviePlayerFavoriteBtn = this.moviePlayerFavoriteButton;
        if (moviePlayerFavoriteBtn == null) {
            NullChecks.throwUninitialized("moviePlayerFavoriteButton");
            throw null;
        }
        moviePlayerFavoriteBtn.setOnClickListener(new PlayerActionClickListener(this, 11));
        Button livePlayerFavoriteOverlayBtn = this.livePlayerFavoriteOverlayButton;
        if (livePlayerFavoriteOverlayBtn == null) {
            NullChecks.throwUninitialized("livePlayerFavoriteOverlayButton");
            throw null;
        }
        livePlayerFavoriteOverlayBtn.setOnClickListener(new PlayerActionClickListener(this, 13));
        Button livePlayerInfoBtn = this.livePlayerInfoButton;
        if (livePlayerInfoBtn == null) {
            NullChecks.throwUninitialized("livePlayerInfoButton");
            throw null;
        }
        livePlayerInfoBtn.setOnClickListener(new PlayerActionClickListener(this, 14));
        Button rewindFast = this.moviePlayerRewindFastButton;
        if (rewindFast == null) {
            NullChecks.throwUninitialized("moviePlayerRewindFastButton");
            throw null;
        }
        Button rewind = this.moviePlayerRewindButton;
        if (rewind == null) {
            NullChecks.throwUninitialized("moviePlayerRewindButton");
            throw null;
        }
        Button playPause = this.moviePlayerPlayPauseButton;
        if (playPause == null) {
            NullChecks.throwUninitialized("moviePlayerPlayPauseButton");
            throw null;
        }
        Button forward = this.moviePlayerForwardButton;
        if (forward == null) {
            NullChecks.throwUninitialized("moviePlayerForwardButton");
            throw null;
        }
        Button forwardFast = this.moviePlayerForwardFastButton;
        if (forwardFast == null) {
            NullChecks.throwUninitialized("moviePlayerForwardFastButton");
            throw null;
        }
        Button info = this.moviePlayerInfoButton;
        if (info == null) {
            NullChecks.throwUninitialized("moviePlayerInfoButton");
            throw null;
        }
        Button favorite = this.moviePlayerFavoriteButton;
        if (favorite == null) {
            NullChecks.throwUninitialized("moviePlayerFavoriteButton");
            throw null;
        }
        // Shared key handling for the movie player controls
        Iterator controlIterator = ArrayUtils.listOf(new Button[]{rewindFast, rewind, playPause, forward, forwardFast, info, favorite})
                .iterator();
        while (controlIterator.hasNext()) {
            ((Button) controlIterator.next()).setOnKeyListener(new FocusKeyListener(this, 6));
        }
        Button movieDetailsFavoriteBtn = this.movieDetailsFavoriteButton;
        if (movieDetailsFavoriteBtn == null) {
            NullChecks.throwUninitialized("movieDetailsFavoriteButton");
            throw null;
        }
        movieDetailsFavoriteBtn.setOnClickListener(new MenuClickListener(this, 0));
        Button movieDetailsPlayBtn = this.movieDetailsPlayButton;
        if (movieDetailsPlayBtn == null) {
            NullChecks.throwUninitialized("movieDetailsPlayButton");
            throw null;
        }
        movieDetailsPlayBtn.setOnClickListener(new MenuClickListener(this, 1));
        Button sectionCardOneBtn = this.sectionCardOne;
        if (sectionCardOneBtn == null) {
            NullChecks.throwUninitialized("sectionCardOne");
            throw null;
        }
        sectionCardOneBtn.setOnClickListener(new MenuClickListener(this, 2));
        Button sectionCardTwoBtn = this.sectionCardTwo;
        if (sectionCardTwoBtn == null) {
            NullChecks.throwUninitialized("sectionCardTwo");
            throw null;
        }
        sectionCardTwoBtn.setOnClickListener(new MenuClickListener(this, 3));
        Button sectionCardThreeBtn = this.sectionCardThree;
        if (sectionCardThreeBtn == null) {
            NullChecks.throwUninitialized("sectionCardThree");
            throw null;
        }
        sectionCardThreeBtn.setOnClickListener(new MenuClickListener(this, 4));
    }

    /**
     * Returns a new view on every call, because one view can have only one parent and each card
     * needs its own badge.
     */
    public final TextView createNovoBadge() {
        TextView badge = new TextView(this);
        badge.setText("NOVO");
        badge.setTextSize(9.5f);
        badge.setTextColor(Color.WHITE);
        // Style 1 is Typeface.BOLD.
        badge.setTypeface(badge.getTypeface(), Typeface.BOLD);
        badge.setGravity(Gravity.CENTER);
        badge.setPadding(dpToPx(7), dpToPx(3), dpToPx(7), dpToPx(3));
        GradientDrawable background = new GradientDrawable();
        Helpers.applyCornerAndColor(background, dpToPx(8), 6, 59, 120);
        // A 1 dp stroke outlines the badge against any poster colour behind it.
        background.setStroke(dpToPx(1), Color.rgb(25, 200, 255));
        badge.setBackground(background);
        // A 6 dp elevation draws the badge above sibling views that have lower elevation.
        badge.setElevation(dpToPx(6));
        return badge;
    }

    public final void showSeriesCategories(List loadedCategories) {
        // Two fixed categories always come first
        List fixedCategories = ArrayUtils.listOf(new SeriesCategory[]{new SeriesCategory("__local_new_series__", "Séries Novas"),
                new SeriesCategory("__all_series__", "Todas as Séries")});
        ArrayList keptCategories = new ArrayList();
        for (Object item : loadedCategories) {
            SeriesCategory incoming = (SeriesCategory) item;
            // Incoming entries that isNewSeriesItem matches, or whose id is "__all_series__", are
            // dropped so the two fixed entries appear once. Example: 5 incoming categories, one
            // with id "__all_series__", give 2 + 4 = 6 buttons, and the status count shows 6.
            if (!isNewSeriesItem(incoming) && !NullChecks.areEqual(incoming.id, "__all_series__")) {
                keptCategories.add(item);
            }
        }
        List allCategories = ListUtils.plus(fixedCategories, keptCategories);
        ViewGroup categoryList = this.seriesCategoriesList;
        if (categoryList == null) {
            NullChecks.throwUninitialized("seriesCategoriesList");
            throw null;
        }
        // Old buttons are removed first so repeated calls do not stack categories.
        categoryList.removeAllViews();
        if (allCategories.isEmpty()) {
            TextView emptyStatusView = this.seriesStatusText;
            if (emptyStatusView == null) {
                NullChecks.throwUninitialized("seriesStatusText");
                throw null;
            }
            emptyStatusView.setText(getString(online.sinalpremium.player.R.string.series_no_categories));
            Button searchButton = this.seriesSearchButton;
            if (searchButton != null) {
                searchButton.requestFocus();
                return;
            } else {
                NullChecks.throwUninitialized("seriesSearchButton");
                throw null;
            }
        }
        TextView statusView = this.seriesStatusText;
        if (statusView == null) {
            NullChecks.throwUninitialized("seriesStatusText");
            throw null;
        }
        statusView.setText(getString(online.sinalpremium.player.R.string.series_categories_loaded, Integer.valueOf(allCategories.size())));
        int i = 0;
        for (Object entry : allCategories) {
            int nextIndex = i + 1;
            if (i < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            SeriesCategory category = (SeriesCategory) entry;
            Button categoryButton = createCategoryButton(category.name);
            categoryButton.setOnFocusChangeListener(new ButtonFocusListener(this, 2));
            categoryButton.setOnKeyListener(new FocusKeyListener(this, 3));
            categoryButton.setOnClickListener(new ActionClickListener2(this, category, 4));
            ViewGroup targetList = this.seriesCategoriesList;
            if (targetList == null) {
                NullChecks.throwUninitialized("seriesCategoriesList");
                throw null;
            }
            targetList.addView(categoryButton);
            String categoryId = category.id;
            CatalogState catalogState = this.playerState;
            // Focus the selected category, or the first one when none is selected yet
            if (NullChecks.areEqual(categoryId, catalogState.seriesCategoryId)
                    || (catalogState.seriesCategoryId == null && i == 0)) {
                // Focus is posted so it is requested after the button has been added. When the
                // selected id matches no button, this loop focuses nothing.
                categoryButton.post(new FocusRequest(categoryButton, 2));
            }
            i = nextIndex;
        }
    }

    /**
     * The argument is a string resource id, not text.
     */
    public final void showStatus(int messageRes) {
        TextView statusView = this.statusText2;
        if (statusView != null) {
            statusView.setText(getString(messageRes));
            // The same string resource goes to the status line and to a toast. Duration 0 is
            // Toast.LENGTH_SHORT.
            Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show();
        } else {
            NullChecks.throwUninitialized("statusText");
            throw null;
        }
    }

    // Attaches the fragment host and restores saved fragment and pending request state
    public final void restoreFragmentState(Bundle bundle) {
        InputStreamFetcher controller = this.appComponent;
        ActivityHost holder = (ActivityHost) controller.ref;
        ActivityHost activityHost = (ActivityHost) controller.ref;
        HostHolder hostManager = holder.holder;
        // The fragment manager is attached only once. A second call finds its host already set and
        // ends in the "Already attached" illegal state at the bottom.
        if (hostManager.host == null) {
            hostManager.host = holder;
            hostManager.container = holder;
            hostManager.parent = null;
            // onCreate2 runs after the host, container and parent are wired and before any
            // saved state is restored.
            onCreate2(bundle);
            // A model store carried over from the last non-configuration instance is adopted only
            // when this instance has none yet, so an existing store is never replaced.
            NonConfigHolder nonConfigHolder = (NonConfigHolder) getLastNonConfigurationInstance();
            if (nonConfigHolder != null) {
                ModelStore store = nonConfigHolder.modelStore;
                if (store != null && this.viewModelStore == null) {
                    this.viewModelStore = store;
                }
            }
            if (bundle != null) {
                Parcelable parcelable = bundle.getParcelable("android:support:fragments");
                // Fragment state from the non-configuration holder goes along with the saved
                // parcelable; either one may be null.
                FragmentNonConfig fragmentNonConfig = nonConfigHolder != null ? nonConfigHolder.fragmentState : null;
                activityHost.holder.restoreAllState(parcelable, fragmentNonConfig);
                // Pending request indices are rebuilt only when both arrays exist and have equal
                // length. For example, two indices with two who strings give two entries keyed by
                // index. With a missing or mismatched array, pendingRequests keeps its old value
                // and the check below decides whether to reset it.
                if (bundle.containsKey("android:support:next_request_index")) {
                    // nextRequestIndex is taken from the bundle even if the arrays turn out
                    // unusable. The reset below sets it back to 0 only when pendingRequests is
                    // still null.
                    this.nextRequestIndex = bundle.getInt("android:support:next_request_index");
                    int[] requestIndices = bundle.getIntArray("android:support:request_indicies");
                    String[] requestWhos = bundle.getStringArray("android:support:request_fragment_who");
                    if (requestIndices != null && requestWhos != null && requestIndices.length == requestWhos.length) {
                        this.pendingRequests = new PlayerController2();
                        for (int i = 0; i < requestIndices.length; i++) {
                            this.pendingRequests.put(requestIndices[i], requestWhos[i]);
                        }
                    }
                }
            }
            // On a fresh start, a missing key or mismatched arrays, the map starts empty and the
            // index restarts at 0.
            if (this.pendingRequests == null) {
                this.pendingRequests = new PlayerController2();
                this.nextRequestIndex = 0;
            }
            HostHolder fragmentManager = activityHost.holder;
            // The saved and stopped flags are cleared before moveToState(1), so the manager enters
            // this lifecycle with neither flag set.
            fragmentManager.stateSaved = false;
            fragmentManager.stopped = false;
            fragmentManager.moveToState(1);
            return;
        }
        Checks.illegalState("Already attached");
    }

    /**
     * Fills the series detail screen and rebuilds the season buttons. With no seasons it shows a
     * message and moves focus to the back button.
     */
    public final void showSeriesDetails(SeriesDetails details) {
        this.currentSeries = details;
        int seriesId = details.seriesId;
        String posterUrl = details.poster;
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
        String releaseDate = details.year;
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
            ImageRequestBuilder posterTarget = (ImageRequestBuilder) ((ImageRequestBuilder) ((ImageRequestBuilder) Glide.getRetriever(this).get(this).load(posterUrl).centerCrop()).dontAnimate()).cacheAll();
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
            Season season = (Season) item;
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
        this.updateMovieFavoriteButton(movie.streamId);
        TextView metaView = this.movieDetailsMeta;
        if (metaView == null) {
            LateinitChecks.throwUninitialized("movieDetailsMeta");
            throw null;
        }
        String genre = movie.year;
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
        this.currentMovie = new MovieInfo(movie.streamId, movie.name, movie.poster, "", movie.rating, movie.year, "", "", "mp4");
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
        ImageRequestBuilder posterTarget = (ImageRequestBuilder) ((ImageRequestBuilder) ((ImageRequestBuilder) Glide.getRetriever(this).get(this).load(movie.poster).fitCenter()).dontAnimate()).cacheAll();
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
        String server = this.getCredentialStore().get("server_enc");
        String user = this.getCredentialStore().get("user_enc");
        String password = this.getCredentialStore().get("password_enc");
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
        this.bitrateSamples.put(category.id, total);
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
        this.categoryCache.put(category.id, startIndex);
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
        ConcurrentHashMap trackedEvents = Analytics.events;
        Analytics.log("3.2.3", "UI_RENDER_WINDOW", "SERIES", category.id,
                Helpers.buildDescription("start=", startIndex, " end=", endIndex, " total=").append(total).toString());
        long renderStartMs = SystemClock.elapsedRealtime();
        String categoryId = category.id;
        String categoryName = category.name;
        this.cacheEntry(displayItems.size(), "SERIES", categoryId, categoryName, fromCache ? "CACHE" : "NETWORK");
        // During a page switch, the grid itself takes focus before its children are rebuilt.
        if (this.seriesPageLoading) {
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
        this.renderInBatches(seriesGridLayout, displayItems.size(), 8, new ItemBinder(seriesGenerationFinal, 3, this, category),
                new CardFactory(this, displayItems, startIndex, 0),
                new ItemBindListener(this, displayItems, seriesGenerationFinal, targetIndex, 0),
                new RenderWindowCallback(seriesGenerationFinal, this, renderStartMs, category, startIndex, endIndex, total, displayItems, 0));
    }

    public final void playMovie(MovieInfo item) {
        try {
            // When the network check fails, nothing about the current movie or screen changes.
            if (!this.checkNetwork("filme")) {
                return;
            }
            this.currentMovie = item;
            CatalogState pstate = this.playerState;
            // A continue-watching entry is queued only when the head of the task queue is a movie
            // navigation callback.
            if (pstate.backStack.peekLast() instanceof MovieNavigationCallback) {
                TaskQueue queue = pstate.backStack;
                String navigationKey = Helpers.appendInt(item.streamId, "movie:");
                ContinueWatchingKind kind = ContinueWatchingKind.MOVIE;
                queue.addLast(new ContinueWatchingEntry(kind, navigationKey));
            }
            this.playbackStartTime = SystemClock.elapsedRealtime();
            pstate.moviesFocusLevel = 3;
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
            String baseUrl = StringUtils.trimEnd(this.getCredentialStore().get("server_enc"), '/');
            String movieUsername = this.getCredentialStore().get("user_enc");
            String moviePassword = this.getCredentialStore().get("password_enc");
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
            SessionTracker sessionStore = this.getSeriesRepo();
            String sessionKey = Helpers.appendInt(movieId, "movie:");
            int sessionStreamId = item.streamId;
            String sessionTitle = item.name;
            String subtitle = this.getString(online.sinalpremium.player.R.string.continue_watching_movie);
            String safePoster = item.poster;
            long savedAtMs = System.currentTimeMillis();
            ContinueWatchingItem continueWatchingItem = sessionStore.startSession(new ContinueWatchingItem(sessionKey, "movie", sessionStreamId, 0, "", 0, 0, sessionTitle, subtitle, safePoster, safeContainerExtension, 0L, 0L, savedAtMs));
            this.analyticsTracker.begin(ContentType3.MOVIE);
            this.addLogEntry("MOVIE_OPEN_START", 0L, "streamId=" + movieId + " formato=" + safeContainerExtension);
            PlayerController playerInstance = this.buildPlayer();
            PlayerView moviePlayerViewInternal = this.moviePlayerView;
            if (moviePlayerViewInternal == null) {
                LateinitChecks.throwUninitialized("moviePlayerView");
                throw null;
            }
            moviePlayerViewInternal.setPlayer(playerInstance);
            String savedRatio = this.getSharedPrefs().getString(this.aspectRatioKey, "FIT");
            this.applyScreenMode(savedRatio != null ? savedRatio : "FIT");
            this.updateRequestOptions(playerInstance);
            PlayerActionTask stableListener = new PlayerActionTask(this, item, playerInstance, streamUrl);
            MoviePlayerListener playerEventListener = new MoviePlayerListener(this, playerInstance, stableListener, item, safeContainerExtension);
            playerInstance.listeners.add(playerEventListener);
            playerInstance.setMediaItem(MediaUrlEncoder.fromUri(streamUrl));
            // The saved position is applied only when the session returned an item with a position
            // above 0. The seek is set before prepare, so playback opens there.
            if (continueWatchingItem != null) {
                long seekPositionMs = continueWatchingItem.positionMs;
                if (seekPositionMs > 0L) {
                    playerInstance.seekTo(((Number)Long.valueOf(seekPositionMs)).longValue());
                }
            }
            playerInstance.prepare();
            playerInstance.setPlayWhenReady(true);
            // The holder points at the new player only after it has been prepared and told to
            // play.
            this.playerHolder.moviePlayer = playerInstance;
            View moviePlayerFocusView = this.moviePlayerView;
            if (moviePlayerFocusView == null) {
                LateinitChecks.throwUninitialized("moviePlayerView");
                throw null;
            }
            moviePlayerFocusView.requestFocus();
            this.showPlayerControls();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public final PlayerController createPlayer() {
        HashMap settings = new HashMap<>();
        // The settings map holds a single entry, which is passed to the load control below.
        settings.put(PlayerDefaults.DEFAULT.name, 144179200);
        Checks.checkState(!false);
        // Short buffers so streams start quickly
        BufferLoadControl.checkAtLeast(500, 0, "bufferForPlaybackMs", "0");
        BufferLoadControl.checkAtLeast(1000, 0, "bufferForPlaybackAfterRebufferMs", "0");
        BufferLoadControl.checkAtLeast(1500, 500, "minBufferMs", "bufferForPlaybackMs");
        BufferLoadControl.checkAtLeast(1500, 1000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        BufferLoadControl.checkAtLeast(6000, 1500, "maxBufferMs", "minBufferMs");
        Checks.checkState(!false);
        Checks.checkState(!false);
        BufferAllocator allocator = new BufferAllocator(2);
        // These arguments must match the values checked above. Changing one without the other
        // leaves the checks testing different numbers.
        BufferLoadControl loadControl = new BufferLoadControl(allocator, 1500, 1500, 6000, 6000, 500, 500, 1000, 1000, true, true, settings);
        PlayerBuilder playerBuilder = new PlayerBuilder(this, new ProviderFactory(this, 3), new ProviderFactory(this, 4));
        // The builder may be built only once. The flag is set before the controller is
        // constructed.
        Checks.checkState(!playerBuilder.buildCalled);
        playerBuilder.loadControlSupplier = new ComponentFactory(2, loadControl);
        Checks.checkState(!playerBuilder.buildCalled);
        playerBuilder.buildCalled = true;
        PlayerController player = new PlayerController(playerBuilder);
        // The listener is attached before the player is returned, so it sees every event from
        // prepare on.
        LivePlayerListener analyticsHolder = new LivePlayerListener(player, this);
        player.listeners.add(analyticsHolder);
        return player;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // On a configuration change the buffers are kept. They are cleared only when the activity
        // is really finishing.
        if (this.viewModelStore != null && !this.isChangingConfigurations()) {
            HashMap buffers = this.viewModelStore.buffers;
            for (BufferHolder buffer : (Collection<BufferHolder>) buffers.values()) {
                buffer.clear();
            }
            buffers.clear();
        }
        ((ActivityHost) this.appComponent.ref).holder.release();
        // The pools, players and clock belong to this instance; a recreated activity makes its own.
        clockHandler.removeCallbacksAndMessages(null);
        for (ExecutorService executor : new ExecutorService[]{networkExecutor, backgroundExecutor, backgroundExecutor2, getIptvRepo().executor}) {
            executor.shutdownNow();
        }
        for (Object player : new Object[]{playerHolder.livePlayer, playerHolder.moviePlayer}) {
            if (player != null) {
                ((PlayerController) player).release();
            }
        }
    }

    public final void renderInBatches(ViewGroup container, int totalItems, int batchSize, ActionCallback itemBuilder, Callback idKeyExtractor, Finder itemBinder, ActionCallback onComplete) {
        TimeoutCallback scheduler = (TimeoutCallback) this.frameSchedulerFactory.getValue();
        CatalogState state = this.playerState;
        String stateType = state.screen.name();
        String stateDetail = state.movieCategoryId;
        if (stateDetail == null) {
            stateDetail = state.seriesCategoryId;
            if (stateDetail == null) {
                stateDetail = state.liveCategoryId;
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
            BooleanFlag timing = new BooleanFlag();
            timing.value = true;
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
            this.pulseView(placeholder, i * 65L);
        }
    }

    public final Button createCategoryButton(String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setAllCaps(false);
        // 8388627 is Gravity.START | CENTER_VERTICAL, and -1 below is white.
        button.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        button.setTextSize(14.0F);
        button.setTextColor(Color.WHITE);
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

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        ArrayList observers = ((ActivityHost) this.appComponent.ref).holder.observers;
        for (int i = 0; i < observers.size(); i++) {
            ActivityObserver observer = (ActivityObserver) observers.get(i);
            // Null entries in the observer list are skipped.
            if (observer != null) {
                observer.notifyLowMemory();
            }
        }
    }

    /**
     * Returns the parsed response for a URL, using an in-memory copy that is fresh for 5000 ms of
     * elapsedRealtime, so wall-clock changes do not affect it. A null fetch result is never
     * cached, so the next call fetches again.
     */
    public final Object fetchWithCache(String url) {
        String action;
        Object result;
        JsonFetcher jsonFetcher = (JsonFetcher) this.cacheProvider.getValue();
        // Captures the action value up to the next '&'. For "...?username=u&action=get_series&x=1"
        // it yields "get_series".
        Pattern actionPattern = Pattern.compile("[?&]action=([^&]+)");
        Matcher matcher = actionPattern.matcher(url);
        RegexMatch regexMatch = !matcher.find(0) ? null : new RegexMatch(matcher, url);
        if (regexMatch != null) {
            action = (String) ListUtils.getOrNull(1, regexMatch.getGroupValues());
        } else {
            action = null;
        }
        // label under which the request is logged, derived from the API action
        String logLabel;
        if (action != null) {
            switch (action) {
                case "get_vod_categories":
                    logLabel = "API_CATEGORIAS_FILMES";
                    break;
                case "get_live_streams":
                    logLabel = "API_CANAIS";
                    break;
                case "get_series_categories":
                    logLabel = "API_CATEGORIAS_SERIES";
                    break;
                case "get_live_categories":
                    logLabel = "API_CATEGORIAS_TV";
                    break;
                case "get_series_info":
                    logLabel = "API_DETALHE_SERIE";
                    break;
                case "get_vod_streams":
                    logLabel = "API_FILMES";
                    break;
                case "get_vod_info":
                    logLabel = "API_DETALHE_FILME";
                    break;
                case "get_series":
                    logLabel = "API_SERIES";
                    break;
                default:
                    // Unknown actions still get a label. For example, "get_epg" becomes
                    // "API_get_epg".
                    logLabel = "API_".concat(action);
                    break;
            }
        } else {
            // A URL with no action parameter is logged as authentication.
            logLabel = "API_AUTENTICACAO";
        }
        // Memory hits are logged with a zero duration.
        Long hitDuration = 0L;
        CacheEntry cacheEntry = (CacheEntry) jsonFetcher.cache.get(url);
        if (cacheEntry != null) {
            // A stale entry is only skipped here, not removed; it is overwritten after the next
            // successful fetch.
            if (SystemClock.elapsedRealtime() - cacheEntry.timestamp > 5000L) {
                cacheEntry = null;
            }
            if (cacheEntry != null) {
                jsonFetcher.logger.invoke(logLabel, hitDuration, "MEMORIA=hit");
                return cacheEntry.value;
            }
        }
        // one lock per URL so that concurrent requests for it share a single fetch
        ConcurrentHashMap urlLocks = jsonFetcher.secondaryCache;
        Object urlLock = urlLocks.get(url);
        if (urlLock == null) {
            urlLock = new Object();
            Object existingLock = urlLocks.putIfAbsent(url, urlLock);
            if (existingLock != null) {
                urlLock = existingLock;
            }
        }
        synchronized (urlLock) {
            try {
                // Checks again under the lock, because another thread holding it may have stored a
                // fresh result meanwhile.
                CacheEntry lockedEntry = (CacheEntry) jsonFetcher.cache.get(url);
                if (lockedEntry != null && SystemClock.elapsedRealtime() - lockedEntry.timestamp <= 5000L) {
                    jsonFetcher.logger.invoke(logLabel, hitDuration, "MEMORIA=hit_coalescido");
                    result = lockedEntry.value;
                } else {
                    result = jsonFetcher.fetchJson(url, logLabel);
                    if (result != null) {
                        jsonFetcher.cache.put(url, new CacheEntry(SystemClock.elapsedRealtime(), result));
                        jsonFetcher.trimCache();
                    }
                }
            } finally {
                // The two-argument remove drops the lock only if this URL still maps to this same
                // object, so a lock created later by another thread is kept.
                jsonFetcher.secondaryCache.remove(url, urlLock);
            }
        }
        return result;
    }

    /**
     * Resets the selection index before switching to the movies screen.
     */
    public final void loadMovies() {
        this.playerState.moviesFocusLevel = 0;
        setCurrentScreen(ContentType2.MOVIES);
        View moviesView = this.moviesContainer;
        if (moviesView == null) {
            Intrinsics.throwUninitialized("moviesContainer");
            throw null;
        }
        showOnlyContainer(moviesView);
        View moviesViewToAnimate = this.moviesContainer;
        if (moviesViewToAnimate == null) {
            Intrinsics.throwUninitialized("moviesContainer");
            throw null;
        }
        animateIn(moviesViewToAnimate);
        // The local new-movies list is built only when absent, and an empty selection leaves no
        // entry behind.
        if (this.channelCache.get("__local_new_movies__") == null) {
            List movieItems = loadMovieCache("__local_new_movies__", true);
            FirstSeenStore firstSeenStore = (FirstSeenStore) this.movieFilterProvider.getValue();
            List recentDefault = firstSeenStore.selectRecentDefault(getCredentialStore().get("server_enc"), getCredentialStore().get("user_enc"), movieItems);
            if (!recentDefault.isEmpty()) {
                cacheMovieList("__local_new_movies__", recentDefault);
                refreshNewItemIds();
            } else {
                this.channelCache.remove("__local_new_movies__");
            }
        }
        String server = getCredentialStore().get("server_enc");
        String user = getCredentialStore().get("user_enc");
        String password = getCredentialStore().get("password_enc");
        // If any credential is missing, no request is made; the status text is shown and focus
        // moves to the search button.
        if (StringUtils.isBlank(server) || StringUtils.isBlank(user) || StringUtils.isBlank(password)) {
            TextView statusView = this.moviesStatusText;
            if (statusView == null) {
                Intrinsics.throwUninitialized("moviesStatusText");
                throw null;
            }
            statusView.setText(getString(online.sinalpremium.player.R.string.movies_no_connection));
            View searchButton = this.moviesSearchButton;
            if (searchButton == null) {
                Intrinsics.throwUninitialized("moviesSearchButton");
                throw null;
            }
            searchButton.requestFocus();
            return;
        }
        // Falls back to categories read from cache when none are held in memory.
        if (movieCategories.isEmpty()) {
            movieCategories = loadMovieCategories(this);
        }
        // Cached categories are shown at once and refreshed on the network executor. Otherwise a
        // loading row is shown and the load runs on the background executor.
        if (!movieCategories.isEmpty()) {
            showMovieCategories(movieCategories);
            BackgroundLoader refreshTask = new BackgroundLoader(this, server, user, password, 6);
            ExecutorService refreshExecutor = this.networkExecutor;
            refreshExecutor.execute(refreshTask);
            return;
        }
        TextView loadingStatusView = this.moviesStatusText;
        if (loadingStatusView == null) {
            Intrinsics.throwUninitialized("moviesStatusText");
            throw null;
        }
        loadingStatusView.setText(getString(online.sinalpremium.player.R.string.movies_loading_categories));
        LinearLayout categoriesList = this.movieCategoriesList;
        if (categoriesList == null) {
            Intrinsics.throwUninitialized("movieCategoriesList");
            throw null;
        }
        showLoadingPlaceholders(categoriesList, 7);
        BackgroundLoader loadTask = new BackgroundLoader(this, server, user, password, 2);
        ExecutorService loadExecutor = this.backgroundExecutor;
        loadExecutor.execute(loadTask);
    }

    public final void cycleAspectRatio() {
        // Pressing repeatedly steps through the modes in this order and wraps around.
        List modes = ArrayUtils.asList(new String[]{"FIT", "ZOOM", "FILL", "WIDTH"});
        SharedPreferences prefs = getSharedPrefs();
        String key = this.aspectRatioKey;
        String storedMode = prefs.getString(key, "FIT");
        int currentIndex = modes.indexOf(storedMode != null ? storedMode : "FIT");
        // A stored value not in the list counts as FIT, so the next mode is ZOOM.
        if (currentIndex < 0) {
            currentIndex = 0;
        }
        // For example, stored "WIDTH" is at index 3, and (3 + 1) % 4 = 0 gives "FIT".
        String nextMode = (String) modes.get((currentIndex + 1) % modes.size());
        getSharedPrefs().edit().putString(key, nextMode).apply();
        applyScreenMode(nextMode);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this, "Formato de tela: ".concat(formatAspectLabel(nextMode)), Toast.LENGTH_SHORT).show();
        scheduleControlsHide();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        InputStreamFetcher controller = this.appComponent;
        controller.noteStateNotSaved();
        // Request code 28031 is startVoiceSearch's RECORD_AUDIO request: listening starts once it
        // is granted; a refusal is logged and reported like an unavailable recognizer.
        VoiceSearchController voice = this.voiceSearchController;
        if (requestCode == 28031 && voice != null) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                voice.startListening();
            } else {
                voice.log("PERMISSION_DENIED", "");
                Toast.makeText(this, online.sinalpremium.player.R.string.search_voice_unavailable, Toast.LENGTH_LONG).show();
                voice.voiceButton.requestFocus();
            }
        }
        // The upper 16 bits carry the request index plus one, and zero means no tracked request.
        // For example, requestCode = 0x00030005 gives encodedIndex = 3, so the index is 2.
        int encodedIndex = (requestCode >> 16) & 65535;
        if (encodedIndex != 0) {
            int requestIndex = encodedIndex - 1;
            String who = (String) CollectionUtil.getValue(this.pendingRequests, requestIndex);
            // drop the pending request entry for this index
            PlayerController2 requests = this.pendingRequests;
            int[] keys = requests.keys;
            int index = ArrayUtilsKt.binarySearch(requests.size, requestIndex, keys);
            // A missing key returns a negative index and leaves the table untouched.
            if (index >= 0) {
                Object[] values = requests.values;
                Object deleted = CollectionUtil.DELETED;
                // The slot is overwritten with the deleted marker instead of being removed, and
                // only if it was not already marked.
                if (values[index] != deleted) {
                    values[index] = deleted;
                    requests.garbage = true;
                }
            }
            if (who != null) {
                ((ActivityHost) controller.ref).holder.findByWho(who);
            }
        }
    }

    /**
     * maxBytes is the maximum number of body bytes accepted. A larger response fails instead of being
     * buffered.
     */
    public final Object fetchJsonWithLimit(int maxBytes, String url) {
        try {
            URLConnection connection = new URL(url).openConnection();
            HttpURLConnection httpURLConnection = (HttpURLConnection) connection;
            httpURLConnection.setConnectTimeout(7000);
            httpURLConnection.setReadTimeout(9000);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setInstanceFollowRedirects(true);
            httpURLConnection.setRequestProperty("Accept", "application/json");
            httpURLConnection.setRequestProperty("Cache-Control", "no-cache");
            httpURLConnection.setRequestProperty("User-Agent", "SinalPremiumPlayer/".concat(getAppVersion()));
            BufferedInputStream bufferedInput;
            try {
                int responseCode = httpURLConnection.getResponseCode();
                // Any status outside 200..299 is an error, and the connection is closed before it
                // propagates.
                if (200 > responseCode || responseCode >= 300) {
                    throw new IOException("HTTP " + responseCode);
                }
                InputStream inputStream = httpURLConnection.getInputStream();
                bufferedInput = inputStream instanceof BufferedInputStream ? (BufferedInputStream) inputStream : new BufferedInputStream(inputStream, 8192);
            } catch (Throwable th) {
                httpURLConnection.disconnect();
                throw th;
            }
            String body;
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[16384];
                int totalRead = 0;
                while (true) {
                    int bytesRead = bufferedInput.read(buffer);
                    // read returns -1 at end of stream, which ends the loop.
                    if (bytesRead <= 0) {
                        break;
                    }
                    totalRead += bytesRead;
                    // The total is checked before writing the chunk. With maxBytes = 20000, the first
                    // 16384-byte read passes and a second one (32768) throws.
                    if (totalRead > maxBytes) {
                        throw new IOException("Resposta acima do limite de diagn\u00f3stico");
                    }
                    byteArrayOutputStream.write(buffer, 0, bytesRead);
                }
                body = byteArrayOutputStream.toString(Charsets.UTF_8.name());
                body = StringUtils.trim(body).toString();
            } catch (Throwable th) {
                try {
                    Closeables.closeFinally(bufferedInput, th);
                } finally {
                    httpURLConnection.disconnect();
                }
                throw th;
            }
            Object result;
            try {
                bufferedInput.close();
                // Only a body starting with '{' or '[' is parsed. Any other text yields null,
                // which fetchWithCache does not cache.
                result = StringUtils.startsWith(body, "{", false) ? new JSONObject(body) : body.startsWith("[") ? new JSONArray(body) : null;
            } catch (Throwable th) {
                httpURLConnection.disconnect();
                throw th;
            }
            httpURLConnection.disconnect();
            return result;
        } catch (Throwable th) {
            // Checked exceptions such as IOException reach the caller unchanged, without being
            // wrapped.
            throw sneakyThrow(th);
        }
    }

    @Override // android.app.Activity
    public final void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // -1 means no result is expected, so the request code is not checked.
        if (requestCode != -1) {
            checkRequestCode(requestCode);
        }
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override // android.app.Activity
    public final void startIntentSenderForResult(IntentSender intentSender, int requestCode, Intent intent, int flagsMask, int flagValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        // Same rule as startActivityForResult: -1 skips the request code check.
        if (requestCode != -1) {
            checkRequestCode(requestCode);
        }
        super.startIntentSenderForResult(intentSender, requestCode, intent, flagsMask, flagValues, extraFlags, options);
    }

    @Override // android.app.Activity, android.view.LayoutInflater.Factory2
    public final View onCreateView(View parent, String name, Context context, AttributeSet attributeSet) {
        ((ActivityHost) this.appComponent.ref).holder.onCreateView(parent, name, context, attributeSet);
        // The view returned by the controller's factory is ignored; only the platform's result is
        // returned.
        return super.onCreateView(parent, name, context, attributeSet);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because generics are erased, the cast is unchecked and any Throwable propagates as is.
        // The RuntimeException return type lets callers write "throw sneakyThrow(th)".
        throw (T) thrown;
    }
}
