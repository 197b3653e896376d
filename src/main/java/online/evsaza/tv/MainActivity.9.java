package online.evsaza.tv;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import unnamed.ActivityCallbacks;
import unnamed.ActivityHelper;
import unnamed.ActivityHost2;
import unnamed.AppRouter;
import unnamed.ApplyTrackOverrideTask;
import unnamed.ArrayUtils;
import unnamed.AutoTrackProvider;
import unnamed.BannerDiagnosticSession;
import unnamed.BoundedLruMap;
import unnamed.CatalogState;
import unnamed.CategoryItem;
import unnamed.ChannelLoadTask;
import unnamed.Checks;
import unnamed.ContentType2;
import unnamed.DataSpec;
import unnamed.DiagnosticEntry;
import unnamed.DialogDismissListener;
import unnamed.DialogShowListener2;
import unnamed.DialogSizeListener;
import unnamed.DisabledTrackProvider;
import unnamed.DismissDialogAction;
import unnamed.EmptyList;
import unnamed.EventHandler;
import unnamed.FileList;
import unnamed.FocusRunnable;
import unnamed.Helpers;
import unnamed.HostActivity;
import unnamed.ImmutableKeySet;
import unnamed.ImmutableList;
import unnamed.Intrinsics;
import unnamed.ListItr;
import unnamed.ListUtils;
import unnamed.LiveCategory;
import unnamed.MovieItem;
import unnamed.MoviesLoadTask;
import unnamed.PatternWrapper;
import unnamed.PlayerController;
import unnamed.PlayerHolder;
import unnamed.SeriesCategory;
import unnamed.SeriesDetails;
import unnamed.SeriesEntry;
import unnamed.SeriesLoadTask;
import unnamed.StringUtil;
import unnamed.StringUtils;
import unnamed.SynchronizedLazy;
import unnamed.TextUtils2;
import unnamed.ThreeTextRow;
import unnamed.TileRowSpec;
import unnamed.TrackSelectionEntry;
import unnamed.UpdateCheckAction;
import unnamed.UpdateDismissListener;
import unnamed.ViewFadeTask;
import unnamed.ViewModelHolder;

public final class MainActivity extends Activity implements ActivityCallbacks, HostActivity {
    public static final int BASE_VALUE;

    public View moviePlayerControlsOverlay;

    public View moviePlayerBottomPanel;

    public Button cancelButton;

    public View splashContainer;

    public View liveControlsOverlay;

    public TextView infoText;

    public LinearLayout continueWatchingList;

    public TextView liveGroupTitle;

    public LinearLayout liveGroupsList;

    public AppRouter adapter;

    public GridLayout movieGrid;

    public boolean pendingAction;

    public TextView continueWatchingStatus;

    public ScrollView movieCatalogScroll;

    public SeriesDetails currentSeries;

    public TextView livePreviewTitle;

    public int currentSeasonIndex;

    public ActivityHost2 viewModelStore;

    public View homeContainer;

    public boolean isPaused;

    public boolean tempFlag;

    public TextView livePreviewInfo;

    public Button pinButton;

    public View liveContainer;

    public LinearLayout liveChannelsList;

    public LinearLayout movieCategoriesList;

    public View moviesContainer;

    public TextView moviePlayerTitle;

    public View seriesContainer;

    public Button tvButton;

    public View settingsContainer;

    public TextView moviePlayerMeta;

    public Button movieButton;

    public EditText serverInput;

    public EditText userInput;

    public EditText passwordInput;

    public Button loginButton;

    public Button seriesButton;

    public Button continueButton;

    public final EventHandler eventHandler = new EventHandler(this);

    public final ActivityHelper activityHelper = new ActivityHelper(this);

    public final ConcurrentHashMap movieCache2;

    public final SynchronizedLazy lazyValue;

    public final CatalogState playerState;

    public final ExecutorService backgroundExecutor;

    public final ExecutorService ioExecutor;

    public final ExecutorService networkExecutor;

