/*
 * Runs one of several unrelated jobs chosen by an integer kind, each using three untyped
 * arguments. run() casts first, second and third to the types that kind's case expects, so a
 * caller must pair each kind with matching objects or a ClassCastException follows. Kinds 1 to 4
 * and 6 move focus, scroll, start playback or show an error on views of the main activity. Kind 0
 * releases an audio track and counts down a shared release pool. Kinds 7 to 10 forward player and
 * startup events. Kind 5 and the default case run a device diagnostic and an update check, and
 * report back through callbacks.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.StatFs;
import android.text.SpannableStringBuilder;
import android.util.Pair;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

import online.evsaza.tv.MainActivity;

import org.json.JSONObject;
import kotlin.text.Charsets;

/**
 * Runnable that performs one of several UI or background actions, selected by {@code kind}.
 */
public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch of run(): values 0 to 10 have their own case, and any other value,
     * negative ones included, runs the update check in the default branch.
     */
    public final int kind;

    /**
     * The three payload fields have no fixed type; their meaning and the cast applied to each
     * depend entirely on kind.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * The selector comes last, after the three payload objects.
     */
    public BackgroundTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Each case ends in a return, so no case falls through into the next; case 0 either returns or
     * lets an exception propagate after its finally block.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0: first is the track to release, second a Handler for the follow-up
                // callback, and third the releaser that callback receives.
                AudioTrack audioTrack = (AudioTrack) this.first;
                Handler handler = (Handler) this.second;
                AudioReleaser audioReleaser = (AudioReleaser) this.third;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    // The follow-up is only posted while the handler's looper thread is alive;
                    // otherwise it is skipped.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new ActionRunnable(4, audioReleaser));
                    }
                    // The pending count is shared by all release tasks and guarded by releaseLock.
                    // The task that brings it to 0 shuts down the shared executor and clears the
                    // static reference.
                    synchronized (AudioReleasePool.releaseLock) {
                        int pending = AudioReleasePool.pendingReleaseCount - 1;
                        AudioReleasePool.pendingReleaseCount = pending;
                        if (pending == 0) {
                            ExecutorService executorService = AudioReleasePool.releaseExecutor;
                            // getClass() here only forces a NullPointerException if the executor
                            // reference is null.
                            executorService.getClass();
                            executorService.shutdown();
                            AudioReleasePool.releaseExecutor = null;
                        }
                    }
                }
            case 1:
                // Kind 1: refocuses the anchor, reopens the episode list of the season at
                // currentSeasonIndex, then moves focus to the episode at currentEpisodeIndex.
                View anchor = (View) this.first;
                SeriesDetails details = (SeriesDetails) this.second;
                MainActivity activity = (MainActivity) this.third;
                anchor.requestFocus();
                Season season = (Season) ListUtils.getOrNull(activity.currentSeasonIndex, details.seasons);
                // When no season is returned, only the anchor gets focus and nothing else changes.
                if (season != null) {
                    activity.showSeriesEpisodes(season, activity.currentSeasonIndex);
                    ViewGroup viewGroup = activity.seriesEpisodesList;
                    // An unset episode list throws the uninitialized-property error instead of
                    // returning quietly.
                    if (viewGroup == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("seriesEpisodesList");
                        throw null;
                    }
                    // ViewGroup.getChildAt returns null for an index outside its children, and
                    // then focus stays where showSeriesEpisodes left it.
                    View childAt = viewGroup.getChildAt(activity.currentEpisodeIndex);
                    if (childAt != null) {
                        childAt.requestFocus();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Kind 2: focuses the button, resets the activity's season index to 0, and shows
                // the season passed as third under index 0.
                Button button = (Button) this.first;
                MainActivity activity2 = (MainActivity) this.second;
                Season firstSeason = (Season) this.third;
                button.requestFocus();
                activity2.currentSeasonIndex = 0;
                activity2.showSeriesEpisodes(firstSeason, 0);
                return;
            case 3:
                // Kind 3: scrolls so the field plus an 18 dp margin below it is on screen. The
                // rectangle is in the field's own coordinates; if dpToPx(18) gives 36, a 300x40
                // field asks for Rect(0, 0, 300, 76).
                ScrollView scrollView = (ScrollView) this.first;
                View field = (View) this.second;
                MainActivity activity3 = (MainActivity) this.third;
                int width = field.getWidth();
                int height = field.getHeight();
                int safety = activity3.dpToPx(18);
                // The final true asks for an immediate scroll rather than an animated one.
                scrollView.requestChildRectangleOnScreen(field, new Rect(0, 0, width, height + safety), true);
                return;
            case 4:
                // Kind 4: plays the episode identified by the value fields of the two holders,
                // second before third.
                MainActivity activity4 = (MainActivity) this.first;
                RangeHolder channelItem = (RangeHolder) this.second;
                RangeHolder eventItem = (RangeHolder) this.third;
                activity4.playEpisode(channelItem.value, eventItem.value);
                return;
            case 5:
                // System diagnostic: scores memory, storage, cache and recent log failures.
                MainActivity mainActivity = (MainActivity) this.first;
                // second receives stage progress through postResultUpdate, and third gets either
                // the finished report or the failure path, both on the UI thread.
                ProgressTextUpdater progressUpdater = (ProgressTextUpdater) this.second;
                DiagnosticCallback diagnosticCallback = (DiagnosticCallback) this.third;
                try {
                    // Progress rises through 10, 28, 48, 66, 82 and 100 as each stage starts, each
                    // with a Portuguese stage label.
                    MainActivity.postResultUpdate(mainActivity, progressUpdater, 10, "Identificando dispositivo");
                    // Manufacturer and model are joined with a space after dropping blank parts;
                    // if both are blank, a fixed fallback name is used.
                    Iterable deviceParts = ArrayUtils.asList(new String[]{Build.MANUFACTURER, Build.MODEL});
                    ArrayList nonBlankParts = new ArrayList();
                    for (Object element : deviceParts) {
                        String part = (String) element;
                        part.getClass();
                        if (!StringUtils.isBlank(part)) {
                            nonBlankParts.add(element);
                        }
                    }
                    String deviceName = StringUtils.trim(ListUtils.joinToString(nonBlankParts, " ", null, 62)).toString();
                    if (StringUtils.isBlank(deviceName)) {
                        deviceName = "Android TV";
                    }
                    MainActivity.postResultUpdate(mainActivity, progressUpdater, 28, "Analisando memória");
                    Object systemService = mainActivity.getSystemService("activity");
                    systemService.getClass();
                    ActivityManager activityManager = (ActivityManager) systemService;
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(memoryInfo);
                    // Total is floored at 1 so the percentage never divides by zero, and available
                    // is floored at 0. With 3 GB free of 4 GB, 100 * 3 / 4 gives 75.
                    long total = memoryInfo.totalMem;
                    if (total < 1) {
                        total = 1;
                    }
                    long available = memoryInfo.availMem;
                    if (available < 0) {
                        available = 0;
                    }
                    int memoryPercent = CollectionUtil.coerceIn((int) ((100 * available) / total), 0, 100);
                    boolean low = memoryInfo.lowMemory;
                    int score;
                    // Memory scores 35 when the system flags low memory or less than 10% is free,
                    // 55 below 20%, 78 below 35%, and 95 otherwise. For example, 75% free scores
                    // 95 and 15% scores 55.
                    if (!low && memoryPercent >= 10) {
                        if (memoryPercent < 20) {
                            score = 55;
                        } else if (memoryPercent < 35) {
                            score = 78;
                        } else {
                            score = 95;
                        }
                    } else {
                        score = 35;
                    }
                    int currentAvailabilityScore = score;
                    MainActivity.postResultUpdate(mainActivity, progressUpdater, 48, "Verificando armazenamento");
                    // Storage is measured on the file system holding the app's files directory.
                    // Both totals are in bytes, and the same floor rules as memory apply.
                    StatFs statFs = new StatFs(mainActivity.getFilesDir().getAbsolutePath());
                    long totalMegaBytes = statFs.getTotalBytes();
                    if (totalMegaBytes < 1) {
                        totalMegaBytes = 1;
                    }
                    long availableBytes = statFs.getAvailableBytes();
                    if (availableBytes < 0) {
                        availableBytes = 0;
                    }
                    int storagePercent = CollectionUtil.coerceIn((int) ((100 * availableBytes) / totalMegaBytes), 0, 100);
                    int storagePoints = 95;
                    // Less than 5% free scores 25, less than 10% scores 50, less than 20% scores
                    // 75, and anything else scores 95; 8% free gives 50.
                    if (storagePercent < 5) {
                        storagePoints = 25;
                    } else if (storagePercent < 10) {
                        storagePoints = 50;
                    } else if (storagePercent < 20) {
                        storagePoints = 75;
                    }
                    int storageScore = storagePoints;
                    MainActivity.postResultUpdate(mainActivity, progressUpdater, 66, "Calculando cache");
                    // Cache size is the sum of the internal and external cache directories as
                    // measured by directorySize.
                    long cacheFiles = MainActivity.directorySize(mainActivity.getCacheDir()) + MainActivity.directorySize(mainActivity.getExternalCacheDir());
                    long cacheSize = cacheFiles;
                    // Dividing by 1048576 converts bytes to whole MiB and truncates, so 699.9 MiB
                    // still counts as 699.
                    long cacheMb = cacheSize / 1048576;
                    // 700 MiB or more scores 35, 450 or more 58, 250 or more 78, and less than
                    // that 95; 300 MiB gives 78.
                    int appScore = cacheMb >= 700 ? 35 : cacheMb >= 450 ? 58 : cacheMb >= 250 ? 78 : 95;
                    int currentCacheScore = appScore;
                    MainActivity.postResultUpdate(mainActivity, progressUpdater, 82, "Verificando aplicativo e player");
                    List sharedEntries = mainActivity.diagnosticEntries;
                    sharedEntries.getClass();
                    Iterable snapshot;
                    // The shared list is copied while holding its own monitor, so the filtering
                    // loops below work on the snapshot outside the lock.
                    synchronized (sharedEntries) {
                        List entries = mainActivity.diagnosticEntries;
                        entries.getClass();
                        snapshot = ListUtils.toList(entries);
                    }
                    // Only entries from the last seven days are considered.
                    long weekAgo = System.currentTimeMillis() - 604800000L;
                    ArrayList weekEntries = new ArrayList();
                    for (Object entry : snapshot) {
                        if (((DiagnosticEntry) entry).timestamp >= weekAgo) {
                            weekEntries.add(entry);
                        }
                    }
                    // At most 200 of the past week's entries are kept, and both failure counts
                    // below draw from this same set.
                    List recentEntries = ListUtils.take(200, weekEntries);
                    int appFailures;
                    if (recentEntries.isEmpty()) {
                        appFailures = 0;
                    } else {
                        Iterator it = recentEntries.iterator();
                        appFailures = 0;
                        while (it.hasNext()) {
                            DiagnosticEntry logEntry = (DiagnosticEntry) it.next();
                            // An entry counts as a failure when its name contains any of four
                            // error markers, in Portuguese or English.
                            if (StringUtils.contains(logEntry.name, "ERRO", false) || StringUtils.contains(logEntry.name, "ERROR", false) || StringUtils.contains(logEntry.name, "FAILED", false) || StringUtils.contains(logEntry.name, "FALHA", false)) {
                                int next = appFailures + 1;
                                // A negative result means the int count overflowed, and that
                                // throws instead of wrapping.
                                if (next < 0) {
                                    ArrayUtils.throwCountOverflow();
                                    throw null;
                                }
                                appFailures = next;
                            }
                        }
                    }
                    // No failures scores 98, one or two 82, three to five 60, and more 35; four
                    // failures gives 60.
                    int currentLogsScore = appFailures == 0 ? 98 : appFailures <= 2 ? 82 : appFailures <= 5 ? 60 : 35;
                    ArrayList playerEntries = new ArrayList();
                    for (Object entry : recentEntries) {
                        // Player entries are the subset whose name isPlaybackLogTag accepts. Their
                        // failures were already counted in appFailures as well.
                        if (MainActivity.isPlaybackLogTag(((DiagnosticEntry) entry).name)) {
                            playerEntries.add(entry);
                        }
                    }
                    int playerFailures = 0;
                    if (!playerEntries.isEmpty()) {
                        int counted = 0;
                        for (Object entry : playerEntries) {
                            DiagnosticEntry logEntry2 = (DiagnosticEntry) entry;
                            if (StringUtils.contains(logEntry2.name, "ERRO", false) || StringUtils.contains(logEntry2.name, "ERROR", false) || StringUtils.contains(logEntry2.name, "FAILED", false) || StringUtils.contains(logEntry2.name, "FALHA", false)) {
                                int next = counted + 1;
                                if (next < 0) {
                                    ArrayUtils.throwCountOverflow();
                                    throw null;
                                }
                                counted = next;
                            }
                        }
                        playerFailures = counted;
                    }
                    // Having no player entries at all scores 90, just below the 97 given when
                    // entries exist without failures. One failure scores 78, two or three 58, and
                    // more 35.
                    int currentPlayerScore = playerEntries.isEmpty() ? 90 : playerFailures == 0 ? 97 : playerFailures <= 1 ? 78 : playerFailures <= 3 ? 58 : 35;
                    // The five scores are averaged and the result is clamped to 0..100.
                    final int globalScore = CollectionUtil.coerceIn((ListUtils.sum(ArrayUtils.asList(new Integer[]{currentAvailabilityScore, storageScore, currentCacheScore, currentLogsScore, currentPlayerScore})) / 5), 0, 100);
                    // The average uses integer division, which truncates: scores 95, 50, 78, 98
                    // and 90 sum to 411 and give 82, which scoreLabel turns into the rating text.
                    String rating = MainActivity.scoreLabel(globalScore);
                    ArrayList<String> recommendations = new ArrayList<>();
                    // Each area scoring below 75 adds one advice line, in the order memory,
                    // storage, cache, app, player. If none do, an all-clear line is added, so the
                    // list has a first line, and that line becomes the stored summary.
                    if (currentAvailabilityScore < 75) {
                        recommendations.add("A memória disponível está baixa. Feche outros aplicativos ou reinicie o aparelho.");
                    }
                    if (storageScore < 75) {
                        recommendations.add("O armazenamento está quase cheio. Libere espaço no dispositivo.");
                    }
                    if (currentCacheScore < 75) {
                        recommendations.add("O cache está elevado. Use a limpeza de cache nas configurações.");
                    }
                    if (currentLogsScore < 75) {
                        recommendations.add("Foram registradas falhas internas recentes. Reinicie o aplicativo e repita o teste.");
                    }
                    if (currentPlayerScore < 75) {
                        recommendations.add("O player registrou falhas recentes. Teste outro conteúdo após verificar a conexão.");
                    }
                    if (recommendations.isEmpty()) {
                        recommendations.add("Sistema funcionando normalmente. Nenhuma ação é necessária.");
                    }
                    if (recommendations.isEmpty()) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    String summary = recommendations.get(0);
                    // The report repeats each area's measured values through formatSize and its
                    // own score label, then ends with the overall score, the advice lines and a
                    // note that the connection is tested separately.
                    SpannableStringBuilder report = new SpannableStringBuilder();
                    report.append("DIAGNÓSTICO DE SISTEMA\n\n");
                    report.append("Dispositivo: " + deviceName + "\n");
                    report.append("Android: " + Build.VERSION.RELEASE + " • API " + Build.VERSION.SDK_INT + "\n");
                    report.append("Aplicativo: Example TV " + mainActivity.getAppVersion() + "\n\n");
                    report.append("MEMÓRIA\n");
                    report.append("Disponível: " + MainActivity.formatSize(available) + " de " + MainActivity.formatSize(total) + " (" + memoryPercent + "%)\n");
                    report.append("Avaliação: " + MainActivity.scoreLabel(currentAvailabilityScore) + "\n\n");
                    report.append("ARMAZENAMENTO\n");
                    report.append("Disponível: " + MainActivity.formatSize(availableBytes) + " de " + MainActivity.formatSize(totalMegaBytes) + " (" + storagePercent + "%)\n");
                    report.append("Avaliação: " + MainActivity.scoreLabel(storageScore) + "\n\n");
                    report.append("CACHE\n");
                    report.append("Total analisado: " + MainActivity.formatSize(cacheSize) + "\n");
                    report.append("Avaliação: " + MainActivity.scoreLabel(currentCacheScore) + "\n\n");
                    report.append("APLICATIVO E PLAYER\n");
                    report.append("Aplicativo: " + MainActivity.scoreLabel(currentLogsScore) + " • " + appFailures + " falha(s) recente(s)\n");
                    report.append("Player: " + MainActivity.scoreLabel(currentPlayerScore) + " • " + playerEntries.size() + " evento(s) analisado(s)\n\n");
                    report.append("NOTA GERAL\n" + globalScore + " / 100 — " + rating + "\n\n");
                    report.append("RECOMENDAÇÃO\n");
                    for (String recommendation : recommendations) {
                        report.append("• " + recommendation + "\n");
                    }
                    report.append("\nEste diagnóstico avalia somente o dispositivo e o aplicativo. A internet é medida separadamente em Diagnóstico de conexão.");
                    // The score, rating, summary line and time of this run go to private
                    // preferences; apply() writes them asynchronously.
                    mainActivity.getSharedPreferences("system_diagnostics", Context.MODE_PRIVATE).edit().putInt("last_score", globalScore).putString("last_rating", rating).putString("last_message", summary).putLong("last_test_at", System.currentTimeMillis()).apply();
                    mainActivity.addLogEntry("DIAGNOSTICO_SISTEMA_CONCLUIDO", 0L, "nota=" + globalScore + " memoria=" + memoryPercent + " armazenamento=" + storagePercent + " cache=" + MainActivity.formatSize(cacheSize));
                    MainActivity.postResultUpdate(mainActivity, progressUpdater, 100, "Diagnóstico concluído");
                    // The finished report is handed to the callback on the UI thread.
                    mainActivity.runOnUiThread(new DispatchTask2(diagnosticCallback, report, 20));
                    return;
                } catch (Exception e2) {
                    String message = e2.getMessage();
                    mainActivity.addLogEntry("DIAGNOSTICO_SISTEMA_FALHA", 0L, message == null ? "" : message);
                    mainActivity.runOnUiThread(new ActionRunnable(14, diagnosticCallback));
                    return;
                }
            case 6:
                // Kind 6: re-enables the verify button held in the wrapper and shows the
                // update-check failure with the given detail. An unset button throws the
                // uninitialized-property error before any text changes.
                PatternWrapper patternWrapper = (PatternWrapper) this.first;
                TextView textView = (TextView) this.second;
                String errorDetail = (String) this.third;
                Object verifyButton = patternWrapper.pattern;
                if (verifyButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("verify");
                    throw null;
                }
                ((Button) verifyButton).setEnabled(true);
                textView.setText("Não foi possível verificar atualizações.\n\n" + errorDetail + "\n\nConfirme a internet e o arquivo de atualização no domínio.");
                return;
            case 7:
                // Kind 7: builds the period queue and stores it in the dispatcher's tracker. A
                // non-empty queue makes its first period the playing one and readingPeriod the
                // reading one; an empty queue leaves both as they were.
                PlayerController session = (PlayerController) this.first;
                ImmutableList.Builder source = (ImmutableList.Builder) this.second;
                PeriodId readingPeriod = (PeriodId) this.third;
                Dispatcher dispatcher = session.dispatcher;
                ImmutableList periodQueue = source.build();
                StreamController controller = dispatcher.tracker;
                PlayerController clientFactory = dispatcher.player;
                clientFactory.getClass();
                controller.queue = ImmutableList.copyOf(periodQueue);
                if (!periodQueue.isEmpty()) {
                    controller.playing = (PeriodId) periodQueue.get(0);
                    readingPeriod.getClass();
                    controller.reading = readingPeriod;
                }
                // current is only computed while it is unset, from the player, the new queue, the
                // playing period and the tracker's period.
                if (controller.current == null) {
                    controller.current = StreamController.findCurrent(clientFactory, controller.queue, controller.playing, controller.period);
                }
                // The tracker is then updated with a fresh snapshot from the player.
                controller.update(clientFactory.snapshot());
                return;
            case 8:
                // Kind 8: forwards an upstream-discarded event to the listener, unpacking the
                // Integer and the PeriodId from the pair.
                MediaSourceEventForwarder mediaSourceEventForwarder = (MediaSourceEventForwarder) this.first;
                Pair pair = (Pair) this.second;
                MediaLoadData mediaLoadData = (MediaLoadData) this.third;
                mediaSourceEventForwarder.forwarder.listener.onUpstreamDiscarded((Integer) pair.first, (PeriodId) pair.second, mediaLoadData);
                return;
            case 9:
                // Kind 9: attaches the surface view to the renderer along with the runnable passed
                // as third.
                SurfaceRenderer renderer = (SurfaceRenderer) this.first;
                renderer.attach((SurfaceView) this.second, (ActionRunnable) this.third);
                return;
            case 10:
                // Kind 10: records the startup error with the tracker and logs it under its
                // duration. The log text is the error message, or an empty string when null,
                // joined by a space with the failure code. The failure is then passed on on the UI
                // thread.
                StartupDispatcher startupDispatcher = (StartupDispatcher) this.first;
                StartupError startupError = (StartupError) this.second;
                TaskFailure failure = (TaskFailure) this.third;
                StartupTracker tracker = startupDispatcher.tracker;
                tracker.record(startupError);
                MainActivity mainActivity2 = tracker.activity;
                String startupMessage = startupError.message;
                if (startupMessage == null) {
                    startupMessage = "";
                }
                String messageText = Helpers.concat3(startupMessage, " ", failure.code);
                long duration = startupError.duration;
                mainActivity2.addLogEntry("STARTUP_MANAGER_ERROR", duration, messageText);
                mainActivity2.runOnUiThread(new DispatchTask2(mainActivity2, failure, 22));
                return;
            default:
                // Fetches the update metadata and reports a newer version, none, or the failure.
                UpdateManager outputHolder = (UpdateManager) this.first;
                // The executor is shut down in the outer finally however the check ends, so it
                // accepts no further tasks afterwards.
                ExecutorService updateExecutor = outputHolder.executor;
                Callback onUpdate = (Callback) this.second;
                Callback onError = (Callback) this.third;
                try {
                    // The inner try turns every Exception into an onError call, while the outer
                    // finally still runs after either callback.
                    try {
                        Context context = outputHolder.context;
                        // The update host can be set under "update_base" in the app's settings.
                        String updateBase = context.getSharedPreferences("sinalpremium_tv_connection", Context.MODE_PRIVATE).getString("update_base", "https://ota.example");
                        URLConnection urlConnection = UpdateManager.openConnection(updateBase + "/ota/update.php?action=metadata", "metadados");
                        InputStream inputStream = urlConnection.getInputStream();
                        inputStream.getClass();
                        Charset charset = Charsets.UTF_8;
                        // The body is read as UTF-8 through an 8192-character buffer, and the
                        // reader is closed on both the success and the failure path.
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
                        String body;
                        try {
                            body = CommonUtils.readText(bufferedReader);
                        } catch (Throwable th) {
                            Logger.closeFinally(bufferedReader, th);
                            throw th;
                        }
                        Logger.closeFinally(bufferedReader, null);
                        // versionCode, versionName and apkUrl are required, and JSONObject throws
                        // JSONException when any is missing. changelog and sha256 default to empty
                        // strings, and applicationId defaults to this app's package name.
                        JSONObject json = new JSONObject(body);
                        long versionCode = json.getLong("versionCode");
                        String versionName = json.getString("versionName");
                        versionName.getClass();
                        String apkUrl = json.getString("apkUrl");
                        apkUrl.getClass();
                        UpdateManager.validateUrl("apkUrl", apkUrl);
                        String changelog = json.optString("changelog");
                        changelog.getClass();
                        String rawSha256 = json.optString("sha256");
                        rawSha256.getClass();
                        // The hash is trimmed and lower-cased with Locale.US so the hex check
                        // below does not depend on the device locale.
                        String sha256 = StringUtils.trim(rawSha256).toString();
                        Locale locale = Locale.US;
                        locale.getClass();
                        String sha256Lower = sha256.toLowerCase(locale);
                        sha256Lower.getClass();
                        String packageName = json.optString("applicationId", context.getPackageName());
                        packageName.getClass();
                        String applicationId = StringUtils.trim(packageName).toString();
                        UpdateInfo updateInfo = new UpdateInfo(versionCode, versionName, apkUrl, changelog, sha256Lower, applicationId);
                        // Metadata naming a different application id is rejected with an
                        // IllegalArgumentException, which onError reports.
                        if (!applicationId.equals(context.getPackageName())) {
                            throw new IllegalArgumentException(("A atualização pertence a outro aplicativo (" + applicationId + ").").toString());
                        }
                        // An empty hash is accepted. A non-empty one must be exactly 64 lowercase
                        // hex characters, the hex length of a SHA-256 digest.
                        if (!StringUtils.isBlank(sha256Lower)) {
                            Pattern pattern = Pattern.compile("[0-9a-f]{64}");
                            pattern.getClass();
                            if (!pattern.matcher(sha256Lower).matches()) {
                                throw new IllegalArgumentException("SHA-256 inválido informado pelo servidor.");
                            }
                        }
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        packageInfo.getClass();
                        // On API 28 and later the long version code is read; older versions use
                        // the int versionCode field.
                        long installedVersion = Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
                        // onUpdate receives the info only when the server's versionCode is
                        // strictly greater than the installed one, and null otherwise, including
                        // when the versions are equal.
                        onUpdate.invoke(versionCode > installedVersion ? updateInfo : null);
                        return;
                    } catch (Exception e6) {
                        // onError receives the exception's simple class name and message, for
                        // example "IllegalArgumentException: SHA-256 inválido informado pelo
                        // servidor.".
                        String simpleName = e6.getClass().getSimpleName();
                        String errorMessage = e6.getMessage();
                        onError.invoke(simpleName + ": " + (errorMessage == null ? "" : errorMessage));
                        return;
                    }
                } finally {
                    updateExecutor.shutdown();
                }
        }
    }
}
