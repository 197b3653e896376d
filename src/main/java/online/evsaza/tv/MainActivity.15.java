package online.evsaza.tv;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import androidx.media3.ui.PlayerView;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import online.sinalpremium.player.R;
import unnamed.CollectionMappers;
import unnamed.ContentType2;
import unnamed.VoiceSearchController;
import unnamed.ListCursor;
import unnamed.PlaybackEntry;
import unnamed.PlaybackStatus;
import unnamed.FileList;
import unnamed.WatchHistoryStore;
import unnamed.AppRouter;
import unnamed.ContinueWatchingItem;
import unnamed.ClockTickTask;
import unnamed.Failure;
import unnamed.SessionTracker;
import unnamed.StringUtils;
import unnamed.MainActivityRunnable;
import unnamed.ActivityCallbacks;
import unnamed.ParseUtil;
import unnamed.TextUtils2;
import unnamed.ScreenFactory;
import unnamed.CollectionCapacity;
import unnamed.PlayerController2;
import unnamed.Intrinsics;
import unnamed.HostActivity;
import unnamed.FileIO;
import unnamed.DiagnosticEntry;
import unnamed.ListUtils;
import unnamed.SynchronizedLazy;

/**
 * Every screen lives in the single activity_main layout as its own container view, and onCreate
 * binds each one to a field of this class.
 */
public final class MainActivity extends Activity implements ActivityCallbacks, HostActivity {
    public Button moviesButton;
    public View favoritesContainer;
    public View moviePlayerControlsOverlay;
    public Button seriesButton;
    public Button favoritesBackButton;
    public View moviePlayerBottomPanel;
    public Button favoritesButton;
    public TextView favoritesStatusText;
    public ProgressBar loadingIndicator;
    public Button settingsButton;
    public GridLayout favoritesGrid;
    public TextView moviePlayerElapsedText;
    public Button customerCenterButton;
    public TextView moviePlayerDurationText;
    public View customerCenterBlock;
    public View seriesContainer;
    public Button moviePlayerPlayPauseButton;
    public Button liveSearchButton;
    public Button seriesBackButton;
    public Button moviePlayerRewindButton;
    public Button liveFavoritesButton;
    public TextView seriesStatusText;
    public Button moviePlayerForwardButton;
    public Button livePreviewFavoriteButton;
    public LinearLayout seriesCategoriesList;
    public Button moviePlayerRewindFastButton;
    public Button liveFullscreenFavoriteButton;
    public GridLayout seriesGrid;
    public Button moviePlayerForwardFastButton;
    public Button moviesSearchButton;
    public ScrollView seriesCatalogScroll;
    public Button moviePlayerInfoButton;
    public Button seriesSearchButton;
    public TextView seriesCatalogRangeText;
    public Button moviePlayerFavoriteButton;
    public View searchContainer;
    public View seriesDetailsContainer;
    public Button moviePlayerAudioButton;
    public Button movieSearchButton;
    public ImageView seriesDetailsPoster;
    public Button moviePlayerSubtitleButton;
    public TextView searchTitleText;
    public TextView seriesDetailsTitle;
    public Button moviePlayerScreenModeButton;
    public EditText searchInput;
    public TextView seriesDetailsMeta;
    public View liveControlsOverlay;
    public Button searchVoiceButton;
    public TextView seriesDetailsPlot;
    public Button livePlayerBackButton;
    public TextView searchStatusText;
    public TextView seriesDetailsStatus;
    public Button livePlayerFavoriteOverlayButton;
    public View controlsView;
    public Button seriesDetailsFavoriteButton;
    public Button livePlayerInfoButton;
    public TextView durationText;
    public Button seriesDetailsBackButton;
    public VoiceSearchController voiceSearchController;
    public LinearLayout seriesSeasonsList;
    public LinearLayout seriesEpisodesList;
    public GridLayout searchResultsGrid;
    public View moviesContainer;
    public TextView accountStatusText;
    public Button moviesBackButton;
    public LinearLayout continueWatchingList;
    public TextView moviesStatusText;
    public View continueWatchingHeader;
    public LinearLayout movieCategoriesList;
    public AppRouter appRouter;
    public View continueWatchingScroll;
    public GridLayout movieGrid;
    public TextView continueWatchingStatus;
    public ScrollView movieCatalogScroll;
    public Button sectionCardOne;
    public TextView movieCatalogRangeText;
    public Button sectionCardTwo;
    public View movieDetailsContainer;
    public boolean isPaused;
    public Button sectionCardThree;
    public ImageView posterImage;
    public boolean dummyFlagTwo;
    public Button sectionBackButton;
    public TextView movieDetailsTitle;
    public Button liveBackButton;
    public TextView movieDetailsMeta;
    public TextView liveStatusText;
    public TextView movieDetailsPlot;
    public PlayerController2 playerController;
    public TextView liveChannelCountText;
    public Button movieDetailsPlayButton;
    public View splashContainer;
    public LinearLayout liveGroupsList;
    public Button movieDetailsFavoriteButton;
    public View loginContainer;
    public LinearLayout liveChannelsList;
    public Button movieDetailsBackButton;
    public View homeContainer;
    public TextView livePreviewTitle;
    public View moviePlayerContainer;
    public Button menuButton;
    public View sectionContainer;
    public TextView livePreviewInfo;
    public PlayerView moviePlayerView;
    public View liveTvContainer;
    public ImageView livePreviewLogo;
    public Button moviePlayerBackButton;
    public View preloadContainer;
    public View livePreviewPlaceholder;
    public TextView moviePlayerTitle;
    public ProgressBar progressBar;
    public PlayerView livePlayerView;
    public TextView homeClockText;
    public TextView homeTitleText;
    public ViewGroup livePreviewPlayerHost;
    public TextView homeNavigationHint;
    public TextView plotText;
    public TextView liveNowPlayingText;
    public TextView liveClockText;
    public TextView statusText;
    public TextView liveEpgInfoText;
    public TextView moviesClockText;
    public Button actionButton;
    public TextView channelText;
    public View liveFullscreenContainer;
    public TextView seriesClockText;
    public EditText serverInput;
    public ViewGroup liveFullscreenPlayerHost;
    public TextView movieDetailsClockText;
    public EditText userInput;
    public TextView liveFullscreenTitle;
    public TextView seriesDetailsClockText;
    public EditText passwordInput;
    public TextView liveFullscreenZapText;
    public TextView moviePlayerClockText;
    public Button loginButton;
    public TextView footerText;
    public TextView livePlayerClockText;
    public TextView statusText2;
    public TextView liveFullscreenEpgText;
    public Button moviesFavoritesButton;
    public Button tvButton;
    public TextView movieSeekOverlay;
    public Button seriesFavoritesButton;
    public final ConcurrentHashMap channelCache;
    public List contentItems;
    public final SynchronizedLazy dispatcher;
    public final Handler mainHandler;
    public final List diagnosticEntries;
    /**
     * diagnosticsLock is held whenever the diagnostics file is checked, copied or reloaded below.
     * diagnosticEntries also has its own monitor, which is taken when the list is replaced.
     */
    public final Object diagnosticsLock;