    /**
     * Ids of live categories with a channel load submitted.
     */
    public final ConcurrentHashMap.KeySetView activeKeys;

    // category id -> movie list
    public final ConcurrentHashMap movieItemsByCategory;

    /**
     * Replaced as a whole by refreshNewItemIds rather than changed in place.
     */
    public volatile Set newMovieIds;

    /**
     * Ids of movie categories with a load submitted.
     */
    public final ConcurrentHashMap.KeySetView activeKeys3;

    public final ConcurrentHashMap channelCache;

    public final PlayerHolder playerHolder;

    // category id -> series list
    public final ConcurrentHashMap seriesItemsByCategory;

    public volatile Set newSeriesIds;

    /**
     * Ids of series categories with a load submitted.
     */
    public final ConcurrentHashMap.KeySetView loadingSeriesCategories;

    public final BoundedLruMap lruCache;

    public final ConcurrentHashMap detailsCache;

    public final ConcurrentHashMap auxiliaryCache;

    public final Handler mainHandler;

    public final List diagnosticEntries;

    public final Object diagnosticsLock;

    public final void hidePlayerControls() {
        // fade out the player control overlays that are currently visible
        View[] candidates = new View[]{moviePlayerControlsOverlay, liveControlsOverlay};
        final List<View> targets = new ArrayList<>();
        for (View candidate : candidates) {
            if (candidate != null) {
                targets.add(candidate);
            }
        }

        // Clears every pending callback and message on mainHandler, not only those for these
        // overlays. Anything else posted to this handler is dropped as well.
        mainHandler.removeCallbacksAndMessages(null);

        List<View> animatingViews = new ArrayList<>();
        for (View view : targets) {
            // Only visible overlays are animated. Hidden ones are left untouched.
            if (view.getVisibility() == View.VISIBLE) {
                animatingViews.add(view);
            }
        }

        for (final View view : animatingViews) {
            // Cancels a fade or pulse that may still be running before starting the new one.
            view.animate().cancel();
            // The bottom panel slides down 14dp and fades out in 240ms, finishing before the
            // overlay's 280ms fade.
            if (view == moviePlayerControlsOverlay && moviePlayerBottomPanel != null) {
                moviePlayerBottomPanel.animate().cancel();
                moviePlayerBottomPanel.animate()
                        .translationY(dpToPx(14))
                        .alpha(0f)
                        .setDuration(240L)
                        .start();
            }

            view.animate()
                    .alpha(0f)
                    .setDuration(280L)
                    .withEndAction(new ViewFadeTask(view, this, 2))
                    .start();
        }
    }

    public final void addLogEntry(String category, long elapsedMs, String message) {
        // keep only the 500 most recent diagnostic entries
        DiagnosticEntry entry = new DiagnosticEntry(
                System.currentTimeMillis(),
                category,
                elapsedMs,
                TextUtils2.normalize(message)
        );

        // Lock order is diagnosticsLock, then the list. Any other code that takes both must take
        // them in the same order or the two threads can deadlock. appendLogEntry runs under the
        // outer lock, so entries are appended in the same order they enter the list.
        synchronized (diagnosticsLock) {
            synchronized (diagnosticEntries) {
                diagnosticEntries.add(entry);
                // Drops from the front, so the oldest entries go first. After adding the 501st
                // entry, index 0 is removed and the size is back to 500.
                while (diagnosticEntries.size() > 500) {
                    diagnosticEntries.remove(0);
                }
            }
            appendLogEntry(entry);
        }
    }

