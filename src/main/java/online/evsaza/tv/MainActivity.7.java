package online.evsaza.tv;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ArrayUtils;
import unnamed.CollectionMappers;
import unnamed.TaskExecutor;
import unnamed.CatalogState;
import unnamed.j9;
import unnamed.HexFormatter;
import unnamed.SeriesCategory;
import unnamed.SessionTracker;
import unnamed.StringUtils;
import unnamed.StringHelper;
import unnamed.SeriesEntry;
import unnamed.ChannelRepository;
import unnamed.CategoryItem;
import unnamed.CollectionUtil;
import unnamed.ActivityHost2;
import unnamed.ProgramCacheEntry;
import unnamed.td;
import unnamed.ActivityCallbacks;
import unnamed.DiagnosticsState;
import unnamed.StringUtil;
import unnamed.CategoryFocusListener;
import unnamed.MovieItem;
import unnamed.ResultRefreshListener;
import unnamed.Logger;
import unnamed.MovieRepository;
import unnamed.FocusRunnable;
import unnamed.CategoryKeyListener;
import unnamed.PlayerController2;
import unnamed.CommonUtils;
import unnamed.HostActivity;
import unnamed.ResizeDialogOnShow;
import unnamed.ConnectionMetric;
import unnamed.ActivityHelper;
import unnamed.ListUtils;
import unnamed.DrawableUtils;
import unnamed.SynchronizedLazy;
import unnamed.MediaKind2;

public final class MainActivity extends Activity implements ActivityCallbacks, HostActivity {

    public static final int DEFAULT_ANIMATION_DURATION;

    public Button livePlayerInfoButton;
    public GridLayout seriesGrid;
    public Button livePlayerBackButton;
    public TextView channelText;
    public Button tvButton;
    public EditText userInput;
    public TextView infoText;
    public View liveControlsOverlay;
    public Button moviesButton;
    public Button seriesButton;
    public TextView statusText;
    public Button settingsButton;
    public TextView durationText;
    public TextView homeTitleText;
    public Button switchUserButton;
    public View controlsView;
    public Button addUserButton;
    public Button editUsersButton;
    public TextView moviesStatusText;
    public Button searchVoiceButton;
    public TextView searchHintText;
    public GridLayout movieGrid;
    public int currentSeasonIndex;
    public ActivityHost2 viewModelStore;
    public boolean stopped;
    public ImageView posterImage;
    public PlayerController2 playerController2;
    public Button retryButton;
    public View sectionContainer;
    public View homeContainer;
    public View emptyView;
    public View seriesDetailsContainer;
    public TextView seriesDetailsTitle;
    public TextView seriesDetailsMeta;
    public TextView seriesDetailsPlot;
    public TextView seriesDetailsStatus;
    public TextView moviePlayerTitle;
    public EditText searchInput;
    public Button seriesFavoritesButton;
    public Button seriesSearchButton;
    public final ActivityHelper activityHelper = new ActivityHelper(this);
    public boolean isPaused;
    public final SynchronizedLazy favoritesStore;
    public final SynchronizedLazy channelStore;
    public final CatalogState playerState;
    public final ExecutorService networkExecutor;
    public final ConcurrentHashMap categoryItemsCache;
    public final LinkedHashMap channelCacheOrder;
    public final ConcurrentHashMap channelCache;
    public final LinkedHashMap movieCache;
    public final ConcurrentHashMap.KeySetView loadingSeriesIds;
    public MediaKind2 epgLoader;
    public List channelList;
    public final SynchronizedLazy iptvRepo;
    public final SynchronizedLazy cacheProvider;
    public final SynchronizedLazy channelRepo;
    public final SynchronizedLazy movieRepo;
    public final Handler epgHideHandler;
    public final SynchronizedLazy dispatcher;

