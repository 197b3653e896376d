package online.evsaza.tv;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import unnamed.ActivityCallbacks;
import unnamed.ActivityHost;
import unnamed.AlertEvent;
import unnamed.AlertType;
import unnamed.Analytics;
import unnamed.ArrayUtils;
import unnamed.BufferLoadControl;
import unnamed.ByteAllocator;
import unnamed.CacheTask;
import unnamed.CardFactory;
import unnamed.CatalogState;
import unnamed.CategoryItem;
import unnamed.Checks;
import unnamed.CollectionUtil;
import unnamed.ComponentFactory;
import unnamed.EmptyList;
import unnamed.FocusRunnable;
import unnamed.Helpers;
import unnamed.HostActivity;
import unnamed.HttpConfig;
import unnamed.InputStreamFetcher;
import unnamed.ItemBindListener;
import unnamed.ItemBinder;
import unnamed.KotlinUtils;
import unnamed.ListUtils;
import unnamed.LiveChannel;
import unnamed.MediaSection;
import unnamed.PlaybackRecoveryTimer;
import unnamed.PlaybackSession;
import unnamed.PlaybackType;
import unnamed.PlayerBuilder;
import unnamed.PlayerController;
import unnamed.PlayerDefaults;
import unnamed.PlayerHolder;
import unnamed.PlayerRenderersFactory;
import unnamed.PostedTask;
import unnamed.ProviderFactory;
import unnamed.RenderWindowCallback;
import unnamed.Screen;
import unnamed.SeriesCategory;
import unnamed.SeriesDetails;
import unnamed.StartupDispatcher;
import unnamed.StreamExtractorsFactory;
import unnamed.StreamSourceFactory;
import unnamed.StringUtils;
import unnamed.SubscriptionAlertPrefs;
import unnamed.SubscriptionInfo;
import unnamed.SynchronizedLazy;
import unnamed.VoiceSearchController;

/**
 * Main screen activity. It switches between home, live TV, movies and series, drives live playback
 * and channel zapping, and pages the movie and series catalogs in windows of up to 150 items.
 */
public final class MainActivity extends Activity implements ActivityCallbacks, HostActivity {
    public int liveStreamUrlIndex;
    public boolean channelLoading;
    public View loginOverlay;
    public long channelSwitchCount;
    public LiveChannel currentChannel;
    public Button cancelButton;
    public TextView infoText;
    public View customerCenterBlock;
    public TextView statusText;
    public int renderGeneration;
    public VoiceSearchController voiceSearchController;
    public volatile boolean seriesPageLoading;
    public TextView accountStatusText;
    public boolean updateCheckScheduled;
    public LinearLayout continueWatchingList;
    public TextView moviesStatusText;
    public long lastChannelSwitchTime;
    public SubscriptionInfo subscription;
    public GridLayout movieGrid;
    public boolean isLoading;
    public SeriesDetails seriesDetails;
    public TextView movieCatalogRangeText;
    public ActivityHost activityHost;
    public boolean isPaused;
    public ImageView posterImage;
    public TextView seriesCatalogRangeText;
    public PlaybackSession playbackSession;
    public Button backButton;
    public View homeContainer;
    public View liveTvContainer;
    public Button seriesSearchButton;
    public StartupDispatcher startupDispatcher;
    public View liveOverlayView;
    public View moviePlayerContainer;
    public TextView footerText;
    public ViewGroup livePreviewPlayerHost;
    public TextView homeNavigationHint;
    public TextView liveNowPlayingText;
    public TextView liveEpgInfoText;
    public TextView liveClockText;
    public TextView movieDetailsMeta;
    public TextView homeTitleText;
    public Button movieDetailsPlayButton;
    public View lastFocusedMovieCard;
    public View searchContainer;
    public TextView liveFullscreenTitle;
    public TextView liveFullscreenZapText;
    public TextView moviePlayerClockText;
    public TextView seriesStatusText;
    public volatile boolean moviePageLoading;
    public Button tvButton;
    public final InputStreamFetcher appComponent;
    public final CatalogState navigationState;
    public final ExecutorService networkExecutor;
    public List liveCategories;
    public final ConcurrentHashMap channelsByCategory;
    public List movieCategories;
    public final ConcurrentHashMap moviesByCategory;
    public final LinkedHashMap movieCache;
    public volatile Set activeKeys;
    public final ConcurrentHashMap.KeySetView pendingKeys;
    public final ConcurrentHashMap movieOffsets;
    public final ConcurrentHashMap movieCounts;
    public final PlayerHolder playerHolder;
    public final PlaybackRecoveryTimer recoveryTimer;
    public List liveStreamUrls;
    public List currentChannels;
    public List seriesCategories;
    public final ConcurrentHashMap seriesByCategory;
    public final LinkedHashMap seriesCache;
    public final ConcurrentHashMap seriesOffsets;
    public final Map memoryCache;
    public MediaSection mediaSection;
    public List homeItems;
    public final SynchronizedLazy lazyComponent;
    public final Handler titleHandler;
    public final Handler homeHandler;
    public final Handler zapHandler;
    public final FocusRunnable hintHider;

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
        ByteAllocator allocator = new ByteAllocator(2);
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

