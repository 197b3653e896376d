package online.evsaza.tv;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import unnamed.ActivityCallbacks;
import unnamed.ActivityHost;
import unnamed.ActivityHost2;
import unnamed.AppRouter;
import unnamed.ArrayHelpers;
import unnamed.CatalogState;
import unnamed.Checks;
import unnamed.CollectionHelpers;
import unnamed.ContentType2;
import unnamed.CoreUtils;
import unnamed.EmptyItemList;
import unnamed.FavoriteKind;
import unnamed.FileList;
import unnamed.FocusRestoreTask;
import unnamed.FragmentNode;
import unnamed.FragmentRegistry;
import unnamed.HostActivity;
import unnamed.InputStreamFetcher;
import unnamed.LifecycleState;
import unnamed.LifecycleStateRegistry;
import unnamed.LiveChannel;
import unnamed.MessageEvent;
import unnamed.PatternWrapper;
import unnamed.PlaybackRecoveryTimer;
import unnamed.PlayerController;
import unnamed.PlayerController2;
import unnamed.PlayerHolder;
import unnamed.SearchIndexCache;
import unnamed.SeriesCategory;
import unnamed.SeriesDetails;
import unnamed.SeriesEntry;
import unnamed.StreamInfo;
import unnamed.StringHelpers;
import unnamed.StringUtil;
import unnamed.SynchronizedLazy;
import unnamed.TextCharsets;

/**
 * Besides its screens, this activity drives the fragment lifecycle through appComponent in
 * onStart2 and onStop2.
 */
public final class MainActivity extends Activity implements ActivityCallbacks, HostActivity {
    public Button backButton;
    public View favoritesContainer;
    public View moviePlayerControlsOverlay;
    public Button customerCenterButton;
    public Button movieDetailsPlayButton;
    public View moviePlayerBottomPanel;
    public TextView moviePlayerTime;
    public ProgressBar loadingIndicator;
    public Button seriesDetailsFavoriteButton;
    public View seriesContainer;
    public Button liveFavoritesButton;
    public ScrollView seriesCatalogScroll;
    public View searchContainer;
    public View seriesDetailsContainer;
    public View contentView;
    public Button moviesBackButton;
    public View moviesContainer;
    public Button seriesButton;
    public AppRouter adapter;
    public GridLayout movieGrid;
    public boolean isLoading;
    public FavoriteKind activeRequest;
    public ScrollView movieCatalogScroll;
    public SeriesDetails currentSeries;
    public Button moviesButton;
    public ActivityHost2 viewModelStore;
    public View movieDetailsContainer;
    public boolean isPaused;
    public PlayerController2 playerController2;
    public Button sectionCardOne;
    public View splashContainer;
    public View loginContainer;
    public View homeContainer;
    public View moviePlayerContainer;
    public Button cancelButton;
    public View sectionContainer;
    public View liveTvContainer;
    public ImageView livePreviewLogo;
    public View emptyView;
    public TextView moviePlayerDuration;
    public ProgressBar progressBar;
    public TextView statusText;
    public TextView moviePlayerTitle;
    public TextView channelText;
    public Button favoritesBackButton;
    public TextView liveNowPlayingText;
    public View liveFullscreenContainer;
    public TextView statusText2;
    public View liveOverlayView;
    public EditText userInput;
    public EditText passwordInput;
    public Button moviesFavoritesButton;
    public Button seriesFavoritesButton;
    public StreamInfo currentMovie;
    public final LifecycleStateRegistry eventHandler = new LifecycleStateRegistry(this);
    public final InputStreamFetcher appComponent;
    public boolean stopped;
    public final CatalogState playerState;
    public List channelList;
    public final ConcurrentHashMap channelCache;
    public volatile Set activeKeys2;
    public final ConcurrentHashMap movieCache2;
    public final PlayerHolder playerHolder;
    public final PlaybackRecoveryTimer analyticsTracker;
    public List movieCategories;
    public List seriesCategories;
    public final ConcurrentHashMap categoryItemsCache;
    public List favoriteItems;
    public final SynchronizedLazy dispatcher;
    public ContentType2 currentScreen;

    /**
     * Username and password are URL-encoded ("a b" becomes "a+b"), but serverUrl and action are
     * inserted as given. A null action leaves out the action parameter entirely.
     */
    public static String buildPlayerApiUrl(String serverUrl, String user, String password, String action) {
        try {
            Charset charset = TextCharsets.DEFAULT;
            String encodedUsername = URLEncoder.encode(user, charset.name());
            String encodedPassword = URLEncoder.encode(password, charset.name());
            String str3 = (action != null) ? "&action=".concat(action) : null;
            if (str3 == null)
                str3 = "";
            return serverUrl + "/player_api.php?username=" +
                    encodedUsername + "&password=" + encodedPassword + str3;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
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
            throw rethrow$(thrown);
        }
    }

