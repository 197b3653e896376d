package online.evsaza.tv;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import unnamed.ArrayUtils;
import unnamed.ContentType2;
import unnamed.SeriesDetails;
import unnamed.RenderCallback;
import unnamed.ScreenFragment;
import unnamed.ActivityHost;
import unnamed.AppRouter;
import unnamed.ScreenManager;
import unnamed.ChannelItemBinder;
import unnamed.CatalogState;
import unnamed.ChannelRenderLogger;
import unnamed.PlayerController;
import unnamed.CacheStats;
import unnamed.FavoriteKind;
import unnamed.StringUtils;
import unnamed.CategoryItem;
import unnamed.InputStreamFetcher;
import unnamed.LiveCategory;
import unnamed.CollectionUtil;
import unnamed.PlayerHolder;
import unnamed.ActivityHost2;
import unnamed.ActivityCallbacks;
import unnamed.ArrayUtilsKt;
import unnamed.ScreenFactory;
import unnamed.MoviesLoadTask;
import unnamed.Logger;
import unnamed.Analytics;
import unnamed.PlayerController2;
import unnamed.Intrinsics;
import unnamed.HostActivity;
import unnamed.DiagnosticEntry;
import unnamed.ListUtils;
import unnamed.Helpers;
import unnamed.SynchronizedLazy;
import unnamed.MediaKind2;

public final class MainActivity extends Activity implements ActivityCallbacks, HostActivity {
    public static final int DEFAULT_ANIMATION_DURATION;
    public View favoritesContainer;
    public View homeContainer;
    public Button movieDetailsBackButton;
    public Button seriesSearchButton;
    public int liveRequestCount;
    public AppRouter adapter;
    public GridLayout movieGrid;
    public FavoriteKind activeRequest;
    public SeriesDetails currentSeries;
    public ActivityHost2 activityHost;
    public Button liveFavoritesButton;
    public boolean isPaused;
    public ImageView posterImage;
    public boolean stateFlag;
    public TextView liveStatusText;
    public PlayerController2 playerController2;
    public TextView liveChannelCountText;
    public LinearLayout liveChannelsList;
    public Button liveSecondButton;
    public Button selectedChannelButton;
    public View seriesContainer;
    public View emptyView;
    public View livePreviewPlaceholder;
    public TextView moviePlayerTitle;
    public ProgressBar progressBar;
    public TextView statusText;
    public TextView liveNowPlayingText;
    public TextView footerText;
    public EditText userInput;
    public TextView plotText;
    public final InputStreamFetcher appComponent;
    public final CatalogState playerState;
    public final ExecutorService networkExecutor;
    public final ExecutorService backgroundExecutor;
    public final ConcurrentHashMap channelCache;
    public final ConcurrentHashMap.KeySetView activeKeys3;
    public final PlayerHolder playerHolder;
    public List favoriteItems;
    public List currentChannels;
    public MediaKind2 epgLoader;
    public final SynchronizedLazy cacheProvider2;
    public final List diagnosticEntries;
    public ContentType2 currentScreen;