            HttpURLConnection conn = (HttpURLConnection) new URL("https://speed.cloudflare.com/__up").openConnection();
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
            throw rethrow(thrown);
        }
    }

    public final void renderMovies(CategoryItem category, List items, boolean fromCache, int offset, Integer focusIndex) {
        int total = items.size();
        movieCounts.put(category.id, total);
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
        movieOffsets.put(category.id, start);
        int end = Math.min(start + 150, total);
        List pageItems = items.subList(start, end);
        // The label is 1-based and the end is inclusive. A start of 120 with 300 items reads
        // "121–270 de 300 filmes".
        String rangeLabel = start + 1 + "\u2013" + end + " de " + total + " filmes";
        movieCatalogRangeText.setText(rangeLabel);
        moviesStatusText.setText(category.name + " \u2022 " + rangeLabel
                + (fromCache ? Helpers.concat(" \u2022 ", getString(online.sinalpremium.player.R.string.live_cached)) : ""));
        Analytics.track("3.2.3", "UI_RENDER_WINDOW", "MOVIES", category.id,
                Helpers.startBuilder("start=", start, " end=", end, " total=").append(total).toString());
        long renderStartTime = SystemClock.elapsedRealtime();
        logRenderStart(pageItems.size(), "MOVIES", category.id, category.name, fromCache ? "CACHE" : "NETWORK");
        // During a page switch, focus is parked on the grid before its cards are removed. This
        // keeps focus inside the grid while it refills.
        if (moviePageLoading) {
            movieGrid.setFocusable(true);
            movieGrid.setFocusableInTouchMode(true);
            movieGrid.requestFocus();
        }
        movieGrid.removeAllViews();
        lastFocusedMovieCard = null;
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
        Screen screen = Screen.HOME;
        setCurrentScreen(screen);
        showOnlyContainer(homeContainer);
        String accountStatus = getPrefs().getString("account_status", "");
        if (accountStatus == null) accountStatus = "";

        accountStatusText.setText(StringUtils.isBlank(accountStatus)
                ? getString(online.sinalpremium.player.R.string.home_connection_active)
                : getString(online.sinalpremium.player.R.string.home_connection_detail, accountStatus));
        buildContinueWatchingList();
        animateIn(homeContainer);
        homeHandler.removeCallbacks(hintHider);
        homeNavigationHint.animate().cancel();
        homeNavigationHint.setAlpha(0.0F);
        homeNavigationHint.setVisibility(0);
        homeNavigationHint.animate().alpha(1.0F).setDuration(420L).withEndAction(new FocusRunnable(this, 6)).start();
        // The update check is scheduled at most once per activity instance, and only when the last
        // check is at least 24 h (86400000 ms) old.
        if (!updateCheckScheduled) {
            long lastChecked = getPrefs().getLong("update_last_check", 0L);
            if (System.currentTimeMillis() - lastChecked >= 86400000L) {
                updateCheckScheduled = true;
                Handler updateHandler = new Handler(Looper.getMainLooper());
                updateHandler.postDelayed(new FocusRunnable(this, 7), 4000L);
            }
        }

        // ── Alerta de plano ────────
        if (!isLoading && navigationState.screen == screen) {
            SubscriptionInfo info = subscription;
            if (info != null) {
                getSubscriptionPrefs();
                long now = info.serverTime;
                long expiresAt = info.expiresAt;
                AlertEvent alert;
                // An expiry of 0 or less means there is no expiry to warn about.
                if (expiresAt <= 0L) {
                    alert = null;
                } else {
                    long remaining = expiresAt - now;
                    boolean trial = info.trial || SubscriptionAlertPrefs.isTrial(info);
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
                            String key = "expired-" + expiresAt + "-" + SubscriptionAlertPrefs.dayKey(now);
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
                        long daysLeft = (SubscriptionAlertPrefs.startOfDayMillis(timeZone, expiresAt)
                                - SubscriptionAlertPrefs.startOfDayMillis(timeZone, now)) / 86400000L;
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
                            String key = "plan-" + daysLeft + "-" + expiresAt + "-" + SubscriptionAlertPrefs.dayKey(now);
                            alert = new AlertEvent(AlertType.PLAN, "Aviso sobre seu plano", message, key);
                        } else {
                            alert = null;
                        }
                    }
                }
                if (alert != null) {
                    SharedPreferences prefs = getSubscriptionPrefs().prefs;
                    String lastKey = prefs.getString("subscription_last_alert_key", "");
                    String alertKey = alert.key;
                    // An alert whose key was the last one shown is skipped. A snoozed key is
                    // skipped until its snooze time passes.
                    if (!KotlinUtils.areEqual(lastKey, alertKey)) {
                        String snoozedKey = prefs.getString("subscription_snoozed_alert_key", "");
                        long snoozedUntil = prefs.getLong("subscription_snoozed_until", 0L);
                        if (!KotlinUtils.areEqual(snoozedKey, alertKey) || System.currentTimeMillis() >= snoozedUntil) {
                            homeContainer.postDelayed(new PostedTask(this, alert, 11), 650L);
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
            continueWatchingList.post(new PostedTask(this, focusPrimaryIndex, 9));
            return;
        }
        navigationState.entries.clear();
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
            String baseUrl = StringUtils.trimEnd(getCredentialStore().read("server_enc"), '/');
            String user = getCredentialStore().read("user_enc");
            String password = getCredentialStore().read("password_enc");
            // If any stored credential is blank, nothing changes. Title, EPG and currentChannel
            // are updated before the network check, so they already show the new channel if that
            // check returns early.
            if (!StringUtils.isBlank(baseUrl) && !StringUtils.isBlank(user) && !StringUtils.isBlank(password)) {
                this.currentChannel = newChannel;
                liveFullscreenTitle.setText(newChannel.name);
                this.flashLiveTitle();
                this.loadLiveEpg(newChannel, false);
                liveFullscreenZapText.setText(delta > 0
                        ? getString(online.sinalpremium.player.R.string.live_next_channel)
                        : getString(online.sinalpremium.player.R.string.live_previous_channel));
                liveFullscreenZapText.setVisibility(0);
                if (!this.checkNetwork("troca_canal")) {
                    return;
                }

                // The switch count acts as a sequence number handed to startLiveStream. The URL
                // index goes back to 0 so the new channel starts with its first candidate URL.
                this.channelSwitchCount = this.channelSwitchCount + 1L;
                this.lastChannelSwitchTime = SystemClock.elapsedRealtime();
                this.liveStreamUrls = MainActivity.buildLiveStreamUrls(baseUrl, user, password, newChannel);
                this.liveStreamUrlIndex = 0;
                this.channelLoading = false;
                this.recoveryTimer.startTracking(PlaybackType.LIVE);
                PlayerController player = (PlayerController) this.playerHolder.player;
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
            List items = (List) moviesByCategory.get(categoryId);
            if (!(items == null || items.isEmpty())) {
                Integer storedOffset = (Integer) movieOffsets.get(categoryId);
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
        Integer storedOffset = (Integer) movieOffsets.get(category.id);
        renderMovies(category, items, fromCache, storedOffset != null ? storedOffset.intValue() : 0, null);
    }

    public final void flashLiveTitle() {
        if (this.liveFullscreenTitle == null) {
            return;
        }
        Handler handler = this.titleHandler;
        // Cancels an earlier pending hide, so the title stays up for a full 2400 ms after each new
        // flash.
        handler.removeCallbacksAndMessages(null);
        liveFullscreenTitle.animate().cancel();
        liveFullscreenTitle.setAlpha(0.88F);
        liveFullscreenTitle.setVisibility(0);
        handler.postDelayed(new FocusRunnable(this, 27), 2400L);
    }

    public final void clearCaches() {
        // The category lists are replaced with the shared empty instance rather than cleared in
        // place.
        EmptyList empty = EmptyList.INSTANCE;
        this.liveCategories = empty;
        this.movieCategories = empty;
        this.seriesCategories = empty;
        this.channelsByCategory.clear();
        this.moviesByCategory.clear();
        this.seriesByCategory.clear();
        this.movieCache.clear();
        this.seriesCache.clear();
        this.memoryCache.clear();
        getCacheStore().submit(new CacheTask(2));
    }

    /**
     * Series version of loadMoviePage, with the same 150/120 paging and the same guards. An
     * unknown id is shown under the title "Séries".
     */
    public final void loadSeriesPage(int focusIndex, String categoryId, boolean forward) {
        if (!seriesPageLoading) {
            List items = (List) seriesByCategory.get(categoryId);
            if (!(items == null || items.isEmpty())) {
                Integer storedOffset = (Integer) seriesOffsets.get(categoryId);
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
}
