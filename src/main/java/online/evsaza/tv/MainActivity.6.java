package online.evsaza.tv;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.Glide;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ActivityCallbacks;
import unnamed.ArrayUtils;
import unnamed.BackgroundLoader;
import unnamed.CacheLoader2;
import unnamed.ChannelMediaItem;
import unnamed.ChannelRenderers;
import unnamed.ChannelSwitchTask;
import unnamed.Checks;
import unnamed.CollectionCapacity;
import unnamed.ContentType2;
import unnamed.ContentType3;
import unnamed.ContinueWatchingItem;
import unnamed.CredentialStore;
import unnamed.DataSourceHolder;
import unnamed.EmptyItems;
import unnamed.ExtractorOptions;
import unnamed.FirstSeenStore;
import unnamed.FrozenList;
import unnamed.FrozenLists;
import unnamed.HostActivity;
import unnamed.ImageRequestBuilder;
import unnamed.IntSet;
import unnamed.LazyRef;
import unnamed.LifecycleBinder;
import unnamed.ListUtils;
import unnamed.LiveCategory;
import unnamed.LiveChannel;
import unnamed.LogoPrefetcher;
import unnamed.MainActivityRunnable;
import unnamed.MapCapacity;
import unnamed.MediaItemHolder;
import unnamed.MovieItem;
import unnamed.NavigationState;
import unnamed.PlaybackEntry;
import unnamed.PlaybackRecoveryTimer;
import unnamed.PlaybackStatus;
import unnamed.PlayerController;
import unnamed.PlayerHolder;
import unnamed.PoolFactory;
import unnamed.PositionHolder;
import unnamed.ProgramCacheEntry;
import unnamed.RecoveryTimeoutTask;
import unnamed.RequestRegistry;
import unnamed.ResultDisplayTask;
import unnamed.ScreenController;
import unnamed.SearchCategory;
import unnamed.SeriesDetails;
import unnamed.SeriesEntry;
import unnamed.SeriesFirstSeenStore;
import unnamed.SeriesStore;
import unnamed.SessionTracker;
import unnamed.SourceSettings;
import unnamed.StartupTask;
import unnamed.StreamRepository;
import unnamed.StringHelper;
import unnamed.StringUtils;
import unnamed.SubtitleOptions;
import unnamed.UpdateManager;
import unnamed.WatchHistoryStore;

public final class MainActivity extends Activity implements ActivityCallbacks, HostActivity {
    public int liveChannelIndex;
    public View seriesContainer;
    public long liveSessionId;
    public long lastLoadedAt;
    public TextView seriesStatusText;
    public Button liveSearchButton;
    public LinearLayout seriesCategoriesList;
    public Button seriesSearchButton;
    public TextView seriesTitleText;
    public Button playerPlayPauseButton;
    public View searchContainer;
    public View seriesDetailsContainer;
    public Button playerRewindButton;
    public Button searchBackButton;
    public ImageView seriesDetailsPoster;
    public Button playerForwardButton;
    public TextView searchTitleText;
    public TextView seriesDetailsTitle;
    public EditText searchInput;
    public TextView seriesDetailsMeta;
    public Button searchVoiceButton;
    public TextView seriesDetailsPlot;
    public TextView searchStatusText;
    public TextView seriesDetailsStatus;
    public Button seriesDetailsFavoriteButton;
    public Button seriesDetailsBackButton;
    public LinearLayout seriesSeasonsList;
    public LinearLayout seriesEpisodesList;
    public GridLayout searchResultsGrid;
    public Button seriesDetailsPlayButton;
    public TextView settingsStatusText;
    public LinearLayout settingsList;
    public UpdateManager updateManager;
    public GridLayout moviesGrid;
    public boolean playerControlsVisible;
    public ScrollView moviesScroll;
    public TextView moviesStatusText;
    public ScreenController screenController;
    public boolean started;
    public ImageView movieDetailsPoster;
    public boolean resumed;
    public int searchGeneration;
    public int splashProgress;
    public TextView liveStatusText;
    public TextView movieDetailsTitle;
    public StartupTask startupTask;
    public Button movieDetailsPlayButton;
    public View splashContainer;
    public View lastSearchFocusView;
    public View loginContainer;
    public Button movieDetailsBackButton;
    public View homeContainer;
    public View movieDetailsContainer;
    public Button playerSettingsButton;
    public LogoPrefetcher logoPrefetcher;
    public View liveContainer;
    public View moviesContainer;
    public View livePreviewPlaceholder;
    public TextView movieDetailsMeta;
    public PlayerView livePlayerView;
    public TextView splashStatusText;
    public TextView movieDetailsPlot;
    public TextView loginStatusText;
    public TextView playerTitleText;
    public TextView playerTimeText;
    public EditText loginServerInput;
    public TextView playerDurationText;
    public Button loginButton;
    public TextView movieSeekOverlay;
    public final LifecycleBinder lifecycleBinder = new LifecycleBinder(this);
    public final RequestRegistry requestRegistry;
    public boolean destroyed;
    public final LazyRef moviesCacheStore;
    public final LazyRef favoritesProvider;
    public final LazyRef seriesStoreProvider;
    public final NavigationState navigationState;
    public final ExecutorService backgroundExecutor;
    public final ExecutorService networkExecutor;
    public final ConcurrentHashMap logoCache;
    public final PlayerHolder playerHolder;
    public final PlaybackRecoveryTimer analyticsTracker;
    public List liveStreamUrls;
    public List seriesCategories;
    public final ConcurrentHashMap categoryItemsCache;
    public final LinkedHashMap categoryAccessOrder;
    public volatile Set newItemIds;
    public final ConcurrentHashMap episodeCache;
    public final Map seriesDetailsCache;
    public SearchCategory searchCategory;
    public List searchResults;
    public final Handler uiHandler;
    public final LazyRef epgProvider;
    public final LazyRef liveBackoff;
    public final LazyRef movieFilterProvider;
    public final LazyRef dispatcher;
    public final Handler seekHandler;

