package online.evsaza.tv;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.SystemClock;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.media3.ui.PlayerView;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import unnamed.ActivityBinding;
import unnamed.ActivityCallbacks;
import unnamed.ActivityHelper;
import unnamed.ActivityHost;
import unnamed.BufferHolder;
import unnamed.CatalogState;
import unnamed.Charsets;
import unnamed.Checks;
import unnamed.ChildViewLookup;
import unnamed.Closeables;
import unnamed.CollectionHelpers;
import unnamed.CollectionUtil;
import unnamed.ContentType2;
import unnamed.ContentType3;
import unnamed.DiagnosticEntry;
import unnamed.EmptyList;
import unnamed.Failure;
import unnamed.FavoriteItem;
import unnamed.FavoriteKind;
import unnamed.FileIO;
import unnamed.FilteringIterator;
import unnamed.FilteringSequence;
import unnamed.HostActivity;
import unnamed.Intrinsics;
import unnamed.ItemSequence;
import unnamed.LiveCategory;
import unnamed.LiveChannel;
import unnamed.MappedSequence;
import unnamed.PendingTask;
import unnamed.PlaybackRecoveryTimer;
import unnamed.PlayerController;
import unnamed.PlayerController2;
import unnamed.PlayerHolder;
import unnamed.SeriesStore;
import unnamed.SharedLambda;
import unnamed.SynchronizedLazy;
import unnamed.TextUtil;
import unnamed.ViewCompatHolder;
import unnamed.Vm;
import unnamed.VoiceSearchController;

public final class MainActivity extends Activity implements ActivityCallbacks, HostActivity {
    public View moviePlayerControlsOverlay;
    public Button liveTvMenuButton;
    public Button moviesMenuButton;
    public boolean exitConfirmPending;
    public long lastLoadedAt;
    public Button seriesMenuButton;
    public Button searchMenuButton;
    public long liveChannelStartedAt;
    public LiveChannel currentLiveChannel;
    public Button liveFullscreenFavoriteButton;
    public GridLayout seriesGrid;
    public Button favoritesMenuButton;
    public TextView headerTitleText;
    public VoiceSearchController voiceSearchController;
    /**
     * Read on every up/down key press. Volatile makes writes from other threads visible to the key
     * handler.
     */
    public volatile boolean seriesPageLoading;
    public View loadingOverlay;
    public GridLayout movieGrid;
    public Vm modelStore;
    public int pendingFocusIndex;
    public boolean created;
    public ImageView brandLogo;
    public boolean resumed;
    public Button settingsMenuButton;
    public int lastFocusedIndex;
    public PlayerController2 sparseCache;
    public Button moviePlayButton;
    public View searchScreen;
    public LinearLayout liveChannelsList;
    public View liveTvScreen;
    public TextView livePreviewTitle;
    public View moviesScreen;
    public TextView livePreviewInfo;
    public View seriesScreen;
    public ImageView livePreviewLogo;
    public View liveTvPlaceholder;
    public PlayerView livePlayerView;
    public TextView liveStatusText;
    public TextView messageText;
    public TextView liveEpgInfoText;
    public Button seriesPlayButton;
    public volatile boolean moviePageLoading;
    public final ActivityBinding activityBinding = new ActivityBinding(this);
    public final ActivityHelper activityHelper;
    public boolean stopped;
    public final SynchronizedLazy channelStore;
    public final SynchronizedLazy cacheProvider2;
    public final CatalogState playerState;
    public final ExecutorService networkExecutor;
    public List liveCategories;
    public final ConcurrentHashMap categoryCache;
    /**
     * Keyed by movie category id, with "" when none is selected. Values are the absolute index of
     * the grid's first item.
     */
    public final ConcurrentHashMap moviePageStartByCategory;
    /**
     * Total item count per movie category. When a category is missing, the grid's child count is
     * used instead.
     */
    public final ConcurrentHashMap movieTotalByCategory;
    public final PlayerHolder playerHolder;
    public final PlaybackRecoveryTimer recoveryTimer;
    public List currentChannels;
    /**
     * Series counterpart of moviePageStartByCategory, with the same keys and meaning.
     */
    public final ConcurrentHashMap seriesPageStartByCategory;
    public final ConcurrentHashMap seriesTotalByCategory;
    public PendingTask pendingTask;
    public List itemList;
    public final SynchronizedLazy cacheProvider3;
    public final SynchronizedLazy favoritesStore;