    /**
     * True as soon as one of the first three categories with a non-blank id returns a non-empty
     * stream array. A missing or non-array payload gives false, and so does any exception. An
     * unreachable server therefore looks the same as an empty catalog.
     */
    public final boolean hasPlayableStreams(String baseUrl, String username, String password, String categoriesAction, String streamsAction) {
        try {
            String categoriesUrl = buildPlayerApiUrl(baseUrl, username, password, categoriesAction);
            Object categoriesPayload = fetchJson(2097152, categoriesUrl);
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
                    String encodedCategoryId = URLEncoder.encode(categoryId, j9.a.name());
                    String streamsUrl = buildPlayerApiUrl(baseUrl, username, password, streamsAction) + "&category_id=" + encodedCategoryId;
                    Object streamsPayload = fetchJson(2097152, streamsUrl);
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
        List<ProgramCacheEntry> entries = new ArrayList<ProgramCacheEntry>(CollectionMappers.sizeOrDefault(categories));
        for (CategoryItem category : (List<CategoryItem>) categories) {
            entries.add(new ProgramCacheEntry(category.id, category.name));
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

            GridLayout grid2 = this.seriesGrid;
            if (grid2 != null) {
                grid2.addView(item);
                fadeInView(item, index * 65L);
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
            Object authPayload = fetchJson(524288, authUrl);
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
            Object categoriesPayload = fetchJson(2097152, categoriesUrl);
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
            List<ProgramCacheEntry<String, Integer>> targets = new ArrayList<>();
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
                        + "&category_id=" + URLEncoder.encode(categoryId, j9.a.name());
                Object streamsPayload = fetchJson(1048576, streamsUrl);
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
                    targets.add(new ProgramCacheEntry<>(categoryName, Integer.valueOf(streamId)));
                }
            }

            if (targets.isEmpty()) {
                return new ConnectionMetric(25, "Servidor IPTV", "API ativa, mas nenhum canal foi entregue", "Ruim");
            }

            String encodedUser = URLEncoder.encode(username, j9.a.name());
            String encodedPass = URLEncoder.encode(password, j9.a.name());
            List<String> channelFailures = new ArrayList<>();
            int channelOk = 0;
            for (int i = 0; i < targets.size(); i++) {
                String categoryLabel = targets.get(i).name;
                int streamId = targets.get(i).id.intValue();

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
            JSONObject obj = new JSONObject();
            obj.put("streamId", item.streamId);
            obj.put("name", item.name);
            obj.put("poster", item.poster);
            obj.put("rating", item.rating);
            obj.put("year", item.year);
            obj.put("categoryId", item.categoryId);
            obj.put("addedAt", item.addedAt);
            array.put(obj);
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
                JSONObject obj = new JSONObject();
                obj.put("seriesId", item.seriesId);
                obj.put("name", item.name);
                obj.put("poster", item.poster);
                obj.put("rating", item.rating);
                obj.put("year", item.year);
                obj.put("addedAt", item.addedAt);
                array.put(obj);
            }
            store.saveJsonCache(key, timeKey, accessKey, categoryId, array);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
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
        root.setOrientation(1);
        root.setPadding(dpToPx(20), dpToPx(16), dpToPx(20), dpToPx(16));
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(0);
        DrawableUtils.applyCornerAndColor(bg, dpToPx(22), 2, 6, 15);
        bg.setStroke(dpToPx(2), Color.rgb(25, 200, 255));
        root.setBackground(bg);

        LinearLayout header = new LinearLayout(this);
        header.setOrientation(0);
        header.setGravity(16);

        android.widget.ImageView logo = new android.widget.ImageView(this);
        logo.setImageResource(online.sinalpremium.player.R.drawable.brand_wordmark);
        logo.setScaleType(android.widget.ImageView.ScaleType.CENTER_INSIDE);
        header.addView(logo, new LinearLayout.LayoutParams(dpToPx(170), dpToPx(56)));

        LinearLayout headerText = new LinearLayout(this);
        headerText.setOrientation(1);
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

        header.addView(headerText, new LinearLayout.LayoutParams(0, -2, 1.0f));
        root.addView(header, new LinearLayout.LayoutParams(-1, dpToPx(62)));

        View divider = new View(this);
        divider.setBackgroundColor(Color.rgb(24, 78, 136));
        LinearLayout.LayoutParams dividerLp = new LinearLayout.LayoutParams(-1, dpToPx(1));
        dividerLp.topMargin = dpToPx(4);
        dividerLp.bottomMargin = dpToPx(16);
        root.addView(divider, dividerLp);

        LinearLayout body = new LinearLayout(this);
        body.setOrientation(0);

        final LinearLayout menu = new LinearLayout(this);
        menu.setOrientation(1);
        menu.setPadding(0, 0, dpToPx(18), 0);

        final ScrollView contentScroll = new ScrollView(this);
        contentScroll.setVerticalScrollBarEnabled(false);
        final LinearLayout content = new LinearLayout(this);
        content.setOrientation(1);
        content.setPadding(dpToPx(18), 0, 0, dpToPx(28));
        contentScroll.addView(content);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The menu is 240 dp wide but never more than 27% of the screen. On a 1920 px wide screen
        // that cap is 518 px.
        int menuWidth = Math.min(dpToPx(240), (int) (screenWidth * 0.27f));
        body.addView(menu, new LinearLayout.LayoutParams(menuWidth, -1));
        body.addView(contentScroll, new LinearLayout.LayoutParams(0, -1, 1.0f));

        root.addView(body, new LinearLayout.LayoutParams(-1, 0, 1.0f));

        // List order sets each section's index. The same index is passed to every listener and to
        // the show handler.
        List<String> options = ArrayUtils.listOf(new String[]{"Geral", "Reprodução", "Controle parental", "Cache", "Aparência", "Sobre"});
        List<Button> menuButtons = new ArrayList<>();
        List<LinearLayout> panels = new ArrayList<>();
        final DiagnosticsState currentSection = new DiagnosticsState();
        currentSection.selectedIndex = 0;
        int index = 0;
        for (Object option : options) {
            int i2 = index++;
            // Guards the running index against int overflow before it is used as a section index.
            if (i2 < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            String title2 = (String) option;
            Button btn = new Button(this);
            btn.setAllCaps(false);
            btn.setText(title2);
            // START | CENTER_VERTICAL, so labels sit left-aligned and vertically centred.
            btn.setGravity(8388627);
            btn.setPadding(dpToPx(14), 0, dpToPx(10), 0);
            btn.setTextSize(14);
            // All listeners share the same state object and lists, so they see the same selection,
            // buttons and panels.
            btn.setOnFocusChangeListener(new CategoryFocusListener(i2, currentSection, dialog, content, contentScroll, panels, menuButtons, this));
            btn.setOnClickListener(new ResultRefreshListener(i2, currentSection, dialog, content, contentScroll, panels, menuButtons, this));
            btn.setOnKeyListener(new CategoryKeyListener(i2, currentSection, dialog, content, contentScroll, panels, menuButtons, options, this));
            menuButtons.add(btn);

            LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(-1, dpToPx(54));
            pp.bottomMargin = dpToPx(6);
            menu.addView(btn, pp);
        }
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // A transparent window background lets the rounded, stroked root show without a
            // rectangular frame behind it.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        }

        dialog.setOnShowListener(new ResizeDialogOnShow(initialSection, currentSection, dialog, content, contentScroll, menuButtons, panels, options, this));
        dialog.show();
    }

    public final SessionTracker getSeriesRepo() {
        return (SessionTracker) channelStore.getValue();
    }

    public final SharedPreferences getFavoritesStore() {
        return (SharedPreferences) favoritesStore.getValue();
    }

    /**
     * Keeps at most six movie categories in memory, evicting in the map's iteration order. The key
     * in playerState.movieKey is never evicted. If it is the only candidate left, eviction stops
     * and the map may stay above six. Both maps drop the same key so they stay in step.
     */
    public final void cacheMovieList(String categoryId, List items) {
        channelCache.put(categoryId, items);
        synchronized (movieCache) {
            movieCache.put(categoryId, td.i);
            while (movieCache.size() > 6) {
                Object obj;
                Iterator it = movieCache.keySet().iterator();
                while (true) {
                    if (it.hasNext()) {
                        obj = it.next();
                        if (!CommonUtils.areEqual((String) obj, playerState.movieKey)) {
                            break;
                        }
                    } else {
                        obj = null;
                        break;
                    }
                }
                String oldest = (String) obj;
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
        List<ProgramCacheEntry> entries = new ArrayList<ProgramCacheEntry>(CollectionMappers.sizeOrDefault(categories));
        for (SeriesCategory category : (List<SeriesCategory>) categories) {
            entries.add(new ProgramCacheEntry(category.id, category.name));
        }
        store.saveCategoryPairs(key, timeKey, entries);
    }

    public final TaskExecutor getIptvRepo() {
        return (TaskExecutor) iptvRepo.getValue();
    }

    /**
     * Same bounded cache as the movie one, for channel lists. At most six categories are kept, and
     * playerState.channelKey is never evicted.
     */
    public final void cacheChannelList(String categoryId, List items) {
        categoryItemsCache.put(categoryId, items);
        synchronized (channelCacheOrder) {
            channelCacheOrder.put(categoryId, td.i);
            while (channelCacheOrder.size() > 6) {
                String oldest = null;
                for (Object key : channelCacheOrder.keySet()) {
                    if (!CommonUtils.areEqual((String) key, playerState.channelKey)) {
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

}
