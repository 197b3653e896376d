/*
 * Deferred step of the home screen start-up or of a channel's program-guide load, picked by kind,
 * with four untyped arguments whose meaning depends on kind. Kind 0 takes a summary and the live,
 * movie and series lists, finishes the preload display, logs counts, warms up a live player once,
 * schedules focus and starts disk indexing on the repository executor. Other kinds take server
 * details and a channel, fetch programs on the calling thread, cache a successful result, and post
 * a result runnable to the UI thread. startedAt is the shared start time from which every logged
 * elapsed time is measured.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import java.util.List;

import online.sinalpremium.player.R;
import online.evsaza.tv.MainActivity;

public final class PreloadTask implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final Object first;
    public final Object fourth;
    public final Object second;
    /**
     * elapsedRealtime value from when the work began, used for logged durations and passed on to
     * the result runnables.
     */
    public final long startedAt;
    public final Object third;

    public PreloadTask(MainActivity activity, Object first, Object second, Object third, Object fourth, long startedAt, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.startedAt = startedAt;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                CatalogSummary summary = (CatalogSummary) first;
                List liveList = (List) second;
                List movieList = (List) third;
                List seriesList = (List) fourth;
                // Each required view is checked before use; a null one throws an
                // uninitialized-property exception naming it, stopping the rest of this step.
                activity.updateHomeCounts(summary);
                ProgressBar progressBar = activity.progressBar;
                if (progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preloadProgress");
                    throw null;
                }
                progressBar.setProgress(100);
                TextView titleView = activity.homeTitleText;
                if (titleView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preloadTitle");
                    throw null;
                }
                titleView.setText(activity.getString(R.string.preload_complete));
                TextView liveStatus = activity.plotText;
                if (liveStatus == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preloadLiveStatus");
                    throw null;
                }
                // Each status line says ready when its list is non-empty and loading otherwise, so
                // an empty list still reads as in progress.
                liveStatus.setText(!liveList.isEmpty() ? activity.getString(R.string.preload_ready_live) : activity.getString(R.string.preload_loading_live));
                TextView moviesStatus = activity.statusText;
                if (moviesStatus == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preloadMoviesStatus");
                    throw null;
                }
                moviesStatus.setText(!movieList.isEmpty() ? activity.getString(R.string.preload_ready_movies) : activity.getString(R.string.preload_loading_movies));
                TextView seriesStatus = activity.channelText;
                if (seriesStatus == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preloadSeriesStatus");
                    throw null;
                }
                seriesStatus.setText(!seriesList.isEmpty() ? activity.getString(R.string.preload_ready_series) : activity.getString(R.string.preload_loading_series));
                long elapsed = SystemClock.elapsedRealtime() - this.startedAt;
                int liveCount = liveList.size();
                int movieCount = movieList.size();
                int seriesCount = seriesList.size();
                // Logs the time since startedAt with the three counts, for example "tv=120
                // filmes=0 series=5".
                activity.addLogEntry("HOME_LIBERADA_CACHE", elapsed, Helpers.builderOf("tv=", liveCount, " filmes=", movieCount, " series=").append(seriesCount).toString());
                PlayerHolder playerHolder = activity.playerHolder;
                // The live player is created only when none exists yet and the live view is
                // present, so repeated runs do not replace a working player.
                if (((PlayerController) playerHolder.livePlayer) == null && activity.livePlayerView != null) {
                    long warmupStart = SystemClock.elapsedRealtime();
                    try {
                        PlayerController player = activity.createPlayer();
                        PlayerView playerView = activity.livePlayerView;
                        if (playerView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("livePlayerView");
                            throw null;
                        }
                        playerView.setPlayer(player);
                        playerHolder.livePlayer = player;
                        activity.addLogEntry("LIVE_PLAYER_ENGINE_READY", SystemClock.elapsedRealtime() - warmupStart, "sem stream");
                    } catch (Exception e) {
                        activity.addLogEntry("LIVE_PLAYER_ENGINE_WARMUP_ERROR", SystemClock.elapsedRealtime() - warmupStart, e.getClass().getSimpleName());
                    }
                }
                // Focus work is posted 120ms later on the main looper, after this run returns.
                new Handler(Looper.getMainLooper()).postDelayed(new FocusRunnable(activity, 21), 120L);
                long indexStart = SystemClock.elapsedRealtime();
                TaskExecutor iptvRepo = activity.getIptvRepo();
                ScreenFactory screenFactory = new ScreenFactory(activity, 28);
                // Loggers of kind 1 and 2 serve the disk count and disk error outcomes of the
                // indexing task.
                IndexLogger diskCountLogger = new IndexLogger(1, indexStart, activity);
                IndexLogger diskErrorLogger = new IndexLogger(2, indexStart, activity);
                iptvRepo.getClass();
                // Runs on the repository executor, off the calling thread. Both loggers share the
                // start time indexStart.
                iptvRepo.executor.execute(new MultiTaskRunnable(screenFactory, iptvRepo, diskCountLogger, diskErrorLogger, 6));
                return;
            // Every kind other than 0 loads the program guide for one channel.
            default:
                MainActivity mainActivity = this.activity;
                String baseUrl = (String) first;
                String username = (String) second;
                String password = (String) third;
                LiveChannel channel = (LiveChannel) fourth;
                Object result;
                // Any Throwable from the fetch is wrapped in Failure and becomes null below. The UI
                // thread still gets a result, with null on failure.
                try {
                    result = StreamResolver.fetchPrograms((StreamResolver) mainActivity.seriesBackoff.getValue(), baseUrl, username, password, channel.streamId);
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                // A Failure is turned into null, so everything below works with either programs or
                // null.
                ProgramCacheSnapshot epgResult = result instanceof Failure ? null : (ProgramCacheSnapshot) result;
                if (epgResult != null) {
                    // Only successful results are cached, under a key joining base URL and
                    // username with a pipe, such as "base|user".
                    EpgCache.savePrograms((EpgCache) mainActivity.cacheProvider2.getValue(), baseUrl + "|" + username, epgResult);
                }
                // Kinds 2 and 3 fetch the fullscreen banner (3 when the user asked for it).
                mainActivity.runOnUiThread(kind >= 2 ? new StreamClickRunnable(epgResult, mainActivity, channel, this.startedAt, kind == 3)
                        : new ProgramResultRunnable(epgResult, mainActivity, channel, this.startedAt, 0));
                return;
        }
    }
}
