package online.evsaza.tv;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.media3.ui.PlayerView;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import unnamed.ActionBarMenuKeys;
import unnamed.ActivityLifecycle;
import unnamed.ActivityOwner;
import unnamed.ActivityRegistry;
import unnamed.ActivityRunnable;
import unnamed.ActivityTask;
import unnamed.DataLoader;
import unnamed.KeyEventComponent;
import unnamed.LazyValue;
import unnamed.ListExtensions;
import unnamed.LiveChannel;
import unnamed.MovieEntry;
import unnamed.MovieStream;
import unnamed.NavigationState;
import unnamed.NetworkMonitor;
import unnamed.NoItems;
import unnamed.PinDialogShowListener;
import unnamed.PlaybackKind;
import unnamed.PlayerSlots;
import unnamed.ProgressUpdater;
import unnamed.Screen;
import unnamed.Season;
import unnamed.SeriesInfo;
import unnamed.SessionInfo;
import unnamed.StateStore;
import unnamed.TextUtil;
import unnamed.UiController;
import unnamed.UnhandledKeyEvents;
import unnamed.VideoPlayer;
import unnamed.ViewKeyEvents;
import unnamed.ViewTask;

public final class MainActivity extends Activity implements ActivityOwner, KeyEventComponent {
    public static final int DEFAULT_CODE;
    public View favoritesContainer;
    public View moviePlayerControlsOverlay;
    public View moviePlayerBottomPanel;
    public Button menuButton;
    public GridLayout favoritesGrid;
    public TextView headerText;
    public int liveUrlIndex;
    public Button backButton;
    public View categoriesView;
    public TextView footerText;
    public boolean liveRetrying;
    public View headerView;
    public View seriesContainer;
    public Button moviePlayerPlayPauseButton;
    public long livePlaybackToken;
    public Button liveSearchButton;
    public LiveChannel currentLiveChannel;
    public Button moviesSearchButton;
    public Button seriesSearchButton;
    public TextView loadingText;
    public View menuView;
    public View seriesDetailsContainer;
    public Button seriesFirstButton;
    public View seriesCategoryView;
    public TextView emptyText;
    public View seriesFocusView;
    public LinearLayout seriesSeasonsList;
    public View moviesContainer;
    public TextView clockText;
    public long liveStartTime;
    public DataLoader dataLoader;
    public boolean initialized;
    public SeriesInfo currentSeries;
    public int seasonIndex;
    public boolean favoritesEditing;
    public StateStore stateStore;
    public View detailsView;
    public int episodeIndex;
    public ImageView logoImage;
    public boolean started;
    public TextView dateText;
    public int selectedPosition;
    public TextView liveStatusText;
    public boolean pendingReturn;
    public SessionInfo session;
    public Button retryButton;
    public Button liveFirstButton;
    public Button settingsButton;
    public Button liveCategoryButton;
    public View loginView;
    public Button liveFocusButton;
    public UiController uiController;
    public View liveTvContainer;
    public View homeView;
    public View livePreviewPlaceholder;
    public PlayerView livePlayerView;
    public ViewGroup livePreviewPlayerHost;
    public TextView liveNowPlayingText;
    public TextView errorText;
    public TextView versionText;
    public Button moviesFirstButton;
    public View moviesCategoryView;
    public EditText userInput;
    public View moviesFocusView;
    public EditText passwordInput;
    public TextView infoText;
    public ActivityTask returnTask;
    public Button loginButton;
    public TextView movieSeekOverlay;
    public Button infoButton;
    public MovieStream currentMovie;
    public final ActivityLifecycle lifecycle = new ActivityLifecycle(this);
    public final ActivityRegistry registry;
    public final LazyValue lazyComponent;
    public final NavigationState navigation;
    public final ExecutorService ioExecutor;
    public final ExecutorService secondaryExecutor;
    public final ConcurrentHashMap moviesByCategory;
    public volatile Set activeKeys;
    public final ConcurrentHashMap seriesByCategory;
    public final PlayerSlots players;
    public List liveUrls;
    public final LinkedHashMap recentCache;
    public PlaybackKind playbackKind;
    public final Handler returnHandler;
    public final LazyValue lazySupport;
    public final Handler seekHandler;
    public final Handler progressHandler;
    public final LazyValue networkMonitor;
    public final ProgressUpdater progressUpdater;

