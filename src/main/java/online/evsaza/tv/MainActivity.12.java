package online.evsaza.tv;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;

import com.bumptech.glide.a;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import online.sinalpremium.player.R;
import org.json.JSONObject;
import unnamed.ActionClickListener;
import unnamed.ActionRunnable;
import unnamed.ActivityCallbacks;
import unnamed.ActivityHelper;
import unnamed.AppComponent;
import unnamed.AppRouter;
import unnamed.AppSection;
import unnamed.AuthResult;
import unnamed.CatalogRefreshTask;
import unnamed.CatalogState;
import unnamed.CatalogSummary;
import unnamed.CategoryItem;
import unnamed.Channel;
import unnamed.Checks;
import unnamed.ClickStateListener;
import unnamed.CollectionCapacity;
import unnamed.CollectionGuards;
import unnamed.CollectionUtil;
import unnamed.EmptySets;
import unnamed.EpisodeFocusListener;
import unnamed.EpisodeKeyListener;
import unnamed.FavoriteItem;
import unnamed.FavoriteKind;
import unnamed.FilteredSequence;
import unnamed.FirstSeenMap;
import unnamed.FirstSeenStore;
import unnamed.GroupFocusListener;
import unnamed.Helpers;
import unnamed.HostActivity;
import unnamed.ImageRequest;
import unnamed.ImageRequestBuilder;
import unnamed.IndexedEntry;
import unnamed.IndexedSource;
import unnamed.IndexingIterator;
import unnamed.IterableSequence;
import unnamed.KeyIterator;
import unnamed.ListIteratorFactory;
import unnamed.ListUtils;
import unnamed.LiveCategory;
import unnamed.LiveChannel;
import unnamed.MapValueComparator;
import unnamed.MappedSource;
import unnamed.ParseUtil;
import unnamed.PlaybackSession;
import unnamed.PlayerController;
import unnamed.PlayerHolder;
import unnamed.ScreenHost;
import unnamed.SequenceIterator;
import unnamed.SeriesDetails;
import unnamed.SeriesEpisode;
import unnamed.SetFactory;
import unnamed.SortComparator;
import unnamed.StoredKeySet;
import unnamed.StringUtil;
import unnamed.StringUtils;
import unnamed.SynchronizedLazy;
import unnamed.UiState;
import unnamed.ValueSelector;
import unnamed.VoiceSearchController;

public final class MainActivity extends Activity implements ActivityCallbacks, HostActivity {
    public static final int DEFAULT_ANIMATION_DURATION;

    public final ActivityHelper activityHelper = new ActivityHelper(this);

    public List channelList;

    public PlaybackSession playbackSession;

    public LinearLayout liveChannelsList;

    public LinearLayout liveGroupsList;

    public TextView liveStatusText;

    public ScrollView seriesCatalogScroll;

    public LinearLayout seriesCategoriesList;

    public TextView seriesCatalogRangeText;

    public VoiceSearchController voiceSearchController;

    public TextView livePreviewTitle;

    public TextView livePreviewInfo;

    public TextView liveClockText;

    public FavoriteKind activeRequest;

    public TextView moviesStatusText;

    public Button moviesFavoritesButton;

    public Button seriesFavoritesButton;

    public Button favoritesBackButton;

    public TextView favoritesStatusText;

    public Button livePreviewFavoriteButton;

    public Button liveFullscreenFavoriteButton;

    public long livePreviewChannelId;

    public List currentChannels;

    public final ExecutorService networkExecutor;

    public final Handler uiHandler;

    public final AppComponent appComponent;

    public final PlayerHolder playerHolder;

    public final CatalogState playerState;

    public ScreenHost screenHost;

    public GridLayout movieGrid;

    public TextView movieCatalogRangeText;

    public GridLayout favoritesGrid;

    public SeriesDetails currentSeries;

    public int currentTabIndex;

    public View emptyView;

    public long channelSwitchCount;

    public LinearLayout seriesEpisodesList;

    public TextView seriesDetailsStatus;