    public final void showTrackDialog(int trackType) {
        // picker for the player's audio (type 1) or subtitle tracks
        ContentType2 current = playerState.current;
        final PlayerController player =
                current == ContentType2.MOVIE_PLAYER || current == ContentType2.SERIES_PLAYER
                        ? (PlayerController) playerHolder.player
                        : null;
        // Tracks can be read only while a movie or series player screen is current. On any other
        // screen the player is treated as not ready.
        if (player == null) {
            Toast.makeText(this, "O player ainda não está pronto", Toast.LENGTH_SHORT).show();
            return;
        }

        ImmutableList availableGroups = player.currentTracks().groups;
        List<TrackSelectionEntry> groups = new ArrayList<>();
        for (int groupIndex = 0; groupIndex < availableGroups.size(); groupIndex++) {
            TrackSelectionEntry group = (TrackSelectionEntry) availableGroups.get(groupIndex);
            if (group.mediaGroup.type == trackType) {
                groups.add(group);
            }
        }

        FileList rawEntries = Intrinsics.createFileList();
        for (TrackSelectionEntry group : groups) {
            int trackCount = group.length;
            for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                // Only tracks the group reports as supported become options. The group's track
                // index is kept with each row so the override can target it.
                if (group.isSupported(trackIndex)) {
                    rawEntries.add(new ThreeTextRow(group, Integer.valueOf(trackIndex), group.mediaGroup.formats[trackIndex]));
                }
            }
        }

        final FileList entries = Intrinsics.copyFileList(rawEntries);

        // With nothing to choose, no dialog is shown and the track state is reset.
        if (entries.isEmpty()) {
            String emptyMessage = trackType == 1
                    ? "Nenhuma faixa de áudio adicional disponível"
                    : "Este conteúdo não possui legendas";
            Toast.makeText(this, emptyMessage, Toast.LENGTH_LONG).show();
            resetTrackState();
            return;
        }

