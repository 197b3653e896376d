/*
 * Turns one MainActivity into many small functions, chosen by a variant number fixed at
 * construction. find records the view at item position 0 as the activity's liveSecondButton.
 * invoke either returns a value or performs an action. Returned values include a flag, a name, a
 * preferences file, a new store or repository wired to the activity's preferences or request
 * methods, or a search list built from the live, movie and series caches. Actions include the
 * diagnostics dialog, the about dialog, catalog refreshes, clearing history or favorites, and
 * restarting players, and these return Unit.INSTANCE. Variant 17 nests a second instance with
 * variant 29, which falls to the default version-string branch.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.Gravity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import online.sinalpremium.player.R;
import online.evsaza.tv.MainActivity;
import kotlin.Unit;

/**
 * One class serves both the no-argument ResultProvider call and the two-argument Finder call, and
 * the same variant field picks the branch in each, so a caller must build the instance with the
 * variant meant for the role it uses.
 */
public final class ScreenFactory implements ResultProvider, Finder {

    /**
     * Read on every call and never changed. invoke has no case for 24, for 29, or for any negative
     * value or value above 28, so those reach its default branch. find has only a default branch,
     * so every variant behaves alike there.
     */
    public final int variant;
    public final MainActivity activity;

    public ScreenFactory(MainActivity mainActivity, int variantId) {
        this.variant = variantId;
        this.activity = mainActivity;
    }