    public final void showSearch(SearchCategory type, ContentType2 source, boolean restoreResults) {
        cancelPendingSearch();
        // Guarda tipo e tela de origem da busca.
        searchCategory = type;
        navigationState.searchReturnScreen = source;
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
        return (StringHelper) favoritesProvider.get();
    }

    public final void startLiveStream(ExoPlayer activePlayer, long session) {
        // A call carrying an older session id does nothing, so a channel change cannot be
        // overwritten by the load it replaced.
        if (session != liveSessionId) {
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
            IntSet subtitles = IntSet.EMPTY;
            DataSourceHolder liveBuilder = new DataSourceHolder();
            SourceSettings requestSettings = SourceSettings.EMPTY;
            Uri uri = Uri.parse(streamUrl);
            // The label joins session and index, e.g. session 7 at index 2 gives "live:7:2".
            String mediaItemLabel = "live:" + session + ":" + liveChannelIndex;
            MediaItemHolder localConfiguration = uri != null
                    ? new MediaItemHolder(uri, null, null, streamKeys, subtitles, -9223372036854775807L)
                    : null;
            exoPlayer.setMediaItem(new ChannelMediaItem(mediaItemLabel, new ExtractorOptions(clippingBuilder),
                    localConfiguration, new SubtitleOptions(liveBuilder), ChannelRenderers.EMPTY, requestSettings));
            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(true);
            lastLoadedAt = 0L;
            // Agenda o timer de recuperação do canal ao vivo
            PlaybackRecoveryTimer overlay = analyticsTracker;
            ChannelSwitchTask callback = new ChannelSwitchTask(session, this, exoPlayer);
            ContentType3 liveType = ContentType3.LIVE;
            // switchType runs only when the type actually changes; the delay is always read for
            // LIVE.
            if (overlay.currentType != liveType) {
                overlay.switchType(liveType);
            }
            long delayMs = overlay.settingsFor(liveType).delayMs;
            // Each arm bumps the timer generation, and the task is built with the value it was
            // armed under, so a later arm gives it a different number.
            long generation = overlay.generation += 1L;
            Handler handler = overlay.handler;
            // removeCallbacksAndMessages(null) clears every pending message on the recovery
            // handler, so only the timeout posted next stays armed, whatever was queued before.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new RecoveryTimeoutTask(overlay, generation, callback), delayMs);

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
        JSONArray arr = new JSONArray();
        // A categoria "0" é gravada inteira; as demais guardam no máximo 250 canais.
        List displayChannels = categoryId.equals("0") ? channels : ListUtils.take(channels, 250);
        for (Object item : displayChannels) {
            LiveChannel c = (LiveChannel) item;
            JSONObject o = new JSONObject();
            o.put("streamId", c.streamId);
            o.put("number", c.number);
            o.put("name", c.name);
            o.put("logo", c.logo);
            o.put("addedAt", c.addedAt);
            arr.put(o);
        }
        cacheStore.saveCategoryCache("channel_cache_", "channel_cache_time_", "channel_cache_access_", categoryId, arr);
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
        return (CredentialStore) moviesCacheStore.get();
    }

    /**
     * Recent items go first, in the order the store returns them, then the rest in their original
     * order. Example: channels [A, B, C, D] with recents [C, A] give [C, A, B, D].
     */
    public final List prioritizeFavoriteChannels(List channels) {
        if (channels.size() < 2) return channels;
        List recentMovies = ((FirstSeenStore) movieFilterProvider.get()).selectRecentDefault(getCredentialStore().get("server_enc"), getCredentialStore().get("user_enc"), channels);
        // Sem recentes: mantém a ordem original
        if (recentMovies.isEmpty()) return channels;
        Set<Object> recentIds = new HashSet<>();
        for (Object o : recentMovies) recentIds.add(((MovieItem) o).streamId);
        // Indexa por streamId para encontrar as entries atuais dos recentes em O(1)
        int capacity = MapCapacity.forSize(CollectionCapacity.sizeOf(channels));
        // The initial capacity never goes below 16.
        Map<Object, MovieItem> channelById = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        // With duplicate streamIds the map keeps the last entry, while the loop below keeps every
        // non-recent duplicate.
        for (Object o : channels) channelById.put(((MovieItem) o).streamId, (MovieItem) o);
        List<MovieItem> recentEntries = new ArrayList<>();
        for (Object o : recentMovies) {
            // The entry taken from channels, not the one from the recent list, is what ends up in
            // the result; recents absent from channels are dropped.
            MovieItem current = channelById.get(((MovieItem) o).streamId);
            if (current != null) recentEntries.add(current);
        }
        List<MovieItem> others = new ArrayList<>();
        for (Object o : channels) {
            MovieItem m = (MovieItem) o;
            if (!recentIds.contains(m.streamId)) others.add(m);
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
        ContinueWatchingItem item = repository.current;
        if (item == null) {
            return;
        }
        if (endTimeMs <= 0L) {
            return;
        }
        // Registra a sessão no histórico de reprodução.
        WatchHistoryStore history = repository.history;
        // History and continue-watching are locked one after the other, never both at once.
        synchronized (history) {
            long now = System.currentTimeMillis();
            PlaybackEntry previous = history.find(item.key);
            // 95% is truncated to whole milliseconds: a 3,600,000 ms video counts as completed
            // from 3,420,000 ms.
            boolean completed = endTimeMs > 0L && positionMs >= (long) (endTimeMs * 0.95);
            PlaybackStatus status = completed ? PlaybackStatus.COMPLETED
                    : positionMs >= 30000L ? PlaybackStatus.IN_PROGRESS : PlaybackStatus.STARTED;
            // startedAt and playCount come from the previous entry, with playCount at least 1;
            // this method never increments it.
            long startedAt = previous != null ? previous.startedAt : now;
            long completedAt = completed ? now : 0L;
            int playCount;
            if (previous == null || (playCount = previous.playCount) < 1) {
                playCount = 1;
            }
            history.put(WatchHistoryStore.newEntry(item, startedAt, now, completedAt, playCount,
                    positionMs < 0L ? 0L : positionMs, endTimeMs < 0L ? 0L : endTimeMs, status));
        }
        // ≥95% da duração conta como assistido e sai de Continuar assistindo;
        // a partir de 30 s a posição é atualizada.
        boolean continueChanged = false;
        WatchHistoryStore store = repository.continueWatching;
        if (endTimeMs > 0 && positionMs >= (long) (endTimeMs * 0.95)) {
            continueChanged = store.remove(item.key);
        } else if (endTimeMs > 0 && positionMs >= 30000 && positionMs < (long) (endTimeMs * 0.95)) {
            long resumePositionMs = positionMs < 0 ? 0 : positionMs;
            long updatedAt = System.currentTimeMillis();
            ContinueWatchingItem updated = new ContinueWatchingItem(
                    item.key, item.title, item.streamId, item.seriesId, item.poster, item.season, item.episode,
                    item.contentType, item.episodeTitle, item.extension, item.server,
                    resumePositionMs, endTimeMs, updatedAt
            );
            // The entry for this key is taken out and the new one appended, so the latest update
            // is always last and the others keep their order.
            synchronized (store) {
                Iterable current = store.all();
                ArrayList filtered = new ArrayList<>();
                for (Object o : current) {
                    ContinueWatchingItem s = (ContinueWatchingItem) o;
                    if (!s.key.equals(updated.key)) {
                        filtered.add(o);
                    }
                }
                ArrayList finalList = new ArrayList<>(filtered);
                finalList.add(updated);
                store.writeAll(finalList);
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
        navigationState.seriesSection = 0;
        setCurrentScreen(ContentType2.SERIES);
        showOnlyContainer(seriesContainer);
        animateIn(seriesContainer);
        // Repopula a lista local de séries novas a partir do store de primeira exibição.
        if (categoryItemsCache.get("__local_new_series__") == null) {
            List cachedNew = getCachedItems("__local_new_series__");
            List filteredNew = ((SeriesFirstSeenStore) dispatcher.get()).filterByFirstSeen(getCredentialStore().get("server_enc"), getCredentialStore().get("user_enc"), cachedNew);
            if (!filteredNew.isEmpty()) {
                cacheChannelList("__local_new_series__", filteredNew);
                updateNewItemIds();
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
            seriesCategories = getCacheStore().loadListCache("series_categories_cache", "series_categories_cache_time", false, new CacheLoader2(10));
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
            showLoadingIndicator(seriesCategoriesList, 7);
            BackgroundLoader loadTask = new BackgroundLoader(this, serverUrl, username, password, 1);
            backgroundExecutor.execute(loadTask);
        }
    }

    public final SeriesStore getSeriesStore() {
        return (SeriesStore) seriesStoreProvider.get();
    }

    /**
     * Same ordering rule as prioritizeFavoriteChannels, keyed by seriesId instead of streamId.
     */
    public final List prioritizeFavoriteSeries(List items) {
        if (items.size() < 2) return items;
        List recentSeries = ((SeriesFirstSeenStore) dispatcher.get()).filterByFirstSeen(getCredentialStore().get("server_enc"), getCredentialStore().get("user_enc"), items);
        // Sem recentes: mantém a ordem original
        if (recentSeries.isEmpty()) return items;
        Set<Object> recentIds = new HashSet<>();
        for (Object o : recentSeries) recentIds.add(((SeriesEntry) o).seriesId);
        // Indexa por id para encontrar as entries atuais dos recentes em O(1)
        int capacity = MapCapacity.forSize(CollectionCapacity.sizeOf(items));
        Map<Object, SeriesEntry> seriesById = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object o : items) seriesById.put(((SeriesEntry) o).seriesId, (SeriesEntry) o);
        List<SeriesEntry> recentEntries = new ArrayList<>();
        for (Object o : recentSeries) {
            SeriesEntry current = seriesById.get(((SeriesEntry) o).seriesId);
            if (current != null) recentEntries.add(current);
        }
        List<SeriesEntry> others = new ArrayList<>();
        for (Object o : items) {
            SeriesEntry s = (SeriesEntry) o;
            if (!recentIds.contains(s.seriesId)) others.add(s);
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
            String id = category.id;
            String title = category.name;
            mappedCategories.add(new ProgramCacheEntry(id, title));
        }
        repo.saveListCache("live_categories_cache", "live_categories_cache_time", mappedCategories);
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
        ArrayList tabs = ListUtils.filterNotNull(ArrayUtils.asList(new String[]{year, rating != null ? "\u2605 ".concat(rating) : null}));
        ArrayList arguments = new ArrayList<>();
        int size = tabs.size();
        for (int i = 0; i < size; i++) {
            Object part = tabs.get(i);
            if (!StringUtils.isBlank((String) part)) {
                arguments.add(part);
            }
        }
        seriesDetailsMeta.setText(ListUtils.joinToString(arguments, "  \u2022  ", null, 62));
        seriesDetailsPlot.setText(getString(online.sinalpremium.player.R.string.series_details_loading));
        seriesDetailsStatus.setText(getString(online.sinalpremium.player.R.string.series_loading_seasons));
        seriesSeasonsList.removeAllViews();
        seriesEpisodesList.removeAllViews();
        // The poster request starts before the cache check, so it loads both on a hit and on a
        // miss.
        ImageRequestBuilder seriesRequest = (ImageRequestBuilder) ((ImageRequestBuilder) ((ImageRequestBuilder) Glide.c(this).c(this).m(series.cover).b()).applyScaling()).applyCaching();
        seriesRequest.into(seriesDetailsPoster);
        // Cache hit — mostra os detalhes sem spinner
        SeriesDetails cached = (SeriesDetails) seriesDetailsCache.get(seriesId);
        if (cached != null) {
            displaySeriesDetails(cached);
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
        return (StreamRepository) liveBackoff.get();
    }
}
