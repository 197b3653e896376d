package online.evsaza.tv;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.media3.ui.PlayerView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import lombok.SneakyThrows;
import online.sinalpremium.player.R;
import org.json.JSONArray;
import org.json.JSONObject;
import unnamed.ContentType2;
import unnamed.EmptyList;
import unnamed.EpgPair;
import unnamed.TimeFormatter;
import unnamed.GroupFocusListener;
import unnamed.SeriesDetails;
import unnamed.MovieNavigationCallback;
import unnamed.ActionClickListener2;
import unnamed.SeriesEpisode;
import unnamed.EpisodeBackstackEntry;
import unnamed.ListSorter;
import unnamed.FocusButtonListener;
import unnamed.Channel;
import unnamed.PlaybackRecoveryTimer;
import unnamed.DismissClickListener;
import unnamed.AppRouter;
import unnamed.DialogShowListener;
import unnamed.FocusKeyListener;
import unnamed.SeriesNavigationCallback;
import unnamed.FocusRequest;
import unnamed.TaskQueue;
import unnamed.CatalogState;
import unnamed.Charsets;
import unnamed.ContinueWatchingItem;
import unnamed.PlayerController;
import unnamed.HexFormatter;
import unnamed.ContentType3;
import unnamed.SeriesCategory;
import unnamed.CatalogRefreshTask;
import unnamed.EpisodePlayerListener;
import unnamed.MediaUrlEncoder;
import unnamed.ContinueWatchingKind;
import unnamed.FavoriteKind;
import unnamed.Callback;
import unnamed.SessionTracker;
import unnamed.StringUtils;
import unnamed.SeriesEntry;
import unnamed.DeferredAction;
import unnamed.StreamInfo;
import unnamed.LiveCategory;
import unnamed.PlayerHolder;
import unnamed.ActivityHost2;
import unnamed.LiveChannel;
import unnamed.ChannelLoadTask;
import unnamed.SortKeyComparator;
import unnamed.MultiKeyComparator;
import unnamed.ActivityCallbacks;
import unnamed.ParseUtil;
import unnamed.StartupDispatcher;
import unnamed.PlayerController2;
import unnamed.EpgEntry;
import unnamed.HostActivity;
import unnamed.ActivityHelper;
import unnamed.ListUtils;
import unnamed.Helpers;
import unnamed.ChannelMatcher;
import unnamed.SynchronizedLazy;
import unnamed.MediaKind2;

/**
 * Screen host that keeps the view references, caches and in-flight key sets shared by the catalog,
 * series, movie and live screens. Background tasks receive this instance and report back through
 * its methods.
 */
