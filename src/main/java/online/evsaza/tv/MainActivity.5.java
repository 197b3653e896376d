package online.evsaza.tv;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.a;
import java.io.File;
import java.text.DateFormat;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;
import unnamed.ActionCallback;
import unnamed.ActivityCallbacks;
import unnamed.ActivityViewAction;
import unnamed.ArrayUtils;
import unnamed.CatalogIndex;
import unnamed.CatalogState;
import unnamed.CatalogSummary;
import unnamed.CatalogUiTask;
import unnamed.CategoriesTask;
import unnamed.CategoryDecoder;
import unnamed.ContentLoadTask;
import unnamed.DecodeOptions;
import unnamed.DelayedTask;
import unnamed.DiagnosticEntry;
import unnamed.DialogDismissListener;
import unnamed.DialogShowListener;
import unnamed.DismissClickListener;
import unnamed.DismissDialogAction;
import unnamed.DrawableUtils;
import unnamed.EmptyLists;
import unnamed.FileIO;
import unnamed.HostActivity;
import unnamed.ImageExecutors;
import unnamed.ImagePreloadTarget;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestManager;
import unnamed.ImageRequestOptions;
import unnamed.InputDialogShowListener;
import unnamed.ListUtils;
import unnamed.LiveCategory;
import unnamed.LiveChannel;
import unnamed.LivePlayer;
import unnamed.LogFormatter;
import unnamed.MovieCategory;
import unnamed.MovieItem;
import unnamed.PinUnlockClickListener;
import unnamed.PlayerHolder;
import unnamed.PlayerSession;
import unnamed.RefreshJob;
import unnamed.ReportRefreshAction;
import unnamed.ReportScoreAction;
import unnamed.Screen;
import unnamed.SeriesCategory;
import unnamed.SeriesEntry;
import unnamed.StringUtils;

public final class MainActivity extends Activity implements ActivityCallbacks, HostActivity {
    public Button backButton;
    public Button searchButton;
    public long lastBackPressedAt;
    public Button liveLinksButton;
    public Button liveFullReloadButton;
    public Button liveFullSearchButton;
    public long lastInteractionAt;
    public LinearLayout movieCategoryBar;
    public LiveChannel currentChannel;
    public GridLayout movieGrid;
    public Button liveExitAppButton;
    public ScrollView liveGridScroll;
    public Button moviesMenuButton;
    public Button seriesSearchButton;
    public TextView titleText;
    public TextView statusText;
    public Button liveFullscreenExitButton;
    public Button liveFullscreenFavoriteButton;
    public View emptyView;
    public Button liveFullscreenReloadButton;
    public LinearLayout continueWatchingList;
    public TextView moviesStatusText;
    public RefreshJob refreshJob;
    public GridLayout seriesGrid;
    public PlayerSession playerSession;
    public boolean started;
    public long parentalUnlockedUntil;
    public CatalogIndex catalogIndex;
    public Button movieSortAzButton;
    public View controlsRoot;
    public View liveMainLayout;
    public PlayerView livePlayerView;
    public Button movieSortZaButton;
    public View liveFullscreenContainer;
    public ViewGroup liveFullscreenPlayerHost;
    public EditText searchInput;
    public TextView liveFullscreenTitle;
    public TextView catalogTitleText;
    public final CatalogState playerState;
    public final ExecutorService networkExecutor;
    public final ExecutorService backgroundExecutor;
    public List liveCategories;
    public final ConcurrentHashMap liveChannelCache;
    public List movieCategories;
    public final LinkedHashMap movieCache;
    public final ConcurrentHashMap.KeySetView loadingKeys;
    public final PlayerHolder livePlayerHolder;
    public List searchResults;
    public List seriesCategories;
    public final DelayedTask liveLoadTask;
    public final DelayedTask movieLoadTask;
    public final DelayedTask seriesLoadTask;
    public final DelayedTask refreshTask;
    public final List diagnosticEntries;