    public final ConcurrentHashMap channelsByGroup;

    public final ConcurrentHashMap movieCountById;

    public final ConcurrentHashMap channelCache;

    public final ConcurrentHashMap categoryCache;

    public int liveLoadToken;

    public boolean channelLoading;

    public final ConcurrentHashMap.KeySetView activeKeys;

    public final ConcurrentHashMap.KeySetView movieLoadKeys;

    public final SynchronizedLazy firstSeenStore;

    public List favoriteItems;

    public int liveChannelIndex;

    public boolean isPaused;

    public TextView movieDetailsTitle;

    public View moviePlayerContainer;

    public View sectionContainer;

    public View splashContainer;

    public boolean initialized;

    public TextView moviePlayerTitle;

    public TextView searchTitleText;

    public View loginContainer;

    public Button cancelButton;

    public Button movieDetailsBackButton;

    public Button movieDetailsFavoriteButton;

    public View homeContainer;

    public Button tvButton;

    public Button moviesButton;

    public Button seriesButton;

    public View searchContainer;

    public View controlsRoot;

    public TextView liveEpgInfoText;

    public TextView liveChannelCountText;

    public Button customerCenterButton;

    public Button settingsButton;

    public Button sectionBackButton;

    public Button movieSearchButton;

    public Button moviePlayerBackButton;

    public View favoritesFocusedView;

    public UiState uiState;