    // Moves every started fragment (and its children) back to CREATED; reports whether any changed.
    public static boolean dispatchCreatedState(FragmentRegistry fm) {
        Collection list;
        if (fm.added.isEmpty()) {
            list = Collections.EMPTY_LIST;
        } else {
            synchronized (fm.added) {
                list = (List) fm.added.clone();
            }
        }
        boolean z = false;
        for (FragmentNode fragment : (Collection<FragmentNode>) list) {
            if (fragment == null) {
                continue;
            }
            if (((LifecycleState) fragment.lifecycle.state).compareTo(LifecycleState.STARTED) >= 0) {
                LifecycleStateRegistry lifecycle = fragment.lifecycle;
                LifecycleState created = LifecycleState.CREATED;
                // Both main-thread checks run before the move, so a call from another thread fails
                // before any state has changed.
                lifecycle.ensureMainThread("markState");
                lifecycle.ensureMainThread("setCurrentState");
                lifecycle.moveToState(created);
                z = true;
            }
            FragmentRegistry childManager = fragment.childManager;
            if (childManager != null) {
                z |= dispatchCreatedState(childManager);
            }
        }
        return z;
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
        String str;
        // A score of -1 means no measurement yet and shows "Aguardando" instead of a number and
        // label.
        if (healthScore == -1) {
            str = "Aguardando";
        } else {
            int i = healthScore;
            str = i + "/100 — " + scoreLabel(healthScore);
        }
        StringBuilder stringBuilder = new StringBuilder();

        // Pad the name to a fixed width of 18 characters
        CharSequence channelDisplay;
        // Names of 18 or more characters are kept whole, not cut, so those rows run wider. A
        // 7-character name gets 11 spaces.
        if (18 <= channelName.length()) {
            channelDisplay = (CharSequence) channelName.subSequence(0, channelName.length());
        } else {
            StringBuilder stringBuilder2 = new StringBuilder(18);
            stringBuilder2.append((CharSequence) channelName);
            int paddingLength = 18 - channelName.length(), i = 1;
            if (paddingLength >= 1) {
                while (true) {
                    stringBuilder2.append(' ');
                    if (i == paddingLength)
                        break;
                    i++;
                }
            }
            channelDisplay = (CharSequence) stringBuilder2;
        }
        stringBuilder.append(channelDisplay.toString());
        stringBuilder.append(str);
        if (!StringHelpers.isBlank(details)) {
            stringBuilder.append(" • ");
            stringBuilder.append(details);
        }
        return stringBuilder.toString();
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
        PatternWrapper patternWrapper = SearchIndexCache.pattern;
        String searchString = CoreUtils.normalize(itemName);

        // Splitting is on plain spaces only, and blank pieces from runs of spaces are dropped.
        Iterable xArray = StringHelpers.split(query, new char[] { (char) 32 });
        ArrayList<String> filteredList = new ArrayList<>();

        for (Object xx : xArray) {
            String str2 = (String) xx;
            if (!StringHelpers.isBlank(str2)) {
                filteredList.add(str2);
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
                cleanMessage = StringHelpers.take(240, StringUtil.replace(message, "\n", " "));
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
        String errorMessage = (error != null) ? error.errorCodeName() : "SEM_ERROR_CODE";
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
     * weight 1, so it takes the spare space and pushes the value to the right end. i fills the box
     * and i2 colours the value.
     */
    public static final LinearLayout createStatRow(MainActivity activity, int i, int i2, String str, int value) {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(0);
        linearLayout.setGravity(16);
        linearLayout.setPadding(activity.dpToPx(18), activity.dpToPx(14), activity.dpToPx(18), activity.dpToPx(14));
        linearLayout.setBackground(makeRoundedBox(activity, i, Color.rgb(34, 95, 168), 1, 14));
        linearLayout.addView(createTextView(16.0f, -1, str, activity, true), new LinearLayout.LayoutParams(0, -2, 1.0f));
        linearLayout.addView(createTextView(22.0f, i2, String.valueOf(value), activity, true));
        return linearLayout;
    }

    /**
     * Cards marked by z get a 3dp white stroke. All others get a 1dp green-grey one.
     */
    public final GradientDrawable createCardBackground(int i, boolean z) {
        GradientDrawable gradientDrawable = new GradientDrawable();

        gradientDrawable.setCornerRadius((float) dpToPx(13));
        gradientDrawable.setColor(i);
        gradientDrawable.setStroke(dpToPx(z ? 3 : 1), z ? Color.WHITE : Color.rgb(110, 145, 122));

        return gradientDrawable;
    }

    /**
     * The lifecycle drops to CREATED before the platform saves state, so observers see the move
     * before the bundle is written.
     */
    public final void onSaveInstanceState2(Bundle bundle) {
        LifecycleStateRegistry eventHandler = this.eventHandler;
        eventHandler.ensureMainThread("markState");
        eventHandler.ensureMainThread("setCurrentState");
        eventHandler.moveToState(LifecycleState.CREATED);
        super.onSaveInstanceState(bundle);
    }

    public final void scrollToSavedPosition() {
        CatalogState catalogState = this.playerState;
        String str = catalogState.movieCategoryId;
        Integer savedFocusIndex;
        int focusIndex = 0;
        // Without a current movie category, focus and scroll both fall back to 0.
        if (str != null && (savedFocusIndex = (Integer) catalogState.movieFocusIndexes.get(str)) != null)
            focusIndex = savedFocusIndex.intValue();
        int scrollOffset = 0;
        if (str != null) {
            Integer savedScrollOffset = (Integer) catalogState.movieScrollOffsets.get(str);
            if (savedScrollOffset != null)
                scrollOffset = savedScrollOffset.intValue();
        }

        ScrollView scrollview = this.movieCatalogScroll;
        if (scrollview != null) {
            scrollview.post(new FocusRestoreTask(this, focusIndex, scrollOffset, 2));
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
     * The isPaused flag makes state 2 go out only on the first start. Every start resets
     * stateSaved and stopped, runs pending actions and then dispatches state 3, in that order.
     */
    public final void onStart2() {
        super.onStart();
        stopped = false;
        boolean alreadyDidStart = isPaused;
        InputStreamFetcher component2 = appComponent;
        if (!alreadyDidStart) {
            isPaused = true;
            FragmentRegistry manager = ((ActivityHost) component2.host).manager;
            manager.stateSaved = false;
            manager.stopped = false;
            manager.dispatchState(2);
        }
        component2.noteStateNotSaved();
        ActivityHost activityHost1 = (ActivityHost) component2.host;
        activityHost1.manager.executePendingActions();
        FragmentRegistry manager1 = activityHost1.manager;
        manager1.stateSaved = false;
        manager1.stopped = false;
        manager1.dispatchState(3);
    }

    public final void restoreSeriesSelection() {
        SeriesDetails uiItem = currentSeries;
        // With no current series, or an id of 0 or less, the search is skipped, but the saved
        // scroll and focus below are still restored.
        int seriesId = uiItem != null ? uiItem.id : 0;
        CatalogState catalogState = playerState;

        l1: {
            if (seriesId > 0 && seriesId > 0) {
                String str = catalogState.seriesCategoryId;
                ConcurrentHashMap focusIndexes = catalogState.seriesFocusIndexes;
                EmptyItemList emptyList = EmptyItemList.INSTANCE;
                ConcurrentHashMap itemsCache = categoryItemsCache;
                // First look in the category that was open last
                if (str != null) {
                    List seriesInCategory = (List) itemsCache.get(str);
                    if (seriesInCategory == null)
                        seriesInCategory = emptyList;
                    // An empty or missing cache entry forces a fresh load of that category's
                    // entries before the search.
                    if (seriesInCategory.isEmpty())
                        seriesInCategory = loadSeriesEntries(str);
                    Iterator iterator = seriesInCategory.iterator();
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (((SeriesEntry) iterator.next()).id == seriesId)
                            break;
                        index++;
                    }
                    if (index >= 0) {
                        SeriesCategory currentCategory = null;
                        for (Object item : seriesCategories) {
                            if (CoreUtils.areEqual(((SeriesCategory) item).id, str)) {
                                currentCategory = (SeriesCategory) item;
                                break;
                            }
                        }
                        if (currentCategory != null) {
                            cacheSeriesEntries(str, seriesInCategory);
                            focusIndexes.put(str, index);
                            catalogState.seriesFocusSection = 1;
                            showSeriesCategory(currentCategory, seriesInCategory, true);
                            break l1;
                        }
                    }
                }

                // Otherwise take the first category that holds the series
                for (SeriesCategory category : (List<SeriesCategory>) seriesCategories) {
                    String str2 = category.id;
                    List categoryItems = (List) itemsCache.get(str2);
                    if (categoryItems == null)
                        categoryItems = emptyList;
                    if (categoryItems.isEmpty())
                        categoryItems = loadSeriesEntries(str2);
                    Iterator iterator = categoryItems.iterator();
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (((SeriesEntry) iterator.next()).id == seriesId)
                            break;
                        index++;
                    }
                    if (index >= 0) {
                        // A match in another category becomes the current one. putIfAbsent keeps
                        // any scroll offset already saved for it and only defaults to 0.
                        catalogState.seriesCategoryId = str2;
                        cacheSeriesEntries(str2, categoryItems);
                        focusIndexes.put(str2, index);
                        catalogState.seriesScrollOffsets.putIfAbsent(str2, 0);
                        catalogState.seriesFocusSection = 1;
                        showSeriesCategory(category, categoryItems, true);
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
                && (savedFocusIndex = (Integer) catalogState.seriesFocusIndexes.get(currentCategoryId)) != null) {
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
    public final void onStop2() {
        super.onStop();
        stopped = true;
        InputStreamFetcher component2;
        do {
            component2 = appComponent;
        } while (dispatchCreatedState(((ActivityHost) component2.host).manager));

        FragmentRegistry manager = ((ActivityHost) component2.host).manager;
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

        switch (currentScreen.ordinal()) {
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
        View preload = emptyView;
        if (preload != null) {
            preload.setVisibility(view == preload ? View.VISIBLE : View.GONE);
        } else {
            CoreUtils.throwUninitialized("preloadContainer");
            throw null;
        }
    }

}