    /**
     * Builds and shows the diagnostics dialog. focusAfterClose is handed to the dismiss listener.
     */
    public final void showDiagnosticsReport(Integer focusAfterClose) {
        Button[] buttons = new Button[4];
        Dialog dialog = new Dialog(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(1);
        layout.setPadding(dp(28), dp(22), dp(28), dp(22));
        GradientDrawable drawable = new GradientDrawable();
        DrawableUtils.setRoundedColor(drawable, dp(20), 2, 6, 15);
        drawable.setStroke(dp(2), Color.rgb(0, 123, 255));
        layout.setBackground(drawable);
        TextView title = new TextView(this);
        title.setText("Diagn\u00f3stico Premium");
        title.setTextColor(-1);
        title.setTextSize(24.0F);
        TextView subtitle = new TextView(this);
        subtitle.setText("Nova Stream TV \u2022 vers\u00e3o " + appVersion() + " \u2022 Player Diagnostics Avan\u00e7ado");
        subtitle.setTextColor(Color.rgb(25, 200, 255));
        subtitle.setTextSize(13.0F);
        subtitle.setPadding(0, dp(2), 0, dp(14));
        TextView reportText = new TextView(this);
        reportText.setTextColor(Color.rgb(247, 250, 255));
        reportText.setTextSize(14.0F);
        reportText.setPadding(dp(16), dp(14), dp(16), dp(14));
        GradientDrawable reportBackground = new GradientDrawable();
        DrawableUtils.setRoundedColor(reportBackground, dp(14), 7, 20, 38);
        reportBackground.setStroke(dp(1), Color.rgb(34, 95, 168));
        reportText.setBackground(reportBackground);
        // The score is -1 when none has been stored. The same value goes to the refresh and export
        // actions, so they see the score as it was when the dialog opened.
        int score = getSharedPreferences("smart_diagnostics", 0).getInt("last_health_score", -1);
        reportText.setText(buildDiagnosticsReport(score));
        // The report time is saved every time the dialog is built, before it is shown.
        getSharedPreferences("smart_diagnostics", 0).edit().putLong("last_report_at", System.currentTimeMillis())
                .apply();
        ScrollView reportScroll = new ScrollView(this);
        reportScroll.setVerticalScrollBarEnabled(false);
        reportScroll.addView(reportText);
        LinearLayout buttonRow = new LinearLayout(this);
        buttonRow.setOrientation(0);
        // 8388613 is Gravity.END, which pushes the buttons to the trailing edge.
        buttonRow.setGravity(8388613);
        buttonRow.setPadding(0, dp(14), 0, 0);
        buttons[0] = createDialogButton(this, "Limpar hist\u00f3rico", new ActivityViewAction(this, reportText, 4));
        Button refreshButton = buttons[1] = createDialogButton(this, "Atualizar resumo",
                new ReportRefreshAction(this, reportText, score));
        buttons[2] = createDialogButton(this, "Exportar relat\u00f3rio", new ReportScoreAction(score, 2, this));
        buttons[3] = createDialogButton(this, "Fechar", new DismissDialogAction(dialog, 0));
        for (Button button : (List<Button>) ArrayUtils.asList(buttons)) {
            // Zero width with weight 1 makes the four buttons share the row equally.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(0, dp(52), 1.0F);
            params.setMarginStart(dp(8));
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
        playerState.mode = 3;
        LivePlayer player = (LivePlayer) livePlayerHolder.player;
        if (player != null) {
            LiveChannel channel = currentChannel;
            if (channel != null) {
                setScreen(Screen.LIVE_FULLSCREEN);
                liveFullscreenTitle.setText(channel.name);
                highlightChannel(channel.number);
                refreshLiveOverlay();
                showOnly(liveFullscreenContainer);
                hideOverlays();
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
                liveFullscreenPlayerHost.addView(livePlayerView, new ViewGroup.LayoutParams(-1, -1));
                livePlayerView.setUseController(false);
                livePlayerView.setVisibility(0);
                livePlayerView.setPlayer(player);
                livePlayerView.requestFocus();
                showLiveInfoOverlay();
                playChannel(channel, false);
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
        List liveGroups = catalogCache().readList("live_categories_cache", "live_categories_cache_time", true,
                new CategoryDecoder(12));
        List movieGroups = catalogCache().readList("movie_categories_cache", "movie_categories_cache_time", true,
                new CategoryDecoder(11));
        List seriesGroups = catalogCache().readList("series_categories_cache", "series_categories_cache_time", true,
                new CategoryDecoder(10));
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
        CategoriesTask categoriesTask = new CategoriesTask(this, liveGroups, movieGroups, seriesGroups, 1);
        backgroundExecutor.execute(categoriesTask);
        // Only the first category of each kind is loaded from disk here.
        LiveCategory firstLive = (LiveCategory) ListUtils.firstOrNull(liveGroups);
        List liveItems;
        if (firstLive != null) {
            liveItems = loadCachedLiveChannels(firstLive.id, true);
        } else {
            liveItems = null;
        }
        // From here on, liveItems, movieItems and seriesItems are never null.
        List empty = EmptyLists.LIST;
        if (liveItems == null) {
            liveItems = empty;
        }
        if (firstLive != null) {
            String id = firstLive.id;
            if (!liveItems.isEmpty()) {
                // Only non-empty lists are cached, so an empty disk read never replaces a cached
                // group.
                liveChannelCache.put(id, liveItems);
                logPerf("LIVE_ESSENTIAL_DISK_READY", SystemClock.elapsedRealtime() - startedAt,
                        "grupo=" + id + " canais=" + liveItems.size());
            }
        }
        MovieCategory firstMovie = (MovieCategory) ListUtils.firstOrNull(movieGroups);
        List movieItems;
        if (firstMovie != null) {
            movieItems = loadCachedMovies(firstMovie.id, true);
        } else {
            movieItems = null;
        }
        if (movieItems == null) {
            movieItems = empty;
        }
        if (firstMovie != null) {
            String id = firstMovie.id;
            if (!movieItems.isEmpty()) {
                cacheMovies(id, movieItems);
                preloadMoviePosters(movieItems);
                logPerf("MOVIES_ESSENTIAL_DISK_READY", SystemClock.elapsedRealtime() - startedAt,
                        "categoria=" + id + " itens=" + movieItems.size());
            }
        }
        SeriesCategory firstSeries = (SeriesCategory) ListUtils.firstOrNull(seriesGroups);
        List cachedSeries;
        if (firstSeries != null) {
            cachedSeries = loadCachedSeries(firstSeries.id);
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
                cacheSeries(id, seriesItems);
                preloadSeriesPosters(seriesItems);
                logPerf("SERIES_ESSENTIAL_DISK_READY", SystemClock.elapsedRealtime() - startedAt,
                        "categoria=" + id + " itens=" + seriesItems.size());
            }
        }
        // Each count defaults to 0 when none has been stored.
        int liveCount = prefs().getInt("live_count", 0);
        int movieCount = prefs().getInt("movie_count", 0);
        int seriesCount = prefs().getInt("series_count", 0);
        CatalogSummary summary = new CatalogSummary(liveCount, movieCount, seriesCount);
        // View work is posted with runOnUiThread rather than done inline in this method.
        runOnUiThread(new CatalogUiTask(this, summary, liveGroups, movieGroups, seriesGroups, startedAt, 0));
        // The three tasks share one finished counter and all three totals. Each task gets its own
        // category's total and first category ahead of the others'.
        AtomicInteger finished = new AtomicInteger(0);
        AtomicInteger liveTotal = new AtomicInteger(liveCount);
        AtomicInteger movieTotal = new AtomicInteger(movieCount);
        AtomicInteger seriesTotal = new AtomicInteger(seriesCount);
        // Categories without a disk copy are fetched right away.
        if (firstLive != null && liveItems.isEmpty()) {
            loadLiveCategory(server, username, password, firstLive);
        }
        if (firstMovie != null && movieItems.isEmpty()) {
            loadMovieCategory(server, username, password, firstMovie);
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
        File file = getDiagnosticsLogFile();
        StringBuilder builder = new StringBuilder();
        for (DiagnosticEntry entry : (Iterable<DiagnosticEntry>) recentEntries) {
            builder.append(format.format(new Date(entry.timestamp)));
            builder.append(" | ");
            builder.append(entry.event);
            builder.append(" | ");
            builder.append(entry.durationMs);
            builder.append(" ms | ");
            builder.append(LogFormatter.format(entry.details));
            builder.append('\n');
        }
        FileIO.writeText(file, builder.toString());
    }

    /**
     * Warms the image cache for the first 12 movies. Items with blank poster URLs are skipped but
     * still count toward those 12.
     */
    public final void preloadMoviePosters(List list) {
        if (!list.isEmpty()) {
            for (MovieItem movie : (List<MovieItem>) ListUtils.take(list, 12)) {
                if (!StringUtils.isBlank(movie.posterUrl)) {
                    // Glide keys cached images by size and transformation, so these must match the
                    // request that later shows the poster if the preload is to be reused.
                    ImageRequestBuilder request = (ImageRequestBuilder) ((ImageRequestBuilder) ((ImageRequestBuilder) a
                            .c(this).c(this).load(movie.posterUrl).override(dp(142), dp(174))).centerCrop())
                            .set(DecodeOptions.ALLOW_HARDWARE_CONFIG, Boolean.TRUE);
                    int width = dp(142);
                    int height = dp(174);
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
    public final void preloadSeriesPosters(List list) {
        if (!list.isEmpty()) {
            for (SeriesEntry series : (List<SeriesEntry>) ListUtils.take(list, 12)) {
                if (!StringUtils.isBlank(series.posterUrl)) {
                    ImageRequestOptions options = (ImageRequestBuilder) ((ImageRequestBuilder) a.c(this).c(this)
                            .load(series.posterUrl).override(dp(142), dp(174))).centerInside();
                    ImageRequestBuilder request = (ImageRequestBuilder) options
                            .set(DecodeOptions.ALLOW_HARDWARE_CONFIG, Boolean.TRUE);
                    int width = dp(142);
                    int height = dp(174);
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
        drawable.setCornerRadius(dp(13));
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
        int strokeWidth = dp(focused ? 3 : 1);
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
        if (prefs().getBoolean("parental_enabled", false)) {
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
                        onAllowed.run();
                        return;
                    }
                } while (!StringUtils.contains(plainText, (String) iterator.next(), false));
                // Reached only when a keyword matched. While the unlock window is still open,
                // control falls through to onAllowed below without asking for the PIN.
                if (System.currentTimeMillis() >= parentalUnlockedUntil) {
                    Dialog dialog = new Dialog(this);
                    LinearLayout layout = new LinearLayout(this);
                    layout.setOrientation(1);
                    layout.setGravity(1);
                    layout.setPadding(dp(34), dp(26), dp(34), dp(26));
                    GradientDrawable drawable = new GradientDrawable();
                    DrawableUtils.setRoundedColor(drawable, dp(22), 2, 6, 15);
                    drawable.setStroke(dp(2), Color.rgb(25, 200, 255));
                    layout.setBackground(drawable);
                    ImageView logo = new ImageView(this);
                    logo.setImageResource(online.sinalpremium.player.R.drawable.brand_wordmark);
                    logo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    layout.addView(logo, new LinearLayout.LayoutParams(dp(230), dp(72)));
                    TextView heading = new TextView(this);
                    heading.setText("CONTE\u00daDO PROTEGIDO");
                    heading.setTextColor(Color.rgb(255, 138, 0));
                    heading.setTextSize(19.0F);
                    heading.setGravity(17);
                    layout.addView(heading, new LinearLayout.LayoutParams(-1, dp(48)));
                    TextView titleView = new TextView(this);
                    titleView.setText(title);
                    titleView.setTextColor(-1);
                    titleView.setTextSize(15.0F);
                    titleView.setGravity(17);
                    titleView.setMaxLines(2);
                    layout.addView(titleView, new LinearLayout.LayoutParams(-1, dp(50)));
                    EditText pinInput = new EditText(this);
                    pinInput.setHint("PIN de 4 n\u00fameros");
                    pinInput.setGravity(17);
                    pinInput.setTextSize(18.0F);
                    pinInput.setTextColor(-1);
                    pinInput.setHintTextColor(-7829368);
                    // Input type 18 is a numeric password: digits only, shown masked.
                    pinInput.setInputType(18);
                    pinInput.setBackground(buttonBackground(false));
                    pinInput.setPadding(dp(18), 0, dp(18), 0);
                    LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(dp(260), dp(54));
                    inputParams.bottomMargin = dp(16);
                    layout.addView(pinInput, inputParams);
                    LinearLayout buttonRow = new LinearLayout(this);
                    buttonRow.setOrientation(0);
                    buttonRow.setGravity(17);
                    Button cancelButton = new Button(this);
                    cancelButton.setText("Cancelar");
                    cancelButton.setAllCaps(false);
                    cancelButton.setBackground(buttonBackground(false));
                    cancelButton.setOnClickListener(new DismissClickListener(dialog, 3));
                    Button unlockButton = new Button(this);
                    unlockButton.setText("Desbloquear");
                    unlockButton.setAllCaps(false);
                    unlockButton.setBackground(buttonBackground(true));
                    unlockButton.setOnClickListener(new PinUnlockClickListener(this, pinInput, dialog, onAllowed));
                    ViewGroup.MarginLayoutParams cancelParams = new LinearLayout.LayoutParams(dp(150), dp(52));
                    cancelParams.setMarginEnd(dp(10));
                    buttonRow.addView(cancelButton, cancelParams);
                    buttonRow.addView(unlockButton, new LinearLayout.LayoutParams(dp(170), dp(52)));
                    layout.addView(buttonRow);
                    dialog.setContentView(layout);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // A transparent window lets the rounded, stroked layout background show as
                        // the dialog's edge.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    dialog.setOnShowListener(new InputDialogShowListener(dialog, this, pinInput, 1));
                    dialog.show();
                    return;
                }
            }
        }
        onAllowed.run();
    }
}