    /**
     * onCreate binds all views, migrates playback history once, recovers and reloads the
     * diagnostics log, prefills the login fields and then shows the splash. If any view id is
     * absent, startup fails immediately.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        prepareActivity(savedInstanceState);
        setContentView(R.layout.activity_main);

        View splashErrorView = findViewById(R.id.splashContainer);
        // Calling getClass() on the lookup result throws NullPointerException when the id is
        // absent from activity_main. A missing view therefore fails here at startup instead of on
        // first use. The same check follows every lookup below.
        splashErrorView.getClass();
        splashContainer = splashErrorView;

        View splashErrorView2 = findViewById(R.id.loginContainer);
        splashErrorView2.getClass();
        this.loginContainer = splashErrorView2;

        View splashErrorView3 = findViewById(R.id.homeContainer);
        splashErrorView3.getClass();
        homeContainer = splashErrorView3;

        View splashErrorView4 = findViewById(R.id.sectionContainer);
        splashErrorView4.getClass();
        sectionContainer = splashErrorView4;

        View splashErrorView5 = findViewById(R.id.liveTvContainer);
        splashErrorView5.getClass();
        liveTvContainer = splashErrorView5;

        View preloadContainerView = findViewById(R.id.preloadContainer);
        preloadContainerView.getClass();
        preloadContainer = preloadContainerView;

        View splashErrorView6 = findViewById(R.id.preloadProgress);
        splashErrorView6.getClass();
        // The preloadProgress bar is stored in progressBar.
        progressBar = (ProgressBar) splashErrorView6;

        View splashErrorView7 = findViewById(R.id.preloadTitle);
        splashErrorView7.getClass();
        // The preloadTitle view is stored in homeTitleText.
        homeTitleText = (TextView) splashErrorView7;

        View splashErrorView8 = findViewById(R.id.preloadLiveStatus);
        splashErrorView8.getClass();
        // The preloadLiveStatus view is stored in plotText.
        plotText = (TextView) splashErrorView8;

        View splashErrorView9 = findViewById(R.id.preloadMoviesStatus);
        splashErrorView9.getClass();
        // The preloadMoviesStatus view is stored in statusText.
        statusText = (TextView) splashErrorView9;

        View splashErrorView10 = findViewById(R.id.preloadSeriesStatus);
        splashErrorView10.getClass();
        // The preloadSeriesStatus view is stored in channelText.
        channelText = (TextView) splashErrorView10;

        View splashErrorView11 = findViewById(R.id.serverInput);
        splashErrorView11.getClass();
        serverInput = (EditText) splashErrorView11;

        View splashErrorView12 = findViewById(R.id.userInput);
        splashErrorView12.getClass();
        userInput = (EditText) splashErrorView12;

        View splashErrorView13 = findViewById(R.id.passwordInput);
        splashErrorView13.getClass();
        passwordInput = (EditText) splashErrorView13;

        View splashErrorView14 = findViewById(R.id.loginButton);
        splashErrorView14.getClass();
        loginButton = (Button) splashErrorView14;

        View splashErrorView15 = findViewById(R.id.statusText);
        splashErrorView15.getClass();
        // The view with id statusText is stored in statusText2, not in statusText.
        statusText2 = (TextView) splashErrorView15;

        View splashErrorView16 = findViewById(R.id.tvButton);
        splashErrorView16.getClass();
        tvButton = (Button) splashErrorView16;

        View splashErrorView17 = findViewById(R.id.moviesButton);
        splashErrorView17.getClass();
        moviesButton = (Button) splashErrorView17;

        View splashErrorView18 = findViewById(R.id.seriesButton);
        splashErrorView18.getClass();
        seriesButton = (Button) splashErrorView18;

        View splashErrorView19 = findViewById(R.id.favoritesButton);
        splashErrorView19.getClass();
        favoritesButton = (Button) splashErrorView19;

        View splashErrorView20 = findViewById(R.id.settingsButton);
        splashErrorView20.getClass();
        settingsButton = (Button) splashErrorView20;

        View splashErrorView21 = findViewById(R.id.customerCenterButton);
        splashErrorView21.getClass();
        customerCenterButton = (Button) splashErrorView21;

        View splashErrorView22 = findViewById(R.id.customerCenterBlock);
        splashErrorView22.getClass();
        customerCenterBlock = splashErrorView22;

        View splashErrorView23 = findViewById(R.id.liveSearchButton);
        splashErrorView23.getClass();
        liveSearchButton = (Button) splashErrorView23;

        View splashErrorView24 = findViewById(R.id.liveFavoritesButton);
        splashErrorView24.getClass();
        liveFavoritesButton = (Button) splashErrorView24;

        View splashErrorView25 = findViewById(R.id.livePreviewFavoriteButton);
        splashErrorView25.getClass();
        livePreviewFavoriteButton = (Button) splashErrorView25;

        View splashErrorView26 = findViewById(R.id.liveFullscreenFavoriteButton);
        splashErrorView26.getClass();
        liveFullscreenFavoriteButton = (Button) splashErrorView26;

        View splashErrorView27 = findViewById(R.id.moviesSearchButton);
        splashErrorView27.getClass();
        moviesSearchButton = (Button) splashErrorView27;

        View splashErrorView28 = findViewById(R.id.seriesSearchButton);
        splashErrorView28.getClass();
        seriesSearchButton = (Button) splashErrorView28;

        View splashErrorView29 = findViewById(R.id.searchContainer);
        splashErrorView29.getClass();
        searchContainer = splashErrorView29;

        View splashErrorView30 = findViewById(R.id.searchBackButton);
        splashErrorView30.getClass();
        // The search screen's back button, id searchBackButton, is stored in movieSearchButton.
        movieSearchButton = (Button) splashErrorView30;

        View splashErrorView31 = findViewById(R.id.searchTitleText);
        splashErrorView31.getClass();
        searchTitleText = (TextView) splashErrorView31;

        View splashErrorView32 = findViewById(R.id.searchInput);
        splashErrorView32.getClass();
        searchInput = (EditText) splashErrorView32;

        View splashErrorView33 = findViewById(R.id.searchVoiceButton);
        splashErrorView33.getClass();
        searchVoiceButton = (Button) splashErrorView33;

        View splashErrorView34 = findViewById(R.id.searchStatusText);
        splashErrorView34.getClass();
        searchStatusText = (TextView) splashErrorView34;

        View splashErrorView35 = findViewById(R.id.voiceOverlay);
        splashErrorView35.getClass();
        // The voiceOverlay view is stored in controlsView.
        controlsView = splashErrorView35;

        View splashErrorView36 = findViewById(R.id.voiceOverlayStatus);
        splashErrorView36.getClass();
        // The voiceOverlayStatus view is stored in durationText.
        durationText = (TextView) splashErrorView36;

        View splashErrorView37 = findViewById(R.id.searchResultsGrid);
        splashErrorView37.getClass();
        searchResultsGrid = (GridLayout) splashErrorView37;

        View splashErrorView38 = findViewById(R.id.accountStatusText);
        splashErrorView38.getClass();
        accountStatusText = (TextView) splashErrorView38;

        View splashErrorView39 = findViewById(R.id.continueWatchingList);
        splashErrorView39.getClass();
        continueWatchingList = (LinearLayout) splashErrorView39;

        View splashErrorView40 = findViewById(R.id.continueWatchingHeader);
        splashErrorView40.getClass();
        continueWatchingHeader = splashErrorView40;

        View splashErrorView41 = findViewById(R.id.continueWatchingScroll);
        splashErrorView41.getClass();
        continueWatchingScroll = splashErrorView41;

        View splashErrorView42 = findViewById(R.id.continueWatchingStatus);
        splashErrorView42.getClass();
        continueWatchingStatus = (TextView) splashErrorView42;

        View splashErrorView43 = findViewById(R.id.sectionTitle);
        splashErrorView43.getClass();
        TextView sectionTitle = (TextView) splashErrorView43;

        View splashErrorView44 = findViewById(R.id.sectionSubtitle);
        splashErrorView44.getClass();
        TextView sectionSubtitle = (TextView) splashErrorView44;

        View splashErrorView45 = findViewById(R.id.sectionCardOne);
        splashErrorView45.getClass();
        sectionCardOne = (Button) splashErrorView45;

        View splashErrorView46 = findViewById(R.id.sectionCardTwo);
        splashErrorView46.getClass();
        sectionCardTwo = (Button) splashErrorView46;

        View splashErrorView47 = findViewById(R.id.sectionCardThree);
        splashErrorView47.getClass();
        sectionCardThree = (Button) splashErrorView47;

        View splashErrorView48 = findViewById(R.id.sectionBackButton);
        splashErrorView48.getClass();
        sectionBackButton = (Button) splashErrorView48;

        View splashErrorView49 = findViewById(R.id.liveBackButton);
        splashErrorView49.getClass();
        liveBackButton = (Button) splashErrorView49;

        View splashErrorView50 = findViewById(R.id.liveStatusText);
        splashErrorView50.getClass();
        liveStatusText = (TextView) splashErrorView50;

        View splashErrorView51 = findViewById(R.id.liveChannelCountText);
        splashErrorView51.getClass();
        liveChannelCountText = (TextView) splashErrorView51;

        View splashErrorView52 = findViewById(R.id.liveGroupsList);
        splashErrorView52.getClass();
        liveGroupsList = (LinearLayout) splashErrorView52;

        View splashErrorView53 = findViewById(R.id.liveChannelsList);
        splashErrorView53.getClass();
        liveChannelsList = (LinearLayout) splashErrorView53;

        View splashErrorView54 = findViewById(R.id.liveGroupsScroll);
        splashErrorView54.getClass();
        ScrollView liveGroupsScroll = (ScrollView) splashErrorView54;

        View splashErrorView55 = findViewById(R.id.liveChannelsScroll);
        splashErrorView55.getClass();
        ScrollView liveChannelsScroll = (ScrollView) splashErrorView55;

        View splashErrorView56 = findViewById(R.id.livePreviewTitle);
        splashErrorView56.getClass();
        livePreviewTitle = (TextView) splashErrorView56;

        View splashErrorView57 = findViewById(R.id.livePreviewInfo);
        splashErrorView57.getClass();
        livePreviewInfo = (TextView) splashErrorView57;

        View splashErrorView58 = findViewById(R.id.livePreviewLogo);
        splashErrorView58.getClass();
        livePreviewLogo = (ImageView) splashErrorView58;

        View splashErrorView59 = findViewById(R.id.livePreviewPlaceholder);
        splashErrorView59.getClass();
        livePreviewPlaceholder = splashErrorView59;

        View splashErrorView60 = findViewById(R.id.livePlayerView);
        splashErrorView60.getClass();
        livePlayerView = (PlayerView) splashErrorView60;

        View splashErrorView61 = findViewById(R.id.livePreviewPlayerHost);
        splashErrorView61.getClass();
        livePreviewPlayerHost = (ViewGroup) splashErrorView61;

        View splashErrorView62 = findViewById(R.id.liveNowPlayingText);
        splashErrorView62.getClass();
        liveNowPlayingText = (TextView) splashErrorView62;

        View splashErrorView63 = findViewById(R.id.liveEpgInfoText);
        splashErrorView63.getClass();
        liveEpgInfoText = (TextView) splashErrorView63;

        View splashErrorView64 = findViewById(R.id.liveFullscreenContainer);
        splashErrorView64.getClass();
        liveFullscreenContainer = splashErrorView64;

        View splashErrorView65 = findViewById(R.id.liveFullscreenPlayerHost);
        splashErrorView65.getClass();
        liveFullscreenPlayerHost = (ViewGroup) splashErrorView65;

        View splashErrorView66 = findViewById(R.id.liveFullscreenTitle);
        splashErrorView66.getClass();
        liveFullscreenTitle = (TextView) splashErrorView66;

        View splashErrorView67 = findViewById(R.id.liveFullscreenZapText);
        splashErrorView67.getClass();
        liveFullscreenZapText = (TextView) splashErrorView67;

        View splashErrorView68 = findViewById(R.id.liveFullscreenFooter);
        splashErrorView68.getClass();
        // The liveFullscreenFooter view is stored in footerText.
        footerText = (TextView) splashErrorView68;

        View splashErrorView69 = findViewById(R.id.liveFullscreenEpgText);
        splashErrorView69.getClass();
        liveFullscreenEpgText = (TextView) splashErrorView69;

        View splashErrorView70 = findViewById(R.id.movieSeekOverlay);
        splashErrorView70.getClass();
        movieSeekOverlay = (TextView) splashErrorView70;

        View splashErrorView71 = findViewById(R.id.favoritesContainer);
        splashErrorView71.getClass();
        favoritesContainer = splashErrorView71;

        View splashErrorView72 = findViewById(R.id.favoritesBackButton);
        splashErrorView72.getClass();
        favoritesBackButton = (Button) splashErrorView72;

        View splashErrorView73 = findViewById(R.id.favoritesStatusText);
        splashErrorView73.getClass();
        favoritesStatusText = (TextView) splashErrorView73;

        View splashErrorView74 = findViewById(R.id.favoritesGrid);
        splashErrorView74.getClass();
        favoritesGrid = (GridLayout) splashErrorView74;

        View splashErrorView75 = findViewById(R.id.seriesContainer);
        splashErrorView75.getClass();
        seriesContainer = splashErrorView75;

        View splashErrorView76 = findViewById(R.id.seriesBackButton);
        splashErrorView76.getClass();
        seriesBackButton = (Button) splashErrorView76;

        View splashErrorView77 = findViewById(R.id.seriesStatusText);
        splashErrorView77.getClass();
        seriesStatusText = (TextView) splashErrorView77;

        View splashErrorView78 = findViewById(R.id.seriesCategoriesList);
        splashErrorView78.getClass();
        seriesCategoriesList = (LinearLayout) splashErrorView78;

        View splashErrorView79 = findViewById(R.id.seriesGrid);
        splashErrorView79.getClass();
        seriesGrid = (GridLayout) splashErrorView79;

        View splashErrorView80 = findViewById(R.id.seriesCategoriesScroll);
        splashErrorView80.getClass();
        ScrollView seriesCategoriesScroll = (ScrollView) splashErrorView80;

        View splashErrorView81 = findViewById(R.id.seriesCatalogScroll);
        splashErrorView81.getClass();
        seriesCatalogScroll = (ScrollView) splashErrorView81;

        View splashErrorView82 = findViewById(R.id.seriesCatalogRangeText);
        splashErrorView82.getClass();
        seriesCatalogRangeText = (TextView) splashErrorView82;

        View splashErrorView83 = findViewById(R.id.seriesDetailsContainer);
        splashErrorView83.getClass();
        seriesDetailsContainer = splashErrorView83;

        View splashErrorView84 = findViewById(R.id.seriesDetailsPoster);
        splashErrorView84.getClass();
        seriesDetailsPoster = (ImageView) splashErrorView84;

        View splashErrorView85 = findViewById(R.id.seriesDetailsTitle);
        splashErrorView85.getClass();
        seriesDetailsTitle = (TextView) splashErrorView85;

        View splashErrorView86 = findViewById(R.id.seriesDetailsMeta);
        splashErrorView86.getClass();
        seriesDetailsMeta = (TextView) splashErrorView86;

        View splashErrorView87 = findViewById(R.id.seriesDetailsPlot);
        splashErrorView87.getClass();
        seriesDetailsPlot = (TextView) splashErrorView87;

        View splashErrorView88 = findViewById(R.id.seriesDetailsStatus);
        splashErrorView88.getClass();
        seriesDetailsStatus = (TextView) splashErrorView88;

        View splashErrorView89 = findViewById(R.id.seriesDetailsFavoriteButton);
        splashErrorView89.getClass();
        seriesDetailsFavoriteButton = (Button) splashErrorView89;

        View splashErrorView90 = findViewById(R.id.seriesDetailsBackButton);
        splashErrorView90.getClass();
        seriesDetailsBackButton = (Button) splashErrorView90;

        View splashErrorView91 = findViewById(R.id.seriesSeasonsList);
        splashErrorView91.getClass();
        seriesSeasonsList = (LinearLayout) splashErrorView91;

        View splashErrorView92 = findViewById(R.id.seriesEpisodesList);
        splashErrorView92.getClass();
        seriesEpisodesList = (LinearLayout) splashErrorView92;

        View splashErrorView93 = findViewById(R.id.moviesContainer);
        splashErrorView93.getClass();
        moviesContainer = splashErrorView93;

        View splashErrorView94 = findViewById(R.id.moviesBackButton);
        splashErrorView94.getClass();
        moviesBackButton = (Button) splashErrorView94;

        View splashErrorView95 = findViewById(R.id.moviesStatusText);
        splashErrorView95.getClass();
        moviesStatusText = (TextView) splashErrorView95;

        View splashErrorView96 = findViewById(R.id.movieCategoriesList);
        splashErrorView96.getClass();
        movieCategoriesList = (LinearLayout) splashErrorView96;

        View splashErrorView97 = findViewById(R.id.movieGrid);
        splashErrorView97.getClass();
        movieGrid = (GridLayout) splashErrorView97;

        View splashErrorView98 = findViewById(R.id.movieCategoriesScroll);
        splashErrorView98.getClass();
        ScrollView movieCategoriesScroll = (ScrollView) splashErrorView98;

        View splashErrorView99 = findViewById(R.id.movieCatalogScroll);
        splashErrorView99.getClass();
        movieCatalogScroll = (ScrollView) splashErrorView99;

        View splashErrorView100 = findViewById(R.id.movieCatalogRangeText);
        splashErrorView100.getClass();
        movieCatalogRangeText = (TextView) splashErrorView100;

        View splashErrorView101 = findViewById(R.id.movieDetailsContainer);
        splashErrorView101.getClass();
        movieDetailsContainer = splashErrorView101;

        View splashErrorView102 = findViewById(R.id.movieDetailsPoster);
        splashErrorView102.getClass();
        // The movieDetailsPoster view is stored in posterImage.
        posterImage = (ImageView) splashErrorView102;
        // The poster is scaled to fit whole inside its bounds on a black background.
        // adjustViewBounds lets the view take the image's aspect ratio.
        posterImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        posterImage.setBackgroundColor(Color.BLACK);
        posterImage.setAdjustViewBounds(true);

        View splashErrorView103 = findViewById(R.id.movieDetailsTitle);
        splashErrorView103.getClass();
        movieDetailsTitle = (TextView) splashErrorView103;

        View splashErrorView104 = findViewById(R.id.movieDetailsMeta);
        splashErrorView104.getClass();
        movieDetailsMeta = (TextView) splashErrorView104;

        View splashErrorView105 = findViewById(R.id.movieDetailsPlot);
        splashErrorView105.getClass();
        movieDetailsPlot = (TextView) splashErrorView105;

        View splashErrorView106 = findViewById(R.id.movieDetailsPlayButton);
        splashErrorView106.getClass();
        movieDetailsPlayButton = (Button) splashErrorView106;

        View splashErrorView107 = findViewById(R.id.movieDetailsFavoriteButton);
        splashErrorView107.getClass();
        movieDetailsFavoriteButton = (Button) splashErrorView107;

        View splashErrorView108 = findViewById(R.id.movieDetailsBackButton);
        splashErrorView108.getClass();
        movieDetailsBackButton = (Button) splashErrorView108;

        View splashErrorView109 = findViewById(R.id.moviePlayerContainer);
        splashErrorView109.getClass();
        moviePlayerContainer = splashErrorView109;

        View splashErrorView110 = findViewById(R.id.moviePlayerView);
        splashErrorView110.getClass();
        moviePlayerView = (PlayerView) splashErrorView110;

        View splashErrorView111 = findViewById(R.id.moviePlayerBackButton);
        splashErrorView111.getClass();
        moviePlayerBackButton = (Button) splashErrorView111;

        View splashErrorView112 = findViewById(R.id.moviePlayerTitle);
        splashErrorView112.getClass();
        moviePlayerTitle = (TextView) splashErrorView112;

        View splashErrorView113 = findViewById(R.id.homeClockText);
        splashErrorView113.getClass();
        homeClockText = (TextView) splashErrorView113;

        View splashErrorView114 = findViewById(R.id.homeNavigationHint);
        splashErrorView114.getClass();
        homeNavigationHint = (TextView) splashErrorView114;

        View splashErrorView115 = findViewById(R.id.liveClockText);
        splashErrorView115.getClass();
        liveClockText = (TextView) splashErrorView115;

        View splashErrorView116 = findViewById(R.id.moviesClockText);
        splashErrorView116.getClass();
        moviesClockText = (TextView) splashErrorView116;

        View splashErrorView117 = findViewById(R.id.seriesClockText);
        splashErrorView117.getClass();
        seriesClockText = (TextView) splashErrorView117;

        View splashErrorView118 = findViewById(R.id.movieDetailsClockText);
        splashErrorView118.getClass();
        movieDetailsClockText = (TextView) splashErrorView118;

        View splashErrorView119 = findViewById(R.id.seriesDetailsClockText);
        splashErrorView119.getClass();
        seriesDetailsClockText = (TextView) splashErrorView119;

        View splashErrorView120 = findViewById(R.id.moviePlayerClockText);
        splashErrorView120.getClass();
        moviePlayerClockText = (TextView) splashErrorView120;

        View splashErrorView121 = findViewById(R.id.livePlayerClockText);
        splashErrorView121.getClass();
        livePlayerClockText = (TextView) splashErrorView121;

        View splashErrorView122 = findViewById(R.id.moviesFavoritesButton);
        splashErrorView122.getClass();
        moviesFavoritesButton = (Button) splashErrorView122;

        View splashErrorView123 = findViewById(R.id.seriesFavoritesButton);
        splashErrorView123.getClass();
        seriesFavoritesButton = (Button) splashErrorView123;

        View splashErrorView124 = findViewById(R.id.moviePlayerControlsOverlay);
        splashErrorView124.getClass();
        moviePlayerControlsOverlay = splashErrorView124;

        View splashErrorView125 = findViewById(R.id.moviePlayerBottomPanel);
        splashErrorView125.getClass();
        moviePlayerBottomPanel = splashErrorView125;

        View splashErrorView126 = findViewById(R.id.moviePlayerProgress);
        splashErrorView126.getClass();
        // The moviePlayerProgress bar is stored in loadingIndicator. It is a different bar from
        // progressBar.
        loadingIndicator = (ProgressBar) splashErrorView126;

        View splashErrorView127 = findViewById(R.id.moviePlayerElapsedText);
        splashErrorView127.getClass();
        moviePlayerElapsedText = (TextView) splashErrorView127;

        View splashErrorView128 = findViewById(R.id.moviePlayerDurationText);
        splashErrorView128.getClass();
        moviePlayerDurationText = (TextView) splashErrorView128;

        View splashErrorView129 = findViewById(R.id.moviePlayerPlayPauseButton);
        splashErrorView129.getClass();
        moviePlayerPlayPauseButton = (Button) splashErrorView129;

        View splashErrorView130 = findViewById(R.id.moviePlayerRewindButton);
        splashErrorView130.getClass();
        moviePlayerRewindButton = (Button) splashErrorView130;

        View splashErrorView131 = findViewById(R.id.moviePlayerForwardButton);
        splashErrorView131.getClass();
        moviePlayerForwardButton = (Button) splashErrorView131;

        View splashErrorView132 = findViewById(R.id.moviePlayerRewindFastButton);
        splashErrorView132.getClass();
        moviePlayerRewindFastButton = (Button) splashErrorView132;

        View splashErrorView133 = findViewById(R.id.moviePlayerForwardFastButton);
        splashErrorView133.getClass();
        moviePlayerForwardFastButton = (Button) splashErrorView133;

        View splashErrorView134 = findViewById(R.id.moviePlayerInfoButton);
        splashErrorView134.getClass();
        moviePlayerInfoButton = (Button) splashErrorView134;

        View splashErrorView135 = findViewById(R.id.moviePlayerFavoriteButton);
        splashErrorView135.getClass();
        moviePlayerFavoriteButton = (Button) splashErrorView135;

        View splashErrorView136 = findViewById(R.id.moviePlayerAudioButton);
        splashErrorView136.getClass();
        moviePlayerAudioButton = (Button) splashErrorView136;

        View splashErrorView137 = findViewById(R.id.moviePlayerSubtitleButton);
        splashErrorView137.getClass();
        moviePlayerSubtitleButton = (Button) splashErrorView137;

        View splashErrorView138 = findViewById(R.id.moviePlayerScreenModeButton);
        splashErrorView138.getClass();
        moviePlayerScreenModeButton = (Button) splashErrorView138;

        View splashErrorView139 = findViewById(R.id.liveControlsOverlay);
        splashErrorView139.getClass();
        liveControlsOverlay = splashErrorView139;

        View splashErrorView140 = findViewById(R.id.livePlayerBackButton);
        splashErrorView140.getClass();
        livePlayerBackButton = (Button) splashErrorView140;

        View splashErrorView141 = findViewById(R.id.livePlayerOverlayTitle);
        splashErrorView141.getClass();
        TextView livePlayerOverlayTitle = (TextView) splashErrorView141;

        View splashErrorView142 = findViewById(R.id.livePlayerFavoriteOverlayButton);
        splashErrorView142.getClass();
        livePlayerFavoriteOverlayButton = (Button) splashErrorView142;

        View splashErrorView143 = findViewById(R.id.livePlayerInfoButton);
        splashErrorView143.getClass();
        livePlayerInfoButton = (Button) splashErrorView143;

        // These checks fail only if a field assigned above is null. The error names the layout id,
        // such as voiceOverlay, not the field, such as controlsView.
        View view = controlsView;
        if (view == null) {
            Intrinsics.throwUninitialized("voiceOverlay");
            throw null;
        }

        TextView textView = durationText;
        if (textView == null) {
            Intrinsics.throwUninitialized("voiceOverlayStatus");
            throw null;
        }

        EditText editText = searchInput;
        if (editText == null) {
            Intrinsics.throwUninitialized("searchInput");
            throw null;
        }

        Button button = searchVoiceButton;
        if (button == null) {
            Intrinsics.throwUninitialized("searchVoiceButton");
            throw null;
        }

        TextView textView2 = searchStatusText;
        if (textView2 == null) {
            Intrinsics.throwUninitialized("searchStatusText");
            throw null;
        }

        // The voice controller receives the overlay, its status text, the search input, the voice
        // button and the search status text. It also gets two ScreenFactory instances that differ
        // only in the 0 and 1 argument.
        voiceSearchController = new VoiceSearchController(this, view, textView, editText, button, textView2, new ScreenFactory(this, 0), new ScreenFactory(this, 1));

        SessionTracker tracker = getSeriesRepo();
        WatchHistoryStore watchHistoryStore = tracker.finishedStore;
        Iterable allContinueWatching = tracker.continueWatchingStore.loadEntries();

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

                // Existing history is indexed by contentId before merging, and the map starts with
                // a capacity of at least 16. If two stored entries share an id, the later value
                // wins but the key keeps its first position.
                int capacity = CollectionCapacity.capacityFor(CollectionMappers.sizeOf(existingFinished));
                if (capacity < 16) capacity = 16;

                Map entriesById = new LinkedHashMap(capacity);
                for (Object element : existingFinished) {
                    Object key = ((PlaybackEntry) element).contentId;
                    entriesById.put(key, element);
                }

                // Existing history takes precedence. A continue-watching item is added only when
                // its id is non-empty and not already present, so rerunning the merge never
                // overwrites or duplicates an id.
                Map mergedMap = new LinkedHashMap(entriesById);
                for (ContinueWatchingItem continueItem : (Iterable<ContinueWatchingItem>) allContinueWatching) {
                    if (!StringUtils.isNullOrEmpty(continueItem.contentId) &&
                            !mergedMap.containsKey(continueItem.contentId)) {
                        // An update time of zero or less counts as unknown and is replaced by the
                        // migration time. For example, updatedAtMs = 0 becomes now, while 1500
                        // stays 1500. The same value fills both timestamp arguments.
                        Long updatedAtMs = continueItem.updatedAtMs <= 0L ? null : continueItem.updatedAtMs;
                        long timestamp = updatedAtMs != null ? updatedAtMs : now;

                        // Each migrated item is stored as IN_PROGRESS with its saved position and
                        // duration.
                        mergedMap.put(continueItem.contentId, WatchHistoryStore.toPlaybackEntry(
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
                    ArrayList massFiles = new ArrayList();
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
                                massFiles.add(available);
                            }
                        }
                    }
                    candidateFiles.addAll(massFiles);
                }

                FileList copiedList = Intrinsics.copyOf(candidateFiles);
                ArrayList validFiles = new ArrayList();

                ListIterator iterator0 = copiedList.listIterator(0);
                while (true) {
                    ListCursor listCursor = (ListCursor) iterator0;
                    if (!listCursor.hasNext()) {
                        break;
                    }
                    Object next0 = listCursor.next();
                    File file28 = (File) next0;
                    if (file28.exists() && file28.isFile()) {
                        String path = file28.getAbsolutePath();
                        // The target is excluded by absolute path, so an empty log is never chosen
                        // as its own source.
                        boolean isDifferentFile = !Intrinsics.areEqual(path, diagnosticsFile.getAbsolutePath());
                        if (isDifferentFile) {
                            validFiles.add(next0);
                        }
                    }
                }

                Iterator iterator2 = validFiles.iterator();
                Object mostRecent;
                // This picks the candidate with the greatest lastModified. The comparison is
                // strict, so on equal times the earlier candidate stays. With no candidates the
                // result is null and nothing is copied.
                if (!iterator2.hasNext()) {
                    mostRecent = null;
                } else {
                    mostRecent = iterator2.next();
                    if (iterator2.hasNext()) {
                        long maxMs = ((File) mostRecent).lastModified();
                        do {
                            Object nextItem = iterator2.next();
                            long nextMs = ((File) nextItem).lastModified();
                            if (maxMs < nextMs) {
                                mostRecent = nextItem;
                                maxMs = nextMs;
                            }
                        } while (iterator2.hasNext());
                    }
                }

                File sourceFile = (File) mostRecent;

                // A failed copy is ignored. The log stays missing or empty and startup continues.
                if (sourceFile != null) {
                    try {
                        FileIO.copyFile(sourceFile, diagnosticsFile);
                    } catch (Throwable e10) {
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
                    for (String str : lines) {
                        String line = str;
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
                            } catch (Throwable th3) {
                                parsed = new Failure(th3);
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
                                Long latency = ParseUtil.toLongOrNull(StringUtils.trim(latencyText).toString());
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
                    writeLogFile();
                } catch (Exception e11) {
                }
            }
        }
        TextView textView13 = serverInput;
        if (textView13 == null) {
            Intrinsics.throwUninitialized("serverInput");
            throw null;
        }
        // A null or empty server value is shown as an empty field. The user and password values go
        // to setText exactly as read, and a TextView shows null as empty text.
        String serverEnc = getCredentialStore().readValue("server_enc");
        if (StringUtils.isNullOrEmpty(serverEnc)) {
            serverEnc = "";
        }
        textView13.setText(serverEnc);

        TextView textView16 = userInput;
        if (textView16 == null) {
            Intrinsics.throwUninitialized("userInput");
            throw null;
        }
        textView16.setText(getCredentialStore().readValue("user_enc"));

        TextView textView19 = passwordInput;
        if (textView19 == null) {
            Intrinsics.throwUninitialized("passwordInput");
            throw null;
        }
        textView19.setText(getCredentialStore().readValue("password_enc"));

        bindClickListeners();
        showFavoriteControls();

        ClockTickTask clockTickTask = new ClockTickTask(this, 1);
        Handler handler0 = mainHandler;
        // Every pending callback and message on mainHandler is cleared before posting. This leaves
        // the clock tick as the only task queued there and also drops anything else that was
        // already posted to it.
        handler0.removeCallbacksAndMessages(null);
        handler0.post(clockTickTask);

        setCurrentScreen(ContentType2.SPLASH);
        View view2 = splashContainer;
        if (view2 == null) {
            Intrinsics.throwUninitialized("splashContainer");
            throw null;
        }
        showOnlyContainer(view2);
        // The splash delay uses a separate Handler, so clearing mainHandler does not cancel it.
        // MainActivityRunnable runs 2200 ms after this post.
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable r32 = new MainActivityRunnable(this, 0);
        handler.postDelayed(r32, 2200L);
    }
}
