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

/**
 * Runnable with two modes chosen by kind. The four Object slots are cast differently in each mode,
 * so the constructor arguments must match the types that kind expects.
 */
public final class PreloadTask implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final Object first;
    public final Object fourth;
    public final Object second;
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
        int kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                // Mode 0 expects a CatalogSummary and then the live, movie and series lists, in
                // that order. Any other types throw ClassCastException.
                CatalogSummary summary = (CatalogSummary) first;
                List list = (List) second;
                List list2 = (List) third;
                List list3 = (List) fourth;
                MainActivity activity = this.activity;
                activity.updateHomeCounts(summary);
                ProgressBar progressBar = activity.progressBar;
                // Every null view check here ends in throw null. A missing view therefore aborts
                // the run before the player warm-up and the background indexing below.
                if (progressBar == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preloadProgress");
                    throw null;
                }
                progressBar.setProgress(100);
                TextView textView = activity.homeTitleText;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preloadTitle");
                    throw null;
                }
                textView.setText(activity.getString(R.string.preload_complete));
                TextView textView2 = activity.plotText;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preloadLiveStatus");
                    throw null;
                }
                // An empty list shows the loading text and a non-empty list shows the ready text.
                // Movies and series follow the same rule.
                textView2.setText(!list.isEmpty() ? activity.getString(R.string.preload_ready_live) : activity.getString(R.string.preload_loading_live));
                TextView textView3 = activity.statusText;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preloadMoviesStatus");
                    throw null;
                }
                textView3.setText(!list2.isEmpty() ? activity.getString(R.string.preload_ready_movies) : activity.getString(R.string.preload_loading_movies));
                TextView textView4 = activity.channelText;
                if (textView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preloadSeriesStatus");
                    throw null;
                }
                textView4.setText(!list3.isEmpty() ? activity.getString(R.string.preload_ready_series) : activity.getString(R.string.preload_loading_series));
                // The startedAt and now values are both elapsedRealtime readings, so the
                // difference is milliseconds. For example, 10000 to 12500 gives 2500.
                long elapsedRealtime = SystemClock.elapsedRealtime() - this.startedAt;
                int size = list.size();
                int size2 = list2.size();
                int size3 = list3.size();
                activity.addLogEntry("HOME_LIBERADA_CACHE", elapsedRealtime, Helpers.builderOf("tv=", size, " filmes=", size2, " series=").append(size3).toString());
                PlayerHolder playerHolder = activity.playerHolder;
                // The player is created only when none is held and the live view exists. A
                // creation failure is logged rather than thrown, so the preload still completes.
                if (((PlayerController) playerHolder.livePlayer) == null && activity.livePlayerView != null) {
                    long elapsedRealtime2 = SystemClock.elapsedRealtime();
                    try {
                        PlayerController createPlayer = activity.createPlayer();
                        PlayerView playerView = activity.livePlayerView;
                        if (playerView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("livePlayerView");
                            throw null;
                        }
                        playerView.setPlayer(createPlayer);
                        // The holder is set only after the view accepts the player. A failed
                        // attach leaves it null, and the next run tries again.
                        playerHolder.livePlayer = createPlayer;
                        activity.addLogEntry("LIVE_PLAYER_ENGINE_READY", SystemClock.elapsedRealtime() - elapsedRealtime2, "sem stream");
                    } catch (Exception e) {
                        activity.addLogEntry("LIVE_PLAYER_ENGINE_WARMUP_ERROR", SystemClock.elapsedRealtime() - elapsedRealtime2, e.getClass().getSimpleName());
                    }
                }
                // Posted to the main looper to run 120 ms later instead of inline.
                new Handler(Looper.getMainLooper()).postDelayed(new FocusRunnable(activity, 21), 120L);
                long elapsedRealtime3 = SystemClock.elapsedRealtime();
                TaskExecutor iptvRepo = activity.getIptvRepo();
                ScreenFactory screenFactory = new ScreenFactory(activity, 28);
                IndexLogger indexLogger = new IndexLogger(1, elapsedRealtime3, activity);
                IndexLogger indexLogger2 = new IndexLogger(2, elapsedRealtime3, activity);
                iptvRepo.getClass();
                // Runs on the repository executor, off the calling thread. Both loggers share the
                // start time elapsedRealtime3.
                iptvRepo.executor.execute(new MultiTaskRunnable(screenFactory, iptvRepo, indexLogger, indexLogger2, 6));
                return;
            default:
                MainActivity activity2 = this.activity;
                // In the other mode, the slots are base URL, username, password and a LiveChannel.
                String baseUrl = (String) first;
                String username = (String) second;
                String password = (String) third;
                LiveChannel channel = (LiveChannel) fourth;
                Object result;
                // Any Throwable from the fetch is wrapped in Failure and becomes null below. The UI
                // thread still gets a result, with null on failure.
                try {
                    result = StreamResolver.fetchPrograms((StreamResolver) activity2.seriesBackoff.getValue(), baseUrl, username, password, channel.streamId);
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                ProgramCacheSnapshot epgResult = result instanceof Failure ? null : (ProgramCacheSnapshot) result;
                if (epgResult != null) {
                    // The cache key joins base URL and username with "|". For example, "srv" and
                    // "u1" give "srv|u1".
                    EpgCache.savePrograms((EpgCache) activity2.cacheProvider2.getValue(), baseUrl + "|" + username, epgResult);
                }
                // Kinds 2 and 3 fetch the fullscreen banner (3 when the user asked for it).
                activity2.runOnUiThread(kind >= 2 ? new StreamClickRunnable(epgResult, activity2, channel, this.startedAt, kind == 3)
                        : new ProgramResultRunnable(epgResult, activity2, channel, this.startedAt, 0));
                return;
        }
    }
}