    public final void startVoiceSearch() {
        VoiceSearchController controller = voiceSearchController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voiceSearchController");
            throw null;
        }
        // Both timestamps start from the same monotonic clock reading, so later elapsed times are
        // measured from this press.
        controller.lastEventAt = controller.sessionStartedAt = SystemClock.elapsedRealtime();
        controller.log("BUTTON_PRESSED", "scope=" + controller.scope.describe());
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
            Toast.makeText(activity, online.sinalpremium.player.R.string.search_voice_unavailable, 1).show();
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
        if (event.getAction() != 0 || !CollectionHelpers.listOf(new Integer[]{keyUp, keyDown}).contains(event.getKeyCode())
                || (playerState.screen != movies || !moviePageLoading)
                && (playerState.screen != series || !seriesPageLoading)) {
            if (event.getAction() == 0 && CollectionHelpers.listOf(new Integer[]{keyUp, keyDown}).contains(event.getKeyCode())) {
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
                            if (event.getKeyCode() == 20) {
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
                                    Integer pageStart = (Integer) moviePageStartByCategory.get(categoryId);
                                    int start = pageStart != null ? pageStart.intValue() : 0;
                                    Integer total = (Integer) movieTotalByCategory.get(categoryId);
                                    int intValue;
                                    if (total != null) {
                                        intValue = total;
                                    } else {
                                        ViewGroup group1 = this.movieGrid;
                                        if (group1 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("movieGrid");
                                            throw null;
                                        }
                                        intValue = group1.getChildCount();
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
                                    if (position + 1 < intValue) {
                                        loadMoviePage(position, categoryId, true);
                                        return true;
                                    }
                                    return true;
                                }
                            }
                            // Moving up from the first row loads the previous page.
                            if (event.getKeyCode() == 19 && indexOfChild < 4) {
                                String movieCategoryId = playerState.movieCategoryId;
                                if (movieCategoryId != null) {
                                    categoryId = movieCategoryId;
                                }
                                Integer pageStart = (Integer) moviePageStartByCategory.get(categoryId);
                                int intValue;
                                if (pageStart != null) {
                                    intValue = pageStart;
                                } else {
                                    intValue = 0;
                                }
                                // The key is consumed even on the first page (start 0), so up from
                                // the top row never moves focus out of the grid.
                                if (intValue > 0) {
                                    loadMoviePage(intValue + indexOfChild, categoryId, false);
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
                        GridLayout layout1 = seriesGrid;
                        if (layout1 == null) {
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
                            if (currentFocus.getParent() == layout1) {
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
                            if (event.getKeyCode() == 20) {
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
                                    Integer pageStart = (Integer) seriesPageStartByCategory.get(categoryId);
                                    int start = pageStart != null ? pageStart.intValue() : 0;
                                    Integer total = (Integer) seriesTotalByCategory.get(categoryId);
                                    int intValue;
                                    if (total != null) {
                                        intValue = total;
                                    } else {
                                        ViewGroup group1 = seriesGrid;
                                        if (group1 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("seriesGrid");
                                            throw null;
                                        }
                                        intValue = group1.getChildCount();
                                    }
                                    // Same paging rule as the movie grid, but with the series
                                    // maps. Example: start 20, child 9, total 30 gives position
                                    // 29; 30 < 30 is false, so the last item consumes the key
                                    // without loading.
                                    int position = start + indexOfChild;
                                    if (position + 1 < intValue) {
                                        loadSeriesPage(position, categoryId, true);
                                        return true;
                                    }
                                    return true;
                                }
                            }
                            if (event.getKeyCode() == 19 && indexOfChild < 4) {
                                String seriesCategoryId = playerState.seriesCategoryId;
                                if (seriesCategoryId != null) {
                                    categoryId = seriesCategoryId;
                                }
                                Integer pageStart = (Integer) seriesPageStartByCategory.get(categoryId);
                                int intValue;
                                if (pageStart != null) {
                                    intValue = pageStart;
                                } else {
                                    intValue = 0;
                                }
                                if (intValue > 0) {
                                    loadSeriesPage(intValue + indexOfChild, categoryId, false);
                                }
                                return true;
                            }
                        }
                    }
                }
            }
            // Select/enter on the preview player opens fullscreen only while a live player exists.
            // Without a player the key falls through.
            if (event.getAction() == 0 && playerState.screen == ContentType2.LIVE_TV
                    && (PlayerController) playerHolder.player != null
                    && (event.getKeyCode() == 23 || event.getKeyCode() == 66 || event.getKeyCode() == 160)) {
                View currentFocus = getCurrentFocus();
                PlayerView playerView = this.livePlayerView;
                if (playerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("livePlayerView");
                    throw null;
                }
                if (currentFocus == playerView || isDescendantOf(currentFocus, playerView)) {
                    openLiveFullscreen();
                    return true;
                }
            }
            if (event.getAction() == 0) {
                ContentType2 screen = playerState.screen;
                if (screen == moviePlayer || screen == seriesPlayer) {
                    View view = moviePlayerControlsOverlay;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("moviePlayerControlsOverlay");
                        throw null;
                    }
                    int controlsVisible;
                    if (view.getVisibility() == 0) {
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
                        resetControlsTimeout();
                    } else {
                        int keyCode = event.getKeyCode();
                        if (keyCode != 21) {
                            if (keyCode != 22) {
                                // Rewind and fast-forward keys seek whether or not the controls
                                // are visible. The repeat count is passed on for held keys.
                                if (keyCode == 89) {
                                    seekMovie(-1, event.getRepeatCount());
                                    return true;
                                }
                                if (keyCode == 90) {
                                    seekMovie(1, event.getRepeatCount());
                                    return true;
                                }
                            } else if (controlsVisible == 0) {
                                seekMovie(1, event.getRepeatCount());
                                return true;
                            }
                        } else if (controlsVisible == 0) {
                            seekMovie(-1, event.getRepeatCount());
                            return true;
                        }
                    }
                }
            }
            if (event.getAction() == 0 && playerState.screen == ContentType2.LIVE_FULLSCREEN) {
                if (event.getKeyCode() == 23 || event.getKeyCode() == 66 || event.getKeyCode() == 160) {
                    View currentFocus = getCurrentFocus();
                    View view = liveFullscreenFavoriteButton;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("liveFullscreenFavoriteButton");
                        throw null;
                    }
                    // The first select/enter in fullscreen only moves focus to the favorite button
                    // and flashes it. A press while it already has focus falls through to the
                    // later handlers, so only a second press acts on the button.
                    if (currentFocus != view) {
                        view.requestFocus();
                        flashLiveFavoriteButton();
                        return true;
                    }
                }
                int keyCode = event.getKeyCode();
                if (keyCode == 166) {
                    zapLiveChannel(1);
                    return true;
                }
                if (keyCode == 167) {
                    zapLiveChannel(-1);
                    return true;
                }
                // In fullscreen every d-pad arrow zaps instead of moving focus. Up and right go
                // forward one channel; down and left go back one.
                switch (keyCode) {
                    case 19:
                    case 22:
                        zapLiveChannel(1);
                        return true;
                    case 20:
                    case 21:
                        zapLiveChannel(-1);
                        return true;
                    default:
                        break;
                }
            }
            // Unlike the select keys above, numpad enter is not handled here.
            if (event.getAction() == 0 && (event.getKeyCode() == 23 || event.getKeyCode() == 66)) {
                ContentType2 screen = playerState.screen;
                if (screen == moviePlayer || screen == seriesPlayer) {
                    View view = moviePlayerControlsOverlay;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("moviePlayerControlsOverlay");
                        throw null;
                    }
                    // With the overlay hidden, select/enter only reveals it. Once it is visible
                    // the key passes on, so the focused control receives the click.
                    if (view.getVisibility() != 0) {
                        showMoviePlayerControls();
                        return true;
                    }
                }
            }
            // On the search screen the search, assist and voice-assist keys all start voice
            // search.
            if (event.getAction() == 0 && playerState.screen == ContentType2.SEARCH
                    && (event.getKeyCode() == 231 || event.getKeyCode() == 84 || event.getKeyCode() == 219)) {
                startVoiceSearch();
                return true;
            }
            // Anything not consumed above goes to the shared key handler.
            return handleKeyEvent(event);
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
            Vm store = getStore();
            String canonicalName = BufferHolder.class.getCanonicalName();
            // The model is keyed by canonical class name. Local and anonymous classes have none,
            // so the dump stops there.
            if (canonicalName == null) {
                Checks.illegalArgument("Local and anonymous classes can not be ViewModels");
                return;
            }
            Class<BufferHolder> modelClass = BufferHolder.class;
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
            BufferHolder holder = (BufferHolder) store.buffer.get(key);
            // If the key holds no BufferHolder, a new one replaces it and any previous value is
            // cleared.
            if (!modelClass.isInstance(holder)) {
                holder = new BufferHolder();
                BufferHolder previous = (BufferHolder) store.buffer.put(key, holder);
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
        ((ActivityHost) this.activityHelper.host).fragmentManager.dump(prefix, fd, writer, args);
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
                writeLogFile();
                return;
            }
        } catch (Exception ignored) {
        }
    }

    public final void stopLivePlayback() {
        lastLoadedAt += 1L;
        recoveryTimer.reset(ContentType3.LIVE);
        PlayerView playerView = this.livePlayerView;
        if (playerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("livePlayerView");
            throw null;
        }
        // The view is detached before the player is released, so it never holds a released player.
        playerView.setPlayer(null);
        PlayerHolder holder = playerHolder;
        PlayerController player = (PlayerController) holder.player;
        if (player != null) {
            // Errors from stop, clear or release are ignored, so the holder below is always
            // cleared.
            try {
                player.stop();
                player.clearMediaItems();
                player.release();
            } catch (Throwable ignored) {}
        }
        holder.player = null;
        holder.active = false;
        liveChannelStartedAt = 0L;
        currentLiveChannel = null;
        // Only livePlayerView throws when unset (above). The hide, show and clear steps below just
        // skip views that are missing.
        PlayerView hiddenPlayerView = this.livePlayerView;
        if (hiddenPlayerView != null) {
            hiddenPlayerView.setVisibility(8);
        }
        View placeholder = this.liveTvPlaceholder;
        if (placeholder != null) {
            placeholder.setVisibility(0);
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
        SeriesStore favorites = getSeriesStore();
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
                SharedLambda filter = new SharedLambda(23);
                FilteringSequence buttons = new FilteringSequence(children, false, filter);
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
                : online.sinalpremium.player.R.string.favorite_live_removed, 0).show();
    }
}