    @Override
    public final Object find(Object boxedIndex, Object itemView) {
        switch (this.variant) {
            default:
                int index = ((Number) boxedIndex).intValue();
                View view = (View) itemView;
                if (index == 0) {
                    this.activity.liveSecondButton = view instanceof Button ? (Button) view : null;
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // True only while the player state's current screen equals ContentType2.SEARCH.
                return this.activity.playerState.screen == ContentType2.SEARCH;
            case 1:
                // Throws NullPointerException if searchCategory is null when called.
                return this.activity.searchCategory.name();
            case 2:
                MainActivity mainActivity = this.activity;
                // The file name is built from two literals and evaluated again on each call.
                return mainActivity.getSharedPreferences("sinalpremium_" + "tv_connection", Context.MODE_PRIVATE);
            case 3:
                MainActivity mainActivity2 = this.activity;
                // Preference-backed stores (variants 3, 4, 5, 20, 21, 22 and 26) receive the
                // activity's shared preferences; requireNonNull makes a null preferences object
                // fail here with NullPointerException instead of inside the store.
                return new FirstSeenStore2(Objects.requireNonNull(mainActivity2.getSharedPrefs()));
            case 4:
                MainActivity mainActivity3 = this.activity;
                return new FirstSeenStore(Objects.requireNonNull(mainActivity3.getSharedPrefs()));
            case 5:
                MainActivity mainActivity4 = this.activity;
                return new SeriesFirstSeenStore(Objects.requireNonNull(mainActivity4.getSharedPrefs()));
            case 6:
                // StringFunction and UrlBuilder bind the activity's requestJson and buildApiUrl by
                // name and JVM descriptor. The leading 1 and 4 match the parameter counts in those
                // descriptors. The trailing number differs per call site: 5 and 3 here, 4 and 2
                // for movies, 3 and 1 for streams, and 0 for the resolver.
                return new ChannelRepository(new StringFunction(1, this.activity, MainActivity.class, "requestJson", "requestJson(Ljava/lang/String;)Ljava/lang/Object;", 5), new UrlBuilder(4, this.activity, MainActivity.class, "buildApiUrl", "buildApiUrl(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", 3));
            case 7:
                MainActivity mainActivity5 = this.activity;
                mainActivity5.getClass();
                // Builds and shows the connection diagnostics dialog. Its parts are a header, a
                // status line, a progress bar, a table of nine checks, a summary text and two
                // buttons. Control returns Unit.INSTANCE right after show() without waiting for
                // the user.
                Dialog dialog = new Dialog(mainActivity5);
                LinearLayout root = new LinearLayout(mainActivity5);
                root.setOrientation(LinearLayout.VERTICAL);
                root.setPadding(mainActivity5.dpToPx(28), mainActivity5.dpToPx(22), mainActivity5.dpToPx(28), mainActivity5.dpToPx(22));
                GradientDrawable background = new GradientDrawable();
                Helpers.applyCornerAndColor(background, mainActivity5.dpToPx(20), 2, 6, 15);
                background.setStroke(mainActivity5.dpToPx(2), Color.rgb(0, 123, 255));
                root.setBackground(background);
                TextView titleView = new TextView(mainActivity5);
                titleView.setText("Diagnóstico de conexão");
                titleView.setTextColor(Color.WHITE);
                titleView.setTextSize(24.0f);
                titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
                TextView subtitleView = new TextView(mainActivity5);
                subtitleView.setText("Rede • Wi-Fi • Internet • DNS • Latência • Estabilidade • Velocidade • Servidor");
                subtitleView.setTextColor(Color.rgb(25, 200, 255));
                subtitleView.setTextSize(13.0f);
                subtitleView.setPadding(0, mainActivity5.dpToPx(2), 0, mainActivity5.dpToPx(12));
                TextView statusView = new TextView(mainActivity5);
                statusView.setText("Pronto para iniciar");
                statusView.setTextColor(Color.rgb(169, 184, 204));
                statusView.setTextSize(12.0f);
                statusView.setPadding(mainActivity5.dpToPx(4), 0, mainActivity5.dpToPx(4), mainActivity5.dpToPx(5));
                // The horizontal style makes the bar determinate, so setMax(100) lets progress be
                // set as a percentage starting from 0.
                ProgressBar progressBar = new ProgressBar(mainActivity5, null, android.R.attr.progressBarStyleHorizontal);
                progressBar.setMax(100);
                progressBar.setProgress(0);
                LinearLayout table = new LinearLayout(mainActivity5);
                table.setOrientation(LinearLayout.VERTICAL);
                table.setPadding(mainActivity5.dpToPx(12), mainActivity5.dpToPx(10), mainActivity5.dpToPx(12), mainActivity5.dpToPx(10));
                GradientDrawable tableBackground = new GradientDrawable();
                Helpers.applyCornerAndColor(tableBackground, mainActivity5.dpToPx(14), 7, 20, 38);
                tableBackground.setStroke(mainActivity5.dpToPx(1), Color.rgb(34, 95, 168));
                table.setBackground(tableBackground);
                // Header row; the trailing true sets it apart from the data rows added below with
                // false.
                MainActivity.addThreeColumnRow(mainActivity5, table, "ITEM", "RESULTADO REAL", "AVALIAÇÃO", true);
                // Each label becomes one table row, in this order, and one key in rowsByLabel.
                List labels = ArrayUtils.asList(new String[]{"Rede", "Wi-Fi", "Internet", "DNS", "Latência", "Estabilidade", "Download", "Upload", "Servidor IPTV"});
                int capacity = CollectionCapacity.mapCapacity(CollectionMappers.collectionSizeOrDefault(labels));
                // Map capacity never goes below 16
                Map rowsByLabel = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (Object label : labels) {
                    ((LinkedHashMap) rowsByLabel).put(label, MainActivity.addThreeColumnRow(mainActivity5, table, (String) label, "—", "Aguardando", false));
                }
                TextView summaryView = new TextView(mainActivity5);
                summaryView.setText("NOTA GERAL\n— / 100\n\nExecute o diagnóstico para medir a conexão desta TV.");
                summaryView.setTextColor(Color.rgb(247, 250, 255));
                summaryView.setTextSize(15.0f);
                summaryView.setGravity(Gravity.CENTER);
                summaryView.setPadding(mainActivity5.dpToPx(12), mainActivity5.dpToPx(14), mainActivity5.dpToPx(12), mainActivity5.dpToPx(12));
                // Only the table and summary scroll. The scroll view is added to root with height
                // 0 and weight 1, so it takes the height left over while the title, status,
                // progress bar and buttons stay in place.
                ScrollView scrollView = new ScrollView(mainActivity5);
                scrollView.setVerticalScrollBarEnabled(false);
                LinearLayout scrollContent = new LinearLayout(mainActivity5);
                scrollContent.setOrientation(LinearLayout.VERTICAL);
                scrollContent.addView(table);
                scrollContent.addView(summaryView);
                scrollView.addView(scrollContent);
                LinearLayout buttonRow = new LinearLayout(mainActivity5);
                buttonRow.setOrientation(LinearLayout.HORIZONTAL);
                buttonRow.setGravity(Gravity.END);
                buttonRow.setPadding(0, mainActivity5.dpToPx(12), 0, 0);
                // The holder exists before the execute button so the button's own DeferredAction
                // can reach the button through it, even though the button does not exist when that
                // action is constructed. The show listener receives the same holder.
                PatternWrapper executeButtonHolder = new PatternWrapper();
                executeButtonHolder.pattern = MainActivity.createHighlightButton(mainActivity5, "Executar diagnóstico", Color.rgb(6, 59, 120), Color.rgb(0, 123, 255), new DeferredAction(executeButtonHolder, progressBar, statusView, summaryView, rowsByLabel, mainActivity5, 2));
                Button closeButton = MainActivity.createHighlightButton(mainActivity5, "Fechar", Color.rgb(11, 28, 52), Color.rgb(34, 95, 168), new DismissDialogAction(dialog, 3));
                // Width 0 with weights 1.6 and 1.0 gives the execute button about 1.6/2.6 ≈ 62% of
                // the row width left after its 8dp end margin, and the close button about 38%.
                LinearLayout.LayoutParams executeParams = new LinearLayout.LayoutParams(0, mainActivity5.dpToPx(52), 1.6f);
                executeParams.setMarginEnd(mainActivity5.dpToPx(8));
                buttonRow.addView((Button) executeButtonHolder.pattern, executeParams);
                buttonRow.addView(closeButton, new LinearLayout.LayoutParams(0, mainActivity5.dpToPx(52), 1.0f));
                root.addView(titleView);
                root.addView(subtitleView);
                root.addView(statusView);
                // Width -1 is MATCH_PARENT, so the bar spans the dialog's full inner width at a
                // fixed 18dp height.
                root.addView(progressBar, new LinearLayout.LayoutParams(-1, mainActivity5.dpToPx(18)));
                root.addView(scrollView, new LinearLayout.LayoutParams(-1, 0, 1.0f));
                root.addView(buttonRow);
                dialog.setContentView(root);
                Window window = dialog.getWindow();
                if (window != null) {
                    // A fully transparent window background lets only the rounded, stroked
                    // GradientDrawable show, not the default dialog frame.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                // Work that needs the shown window goes to DialogSizeListener, which receives the
                // dialog, the activity and the execute-button holder.
                dialog.setOnShowListener(new DialogSizeListener(dialog, mainActivity5, executeButtonHolder, 2));
                dialog.show();
                return Unit.INSTANCE;
            case 8:
                MainActivity mainActivity6 = this.activity;
                // Caches are cleared before the credential check, so they are emptied even when
                // the toast below reports missing configuration.
                mainActivity6.clearCaches();
                // Server, user and password come from the credential store under the keys ending
                // in _enc; a blank value in any of the three stops the refresh.
                String catalogServer = mainActivity6.getCredentialStore().get("server_enc");
                String catalogUser = mainActivity6.getCredentialStore().get("user_enc");
                String catalogPassword = mainActivity6.getCredentialStore().get("password_enc");
                if (StringUtils.isBlank(catalogServer) || StringUtils.isBlank(catalogUser) || StringUtils.isBlank(catalogPassword)) {
                    Toast.makeText(mainActivity6, "Configure sua conexão primeiro", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mainActivity6, "Atualização iniciada em segundo plano", Toast.LENGTH_SHORT).show();
                    // The catalog load receives the three values exactly as read from the store.
                    mainActivity6.loadEssentialCatalog(catalogServer, catalogUser, catalogPassword);
                }
                return Unit.INSTANCE;
            case 9:
                return new MovieRepository(new StringFunction(1, this.activity, MainActivity.class, "requestJson", "requestJson(Ljava/lang/String;)Ljava/lang/Object;", 4), new UrlBuilder(4, this.activity, MainActivity.class, "buildApiUrl", "buildApiUrl(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", 2));
            case 10:
                MainActivity mainActivity7 = this.activity;
                String refreshServer = mainActivity7.getCredentialStore().get("server_enc");
                String refreshUser = mainActivity7.getCredentialStore().get("user_enc");
                String refreshPassword = mainActivity7.getCredentialStore().get("password_enc");
                if (StringUtils.isBlank(refreshServer) || StringUtils.isBlank(refreshUser) || StringUtils.isBlank(refreshPassword)) {
                    Toast.makeText(mainActivity7, "Configure sua conexão primeiro", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mainActivity7, "Verificando novidades em segundo plano", Toast.LENGTH_SHORT).show();
                    // Unlike variant 8, the caches are kept here and the check is queued on
                    // networkExecutor. The task also receives elapsedRealtime taken when it is
                    // queued, a clock that counts since boot and does not change with wall-clock
                    // adjustments.
                    mainActivity7.networkExecutor.execute(new MovieAndSeriesRefreshTask(mainActivity7, refreshServer, refreshUser, refreshPassword, SystemClock.elapsedRealtime()));
                }
                return Unit.INSTANCE;
            case 11:
                MainActivity mainActivity8 = this.activity;
                mainActivity8.getClass();
                // Builds and shows a cancelable about dialog with a wordmark, tagline, title,
                // version text and one close button, then returns Unit.INSTANCE.
                Dialog aboutDialog = new Dialog(mainActivity8);
                aboutDialog.setCancelable(true);
                LinearLayout aboutRoot = new LinearLayout(mainActivity8);
                aboutRoot.setOrientation(LinearLayout.VERTICAL);
                aboutRoot.setGravity(Gravity.CENTER_HORIZONTAL);
                aboutRoot.setPadding(mainActivity8.dpToPx(42), mainActivity8.dpToPx(30), mainActivity8.dpToPx(42), mainActivity8.dpToPx(30));
                GradientDrawable aboutBackground = new GradientDrawable();
                // Shape 0 is GradientDrawable.RECTANGLE.
                aboutBackground.setShape(0);
                Helpers.applyCornerAndColor(aboutBackground, mainActivity8.dpToPx(22), 2, 6, 15);
                aboutBackground.setStroke(mainActivity8.dpToPx(2), Color.rgb(25, 200, 255));
                aboutRoot.setBackground(aboutBackground);
                ImageView wordmarkView = new ImageView(mainActivity8);
                wordmarkView.setImageResource(R.drawable.brand_wordmark);
                wordmarkView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(mainActivity8.dpToPx(270), mainActivity8.dpToPx(94));
                imageParams.bottomMargin = mainActivity8.dpToPx(8);
                wordmarkView.setLayoutParams(imageParams);
                TextView taglineView = new TextView(mainActivity8);
                taglineView.setText("ENTRETENIMENTO SEM LIMITES");
                taglineView.setTextColor(Color.rgb(255, 138, 0));
                taglineView.setTextSize(13.0f);
                taglineView.setGravity(Gravity.CENTER);
                taglineView.setLetterSpacing(0.12f);
                TextView aboutTitleView = new TextView(mainActivity8);
                aboutTitleView.setText("Sobre o Orbita Stream");
                aboutTitleView.setTextColor(Color.WHITE);
                aboutTitleView.setTextSize(24.0f);
                aboutTitleView.setGravity(Gravity.CENTER);
                aboutTitleView.setTypeface(aboutTitleView.getTypeface(), Typeface.BOLD);
                aboutTitleView.setPadding(0, mainActivity8.dpToPx(18), 0, mainActivity8.dpToPx(14));
                TextView versionInfoView = new TextView(mainActivity8);
                // The version is read from the activity each time the dialog is built, so the text
                // always reflects getAppVersion at that moment.
                versionInfoView.setText("Versão " + mainActivity8.getAppVersion() + "\nPlayer premium desenvolvido para Android TV e TV Box\nBusca por voz • Favoritos • Continue assistindo\nInterface otimizada para controle remoto");
                versionInfoView.setTextColor(Color.rgb(169, 184, 204));
                versionInfoView.setTextSize(16.0f);
                versionInfoView.setGravity(Gravity.CENTER);
                versionInfoView.setLineSpacing(0.0f, 1.28f);
                Button button = new Button(mainActivity8);
                button.setText("FECHAR");
                button.setAllCaps(false);
                // Made focusable so D-pad navigation can land on it; its focus changes go to
                // FocusButtonListener with this button and the activity.
                button.setFocusable(true);
                LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(mainActivity8.dpToPx(190), mainActivity8.dpToPx(56));
                buttonParams.topMargin = mainActivity8.dpToPx(24);
                button.setLayoutParams(buttonParams);
                button.setOnClickListener(new DismissClickListener(aboutDialog, 4));
                button.setOnFocusChangeListener(new FocusButtonListener(button, mainActivity8, 3));
                aboutRoot.addView(wordmarkView);
                aboutRoot.addView(taglineView);
                aboutRoot.addView(aboutTitleView);
                aboutRoot.addView(versionInfoView);
                aboutRoot.addView(button);
                aboutDialog.setContentView(aboutRoot);
                // The show listener receives the dialog, the close button and the activity, so any
                // work on the button can wait until the dialog is on screen.
                aboutDialog.setOnShowListener(new DialogShowListener(aboutDialog, button, mainActivity8, 3));
                aboutDialog.show();
                return Unit.INSTANCE;
            case 12:
                MainActivity mainActivity9 = this.activity;
                // Live playback is stopped first, then the movie player is released; the single
                // toast covers both.
                mainActivity9.stopLivePlayback();
                mainActivity9.releaseMoviePlayer();
                Toast.makeText(mainActivity9, "Players reiniciados", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            case 13:
                MainActivity mainActivity10 = this.activity;
                // apply() changes the in-memory preferences at once and writes to disk in the
                // background, so a rebuild that reads these preferences right after no longer sees
                // the removed key.
                mainActivity10.getSharedPrefs().edit().remove("continue_watching_json").apply();
                mainActivity10.buildContinueWatchingList();
                Toast.makeText(mainActivity10, "Histórico removido", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            case 14:
                MainActivity mainActivity11 = this.activity;
                // An empty store only gets a toast. Otherwise its items are replaced with an empty
                // list while the store's own monitor is held, so other code synchronized on the
                // same store cannot interleave with the clear.
                if (mainActivity11.getSeriesStore().getItems().size() == 0) {
                    Toast.makeText(mainActivity11, "Nenhum favorito para remover", Toast.LENGTH_SHORT).show();
                } else {
                    FavoritesStore favoritesStore = mainActivity11.getSeriesStore();
                    synchronized (favoritesStore) {
                        favoritesStore.replaceAll(EmptyList.INSTANCE);
                    }
                    Toast.makeText(mainActivity11, "Todos os favoritos foram removidos", Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            case 15:
                // getClass() throws NullPointerException if uiHandler is null. The returned
                // callback does not take the handler.
                this.activity.uiHandler.getClass();
                return new TimeoutCallback();
            case 16:
                MainActivity mainActivity12 = this.activity;
                Context applicationContext = mainActivity12.getApplicationContext();
                applicationContext.getClass();
                // The store receives the application context rather than the activity; getClass()
                // above throws NullPointerException first if that context is null.
                return new ContextStore(applicationContext);
            case 17:
                // The fetcher's first collaborator is another ScreenFactory with variant 29, which
                // hits the default branch and returns the version string; the second is
                // CacheEventHandler mode 0.
                return new JsonFetcher(new ScreenFactory(this.activity, 29), new CacheEventHandler(this.activity, 0));
            case 18:
                MainActivity mainActivity13 = this.activity;
                Context applicationContext2 = mainActivity13.getApplicationContext();
                applicationContext2.getClass();
                SharedPreferences sharedPrefs = mainActivity13.getSharedPrefs();
                sharedPrefs.getClass();
                // Both the application context and the preferences are checked for null with
                // getClass() before the credential store is built from them.
                return new CredentialStore(applicationContext2, sharedPrefs);
            case 19:
                MainActivity mainActivity14 = this.activity;
                SharedPreferences sharedPrefs2 = mainActivity14.getSharedPrefs();
                sharedPrefs2.getClass();
                // The helper receives the preferences plus two callbacks bound to the activity,
                // MainActivityAction mode 2 and CacheEventHandler mode 1.
                return new StringHelper(sharedPrefs2, new MainActivityAction(mainActivity14, 2), new CacheEventHandler(this.activity, 1));
            case 20:
                MainActivity mainActivity15 = this.activity;
                return new SessionTracker(Objects.requireNonNull(mainActivity15.getSharedPrefs()));
            case 21:
                MainActivity mainActivity16 = this.activity;
                return new FavoritesStore(Objects.requireNonNull(mainActivity16.getSharedPrefs()));
            case 22:
                MainActivity mainActivity17 = this.activity;
                return new SubscriptionAlertPrefs(Objects.requireNonNull(mainActivity17.getSharedPrefs()));
            case 23:
                return new TaskExecutor(this.activity);
            case 25:
                return new StreamRepository(new StringFunction(1, this.activity, MainActivity.class, "requestJson", "requestJson(Ljava/lang/String;)Ljava/lang/Object;", 3), new UrlBuilder(4, this.activity, MainActivity.class, "buildApiUrl", "buildApiUrl(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", 1));
            case 26:
                MainActivity mainActivity19 = this.activity;
                return new EpgCache(Objects.requireNonNull(mainActivity19.getSharedPrefs()));
            case 27:
                // The resolver gets CacheEventHandler mode 2 where the repositories get a
                // requestJson wrapper, together with the buildApiUrl wrapper bound with mode 0.
                return new StreamResolver(new CacheEventHandler(this.activity, 2), new UrlBuilder(4, this.activity, MainActivity.class, "buildApiUrl", "buildApiUrl(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", 0));
            case 28:
                MainActivity mainActivity20 = this.activity;
                // Flattens everything the activity knows into one list of SearchEntry objects:
                // live channels first, then movies, then series, each grouped in category order.
                ArrayList entries = new ArrayList();
                List<? extends LiveCategory> liveCategories = mainActivity20.liveCategories;
                if (liveCategories.isEmpty()) {
                    // An empty in-memory category list triggers loadLiveCategories; the loaded
                    // list is used for this pass only and is not stored back here.
                    liveCategories = MainActivity.loadLiveCategories(mainActivity20);
                }
                for (LiveCategory liveCategory : liveCategories) {
                    // On a miss in channelsByGroup, loadChannelCache(id, false) supplies the
                    // channels. An empty list present in the map is used as is, with no reload.
                    Iterable channels = (List) mainActivity20.channelsByGroup.get(liveCategory.categoryId);
                    if (channels == null) {
                        channels = mainActivity20.loadChannelCache(liveCategory.categoryId, false);
                    }
                    Iterator it = channels.iterator();
                    while (it.hasNext()) {
                        LiveChannel liveChannel = (LiveChannel) it.next();
                        // Live entries use the five-argument SearchEntry constructor, with no
                        // media kind, rating or year.
                        entries.add(new SearchEntry(liveChannel.streamId, liveChannel.name, liveChannel.logo, liveCategory.categoryId, liveCategory.categoryName));
                    }
                }
                List<? extends CategoryItem> movieCategories = mainActivity20.movieCategories;
                if (movieCategories.isEmpty()) {
                    movieCategories = MainActivity.loadMovieCategories(mainActivity20);
                }
                for (CategoryItem categoryItem : movieCategories) {
                    // Movies are looked up in channelCache by movie category id, falling back to
                    // loadMovieCache(id, false) when the key is absent.
                    Iterable movies = (List) mainActivity20.channelCache.get(categoryItem.id);
                    if (movies == null) {
                        movies = mainActivity20.loadMovieCache(categoryItem.id, false);
                    }
                    Iterator it2 = movies.iterator();
                    while (it2.hasNext()) {
                        MovieItem movieItem = (MovieItem) it2.next();
                        entries.add(new SearchEntry(MediaKind.MOVIE, movieItem.streamId, movieItem.name, movieItem.poster, categoryItem.id, categoryItem.name, movieItem.rating, movieItem.year));
                    }
                }
                // Series categories are read from memory only, with no loader even when the list
                // is empty, so series show up in results only after both their categories and
                // items have been cached.
                Iterator it3 = mainActivity20.seriesCategories.iterator();
                while (it3.hasNext()) {
                    SeriesCategory seriesCategory = (SeriesCategory) it3.next();
                    Iterable seriesItems = (List) mainActivity20.categoryItemsCache.get(seriesCategory.id);
                    // A series category with no cached items uses EmptyList.INSTANCE instead of a loader.
                    if (seriesItems == null) {
                        seriesItems = EmptyList.INSTANCE;
                    }
                    Iterator it4 = seriesItems.iterator();
                    while (it4.hasNext()) {
                        SeriesEntry seriesEntry = (SeriesEntry) it4.next();
                        entries.add(new SearchEntry(MediaKind.SERIES, seriesEntry.seriesId, seriesEntry.name, seriesEntry.poster, seriesCategory.id, seriesCategory.name, seriesEntry.rating, seriesEntry.year));
                    }
                }
                return entries;
            default:
                // Reached by variant 24, by variant 29 (used inside variant 17) and by any other
                // value with no case. It returns a string built by Helpers.concat3 from the
                // "ORBITA-STREAM/" prefix, the current app version and the " (Android TV)" suffix.
                return Helpers.concat3("ORBITA-STREAM/", this.activity.getAppVersion(), " (Android TV)");
        }
    }
}
