/*
 * Packs several jobs for the main activity into one Runnable: run picks the job by taskId and
 * casts target and the three payload slots to the types that job expects. The typed constructor
 * always sets taskId 4, the download-progress update. The general constructor takes any id, and
 * ids other than 0 to 5 fall through to the default loader job. Cases 0, 2, 4 and 5 change views,
 * so they must run on the UI thread. Case 3 makes blocking network calls and hands its final
 * result to runOnUiThread, so it belongs on a worker thread.
 */
package unnamed;

import android.graphics.Typeface;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.net.InetAddress;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import online.evsaza.tv.MainActivity;

// Runs one of several deferred tasks, selected by taskId.
public final class MultiTaskRunnable implements Runnable {
   /**
    * Chooses the switch branch in run. It is fixed at 4 by the typed constructor and set freely by
    * the general one.
    */
   public final int taskId;
   /**
    * Holds the first payload. Its type depends on taskId, and run casts it without checks, so a
    * mismatched object fails with ClassCastException when the job runs.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   /**
    * For cases 0 to 3 this is the MainActivity. Case 5 reads it as a PatternWrapper holding the
    * verify button, and the default case reads it as the loader callback.
    */
   public final Object target;

   /**
    * Builds the download-progress job. Case 4 reads the bar, the progress snapshot and the text
    * view from the three payload slots.
    */
   public MultiTaskRunnable(ProgressBar first, DownloadProgress second, TextView third, MainActivity target) {
      this.taskId = 4;
      this.first = first;
      this.second = second;
      this.third = third;
      this.target = target;
   }