public final class MainActivity extends Activity implements ActivityCallbacks, HostActivity {
    public Button movieSearchButton;
    public boolean channelLoading;
    public View homeContainer;
    public Button liveSearchButton;
    public TextView seriesStatusText;
    public LiveChannel currentChannel;
    public GridLayout seriesGrid;
    public Button moviePlayerFavoriteButton;
    public View liveTvContainer;
    public Button moviesFavoritesButton;
    public long epgRequestId;
    public Button movieDetailsPlayButton;
    public TextView homeTitleText;
    public Button livePlayerFavoriteOverlayButton;
    public Button seriesDetailsFavoriteButton;
    public Button seriesDetailsPlayButton;
    public int catalogLoadIndex;
    public TextView seriesDetailsTitle;
    public AppRouter router;
    public View movieContainer;
    public GridLayout movieGrid;
    public boolean catalogReady;
    public FavoriteKind activeFavoriteKind;
    public ScrollView movieDetailsScroll;
    public SeriesDetails currentSeries;
    public TextView seriesDetailsMeta;
    public int currentSeasonIndex;
    public ActivityHost2 activityHost;
    public int currentEpisodeIndex;
    public boolean isPaused;
    public ImageView homeProfileImage;
    public boolean isLoading;
    public TextView seriesDetailsPlot;
    public int selectedIndex;
    public TextView liveStatusText;
    public PlayerController2 playerController;
    public Button seriesPreviousPageButton;
    public LinearLayout liveGroupsList;
    public View loginContainer;
    public LinearLayout liveChannelsList;
    public View seriesContainer;
    public TextView moviesStatusText;
    public View moviePlayerContainer;
    public Button seriesNextPageButton;
    public StartupDispatcher startupDispatcher;
    public View settingsContainer;
    public TextView movieDetailsTitle;
    public PlayerView moviePlayerView;
    public LiveChannel previewChannel;
    public View catalogContainer;
    public Button moviePlayerBackButton;
    public View playerContainer;
    public TextView moviePlayerTitle;
    public TextView catalogTitleText;
    public TextView catalogSubtitleText;
    public TextView movieDetailsMeta;
    public Button livePlayerBackButton;
    public TextView movieDetailsPlot;
    public TextView infoText;
    public TextView liveFullscreenEpgText;
    public Button settingsAboutButton;
    public StreamInfo currentMovie;
    public final ActivityHelper activityHelper = new ActivityHelper(this);
    public final CatalogState playerState;
    public final ExecutorService backgroundExecutor;
    public final ExecutorService networkExecutor;
    public final ConcurrentHashMap channelsByGroup;
    public final ConcurrentHashMap.KeySetView activeKeys;
    public List liveCategories;
    public final PlayerHolder playerHolder;
    public final PlaybackRecoveryTimer analyticsTracker;
    public List favoriteItems;
    public List currentChannels;
    public final ConcurrentHashMap categoryItemsCache;
    public final ConcurrentHashMap.KeySetView loadingSeriesIds;
    public final ConcurrentHashMap categoryOffsets;
    public MediaKind2 epgLoader;
    public List channelList;
    public final SynchronizedLazy liveBackoff;
    public final SynchronizedLazy dispatcher;
    public final SynchronizedLazy deferredLoader;
    public ContentType2 previousScreen;
    public final String aspectRatioKey;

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
            preloadMoviePosters(memoryList);
            bindCategory(seriesListCategory, memoryList, true);
        }

        final String server = getCredentialStore().read("server_enc");
        final String username = getCredentialStore().read("user_enc");
        final String password = getCredentialStore().read("password_enc");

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
            ((TextView) seriesStatusText).setText(
                    seriesListCategory.name + " • " + getString(R.string.series_loading_catalog)
            );

            // Placeholders are added only to an empty grid, so existing cards are never mixed with
            // them.
            if (((GridLayout) seriesGrid).getChildCount() == 0) showSeriesPlaceholders();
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
        if (currentChannel == null || currentChannel.id != channel.id) return;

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
                            TimeFormatter.format(currentProgram.start) +
                            "–" +
                            TimeFormatter.format(currentProgram.end);

            String nextLine =
                    "\nPRÓXIMO  " +
                            nextProgram.title +
                            "  •  " +
                            TimeFormatter.format(nextProgram.start);

            screenText = channelName + currentLine + nextLine;
        } else if (currentProgram != null) {
            screenText =
                    channelName +
                            "\nAGORA  " +
                            currentProgram.title +
                            "  •  " +
                            TimeFormatter.format(currentProgram.start) +
                            "–" +
                            TimeFormatter.format(currentProgram.end) +
                            "\nPRÓXIMO  não informado";
        } else if (nextProgram != null) {
            screenText =
                    channelName +
                            "\nAGORA  programação não informada\nPRÓXIMO  " +
                            nextProgram.title +
                            "  •  " +
                            TimeFormatter.format(nextProgram.start);
        } else {
            screenText = channelName + "\nProgramação não disponível";
        }

        ((TextView) liveFullscreenEpgText).setText(screenText);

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

        int seriesId = series.id;
        // An out-of-range season or episode index yields null and the method returns without
        // switching screens.
        Channel season = (Channel) ListUtils.getOrNull(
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
        EpisodeBackstackEntry EpisodeBackStackEntry;
        // Keep a single series + episode pair on top of the back stack
        if ((
                backStack.peekLast()
                        instanceof SeriesNavigationCallback
        ) || (
                backStack.peekLast()
                        instanceof EpisodeBackstackEntry
        )) {
            SeriesNavigationCallback ContentStateSeries = new SeriesNavigationCallback(
                    seriesId,
                    seasonIndex,
                    episodeIndex
            );
            EpisodeBackStackEntry = new EpisodeBackstackEntry(
                    ContinueWatchingKind.EPISODE,
                    "episode:" + episodeId
            );

            // The episode entry is popped first so that a movie or series callback beneath it
            // becomes the top and can be popped next.
            if (backStack.peekLast()
                    instanceof EpisodeBackstackEntry)
                backStack.removeLast();

            if (backStack.peekLast()
                    instanceof MovieNavigationCallback ||
                    backStack.peekLast()
                            instanceof SeriesNavigationCallback)
                backStack.removeLast();

            backStack.addLast(ContentStateSeries);
            backStack.addLast(EpisodeBackStackEntry);
        }

        epgLoader = MediaKind2.EPISODE;
        setCurrentScreen(ContentType2.SERIES_PLAYER);
        showOnlyContainer(moviePlayerContainer);

        ((TextView) moviePlayerTitle)
                .setText(getString(
                        R.string.series_player_title,
                        series.name,
                        seasonNumber,
                        episodeNumber,
                        episode.title
                ));

        String baseUrl = StringUtils.trimEnd(
                getCredentialStore().read("server_enc"),
                '/'
        );

        String username = getCredentialStore().read("user_enc");
        String password = getCredentialStore().read("password_enc");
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
                        series.cover,
                        extension,
                        0L,
                        0L,
                        System.currentTimeMillis()
                )
        );

        analyticsTracker.start(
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

        ((PlayerView) moviePlayerView).setPlayer(player);

        // The saved aspect mode defaults to "FIT", and a stored null is also mapped to "FIT".
        String screenMode = getPreferences().getString(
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

        EpisodePlayerListener EpisodePlayerListener = new EpisodePlayerListener(
                this,
                player,
                startupState,
                episode,
                series,
                season
        );

        // The listener is registered before setMediaItem and prepare so it observes the whole
        // startup sequence.
        player.listeners.add(EpisodePlayerListener);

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

        playerHolder.player = player;

        ((PlayerView) moviePlayerView).requestFocus();
        showMoviePlayerControls();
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
                StreamInfo movie = currentMovie;
                if (movie != null) {
                    favorite = getSeriesStore().isFavorite(
                            FavoriteKind.MOVIE,
                            movie.id
                    );
                }
            } else if (kind == 1) {
                SeriesDetails series = currentSeries;
                if (series != null) {
                    favorite = getSeriesStore().isFavorite(
                            FavoriteKind.SERIES,
                            series.id
                    );
                }
            }

            ((Button) moviePlayerFavoriteButton).setText(
                    favorite ? "★" : "☆"
            );
        }

        if (livePlayerFavoriteOverlayButton != null &&
                playerState.screen == ContentType2.LIVE_FULLSCREEN
        ) {
            boolean favorite = false;

            if (currentChannel != null) {
                favorite = getSeriesStore().isFavorite(
                        FavoriteKind.LIVE,
                        currentChannel.id
                );
            }

            ((Button) livePlayerFavoriteOverlayButton).setText(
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
            final SeriesEntry fallstar
    ) {
        int seriesId = fallstar.id;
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
                    fallstar.name,
                    fallstar.cover,
                    "",
                    fallstar.rating,
                    fallstar.releaseDate,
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

        ArrayList<Channel> seasons = new ArrayList<>();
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
            seasons.add(new Channel(
                    seasonNumberInt,
                    Objects.requireNonNull(seasonName),
                    ListUtils.sortedWith(episodes, new MultiKeyComparator(10))
            ));
        }

        int id = fallstar.id;
        // optString returns a present but empty value as-is, hence the explicit blank check and
        // fallback. Plot, rating and genre have no blank fallback.
        String infoName = infoJson.optString("name", fallstar.name);
        if (StringUtils.isBlank(infoName)) {
            infoName = fallstar.name;
        }
        Objects.requireNonNull(infoName);
        String infoCover = infoJson.optString("cover", fallstar.cover);
        if (StringUtils.isBlank(infoCover)) {
            infoCover = fallstar.cover;
        }
        Objects.requireNonNull(infoCover);
        String plot = infoJson.optString("plot");
        Objects.requireNonNull(plot);
        String rating = infoJson.optString("rating", fallstar.rating);
        Objects.requireNonNull(rating);
        String releaseDate = infoJson.optString("releaseDate", fallstar.releaseDate);
        Objects.requireNonNull(releaseDate);
        // Only the first 10 characters of the date are kept, so a 19-character timestamp is
        // shortened to its first 10. A blank result falls back to the list entry's date.
        String releaseDateTruncated = StringUtils.take(10, releaseDate);
        if (StringUtils.isBlank(releaseDateTruncated)) releaseDateTruncated = fallstar.releaseDate;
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
        if (currentChannel == null || currentChannel.id != channel.id) return;

        ((TextView) liveFullscreenEpgText)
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
        LinearLayout.LayoutParams sloganLp = new LinearLayout.LayoutParams(-1, -2);
        sloganLp.bottomMargin = dpToPx(18);
        slogan.setLayoutParams(sloganLp);

        final TextView title = new TextView(this);
        title.setText("Deseja sair do Sinal Premium Player?");
        title.setTextColor(Color.WHITE);
        title.setTextSize(22);
        title.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(-1, -2);
        titleLp.bottomMargin = dpToPx(8);
        title.setLayoutParams(titleLp);

        TextView sub = new TextView(this);
        sub.setText("Você pode continuar assistindo ou encerrar o aplicativo.");
        sub.setTextColor(Color.rgb(169, 184, 204));
        sub.setTextSize(15);
        sub.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams subLp = new LinearLayout.LayoutParams(-1, -2);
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
        boolean favorite = getSeriesStore().isFavorite(
                FavoriteKind.SERIES,
                seriesId
        );

        ((Button) seriesDetailsFavoriteButton).setText(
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
        String categoryId = category.id;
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

}