    /**
     * Fetches the channels of a category. For a specific category the time each channel was
     * first seen is stored, and the list is sorted using those times.
     */
    public final List fetchLiveChannels(String server, String username, String password, String categoryId) {
        // Category "0" returns the full channel list as fetched, with no first-seen tracking and
        // no reordering.
        if (Checks.areEqual(categoryId, "0")) {
            return getCatalogApi().fetchAllChannels(server, username, password);
        }
        List list = getCatalogApi().fetchChannels(server, username, password, categoryId);
        FirstSeenStore store = (FirstSeenStore) this.firstSeenStore.getValue();
        // The store's lock covers loading, comparing and saving, so two concurrent fetches cannot
        // interleave between reading a stored map and writing it back.
        synchronized (store) {
            // An empty list, or a null or empty category id, is returned unchanged and leaves the
            // store untouched.
            if (list.isEmpty() || StringUtil.isNullOrEmpty(categoryId)) {
                return list;
            }
            String key = FirstSeenStore.keyFor(server, username, categoryId);

            // ids of the fetched channels
            IterableSequence source = new IterableSequence(0, list);
            ValueSelector idSelector = new ValueSelector(5);
            MappedSource ids = new MappedSource(source, idSelector, 1);
            ValueSelector idFilter = new ValueSelector(6);
            FilteredSequence filteredIds = new FilteredSequence(ids, true, idFilter);
            SequenceIterator idIterator = new SequenceIterator(filteredIds);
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
                long now = ((Number) store.clock.now()).longValue();
                FirstSeenMap stored = store.load(key);
                if (stored == null) {
                    int capacity = CollectionCapacity.mapCapacity(CollectionUtil.sizeOrDefault(list));
                    // Map capacity follows the list size but is never below 16.
                    LinkedHashMap firstSeen = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                    for (LiveChannel channel : (List<LiveChannel>) list) {
                        long addedAt = channel.addedAt;
                        // Times at or below zero, or more than 86,400,000 past now (one day if the
                        // clock counts milliseconds), are stored as 0 on the first pass. For
                        // example, with now = 1,000,000, an addedAt of 90,000,000 is above
                        // 87,400,000 and becomes 0.
                        if (addedAt <= 0L || addedAt > now + 86400000L) {
                            addedAt = 0L;
                        }
                        // With duplicate ids, the last channel's time is the one saved.
                        firstSeen.put(channel.id, addedAt);
                    }
                    store.save(key, firstSeen);
                    // Each id is mapped to its index in the fetched list and handed to the
                    // comparator with the first-seen times. For a duplicate id the last index is
                    // kept.
                    IndexedSource indexed = new IndexedSource(0, new ListIteratorFactory(2, list));
                    int positionsCapacity = CollectionCapacity.mapCapacity(CollectionUtil.sizeOrDefault(indexed));
                    LinkedHashMap positions = new LinkedHashMap<>(positionsCapacity < 16 ? 16 : positionsCapacity);
                    IndexingIterator indexing = (IndexingIterator) indexed.iterator();
                    while (((Iterator) indexing.source).hasNext()) {
                        IndexedEntry entry = (IndexedEntry) indexing.next();
                        positions.put(((LiveChannel) entry.value).id, entry.index);
                    }
                    MapValueComparator byFirstSeen = new MapValueComparator(firstSeen, 1);
                    return ListUtils.sortedWith(list, new SortComparator(byFirstSeen, positions, 1));
                }

                // Only ids in the current list are written back, so entries for channels that
                // disappeared are dropped at the next save.
                LinkedHashMap firstSeen = new LinkedHashMap<>(channelIds.size());
                boolean changed = false;
                for (Object idObject : channelIds) {
                    int channelId = ((Number) idObject).intValue();
                    Long storedValue = (Long) stored.get(channelId);
                    LiveChannel match = null;
                    for (Object item : list) {
                        // The first channel with this id supplies the fresh time. Later duplicates
                        // are ignored here.
                        if (((LiveChannel) item).id == channelId) {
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
                if (!((StoredKeySet) storedIds).backing.isEmpty()) {
                    KeyIterator keys = (KeyIterator) ((StoredKeySet) storedIds).iterator();
                    while (keys.hasNext()) {
                        if (!channelIds.contains(((Number) keys.next()).intValue())) {
                            changed = true;
                            break;
                        }
                    }
                }
                if (changed) {
                    store.save(key, firstSeen);
                }
                IndexedSource indexed = new IndexedSource(0, new ListIteratorFactory(2, list));
                int positionsCapacity = CollectionCapacity.mapCapacity(CollectionUtil.sizeOrDefault(indexed));
                LinkedHashMap positions = new LinkedHashMap<>(positionsCapacity < 16 ? 16 : positionsCapacity);
                IndexingIterator indexing = (IndexingIterator) indexed.iterator();
                while (((Iterator) indexing.source).hasNext()) {
                    IndexedEntry entry = (IndexedEntry) indexing.next();
                    positions.put(((LiveChannel) entry.value).id, entry.index);
                }
                MapValueComparator byFirstSeen = new MapValueComparator(firstSeen, 2);
                return ListUtils.sortedWith(list, new SortComparator(byFirstSeen, positions, 2));
            }
        }
        return list;
    }

    public final void showEpgUnavailable(LiveChannel channel, long token) {
        // Results for a channel that is no longer previewed, or that arrive after leaving live TV,
        // are dropped by comparing the token with livePreviewChannelId.
        if (token == this.livePreviewChannelId && this.playerState.section == AppSection.LIVE_TV) {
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
            PlayerController activeController = (PlayerController) this.playerHolder.controller;
            // The failing player must be the active controller, or no controller may be held.
            if (activeController == null || activeController == player) {
                // No second fallback starts while channelLoading is set. It is set here before the
                // new stream starts.
                if (!this.channelLoading) {
                    // Stops once liveChannelIndex is the last index of favoriteItems. With 3
                    // items, indexes 1 and 2 are tried after 0, then false is returned.
                    if (this.liveChannelIndex + 1 < this.favoriteItems.size()) {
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
        if (!forceRefresh && cached != null && Checks.areEqual(this.playerState.categoryId, categoryId)) {
            renderLiveChannels(category, cached, true);
        }

        String server = getCredentialStore().read("server_enc");
        String username = getCredentialStore().read("user_enc");
        String password = getCredentialStore().read("password_enc");
        // Without a stored server, user and password nothing is fetched. Any cached render above
        // stays on screen.
        if (StringUtil.isNullOrEmpty(server) || StringUtil.isNullOrEmpty(username) || StringUtil.isNullOrEmpty(password)) {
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
                            showLoadingPlaceholder(liveChannelsList, 7);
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

    public final void showSeriesEpisodes(Channel details, int token) {
        LinearLayout seriesEpisodesList = this.seriesEpisodesList;
        if (seriesEpisodesList != null) {
            seriesEpisodesList.removeAllViews();
            TextView seriesDetailsStatus = this.seriesDetailsStatus;
            if (seriesDetailsStatus != null) {
                String seasonLabel = details.name;
                List items = details.items;
                // A season without a name is labelled by its number.
                if (StringUtil.isNullOrEmpty(seasonLabel)) {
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
                    // 8388627 is Gravity.START | Gravity.CENTER_VERTICAL: text starts at the
                    // leading edge and is centred vertically.
                    button.setGravity(8388627);
                    String title = episode.title;
                    if (StringUtil.isNullOrEmpty(title)) {
                        title = getString(R.string.series_episode_number, episode.number);
                    }
                    button.setText(getString(R.string.series_episode_button, episode.number, title));
                    // -1 is opaque white as an ARGB int.
                    button.setTextColor(-1);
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
        getAuthSettings();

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
        String categoryId = category.categoryId;
        List cached = (List) this.categoryCache.get(categoryId);
        // Unlike live channels, cached movies are shown whatever category is currently selected,
        // and their logos are preloaded first.
        if (!forceRefresh && cached != null) {
            preloadChannelLogos(cached);
            showMovies(category, cached, true);
        }

        String server = getCredentialStore().read("server_enc");
        String username = getCredentialStore().read("user_enc");
        String password = getCredentialStore().read("password_enc");
        if (StringUtil.isNullOrEmpty(server) || StringUtil.isNullOrEmpty(username) || StringUtil.isNullOrEmpty(password)) {
            return;
        }
        ConcurrentHashMap.KeySetView activeKeys = this.movieLoadKeys;
        // This is the same per-category guard as for live channels: a second request for a
        // category already registered starts no task.
        if (activeKeys.add(categoryId)) {
            int tab = this.currentTabIndex;
            if (cached == null) {
                TextView moviesStatusText = this.moviesStatusText;
                if (moviesStatusText != null) {
                    moviesStatusText.setText(category.categoryName + " \u2022 " + getString(R.string.movies_loading_catalog));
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

            List items = getSeriesStore().all();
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

            TextView favoritesStatusText2 = this.favoritesStatusText;
            if (favoritesStatusText2 != null) {
                favoritesStatusText2.setText(getString(R.string.favorites_count, Integer.valueOf(items.size())));
                int index = 0;
                for (Object item : items) {
                    if (index < 0) {
                        CollectionGuards.throwIndexOverflow();
                        throw null;
                    }
                    FavoriteItem favorite = (FavoriteItem) item;

                    LinearLayout cardLayout = new LinearLayout(this);
                    // 1 is VERTICAL and 17 is CENTER.
                    cardLayout.setOrientation(1);
                    cardLayout.setGravity(17);
                    cardLayout.setFocusable(true);
                    cardLayout.setFocusableInTouchMode(true);
                    cardLayout.setClickable(true);
                    cardLayout.setBackground(buildCardBackground(false));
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
                    logoView.setBackgroundColor(0);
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
                    nameView.setTextColor(-1);
                    nameView.setTextSize(13.0f);
                    nameView.setGravity(17);
                    nameView.setMaxLines(2);
                    nameView.setPadding(dpToPx(3), dpToPx(6), dpToPx(3), 0);
                    LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(-1, dpToPx(44));
                    nameView.setLayoutParams(nameParams);

                    ImageRequest req = a.c(this).c(this).m(favorite.logo);
                    if (favorite.kind == FavoriteKind.LIVE) {
                        req.fitCenter();
                    } else {
                        req.centerCrop();
                    }
                    ((ImageRequestBuilder) ((ImageRequestBuilder) req.applyDefaults()).applyOptions()).into(logoView);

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
                            cardLayout.post(new ActionRunnable(13, cardLayout));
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
}