    /**
     * Builds the plain-text diagnostic report from the saved connection and system test results,
     * logged playback events, cache size and memory use. A negative previousOverallScore leaves
     * out the comparison line.
     */
    public final String buildDiagnosticSummary(int previousOverallScore) {
        List currentEntries = this.diagnosticEntries;
        List entries;
        // Snapshot the entries while holding the list's own lock, so the scoring below works on a
        // fixed copy while other threads keep adding entries.
        synchronized (currentEntries) {
            List copy = diagnosticEntries;
            entries = ListUtils.toList(copy);
        }

        CacheStats cacheStats2 = getCacheStore().stats();
        Runtime rt = Runtime.getRuntime();
        long usedMemory = rt.totalMemory() - rt.freeMemory();
        // Guards against a zero maxMemory. For example, 192 MB used of a 256 MB limit gives 75,
        // which stays under the 85 alert threshold.
        int memoryUsagePercent = rt.maxMemory() > 0L ? (int) ((usedMemory * 100) / rt.maxMemory()) : 0;

        SharedPreferences systemSnapshot = this.getSharedPreferences("system_diagnostics", 0);
        // -1 means the test has never run. That sentinel keeps the score out of the overall
        // average and selects the "run the test" recommendation.
        int systemScore = systemSnapshot.getInt("last_score", -1);
        String systemRating = systemSnapshot.getString("last_rating", null);
        if (systemRating == null) systemRating = systemScore >= 0 ? scoreLabel(systemScore) : "Aguardando teste";
        String systemMessage = systemSnapshot.getString("last_message", "Execute o Diagnóstico de sistema para incluir a medição real do dispositivo neste resumo.");
        // Keeps a stored null from being appended to the report as the text "null".
        if (systemMessage == null) systemMessage = "";
        long systemTestAt = systemSnapshot.getLong("last_test_at", 0L);

        SharedPreferences connSnapshot = this.getSharedPreferences("connection_diagnostics", 0);
        int connScore = connSnapshot.getInt("last_score", -1);
        String connRating = connSnapshot.getString("last_rating", null);
        if (connRating == null) connRating = connScore >= 0 ? scoreLabel(connScore) : "Aguardando teste";
        String connMessage = connSnapshot.getString("last_message", "Execute o Diagnóstico de conexão para incluir a medição real da internet neste resumo.");
        if (connMessage == null) connMessage = "";
        long connTestAt = connSnapshot.getLong("last_test_at", 0L);

        ArrayList playbackLogs = new ArrayList<>();
        for (Object obj : entries) {
            DiagnosticEntry diag = (DiagnosticEntry) obj;
            if (isPlaybackLogTag(diag.tag)) playbackLogs.add(obj);
        }

        int playerErrorCount;
        if (!playbackLogs.isEmpty()) {
            int count = 0;
            for (Object obj : playbackLogs) {
                DiagnosticEntry diag = (DiagnosticEntry) obj;
                // An entry matching several of these words still counts once, because the checks
                // short-circuit.
                if (StringUtils.contains(diag.tag, "ERRO", false) || StringUtils.contains(diag.tag, "ERROR", false) || StringUtils.contains(diag.tag, "FAILED", false) || StringUtils.contains(diag.tag, "FALHA", false)) {
                    // Throws on overflow rather than letting the count wrap to a negative value.
                    if (++count < 0) {
                        ArrayUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }
            playerErrorCount = count;
        } else {
            playerErrorCount = 0;
        }

        int playerRecoveryCount;
        if (!playbackLogs.isEmpty()) {
            playerRecoveryCount = 0;
            for (Object obj : playbackLogs) {
                DiagnosticEntry diag = (DiagnosticEntry) obj;
                if (StringUtils.contains(diag.tag, "RETRY", false) || StringUtils.contains(diag.tag, "RECOVERY", false) || StringUtils.contains(diag.tag, "FALLBACK", false) || StringUtils.contains(diag.tag, "RECUPER", false)) {
                    if (++playerRecoveryCount < 0) {
                        ArrayUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }
        } else {
            playerRecoveryCount = 0;
        }

        int playerScore;
        // With no playback events the player score is -1. It is then left out of the overall
        // average and adds no player recommendation.
        if (playbackLogs.isEmpty()) {
            playerScore = -1;
        } else if (playerErrorCount == 0 && playerRecoveryCount <= 1) {
            playerScore = 95;
        } else if (playerErrorCount <= 1 && playerRecoveryCount <= 3) {
            playerScore = 80;
        } else {
            playerScore = playerErrorCount <= 3 ? 60 : 35;
        }

        // cache size in megabytes
        long cacheMegabytes = cacheStats2.totalBytes() / 1048576L;
        // Integer division truncates, so 149.9 MB reads as 149 and scores 95, while 200 MB scores
        // 82.
        int cacheScore = cacheMegabytes < 150L ? 95 : (cacheMegabytes < 300L ? 82 : (cacheMegabytes < 500L ? 60 : 35));

        int appErrorCount;
        if (entries.isEmpty()) {
            appErrorCount = 0;
        } else {
            appErrorCount = 0;
            for (Object obj : entries) {
                DiagnosticEntry diag = (DiagnosticEntry) obj;
                if (StringUtils.contains(diag.tag, "ERRO", false) || StringUtils.contains(diag.tag, "ERROR", false) || StringUtils.contains(diag.tag, "FAILED", false) || StringUtils.contains(diag.tag, "FALHA", false)) {
                    if (++appErrorCount < 0) {
                        ArrayUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }

        int appScore = appErrorCount == 0 ? 98 : (appErrorCount <= 2 ? 82 : (appErrorCount <= 5 ? 60 : 35));

        Integer[] scoreArray = new Integer[]{connScore, systemScore, playerScore, cacheScore, appScore};
        Iterable scores = ArrayUtils.listOf(scoreArray);
        ArrayList validScores = new ArrayList<>();
        for (Object obj : scores) {
            if (((Number) obj).intValue() >= 0) validScores.add(obj);
        }
        // Averages only the scores that are not negative, then truncates. For example, with
        // connection and player at -1 and system 70, cache 95 and app 98, the result is
        // (70+95+98)/3 = 87.
        int overallScore = validScores.isEmpty() ? -1 : CollectionUtil.coerceIn((int) ListUtils.average(validScores), 0, 100);
        String overallLabel = overallScore >= 0 ? scoreLabel(overallScore) : "Aguardando amostras";
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        ArrayList recommendations = new ArrayList<>();

        // A connection score of 75 or more adds no recommendation.
        if (connScore == -1) {
            recommendations.add("Execute o Diagnóstico de conexão para completar a análise da internet.");
        } else if (connScore < 50) {
            recommendations.add("A conexão está ruim. Reinicie o roteador, aproxime a TV do Wi-Fi e repita o teste.");
        } else if (connScore < 75) {
            recommendations.add("A conexão está regular e pode causar travamentos. Verifique o sinal Wi-Fi e outros aparelhos usando a rede.");
        }
        if (systemScore == -1) {
            recommendations.add("Execute o Diagnóstico de sistema para completar a análise do dispositivo.");
        } else if (systemScore < 60) {
            recommendations.add("O sistema apresentou sinais de atenção. Reinicie o aparelho e execute novamente o Diagnóstico de sistema.");
        }
        if (memoryUsagePercent >= 85) {
            recommendations.add("O uso de memória está alto. Feche outros aplicativos ou reinicie o dispositivo.");
        }
        if (cacheScore < 75) {
            recommendations.add("O cache está elevado. Use a limpeza de cache nas configurações para liberar espaço.");
        }
        if (playerScore != -1 && playerScore < 75) {
            recommendations.add("Foram detectadas falhas ou recuperações no player. Teste outro conteúdo e confira a conexão.");
        }
        // The "all normal" line is added only when no check above flagged anything.
        if (recommendations.isEmpty()) {
            recommendations.add("Sistema funcionando normalmente. Nenhuma ação é necessária.");
        }

        StringBuilder builder = new StringBuilder("PAINEL EXECUTIVO\n\n");
        builder.append(formatChannelRow(this, "Conexão", connScore, connTestAt > 0L ? sdf.format(new Date(connTestAt)) : "teste ainda não executado")).append('\n');
        builder.append(formatChannelRow(this, "Sistema", systemScore, systemTestAt > 0L ? sdf.format(new Date(systemTestAt)) : "teste ainda não executado")).append('\n');
        builder.append(formatChannelRow(this, "Player", playerScore, playbackLogs.size() + " evento(s)")).append('\n');
        builder.append(formatChannelRow(this, "Cache", cacheScore, formatBytes(cacheStats2.totalBytes()))).append('\n');
        builder.append(formatChannelRow(this, "Aplicativo", appScore, appErrorCount == 0 ? "sem falhas registradas" : appErrorCount + " falha(s) registrada(s)"));
        builder.append("\n\nCONEXÃO\n");
        builder.append("Resultado: " + connRating + (connScore >= 0 ? Helpers.surround(connScore, " • ", "/100") : ""));
        builder.append('\n').append(connMessage);
        builder.append("\n\nSISTEMA\n");
        builder.append("Resultado: " + systemRating + (systemScore >= 0 ? Helpers.surround(systemScore, " • ", "/100") : ""));
        builder.append('\n').append(systemMessage);
        builder.append("\n\nNOTA GERAL\n");
        if (overallScore == -1) {
            builder.append("Aguardando dados suficientes\n");
        } else {
            builder.append(overallScore + " / 100 — " + overallLabel);
            builder.append('\n');
            if (previousOverallScore >= 0) {
                // For example, 87 now against 80 before prints "+7"; a drop prints its own minus
                // sign.
                int scoreDelta = overallScore - previousOverallScore;
                builder.append("Comparação anterior: " + (scoreDelta >= 0 ? Helpers.prefixed(scoreDelta, "+") : String.valueOf(scoreDelta)) + " ponto(s)");
                builder.append('\n');
            }
        }
        builder.append("\nRECOMENDAÇÃO\n");
        for (Object recommendation : recommendations) {
            builder.append("• " + ((String) recommendation));
            builder.append('\n');
        }
        builder.append("\nRESUMO TÉCNICO\n");
        builder.append("Memória: " + formatBytes(usedMemory) + " / " + formatBytes(rt.maxMemory()));
        builder.append('\n');
        builder.append("Cache do catálogo: " + formatBytes(cacheStats2.totalBytes()) + " • " + (cacheStats2.liveEntries + cacheStats2.movieEntries + cacheStats2.seriesEntries) + " entradas");
        builder.append('\n');
        PlayerHolder holder = this.playerHolder;
        PlayerController controller = null;
        // Which player is reported depends on enum ordinals 6 and 7 (primary) and 12 and 14
        // (secondary). Reordering the state constants changes this mapping, and any other state
        // reports no active playback.
        switch (this.playerState.state.ordinal()) {
            case 6:
            case 7:
                controller = (PlayerController) holder.primaryPlayer;
                break;
            case 12:
            case 14:
                controller = (PlayerController) holder.secondaryPlayer;
                break;
        }
        builder.append("Player: ".concat(controller == null ? "nenhuma reprodução ativa" : describePlayback(controller)));
        builder.append('\n');
        builder.append("Eventos analisados: " + entries.size());
        builder.append("\n\nColeta local e privada: nenhum login, senha ou lista é incluído no relatório.\n");

        return builder.toString();
    }

    /**
     * Downloads a fixed payload and returns throughput in megabits per second. For example,
     * 2,000,000 bytes in 2 s gives 2,000,000 × 8 / 2 / 1,000,000 = 8.0.
     */
    public final double measureDownloadSpeed() {
        try {
            URLConnection connection = new URL("https://speed.cloudflare.com/__down?bytes=2000000").openConnection();
            HttpURLConnection connection1 = (HttpURLConnection) connection;
            connection1.setConnectTimeout(8000);
            connection1.setReadTimeout(15000);
            connection1.setRequestMethod("GET");
            connection1.setUseCaches(false);
            connection1.setRequestProperty("Cache-Control", "no-cache");
            connection1.setRequestProperty("User-Agent", "StreamPlayer/".concat(getAppVersion()));

            // The clock starts before getInputStream, so connection setup and time to first byte
            // count toward the measured time.
            long startNanos = SystemClock.elapsedRealtimeNanos();
            long bytes = 0L;

            try {
                InputStream inputStream = connection1.getInputStream();
                try {
                    byte[] buffer = new byte[32 * 1024];
                    while (true) {
                        int read = inputStream.read(buffer);
                        // A read of -1 means end of stream.
                        if (read <= 0) {
                            break;
                        }
                        bytes += read;
                    }
                } catch (Throwable th) {
                    Logger.closeFinally(inputStream, th);
                    throw th;
                }
                inputStream.close();

                // The status code is checked only after the whole body has been read, so a non-2xx
                // answer still costs the full download before it fails.
                int code = connection1.getResponseCode();
                if (200 > code || code >= 300) {
                    throw new IOException("HTTP " + connection1.getResponseCode());
                }
            } finally {
                // Disconnects on every path, including failed reads and bad status codes.
                connection1.disconnect();
            }
            double elapsedSeconds = (SystemClock.elapsedRealtimeNanos() - startNanos) / 1.0E9d;
            // A zero elapsed time returns 0 instead of dividing by zero.
            return elapsedSeconds > 0.0 ? bytes * 8.0 / elapsedSeconds / 1_000_000.0 : 0.0;
        } catch (Throwable undeclared) {
            // Checked exceptions such as IOException reach callers unchecked, since this method
            // declares none.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Rebuilds the live channel list for one category. Rows are added in batches of 12, and each
     * batch is tagged with this render's generation.
     */
    public final void renderLiveChannels(LiveCategory category, List list, boolean fromCache) {
        List visibleChannels = list;
        ConcurrentHashMap events = Analytics.events;
        Analytics.log("3.1.2", "UI_RENDER", "LIVE", category.id, "items=" + list.size() + " fromCache=" + fromCache + " batch=12");
        long elapsedRealtime = SystemClock.elapsedRealtime();
        cacheEntry(1, "LIVE", category.id, category.name, fromCache ? "CACHE" : "NETWORK");
        currentChannels = list;
        ViewGroup channelsList = this.liveChannelsList;
        // Old rows are removed here, so any reference to a selected button from them is cleared
        // too.
        channelsList.removeAllViews();
        selectedChannelButton = null;
        // a new render generation lets stale batches stop themselves
        int generation = liveRequestCount + 1;
        liveRequestCount = generation;
        boolean empty = list.isEmpty();
        TextView statusView = this.liveStatusText;
        // On an empty list, only the status texts update. The generation has already been bumped,
        // so batches from the previous render still see that they are stale.
        if (empty) {
            statusView.setText(getString(online.sinalpremium.player.R.string.live_no_channels));
            TextView countView = this.liveChannelCountText;
            countView.setText(getString(online.sinalpremium.player.R.string.live_channels_loaded, Integer.valueOf(0)));
            return;
        }
        statusView.setText(category.name + " • "
                + getString(online.sinalpremium.player.R.string.live_channels_loaded, Integer.valueOf(list.size()))
                + (fromCache ? Helpers.concat(" • ", getString(online.sinalpremium.player.R.string.live_cached)) : ""));
        TextView countView = this.liveChannelCountText;
        // The count always shows the full list size, even when the rows shown are capped below.
        countView.setText(getString(online.sinalpremium.player.R.string.live_channels_loaded, Integer.valueOf(list.size())));
        // Category "0" shows every channel; any other category shows at most the first 250.
        if (!Intrinsics.areEqual(category.id, "0")) {
            visibleChannels = ListUtils.take(list, 250);
        }
        LinearLayout channelsLayout = this.liveChannelsList;
        // The batch size of 12 is also written into the analytics line above; keep the two values
        // the same.
        renderListInBatches(channelsLayout, visibleChannels.size(), 12, new RenderCallback(generation, 2, this, category),
                new ChannelItemBinder(visibleChannels, this, category), new ScreenFactory(this, 24),
                new ChannelRenderLogger(generation, this, elapsedRealtime, visibleChannels, fromCache, category, list));
    }

    /**
     * Records the filter and the screen to return to, then switches to the favorites container and
     * fills it.
     */
    public final void bindFavorites(FavoriteKind filter, ContentType2 contentType) {
        this.activeRequest = filter;
        this.currentScreen = contentType;
        setCurrentScreen(ContentType2.FAVORITES);
        showOnlyContainer(this.favoritesContainer);
        animateIn(this.favoritesContainer);
        showFavorites2();
    }

    public final void startChannelLoad(String item, String server, String count, CategoryItem provider) {
        String key = provider.id;
        Collection cached = (List) channelCache.get(key);
        // Skips the load when the category already has cached channels, or when its key is already
        // in activeKeys3. An empty cached list counts as not cached, so it loads again.
        if (cached != null && !cached.isEmpty() || !activeKeys3.add(key)) {
            return;
        }
        MoviesLoadTask task = new MoviesLoadTask(this, provider, item, server, count);
        networkExecutor.execute(task);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        InputStreamFetcher lifecycle = this.appComponent;
        // Marks the state as not saved before results are dispatched.
        lifecycle.noteStateNotSaved();
        // the upper 16 bits carry the index of a pending child request
        int requestIndex = requestCode >> 16;
        if (requestIndex != 0) {
            // Stored indices are offset by one so that 0 can mean "no child request". For example,
            // requestCode 0x00030005 gives index 2.
            requestIndex--;
            String who = (String) CollectionUtil.sparseGet(this.playerController2, requestIndex);
            PlayerController2 pending = this.playerController2;
            int[] keys = pending.keys;
            int index = ArrayUtilsKt.binarySearch(pending.size, requestIndex, keys);
            if (index >= 0) {
                Object[] values = pending.values;
                Object current = values[index];
                Object deleted = CollectionUtil.DELETED;
                // The slot is marked DELETED and flagged for compaction instead of being removed.
                // This happens even when no owner was found.
                if (current != deleted) {
                    values[index] = deleted;
                    pending.garbage = true;
                }
            }
            if (who == null) {
                return;
            }
            ((ActivityHost) lifecycle.host).holder.findByWho(who);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        ScreenManager manager = ((ActivityHost) appComponent.host).holder;
        boolean saved;
        if (!manager.stateSaved && !manager.stopped) {
            saved = false;
        } else {
            saved = true;
        }
        // When state is already saved, back presses are swallowed on API 25 and lower, and passed
        // to super on newer versions. When state is not saved, a successful pop consumes the
        // press.
        if (saved && Build.VERSION.SDK_INT <= 25 || !saved && manager.popBackStack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        InputStreamFetcher lifecycle = this.appComponent;
        lifecycle.noteStateNotSaved();
        ArrayList added = ((ActivityHost) lifecycle.host).holder.addedFragments;
        // Uses an index loop over the live list and skips null slots.
        for (int i = 0; i < added.size(); i++) {
            ScreenFragment fragment = (ScreenFragment) added.get(i);
            if (fragment != null) {
                fragment.onConfigChanged();
            }
        }
    }
}