        String title = trackType == 1 ? "ÁUDIO" : "LEGENDAS";
        final Dialog dialog = new Dialog(this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dpToPx(28), dpToPx(22), dpToPx(28), dpToPx(24));
        GradientDrawable rootBg = new GradientDrawable();
        Helpers.applyCornerAndColor(rootBg, dpToPx(20), 7, 12, 9);
        rootBg.setStroke(dpToPx(2), Color.rgb(35, 220, 96));
        root.setBackground(rootBg);

        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(22);
        titleView.setLetterSpacing(0.07f);
        root.addView(titleView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(48)));

        TextView subtitle = new TextView(this);
        subtitle.setText(trackType == 1
                ? "Escolha uma faixa fornecida pelo servidor"
                : "Escolha uma legenda fornecida pelo servidor");
        subtitle.setTextColor(Color.rgb(150, 174, 158));
        subtitle.setTextSize(13);
        root.addView(subtitle, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(38)));

        ScrollView listScroll = new ScrollView(this);
        listScroll.setVerticalScrollBarEnabled(false);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        listScroll.addView(list);
        root.addView(listScroll, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                1f));

        final ArrayList<Button> buttons = new ArrayList<>();

        // "Automático" is marked selected only while no override key of type 1 exists.
        if (trackType == 1) {
            // "automatic" is selected while no audio override is set
            AbstractCollection overrideKeys = player.trackSelectionParameters().overrides.keySet();
            boolean hasAudioOverride = false;
            if (!overrideKeys.isEmpty()) {
                ListItr iterator = (ListItr) ((ImmutableKeySet) overrideKeys).unmodifiableIterator();
                while (iterator.hasNext()) {
                    if (((TileRowSpec) iterator.next()).type == 1) {
                        hasAudioOverride = true;
                        break;
                    }
                }
            }
            addOptionButton(this, buttons, list, dialog, "Automático",
                    !hasAudioOverride, new AutoTrackProvider(15, player));
        } else {
            // "Desativadas" is marked selected when type 3 is among the disabled track types,
            // whatever trackType was passed.
            addOptionButton(this, buttons, list, dialog, "Desativadas",
                    player.trackSelectionParameters().disabledTrackTypes.contains(3),
                    new DisabledTrackProvider(this, player, 2));
        }

        int optionIndex = 0;
        ListIterator iterator = entries.listIterator(0);
        while (iterator.hasNext()) {
            Object item = iterator.next();
            final int displayIndex = optionIndex + 1;
            // displayIndex is 1-based. A negative optionIndex can only come from int overflow, and
            // that is reported as an error.
            if (optionIndex < 0) {
                ArrayUtils.throwIndexOverflow();
            }
            ThreeTextRow entry = (ThreeTextRow) item;
            TrackSelectionEntry groupPicked = (TrackSelectionEntry) entry.first;
            final int trackPicked = ((Number) entry.second).intValue();
            DataSpec format = (DataSpec) entry.third;

            ArrayList<String> parts = new ArrayList<>();

            String formatLabel = format.label;
            if (formatLabel != null) {
                String resolvedLabel = StringUtils.isBlank(formatLabel) ? null : formatLabel;
                if (resolvedLabel != null) {
                    parts.add(resolvedLabel);
                }
            }

            String language = format.languageCode;
            if (language != null) {
                // "und" is the ISO 639 code for an undetermined language and is treated like a
                // missing language.
                String normalizedLanguage = StringUtils.isBlank(language) || language.equals("und") ? null : language;
                if (normalizedLanguage != null) {
                    // The language name is shown in Brazilian Portuguese with its first letter
                    // capitalized. For example, "en" gives "inglês", shown as "Inglês".
                    Locale pt = new Locale("pt", "BR");
                    String displayLang = new Locale(normalizedLanguage).getDisplayLanguage(pt);
                    if (displayLang.length() > 0) {
                        String first = String.valueOf(displayLang.charAt(0));
                        displayLang = first.toUpperCase(Locale.ROOT) + displayLang.substring(1);
                    }
                    parts.add(displayLang);
                }
            }

            if (trackType == 1) {
                int ch = format.channelCount;
                if (ch > 0) {
                    // Six or more channels are all labelled "5.1", so 8 channels also shows "5.1".
                    // Fewer channels show the count, e.g. "2 canais".
                    parts.add(ch >= 6 ? "5.1" : ch + " canais");
                }

                int bitrate = format.bitrate;
                if (bitrate > 0) {
                    // Integer division truncates, so 128000 becomes "128 kbps" and 999 would not
                    // be shown.
                    parts.add((bitrate / 1000) + " kbps");
                }
            }

            // The LinkedHashSet removes duplicate parts while keeping their first-seen order, so
            // label and language texts that match appear only once.
            List<String> resultList = ListUtils.distinct(new LinkedHashSet<>(parts));
            // Parts are joined with a bullet separator and a limit of 62 is passed to the joiner.
            String label = ListUtils.joinToString(resultList, "  •  ", null, 62);

            // Fallback when no part produced text, e.g. "Faixa de áudio 3" for the third listed
            // audio track.
            if (StringUtils.isBlank(label)) {
                label = Helpers.appendInt(
                        displayIndex,
                        trackType == 1 ? "Faixa de áudio " : "Legenda "
                );
            }

            // The button starts selected when the player already has this track of the group
            // selected.
            addOptionButton(this, buttons, list, dialog, label, groupPicked.selected[trackPicked], new ApplyTrackOverrideTask(
                    groupPicked, trackPicked, player, trackType, MainActivity.this
            ));
            optionIndex = displayIndex;
        }

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the rounded, outlined root drawable show
            // without a rectangular frame behind it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setOnShowListener(new DialogShowListener2(
                dialog, this, buttons, 0));
        dialog.setOnDismissListener(new UpdateDismissListener(this, 1));
        dialog.show();
    }

    public final void refreshContinueWatching() {
        // rebuild the continue-watching list on the main thread
        if (continueWatchingList == null || continueWatchingStatus == null) {
            return;
        }
        // On the main thread the list is rebuilt at once. Otherwise the rebuild is posted to the
        // list view's queue, because views may only be touched on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            buildContinueWatchingList();
        } else {
            continueWatchingList.post(new FocusRunnable(this, 3));
        }
    }

    public final void setCurrentScreen(ContentType2 screen) {
        playerState.current = screen;
    }

    @Override
    public final ActivityHost2 getHostViewModel() {
        // A ViewModel store cannot exist before the activity is attached to its Application.
        if (getApplication() == null) {
            Checks.fail("Your activity is not yet attached to the Application instance. You can't request ViewModel before onCreate call.");
            return null;
        }
        ActivityHost2 localViewModel = viewModelStore;
        // Created lazily. A store retained across a configuration change is reused before a new
        // one is made.
        if (localViewModel == null) {
            ViewModelHolder data =
                    (ViewModelHolder) getLastNonConfigurationInstance();
            if (data != null) {
                // Restore the ViewModelStore from NonConfigurationInstances
                viewModelStore = data.activityStore;
            }
            if (viewModelStore == null) {
                viewModelStore = new ActivityHost2();
            }
            localViewModel = viewModelStore;
        }
        return localViewModel;
    }

    public final void loadChannel(LiveCategory category) {
        String categoryId = category.categoryId;

        // The local "new" pseudo-category is loaded without server credentials and skips the
        // in-flight guard.
        if (Intrinsics.areEqual(categoryId, "__local_new_channels__")) {
            loadLiveChannels(category, true);
            return;
        }

        String url = this.getCredentialStore().getString("server_enc");
        String user = this.getCredentialStore().getString("user_enc");
        String pass = this.getCredentialStore().getString("password_enc");

        // If any credential is blank, the method returns without loading and without showing a
        // message.
        if (StringUtils.isBlank(url)
                || StringUtils.isBlank(user)
                || StringUtils.isBlank(pass)) {
            return;
        }

        // add() returns false when the id is already in the set. While a category id is present,
        // further calls for it submit no new task.
        if (!activeKeys.add(categoryId)) {
            return;
        }

        ChannelLoadTask task =
                new ChannelLoadTask(this, url, user, pass, category);

        // Channel loads run on backgroundExecutor, while movie and series loads share
        // networkExecutor.
        backgroundExecutor.execute(task);
    }

    /**
     * Passing true locks the inputs and shows the "connecting" label. Passing false unlocks them
     * and restores the normal login label.
     */
    public final void setLoginFormEnabled(boolean enabled) {
        // lock the login inputs while connecting
        loginButton.setEnabled(!enabled);
        serverInput.setEnabled(!enabled);
        userInput.setEnabled(!enabled);
        passwordInput.setEnabled(!enabled);
        loginButton.setText(getString(enabled
                ? online.sinalpremium.player.R.string.login_button_connecting
                : online.sinalpremium.player.R.string.login_button));
    }

    @Override
    public final EventHandler getEventHandler() {
        return eventHandler;
    }

    public final void loadMovie(CategoryItem category) {
        String categoryId = category.categoryId;

        // The local "new movies" pseudo-category takes the same credential-free path.
        if (Intrinsics.areEqual(categoryId, "__local_new_movies__")) {
            loadMovieCatalog(category, true);
            return;
        }

        String url = this.getCredentialStore().getString("server_enc");
        String user = this.getCredentialStore().getString("user_enc");
        String pass = this.getCredentialStore().getString("password_enc");

        if (StringUtils.isBlank(url)
                || StringUtils.isBlank(user)
                || StringUtils.isBlank(pass)) {
            return;
        }

        // Same in-flight guard as for channels, but with its own set. Movie and channel loads for
        // the same id do not block each other.
        if (!activeKeys3.add(categoryId)) {
            return;
        }

        MoviesLoadTask task =
                new MoviesLoadTask(this, url, user, pass, category);

        networkExecutor.execute(task);
    }

    public final GradientDrawable createButtonDrawable(boolean isPressed) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(dpToPx(14));

        // Pressed buttons get an orange fill with a 2dp light-orange stroke. Otherwise they get a
        // dark blue fill with a 1dp light-blue stroke.
        int centerColor = isPressed ? Color.rgb(255, 138, 0) : Color.rgb(6, 59, 120);

        drawable.setColor(centerColor);

        int strokeWidth = dpToPx(isPressed ? 2 : 1);

        int strokeColor = isPressed ? Color.rgb(255, 193, 92) : Color.rgb(95, 168, 255);

        drawable.setStroke(strokeWidth, strokeColor);

        return drawable;
    }

    public final void cacheEntry(int entryId, String categoryId, String name, String sectionName, String sourceName) {
        String cacheKey = joinWithColon(categoryId, name);

        // Negative ids are stored as 0.
        BannerDiagnosticSession entry = new BannerDiagnosticSession(
                entryId < 0 ? 0 : entryId,
                SystemClock.elapsedRealtime(),
                cacheKey,
                categoryId,
                name,
                sectionName,
                sourceName
        );

        // An entry with the same key replaces the previous one.
        movieCache2.put(cacheKey, entry);

        StringUtil.replaceChar(sectionName, ' ', '_');
    }

    public final void refreshNewItemIds() {
        // collect the ids of the locally tracked new movies and series
        Iterable empty = EmptyList.INSTANCE;
        List movies = (List) movieItemsByCategory.get("__local_new_movies__");
        // A missing list counts as empty, so the id set is replaced with an empty one rather than
        // left holding older ids.
        Iterable movieSource = movies == null ? empty : movies;
        HashSet<Object> movieIds = new HashSet<>();
        for (Object item : movieSource) {
            movieIds.add(((MovieItem) item).id);
        }
        // The set is built completely before being assigned to the volatile field. Readers see
        // either the old set or the full new one, never one being filled.
        newMovieIds = movieIds;

        List series = (List) seriesItemsByCategory.get("__local_new_series__");
        Iterable seriesSource = series != null ? series : empty;
        HashSet<Object> seriesIds = new HashSet<>();
        for (Object item : seriesSource) {
            seriesIds.add(((SeriesEntry) item).id);
        }
        newSeriesIds = seriesIds;
    }

    public final void showUpdateDialog(Integer focusTarget) {
        Dialog dialog = new Dialog(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dpToPx(28), dpToPx(22), dpToPx(28), dpToPx(22));
        GradientDrawable rootBg = new GradientDrawable();
        Helpers.applyCornerAndColor(rootBg, dpToPx(20), 2, 6, 15);
        rootBg.setStroke(dpToPx(2), Color.rgb(0, 123, 255));
        root.setBackground(rootBg);

        TextView titleView = new TextView(this);
        titleView.setText("Atualizações do Nimbus TV");
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(24);

        // 0 means no check has been recorded. The date line is added only for a positive
        // timestamp.
        long lastCheck = getAppPreferences().getLong("update_last_check", 0L);
        SharedPreferences preferences = getAppPreferences();
        String lastVersion = "";
        // A null stored value falls back to the empty string, and a blank version is not shown.
        String storedVersion = preferences.getString("update_last_version", "");
        if (storedVersion != null) {
            lastVersion = storedVersion;
        }

        StringBuilder builder = new StringBuilder("Versão instalada: ".concat(getVersionName()));
        if (!StringUtils.isBlank(lastVersion)) {
            builder.append("\nÚltima versão baixada: ".concat(lastVersion));
        }
        if (lastCheck > 0L) {
            String checkedAt = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date(lastCheck));
            builder.append("\nÚltima verificação: ".concat(checkedAt));
        }
        String statusText = builder.append("\n\nSelecione VERIFICAR ATUALIZAÇÃO.").toString();

        TextView statusView = new TextView(this);
        statusView.setText(statusText);
        statusView.setTextColor(Color.rgb(247, 250, 255));
        statusView.setTextSize(15);
        statusView.setPadding(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(16));
        GradientDrawable statusBg = new GradientDrawable();
        Helpers.applyCornerAndColor(statusBg, dpToPx(14), 7, 20, 38);
        statusBg.setStroke(dpToPx(1), Color.rgb(34, 95, 168));
        statusView.setBackground(statusBg);

        ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        // The progress bar starts hidden at 0 of 100.
        progressBar.setVisibility(View.GONE);
        progressBar.setProgressTintList(ColorStateList.valueOf(Color.rgb(0, 123, 255)));
        progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(Color.rgb(25, 45, 33)));

        LinearLayout buttonRow = new LinearLayout(this);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setPadding(0, dpToPx(16), 0, 0);

        // holds the verify button so its action can refer to it
        PatternWrapper verifyHolder = new PatternWrapper();
        verifyHolder.value = createDialogButton(this, "Verificar atualização", Color.rgb(6, 59, 120),
                new UpdateCheckAction(verifyHolder, statusView, this, progressBar, 2));
        Button closeButton = createDialogButton(this, "Fechar", Color.rgb(11, 28, 52), new DismissDialogAction(dialog, 1));
        Button verifyButton = (Button) verifyHolder.value;

        // Weights 1 and 0.55 give the verify button about 65% of the row width (1 / 1.55) and the
        // close button the rest.
        ViewGroup.MarginLayoutParams verifyParams = new LinearLayout.LayoutParams(0, dpToPx(54), 1f);
        verifyParams.setMarginEnd(dpToPx(8));
        buttonRow.addView(verifyButton, verifyParams);
        ViewGroup.MarginLayoutParams closeParams = new LinearLayout.LayoutParams(0, dpToPx(54), 0.55f);
        closeParams.setMarginStart(dpToPx(8));
        buttonRow.addView(closeButton, closeParams);

        root.addView(titleView);
        TextView captionView = new TextView(this);
        captionView.setText("Smart Update • download seguro");
        captionView.setTextColor(Color.rgb(25, 200, 255));
        captionView.setTextSize(13);
        captionView.setPadding(0, dpToPx(2), 0, dpToPx(14));
        root.addView(captionView);
        // Height 0 with weight 1 makes the status box fill whatever vertical space the other rows
        // leave.
        root.addView(statusView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                1f));
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(10));
        progressParams.topMargin = dpToPx(10);
        root.addView(progressBar, progressParams);
        root.addView(buttonRow);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setOnShowListener(new DialogSizeListener(dialog, this, verifyHolder, 0));
        dialog.setOnDismissListener(new DialogDismissListener(focusTarget, this, 1));
        dialog.show();
    }

    public final void pulseView(View view, long startDelay) {
        // Starts dim, brightens to 0.62 over 620ms after the given delay, then hands the view to
        // ViewFadeTask.
        view.setAlpha(0.32f);
        view.animate()
                .alpha(0.62f)
                .setStartDelay(startDelay)
                .setDuration(620L)
                .withEndAction(new ViewFadeTask(view, this, 0))
                .start();
    }

    public final String getVersionName() {
        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "3.0.7";
        }
        // A missing version name and a failed package lookup both return the same fixed fallback
        // string.
        if (versionName == null) {
            return "3.0.7";
        }
        return versionName;
    }

    public final void loadSeries(SeriesCategory category) {
        String categoryId = category.categoryId;

        // The local "new series" pseudo-category takes the same credential-free path.
        if (Intrinsics.areEqual(categoryId, "__local_new_series__")) {
            loadSeriesCatalog(category, true);
            return;
        }

        String url = this.getCredentialStore().getString("server_enc");
        String user = this.getCredentialStore().getString("user_enc");
        String pass = this.getCredentialStore().getString("password_enc");

        if (StringUtils.isBlank(url)
                || StringUtils.isBlank(user)
                || StringUtils.isBlank(pass)) {
            return;
        }

        // In-flight guard for series categories, kept apart from the movie and channel sets.
        if (!loadingSeriesCategories.add(categoryId)) {
            return;
        }

        SeriesLoadTask task =
                new SeriesLoadTask(this, url, user, pass, category);

        networkExecutor.execute(task);
    }
}