    /**
     * Key dispatch that repeats on older platforms what API 28 and later do inside
     * Activity.dispatchKeyEvent: the action bar menu-key hook and the unhandled-key listeners.
     * Returns true as soon as any stage consumes the event.
     */
    public final boolean dispatchKeyEventCompat(KeyEvent event) {
        View decorView = getWindow().getDecorView();
        boolean z = true;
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
            if (event.getKeyCode() == 82 && actionBar != null) {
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
                    return z;
                }
            }
        }
        // Unhandled-key listeners only get the event when the window's normal view dispatch did
        // not consume it.
        if (!window.superDispatchKeyEvent(event)) {
            View decorView1 = window.getDecorView();
            Field cachedField = ViewKeyEvents.cachedField;
            int sdk = Build.VERSION.SDK_INT;
            KeyEvent.DispatcherState state = null;
            if (sdk < 28) {
                ArrayList trackedViews = UnhandledKeyEvents.trackedViews;
                // The manager is created on first use and stored as a tag on the decor view, so
                // its captured keys live as long as that view.
                UnhandledKeyEvents tag = (UnhandledKeyEvents) decorView1.getTag(online.sinalpremium.player.R.id.tag_unhandled_key_event_manager);
                if (tag == null) {
                    tag = new UnhandledKeyEvents();
                    tag.viewsWithListeners = null;
                    tag.capturedKeys = null;
                    tag.lastDispatchedEvent = null;
                    decorView1.setTag(online.sinalpremium.player.R.id.tag_unhandled_key_event_manager, tag);
                }
                // Action 0 is ACTION_DOWN. The set of views with listeners, plus every ancestor of
                // each, is rebuilt only when a key goes down.
                if (event.getAction() == 0) {
                    WeakHashMap viewsWithListeners = tag.viewsWithListeners;
                    if (viewsWithListeners != null) {
                        viewsWithListeners.clear();
                    }
                    ArrayList views = UnhandledKeyEvents.trackedViews;
                    if (!views.isEmpty()) {
                        synchronized (views) {
                            if (tag.viewsWithListeners == null) {
                                tag.viewsWithListeners = new WeakHashMap<>();
                            }
                            // Going from the end lets cleared weak references be removed without
                            // shifting the indices still to be visited.
                            for (int index = views.size() - 1; index >= 0; index--) {
                                ArrayList viewRefs = UnhandledKeyEvents.trackedViews;
                                View view = (View) ((WeakReference) viewRefs.get(index)).get();
                                if (view == null) {
                                    viewRefs.remove(index);
                                } else {
                                    tag.viewsWithListeners.put(view, Boolean.TRUE);
                                    for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                                        tag.viewsWithListeners.put((View) parent, Boolean.TRUE);
                                    }
                                }
                            }
                        }
                    }
                }
                View view = tag.findHandlingView(decorView1);
                if (event.getAction() == 0) {
                    int keyCode = event.getKeyCode();
                    // Modifier keys are never captured. Other keys record, weakly and by key code,
                    // the view that took the down event.
                    if (view != null && !KeyEvent.isModifierKey(keyCode)) {
                        SparseArray capturedKeys = tag.capturedKeys;
                        if (capturedKeys == null) {
                            capturedKeys = new SparseArray<>();
                            tag.capturedKeys = capturedKeys;
                        }
                        capturedKeys.put(keyCode, new WeakReference<>(view));
                    }
                }
                // A listener consumed the key, so the activity's own key callbacks are skipped.
                if (view != null) {
                    return z;
                }
            }
            // Last stage is the activity's onKeyDown/onKeyUp through KeyEvent.dispatch. The decor
            // view's dispatcher state tracks long presses; without a decor view the state is null.
            z = event.dispatch(this, decorView1 != null ? decorView1.getKeyDispatcherState() : state, this);
        }
        return z;
    }

    /**
     * Plays the item i steps from the current one. Ordinal 1 walks the episodes of currentSeries
     * across seasons, ordinal 0 moves within the current category's movie list, and any other kind
     * does nothing.
     */
    public final void skipItem(int i) {
        int ordinal = playbackKind.ordinal();
        int found = -1;
        int fallback = 0;
        if (ordinal != 0) {
            if (ordinal != 1) {
                return;
            }
            SeriesInfo series = currentSeries;
            if (series != null) {
                List seasons = series.seasons;
                int season = this.seasonIndex;
                int episode = episodeIndex + i;
                // Walk across season boundaries until a valid episode is found.
                while (season >= 0 && season < seasons.size()) {
                    Collection episodes = ((Season) seasons.get(season)).episodes;
                    if (episode >= 0 && episode < episodes.size()) {
                        playEpisode(season, episode);
                        return;
                    }
                    // Forward moves start the next season at episode 0, so empty seasons are
                    // skipped. Example: season sizes [3, 0, 5], season 0 episode 2, i = 1: episode
                    // 3 misses, season 1 episode 0 misses, season 2 episode 0 plays.
                    if (i > 0) {
                        season++;
                        episode = 0;
                        continue;
                    }
                    // An i of 0 or less moves to the previous season's last episode. An empty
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
                        i > 0 ? "N\u00e3o h\u00e1 pr\u00f3ximo epis\u00f3dio"
                        : "N\u00e3o h\u00e1 epis\u00f3dio anterior", 0).show();
                scheduleControlsHide();
                return;
            }
        } else {
            MovieStream current = this.currentMovie;
            if (current != null) {
                String categoryId = navigation.categoryId;
                if (categoryId != null) {
                    List list = (List) moviesByCategory.get(categoryId);
                    if (list == null) {
                        list = NoItems.INSTANCE;
                    }
                    // An unknown category or an empty list leaves the current movie playing.
                    if (!list.isEmpty()) {
                        int position = 0;
                        for (MovieEntry entry : (List<MovieEntry>) list) {
                            if (entry.streamId == current.streamId) {
                                found = position;
                                break;
                            }
                            position++;
                        }
                        // A movie missing from the list counts from position 0. Adding size before
                        // the modulo keeps targets down to -size in range: with 5 items, target -1
                        // gives 4 and target 5 gives 0.
                        int target = (found >= 0 ? found : fallback) + i;
                        // Wrap around the list in both directions.
                        MovieEntry entry = (MovieEntry) list.get((list.size() + target) % list.size());
                        // currentMovie is replaced before playMovie runs, since the assignment is
                        // the argument. The list entry has no other stream fields, so they are
                        // empty and the container is fixed to "mp4".
                        playMovie(this.currentMovie = new MovieStream(entry.streamId, entry.name, entry.iconUrl, "", entry.rating, entry.categoryId, "", "", "mp4"));
                        ActivityTask task = new ActivityTask(this, entry, 12);
                        ioExecutor.execute(task);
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
            returnHandler.removeCallbacks(returnTask);
        }
        this.returnTask = null;
        pendingReturn = false;
        // Ordinal 6 returns to live TV, 8 to movies and 9 to series; any other screen goes home.
        // Focus tries the last focused item, then the category, then the first button, and last
        // the search button, which must not be null.
        int ordinal = navigation.returnScreen.ordinal();
        if (ordinal != 6) {
            if (ordinal != 8) {
                if (ordinal != 9) {
                    showHome(null);
                    return;
                }
                setScreen(Screen.SERIES);
                showContainer(seriesContainer);
                View focusView = seriesFocusView;
                if (focusView != null) {
                    focusView.requestFocus();
                    return;
                }
                View categoryView = seriesCategoryView;
                if (categoryView != null) {
                    categoryView.requestFocus();
                    return;
                }
                View firstButton = seriesFirstButton;
                if (firstButton != null) {
                    firstButton.requestFocus();
                } else {
                    seriesSearchButton.requestFocus();
                }
            } else {
                setScreen(Screen.MOVIES);
                showContainer(moviesContainer);
                View focusView = moviesFocusView;
                if (focusView != null) {
                    focusView.requestFocus();
                    return;
                }
                View categoryView = this.moviesCategoryView;
                if (categoryView != null) {
                    categoryView.requestFocus();
                    return;
                }
                View firstButton = this.moviesFirstButton;
                if (firstButton != null) {
                    firstButton.requestFocus();
                } else {
                    moviesSearchButton.requestFocus();
                }
            }
        } else {
            setScreen(Screen.LIVE_TV);
            showContainer(liveTvContainer);
            View focusButton = this.liveFocusButton;
            if (focusButton != null) {
                focusButton.requestFocus();
                return;
            }
            View categoryButton = this.liveCategoryButton;
            if (categoryButton != null) {
                categoryButton.requestFocus();
                return;
            }
            View firstButton = this.liveFirstButton;
            if (firstButton != null) {
                firstButton.requestFocus();
            } else {
                liveSearchButton.requestFocus();
            }
        }
    }

    /**
     * With parental control on and z false this call turns it off, removing both the PIN and its
     * hash. Otherwise it asks for a PIN to enable it (z false) or change it (z true).
     */
    public final void showParentalPinDialog(Dialog dialog, boolean z) {
        if (prefs().getBoolean("parental_enabled", false) && !z) {
            prefs().edit().putBoolean("parental_enabled", false).remove("parental_pin").remove("parental_pin_hash").apply();
            Toast.makeText(this, "Controle parental desativado", 0).show();
            dialog.dismiss();
            showSettings(0);
            return;
        }
        EditText text = new EditText(this);
        text.setHint("PIN de 4 n\u00fameros");
        // 18 is TYPE_CLASS_NUMBER with TYPE_NUMBER_VARIATION_PASSWORD: digits only, shown masked.
        text.setInputType(18);
        text.setSingleLine(true);
        text.setPadding(dp(18), dp(12), dp(18), dp(12));
        AlertDialog pinDialog = new AlertDialog.Builder(this)
                .setTitle(z ? "Alterar PIN parental" : "Ativar controle parental")
                .setMessage("Digite um PIN de quatro n\u00fameros.").setView(text).setNegativeButton("Cancelar", null)
                .setPositiveButton("Salvar", null).create();
        // Both buttons are created without listeners; the show listener receives the PIN field,
        // this activity and the parent dialog.
        pinDialog.setOnShowListener(new PinDialogShowListener(pinDialog, text, this, dialog));
        pinDialog.show();
    }

    /**
     * Converts dp to pixels and truncates: 18 dp at density 1.5 is 27 px, and 12 dp at density
     * 1.33 is 15 px, not 16.
     */
    public final int dp(int i) {
        return (int) (i * getResources().getDisplayMetrics().density);
    }

    /**
     * Plays the channel in the live preview; z true also focuses the player for full-screen
     * viewing. Does nothing without a validated network or when any credential is blank.
     */
    public final void playLiveChannel(LiveChannel channel, boolean z) {
        if (checkNetwork("canal")) {
            // Token and start time change before the credential check, so a call that stops on
            // blank credentials still advances the token. The listener attached below gets this
            // call's value; earlier listeners hold older ones.
            livePlaybackToken += 1L;
            liveStartTime = SystemClock.elapsedRealtime();
            if (this.livePreviewPlayerHost != null) {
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
                    livePreviewPlayerHost.addView(livePlayerView, 0, new ViewGroup.LayoutParams(-1, -1));
                }
            }
            String server = TextUtil.trimEnd(credentials().get("server_enc"), '/');
            String user = credentials().get("user_enc");
            String password = credentials().get("password_enc");
            if (!TextUtil.isBlank(server) && !TextUtil.isBlank(user) && !TextUtil.isBlank(password)) {
                currentLiveChannel = channel;
                livePreviewPlaceholder.setVisibility(8);
                livePlayerView.setVisibility(0);
                liveNowPlayingText.setText(channel.name);
                liveStatusText.setText(getString(online.sinalpremium.player.R.string.live_opening_channel, channel.name));
                liveUrls = buildLiveUrls(server, user, password, channel);
                // Each channel starts again at its first candidate URL, with no retry in progress.
                liveUrlIndex = 0;
                liveRetrying = false;
                PlayerSlots slots = players;
                VideoPlayer livePlayer = (VideoPlayer) slots.livePlayer;
                // A single live player is reused across channels and created only when the slot is
                // empty; a listener is attached on every call either way.
                if (livePlayer != null) {
                    livePlayerView.setPlayer(livePlayer);
                    attachLiveListener(livePlayer, livePlaybackToken);
                } else {
                    VideoPlayer player = createPlayer();
                    livePlayerView.setPlayer(player);
                    attachLiveListener(player, livePlaybackToken);
                    slots.livePlayer = player;
                }
                livePlayerView.setUseController(false);
                // 393216 is FOCUS_BLOCK_DESCENDANTS: the player view takes focus itself, with no
                // built-in controller.
                livePlayerView.setDescendantFocusability(393216);
                livePlayerView.setFocusable(true);
                livePlayerView.setFocusableInTouchMode(true);
                livePlayerView.setClickable(true);
                if (z) {
                    livePlayerView.requestFocus();
                    Toast.makeText(this, online.sinalpremium.player.R.string.live_fullscreen_hint, 0).show();
                    return;
                }
                View focusButton = this.liveFocusButton;
                if (focusButton != null) {
                    focusButton.post(new ActivityRunnable(this, 18));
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
        setScreen(Screen.FAVORITES);
        showContainer(favoritesContainer);
        renderFavorites();
        favoritesGrid.post(new ActivityRunnable(this, 0));
    }

    /**
     * Only ordinals 12 and 14 show the overlay; on other screens the call does nothing.
     */
    public final void showPlayerControls() {
        NavigationState navigation = this.navigation;
        int ordinal = navigation.currentScreen.ordinal();
        if (ordinal != 12 && ordinal != 14) {
            return;
        }
        View overlay = moviePlayerControlsOverlay;
        refreshPlayerInfo();
        // Cancelling first keeps an unfinished fade from overriding the reset to alpha 0.
        overlay.animate().cancel();
        overlay.setAlpha(0.0F);
        overlay.setVisibility(0);
        Screen screen = navigation.currentScreen;
        if (screen == Screen.MOVIE_PLAYER || screen == Screen.SERIES_PLAYER) {
            TextView playPause = moviePlayerPlayPauseButton;
            VideoPlayer moviePlayer = (VideoPlayer) players.moviePlayer;
            // A pause sign while the player is set to play; a play triangle when paused or when no
            // movie player exists.
            playPause.setText(moviePlayer != null && moviePlayer.shouldPlay() ? "\u2161" : "\u25b6");
            moviePlayerBottomPanel.setTranslationY(dp(18));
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
     * active network lacks validated internet. With no manager, playback is allowed. s is logged
     * as the playback type.
     */
    public final boolean checkNetwork(String s) {
        ConnectivityManager manager = ((NetworkMonitor) networkMonitor.getValue()).connectivityManager;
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
            logEvent("PLAYBACK_SEM_REDE", 0L, "tipo=".concat(s));
            Toast.makeText(this, online.sinalpremium.player.R.string.playback_no_internet, 1).show();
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
        returnHandler.removeCallbacksAndMessages(null);
        View seekOverlay = this.movieSeekOverlay;
        if (seekOverlay != null) {
            seekOverlay.animate().cancel();
            movieSeekOverlay.setVisibility(8);
        }
        releaseMoviePlayer();
        // The kind returns to MOVIE on every exit, including from an episode; without a current
        // series the movie details open.
        playbackKind = PlaybackKind.MOVIE;
        SeriesInfo series = currentSeries;
        if (series == null) {
            showMovieDetails();
            return;
        }
        setScreen(Screen.SERIES_DETAILS);
        showContainer(seriesDetailsContainer);
        renderSeriesDetails(series);
        ViewGroup group = seriesSeasonsList;
        // getChildAt returns null for an out-of-range seasonIndex, and then no row task is posted.
        View childAt = group.getChildAt(seasonIndex);
        if (childAt != null) {
            childAt.post(new ViewTask(childAt, series, this, 1));
        }
    }
}