   /**
    * Takes target first, unlike the field order. Callers must pass the payloads in the order the
    * chosen case casts them.
    */
   public MultiTaskRunnable(Object target, Object first, Object second, Object third, int taskId) {
      this.taskId = taskId;
      this.target = target;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final void run() {
      // Each case returns on its own. No branch falls through into the next.
      switch (taskId) {
         case 0: {
            // Restore focus to the selected live group and channel.
            MainActivity activity = (MainActivity) target;
            List channels = (List) first;
            LiveCategory category = (LiveCategory) second;
            FavoriteItem favorite = (FavoriteItem) third;
            // Searches the activity's live categories by categoryId. groupIndex ends at -1 when
            // none matches. The index is then used directly as a child position in liveGroupsList,
            // so both must list categories in the same order.
            Iterator iterator = activity.liveCategories.iterator();
            int groupIndex = 0;
            while (true) {
               if (!iterator.hasNext()) {
                  groupIndex = -1;
                  break;
               }
               if (Checks.areEqual(((LiveCategory) iterator.next()).categoryId, category.categoryId)) {
                  break;
               }
               groupIndex++;
            }
            ViewGroup groups = activity.liveGroupsList;
            Button groupButton;
            // An unknown category falls back to the first child, index 0. The list must still be
            // initialised in that case.
            if (groupIndex >= 0) {
               if (groups == null) {
                  Checks.throwUninitialized("liveGroupsList");
                  throw null;
               }
               // getChildAt returns null for an index past the child count, and the instanceof
               // test turns that, or any non-Button child, into a null button.
               View childAt = groups.getChildAt(groupIndex);
               groupButton = childAt instanceof Button ? (Button) childAt : null;
            } else {
               if (groups == null) {
                  Checks.throwUninitialized("liveGroupsList");
                  throw null;
               }
               View childAt = groups.getChildAt(0);
               groupButton = childAt instanceof Button ? (Button) childAt : null;
            }
            // This is stored even when null, so a stale button from an earlier screen does not
            // remain in liveFirstButton.
            activity.liveFirstButton = groupButton;
            // Focusing the group selects it again, after showLiveGroups focused the first group.
            if (groupButton != null) {
               groupButton.requestFocus();
            }
            // Matches channels by streamId against the favourite's id. The match position is used
            // as the child index in liveChannelsList, so that list must have been built from these
            // channels in this order.
            Iterator channelIterator = channels.iterator();
            int channelIndex = 0;
            while (true) {
               if (!channelIterator.hasNext()) {
                  channelIndex = -1;
                  break;
               }
               if (((LiveChannel) channelIterator.next()).streamId == favorite.id) {
                  break;
               }
               channelIndex++;
            }
            Button channelButton;
            // The liveChannelsList check runs only when a channel matched. With no match, a
            // missing list does not throw.
            if (channelIndex >= 0) {
               ViewGroup channelsList = activity.liveChannelsList;
               if (channelsList == null) {
                  Checks.throwUninitialized("liveChannelsList");
                  throw null;
               }
               View childAt = channelsList.getChildAt(channelIndex);
               if (childAt instanceof Button) {
                  channelButton = (Button) childAt;
               } else {
                  channelButton = null;
               }
            } else {
               channelButton = null;
            }
            // Without a matching channel, cancelButton is cleared and focus stays on the group.
            activity.cancelButton = channelButton;
            // The channel is focused after the group, so it is the channel that ends up holding
            // focus.
            if (channelButton != null) {
               channelButton.requestFocus();
            }
            return;
         }
         case 1: {
            // Purge stale cache entries, at most once a day.
            MainActivity activity = (MainActivity) target;
            Iterable liveCategories = (List) first;
            Iterable movieCategories = (List) second;
            Iterable seriesCategories = (List) third;
            StringHelper cacheStore = activity.getCacheStore();
            // Wall-clock time is used because the last-run stamp is persisted across restarts.
            long now = System.currentTimeMillis();
            SharedPreferences preferences = cacheStore.preferences;
            long lastMaintenance = preferences.getLong("cache_maintenance_time", 0L);
            // Purges when no stamp is stored (default 0) or at least 86,400,000 ms (one day) have
            // passed. For example, a last run at 1,000 and now at 86,400,999 give a gap of
            // 86,399,999, so the purge is skipped.
            if (lastMaintenance <= 0L || now - lastMaintenance >= 86400000L) {
               // Builds one id set for each kind from the categories currently offered. Each set
               // is passed to isCacheExpired with that kind's access and time prefixes.
               HashSet liveIds = new HashSet<>();
               for (LiveCategory liveCategory : (Iterable<LiveCategory>) liveCategories) {
                  liveIds.add(liveCategory.categoryId);
               }
               HashSet movieIds = new HashSet<>();
               for (CategoryItem movieCategory : (Iterable<CategoryItem>) movieCategories) {
                  movieIds.add(movieCategory.id);
               }
               HashSet seriesIds = new HashSet<>();
               for (SeriesCategory seriesCategory : (Iterable<SeriesCategory>) seriesCategories) {
                  seriesIds.add(seriesCategory.id);
               }
               // Removals are staged in this editor and are not applied during the loop. They are
               // committed together with the new stamp by the single apply call.
               SharedPreferences.Editor editor = preferences.edit();
               Iterator iterator = ListUtils.toList(preferences.getAll().keySet()).iterator();
               int removed = 0;
               while (iterator.hasNext()) {
                  String key = (String) iterator.next();
                  // The three kinds are tried in turn. A key handled by one kind is not tested
                  // against the next. The cache id is what remains after removing the base prefix.
                  if (StringHelper.matchesCachePrefix(key, "channel_cache_", "channel_cache_time_", "channel_cache_access_")) {
                     String cacheId = StringUtils.removePrefix(key, "channel_cache_");
                     if (StringHelper.isCacheExpired(cacheStore, now, cacheId, liveIds, "channel_cache_access_", "channel_cache_time_")) {
                        StringHelper.removeCacheEntry(editor, "channel_cache_", "channel_cache_time_", "channel_cache_access_", cacheId);
                        // Counts cache entries, not preference keys. One removal call covers the
                        // data, time and access keys of the entry.
                        removed++;
                     }
                  } else if (StringHelper.matchesCachePrefix(key, "movie_cache_", "movie_cache_time_", "movie_cache_access_")) {
                     String cacheId = StringUtils.removePrefix(key, "movie_cache_");
                     if (StringHelper.isCacheExpired(cacheStore, now, cacheId, movieIds, "movie_cache_access_", "movie_cache_time_")) {
                        StringHelper.removeCacheEntry(editor, "movie_cache_", "movie_cache_time_", "movie_cache_access_", cacheId);
                        removed++;
                     }
                  } else if (StringHelper.matchesCachePrefix(key, "series_cache_", "series_cache_time_", "series_cache_access_")) {
                     String cacheId = StringUtils.removePrefix(key, "series_cache_");
                     if (StringHelper.isCacheExpired(cacheStore, now, cacheId, seriesIds, "series_cache_access_", "series_cache_time_")) {
                        StringHelper.removeCacheEntry(editor, "series_cache_", "series_cache_time_", "series_cache_access_", cacheId);
                        removed++;
                     }
                  }
               }
               // The stamp is written even when nothing was removed, so the next purge waits
               // another full day. apply writes to disk asynchronously.
               editor.putLong("cache_maintenance_time", now).apply();
               // The listener receives the number of entries purged in this pass, which may be
               // zero.
               cacheStore.cleanupListener.invoke(removed);
            }
            return;
         }
         case 2: {
            // Show the summary of the refreshed new movies and series.
            MainActivity activity = (MainActivity) target;
            RangeHolder failedCount = (RangeHolder) first;
            PatternWrapper newMovies = (PatternWrapper) second;
            PatternWrapper newSeries = (PatternWrapper) third;
            AbstractMap observableState = activity.observableState;
            CatalogState browseState = activity.playerState;
            // These four in-memory catalog caches are emptied whatever the outcome. channelCache
            // and categoryItemsCache are left alone, and the redraw below reads them.
            observableState.clear();
            activity.catalogLruCache.clear();
            activity.catalogCache.clear();
            activity.categoryOffsets.clear();
            int failures = failedCount.value;
            // failedCount is compared against 2. A value of 0 gives the success dialog, 1 gives
            // the same dialog with an amber partial-failure line, and 2 or more shows only a
            // toast.
            if (failures < 2) {
               // The two holders carry the new-item lists. Only their sizes appear in the dialog.
               List movies = (List) newMovies.pattern;
               List series = (List) newSeries.pattern;
               boolean partial = failures > 0;
               int accentColor = Color.rgb(25, 200, 255);
               int backgroundColor = Color.rgb(2, 6, 15);
               int rowColor = Color.rgb(7, 20, 38);
               int mutedColor = Color.rgb(169, 184, 204);
               // The dialog is built in code as a rounded dark panel with a title, a status line,
               // two count rows and a close button. It can be dismissed with back.
               Dialog dialog = new Dialog(activity);
               dialog.setCancelable(true);
               LinearLayout layout = new LinearLayout(activity);
               layout.setOrientation(LinearLayout.VERTICAL);
               layout.setPadding(activity.dpToPx(24), activity.dpToPx(20), activity.dpToPx(24), activity.dpToPx(20));
               layout.setBackground(MainActivity.createRoundedDrawable(activity, backgroundColor, accentColor, 2, 20));
               // The int -1 is the ARGB value for opaque white.
               layout.addView(MainActivity.createLabel(22.0F, -1, "NOVIDADES ATUALIZADAS", activity, true));
               String statusText = partial ? "Uma das consultas n\u00e3o foi conclu\u00edda"
                       : "Filmes e s\u00e9ries verificados com sucesso";
               TextView statusView = MainActivity.createLabel(13.0F, partial ? Color.rgb(255, 194, 79) : mutedColor,
                       statusText, activity, false);
               LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
               statusParams.topMargin = activity.dpToPx(4);
               statusParams.bottomMargin = activity.dpToPx(14);
               layout.addView(statusView, statusParams);
               // A 10 dp bottom margin separates the movies row from the series row. The series
               // row is added with default layout params.
               LinearLayout moviesRow = MainActivity.createStatRow(activity, rowColor, accentColor, "FILMES NOVOS", movies.size());
               LinearLayout.LayoutParams moviesParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
               moviesParams.bottomMargin = activity.dpToPx(10);
               layout.addView(moviesRow, moviesParams);
               layout.addView(MainActivity.createStatRow(activity, rowColor, accentColor, "S\u00c9RIES NOVAS", series.size()));
               Button closeButton = new Button(activity);
               closeButton.setText("FECHAR");
               closeButton.setTextSize(14.0F);
               closeButton.setAllCaps(true);
               // The button is made focusable, including in touch mode, so remote-control
               // navigation can land on it.
               closeButton.setFocusable(true);
               closeButton.setFocusableInTouchMode(true);
               closeButton.setTextColor(Color.WHITE);
               closeButton.setTypeface(closeButton.getTypeface(), Typeface.BOLD);
               closeButton.setBackground(MainActivity.createRoundedDrawable(activity, Color.rgb(6, 59, 120), accentColor, 1, 11));
               closeButton.setOnClickListener(new DismissClickListener(dialog, 6));
               closeButton.setOnFocusChangeListener(new FocusHighlightListener(true, accentColor, activity));
               LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(activity.dpToPx(170),
                       activity.dpToPx(48));
               buttonParams.gravity = 1;
               buttonParams.topMargin = activity.dpToPx(16);
               layout.addView(closeButton, buttonParams);
               dialog.setContentView(layout);
               Window window = dialog.getWindow();
               if (window != null) {
                  // An ARGB value of 0 is fully transparent. This hides the default window
                  // background so only the rounded panel shows.
                  window.setBackgroundDrawable(new ColorDrawable(0));
               }
               // The listener is attached before show, so it fires on this first display.
               dialog.setOnShowListener(new DialogShowListener(dialog, activity, closeButton, 4));
               dialog.show();
            } else {
               Toast.makeText(activity, "N\u00e3o foi poss\u00edvel atualizar as novidades.", Toast.LENGTH_LONG).show();
            }
            // If the user is currently viewing the local new-movies category, it is redrawn from
            // channelCache. An empty list is used when that key is absent.
            CategoryItem moviesCategory = new CategoryItem("__local_new_movies__", "Filmes Novos");
            ContentType2 contentType = browseState.screen;
            List emptyList = EmptyCollections.LIST;
            if (contentType == ContentType2.MOVIES && Checks.areEqual(browseState.movieCategoryId, "__local_new_movies__")) {
               List list = (List) activity.channelCache.get("__local_new_movies__");
               activity.showMovies(moviesCategory, list == null ? emptyList : list, false);
            }
            SeriesCategory seriesCategory = new SeriesCategory("__local_new_series__", "S\u00e9ries Novas");
            // The same redraw is done for the local new-series category, using categoryItemsCache
            // and bindCategory.
            if (browseState.screen == ContentType2.SERIES && Checks.areEqual(browseState.seriesCategoryId, "__local_new_series__")) {
               List list = (List) activity.categoryItemsCache.get("__local_new_series__");
               activity.bindCategory(seriesCategory, list != null ? list : emptyList, false);
            }
            return;
         }
         case 3: {
            // Run the connection diagnostics and report an overall score.
            MainActivity activity = (MainActivity) target;
            ProgressTextUpdater progressUpdater = (ProgressTextUpdater) first;
            ChannelInfoUpdater resultUpdater = (ChannelInfoUpdater) second;
            DiagnosticsResultCallback callback = (DiagnosticsResultCallback) third;
            // Collects one ConnectionMetric per test in test order. The catch block, the score and
            // the summary all read this list, so every test adds its metric here through
            // addItemAndNotify.
            ArrayList results = new ArrayList<>();
            try {
               Object systemService = activity.getSystemService("connectivity");
               ConnectivityManager manager = (ConnectivityManager) systemService;
               Network activeNetwork = manager.getActiveNetwork();
               NetworkCapabilities capabilities;
               if (activeNetwork != null) {
                  capabilities = manager.getNetworkCapabilities(activeNetwork);
               } else {
                  capabilities = null;
               }
               // Both flags are false when there is no active network or no capabilities object.
               boolean connected = capabilities != null && capabilities.hasCapability(12);
               boolean validated = capabilities != null && capabilities.hasCapability(16);
               // The network label takes the first matching transport, checked in the order of the
               // labels shown. A connection with none of them is labelled "Outra rede".
               String networkType = capabilities != null && capabilities.hasTransport(3) ? "Cabo/Ethernet"
                       : capabilities != null && capabilities.hasTransport(1) ? "Wi-Fi"
                       : capabilities != null && capabilities.hasTransport(0) ? "Rede m\u00f3vel"
                       : connected ? "Outra rede" : "Desconectada";
               // The progress percentages rise through the steps as 8, 16, 25, 35, 46, 62, 76, 88
               // and finally 96.
               MainActivity.postProgressUpdate(activity, progressUpdater, 8, "Verificando rede");
               MainActivity.addItemAndNotify(results, activity, resultUpdater,
                       new ConnectionMetric(connected ? 100 : 0, "Rede", networkType, connected ? "Excelente" : "Ruim"));
               MainActivity.postProgressUpdate(activity, progressUpdater, 16, "Analisando Wi-Fi");
               // Real signal strength is measured only on a Wi-Fi transport. Other connected
               // networks get a fixed 80.
               if (capabilities != null && capabilities.hasTransport(1)) {
                  Object wifiService = activity.getApplicationContext().getSystemService("wifi");
                  WifiInfo connectionInfo = ((WifiManager) wifiService).getConnectionInfo();
                  int rssi;
                  if (connectionInfo != null) {
                     rssi = connectionInfo.getRssi();
                  } else {
                     // Missing connection info counts as -100 dBm, which maps to a signal of 0.
                     rssi = -100;
                  }
                  // Maps RSSI to 0 to 100 at 2 points per dBm. -100 dBm gives 0, and -50 dBm or
                  // stronger gives 100. For example, -65 dBm gives (35*2)=70.
                  int signal = CollectionUtil.clamp((rssi + 100) * 2, 0, 100);
                  // The rating bands are 80 and up Excelente, 60 to 79 Bom, 40 to 59 Regular, and
                  // below 40 Ruim. A signal of 70 therefore stays Bom.
                  String rating = "Bom";
                  if (signal >= 80) {
                     rating = "Excelente";
                  } else if (signal < 60) {
                     if (signal >= 40) {
                        rating = "Regular";
                     } else {
                        rating = "Ruim";
                     }
                  }
                  MainActivity.addItemAndNotify(results, activity, resultUpdater,
                          new ConnectionMetric(signal, "Wi-Fi", signal + "% (" + rssi + " dBm)", rating));
               } else {
                  MainActivity.addItemAndNotify(results, activity, resultUpdater,
                          new ConnectionMetric(connected ? 80 : 0, "Wi-Fi", connected ? "N\u00e3o utilizado" : "Sem conex\u00e3o",
                          connected ? "Bom" : "Ruim"));
               }
               MainActivity.postProgressUpdate(activity, progressUpdater, 25, "Validando internet");
               // Internet scores 100 when validated, 45 when connected but not validated, and 0
               // otherwise.
               MainActivity.addItemAndNotify(results, activity, resultUpdater,
                       new ConnectionMetric(validated ? 100 : connected ? 45 : 0, "Internet",
                       validated ? "Dispon\u00edvel" : connected ? "N\u00e3o validada" : "Indispon\u00edvel",
                       validated ? "Excelente" : connected ? "Regular" : "Ruim"));
               // With no connection, the remaining tests are skipped. The exception jumps to the
               // catch block, which records every untested name with score 0.
               if (!connected) {
                  throw new IllegalStateException("Sem conex\u00e3o ativa");
               }
               MainActivity.postProgressUpdate(activity, progressUpdater, 35, "Testando DNS");
               long dnsStart = SystemClock.elapsedRealtime();
               // Times a lookup of the host in the configured speed-test base URL. A lookup
               // failure throws and ends the remaining tests through the catch block.
               InetAddress.getByName(Uri.parse(activity.getSharedPrefs().getString("speedtest_base", "https://speed.cloudflare.com")).getHost());
               MainActivity.addItemAndNotify(results, activity, resultUpdater,
                       MainActivity.createLatencyInfo("DNS", SystemClock.elapsedRealtime() - dnsStart, 60L, 140L, 300L));
               MainActivity.postProgressUpdate(activity, progressUpdater, 46, "Medindo lat\u00eancia e estabilidade");
               ArrayList pings = new ArrayList<>();
               // Takes three pings in a row. Latency is their average, and stability is the
               // average absolute difference between neighbours.
               for (int attempt = 0; attempt < 3; attempt++) {
                  pings.add(Long.valueOf(activity.measurePing()));
               }
               // Example: pings of 40, 60 and 50 ms average to 50. The pairs (40,60) and (60,50)
               // give jitters of 20 and 10, which average to 15.
               long latency = (long) ListUtils.average(pings);
               Iterable pairs = ListUtils.adjacentPairs(pings);
               ArrayList jitters = new ArrayList<>(CollectionMappersKt.collectionSizeOrDefault(pairs));
               for (ValuePair pair : (Iterable<ValuePair>) pairs) {
                  jitters.add(Long.valueOf(Math.abs(((Number) pair.first).longValue() - ((Number) pair.second).longValue())));
               }
               double averageJitter = ListUtils.average(jitters);
               // A NaN jitter average is reported as 0 ms.
               long jitter = Double.isNaN(averageJitter) ? 0L : (long) averageJitter;
               MainActivity.addItemAndNotify(results, activity, resultUpdater, MainActivity.createLatencyInfo("Lat\u00eancia", latency, 45L, 90L, 180L));
               MainActivity.addItemAndNotify(results, activity, resultUpdater, MainActivity.createLatencyInfo("Estabilidade", jitter, 10L, 25L, 55L));
               MainActivity.postProgressUpdate(activity, progressUpdater, 62, "Medindo download");
               MainActivity.addItemAndNotify(results, activity, resultUpdater, MainActivity.createSpeedInfo("Download", activity.measureDownloadSpeed(), false));
               MainActivity.postProgressUpdate(activity, progressUpdater, 76, "Medindo upload");
               MainActivity.addItemAndNotify(results, activity, resultUpdater, MainActivity.createSpeedInfo("Upload", activity.measureUploadSpeed(), true));
               MainActivity.postProgressUpdate(activity, progressUpdater, 88, "Verificando servidor IPTV");
               // A trailing slash is removed from the server. All three stored credentials must be
               // non-empty before the server is probed.
               String server = StringUtils.trimTrailing(activity.getCredentialStore().get("server_enc"), '/');
               String user = activity.getCredentialStore().get("user_enc");
               String password = activity.getCredentialStore().get("password_enc");
               if (!StringUtils.isNullOrEmpty(server) && !StringUtils.isNullOrEmpty(user) && !StringUtils.isNullOrEmpty(password)) {
                  MainActivity.addItemAndNotify(results, activity, resultUpdater, activity.diagnoseIptvServer(server, user, password));
               } else {
                  // An unconfigured server scores a neutral 45. That stays below 58, so it still
                  // caps the overall score at 55 below.
                  MainActivity.addItemAndNotify(results, activity, resultUpdater,
                          new ConnectionMetric(45, "Servidor IPTV", "N\u00e3o configurado", "Regular"));
               }
            } catch (Exception error) {
               // The failure is logged with its class name and message. A null message is logged
               // as an empty string.
               String simpleName = error.getClass().getSimpleName();
               String message = error.getMessage();
               activity.addLogEntry("DIAGNOSTICO_CONEXAO_FALHA", 0L,
                       Strings.concat(simpleName, ": ", message == null ? "" : message));
               // Every test that did not finish is reported as failed.
               ArrayList measuredNames = new ArrayList<>(CollectionMappersKt.collectionSizeOrDefault(results));
               for (Object result : results) {
                  measuredNames.add(((ConnectionMetric) result).label);
               }
               // The labels already recorded are used to find which tests never finished.
               Set measured = ListUtils.toSet(measuredNames);
               // These nine names must match the labels used by the tests above. A name that
               // differs would be reported twice, once measured and once as failed.
               Iterable allNames = ArrayUtils.asList(new String[]{"Rede", "Wi-Fi", "Internet", "DNS", "Lat\u00eancia",
                       "Estabilidade", "Download", "Upload", "Servidor IPTV"});
               ArrayList missing = new ArrayList<>();
               for (Object name : allNames) {
                  if (!measured.contains((String) name)) {
                     missing.add(name);
                  }
               }
               for (Object name : missing) {
                  MainActivity.addItemAndNotify(results, activity, resultUpdater,
                          new ConnectionMetric(0, (String) name, "N\u00e3o foi poss\u00edvel medir", "Ruim"));
               }
            }
            MainActivity.postProgressUpdate(activity, progressUpdater, 96, "Calculando nota geral");
            int score;
            // An empty list scores 0 so that averaging never runs on no values.
            if (results.isEmpty()) {
               score = 0;
            } else {
               ArrayList scores = new ArrayList<>(CollectionMappersKt.collectionSizeOrDefault(results));
               for (Object result : results) {
                  scores.add(Integer.valueOf(((ConnectionMetric) result).score));
               }
               // The average is truncated to int and clamped. For example, scores 100, 80, 100,
               // 90, 70, 85, 60, 55 and 45 sum to 685, and 685/9 ≈ 76.1 gives 76.
               score = CollectionUtil.clamp((int) ListUtils.averageOfInt(scores), 0, 100);
            }
            // Takes the first metric labelled Servidor IPTV. Its score drives both the cap and the
            // summary choice.
            ConnectionMetric serverMetric = null;
            for (Object result : results) {
               if (Checks.areEqual(((ConnectionMetric) result).label, "Servidor IPTV")) {
                  serverMetric = (ConnectionMetric) result;
                  break;
               }
            }
            Integer serverScore;
            if (serverMetric != null) {
               serverScore = serverMetric.score;
            } else {
               serverScore = null;
            }
            // A failing IPTV server caps the overall score.
            if (serverScore != null && serverScore.intValue() <= 25) {
               score = Math.min(score, 35);
            } else if (serverScore != null && serverScore.intValue() < 58) {
               score = Math.min(score, 55);
            }
            String label = MainActivity.scoreLabel(score);
            // Finds the lowest-scoring metric. The strict comparison keeps the earliest metric
            // among ties.
            Iterator iterator = results.iterator();
            ConnectionMetric weakest;
            if (!iterator.hasNext()) {
               weakest = null;
            } else {
               weakest = (ConnectionMetric) iterator.next();
               int lowest = weakest.score;
               while (iterator.hasNext()) {
                  ConnectionMetric candidate = (ConnectionMetric) iterator.next();
                  if (lowest > candidate.score) {
                     weakest = candidate;
                     lowest = candidate.score;
                  }
               }
            }
            String summary;
            // Server trouble decides the summary before the score does. Otherwise the score bands
            // are 90 and up, 75 to 89, 50 to 74, and below 50.
            if (serverScore != null && serverScore.intValue() <= 25) {
               summary = "A internet est\u00e1 dispon\u00edvel, mas o servidor IPTV ou a reprodu\u00e7\u00e3o dos canais falhou.";
            } else if (serverScore != null && serverScore.intValue() < 58) {
               summary = "O servidor IPTV respondeu parcialmente. Canais podem n\u00e3o abrir mesmo com a internet funcionando.";
            } else if (score >= 90) {
               summary = "A conex\u00e3o est\u00e1 excelente para canais, filmes e s\u00e9ries.";
            } else if (score >= 75) {
               summary = "A conex\u00e3o est\u00e1 boa para reprodu\u00e7\u00e3o. Pequenas oscila\u00e7\u00f5es ainda podem ocorrer.";
            } else if (score >= 50) {
               String weakestName;
               // A missing weakest metric or a null label falls back to a generic subject.
               if (weakest == null || (weakestName = weakest.label) == null) {
                  weakestName = "Um dos testes";
               }
               summary = Strings.concat("A conex\u00e3o est\u00e1 regular. ", weakestName,
                       " apresentou o resultado mais fraco e pode causar travamentos.");
            } else {
               summary = "A conex\u00e3o est\u00e1 ruim. Verifique o roteador, aproxime a TV do Wi-Fi ou reinicie a internet antes de reproduzir.";
            }
            // Only this final step touches the callback, and it is posted to the UI thread.
            activity.runOnUiThread(new ChannelUpdateTask(callback, score, label, summary));
            return;
         }
         case 4: {
            // Update the download progress display.
            ProgressBar bar = (ProgressBar) first;
            DownloadProgress progress = (DownloadProgress) second;
            TextView view = (TextView) third;
            // The same percent drives both the bar and the first text line.
            int percent = progress.percent;
            bar.setProgress(percent);
            String downloaded = MainActivity.formatSize(progress.downloaded);
            String total = MainActivity.formatSize(progress.total);
            // Speed is formatted like the sizes, as bytes per second, with "/s" appended.
            String speed = MainActivity.formatSize(progress.speed).concat("/s");
            Number remaining = progress.remaining;
            String remainingText;
            if (remaining != null) {
               long seconds = remaining.longValue();
               // At 1 second or less the text reads as less than one second. Under a minute it
               // shows whole seconds. Longer times split into minutes and seconds, so 125 gives "2
               // min 5 s". A null remaining time shows a calculating placeholder.
               remainingText = seconds <= 1L ? "menos de 1 segundo"
                       : seconds < 60L ? seconds + " segundos"
                       : seconds / 60L + " min " + seconds % 60L + " s";
            } else {
               remainingText = "calculando...";
            }
            StringBuilder builder = new StringBuilder("Atualizando Sinal Premium Player\n\n");
            builder.append(percent);
            builder.append("%\n");
            builder.append(downloaded);
            builder.append(" de ");
            Strings.appendAll(builder, total, "\nVelocidade: ", speed, "\nTempo restante: ");
            // The whole message is rebuilt on every update. Nothing is appended to the previous
            // text.
            view.setText(builder.append(remainingText).append("\n\nN\u00e3o desligue a TV.").toString());
            return;
         }
         case 5: {
            // Report a failed update download.
            PatternWrapper verifyHolder = (PatternWrapper) target;
            View progressView = (ProgressBar) first;
            TextView messageView = (TextView) second;
            String error = (String) third;
            // The verify button must already be set in the holder. It is re-enabled so the user
            // can try the download again.
            Object verifyButton = verifyHolder.pattern;
            if (verifyButton == null) {
               Checks.throwUninitialized("verify");
               throw null;
            }
            ((Button) verifyButton).setEnabled(true);
            // GONE removes the bar from layout as well as hiding it.
            progressView.setVisibility(View.GONE);
            // The error text is appended after a blank line below the fixed failure message.
            messageView.setText("N\u00e3o foi poss\u00edvel baixar a atualiza\u00e7\u00e3o.\n\n".concat(error));
            return;
         }
         default: {
            // Load the items and hand them to the executor.
            ActionCallback source = (ActionCallback) target;
            TaskExecutor executor = (TaskExecutor) first;
            IndexLogger successLogger = (IndexLogger) second;
            IndexLogger failureLogger = (IndexLogger) third;
            try {
               // Loads items from the callback, merges them into the executor's index with the
               // flag true, then reports the count.
               Collection items = (Collection) source.invoke();
               executor.index.mergeItems(items, true);
               successLogger.invoke(items.size());
            } catch (Throwable error) {
               // Any Throwable, whether from loading, merging or the success logger, goes to
               // failureLogger. Nothing propagates out of run.
               failureLogger.invoke(error);
            }
            return;
         }
      }
   }
}
