/*
 * Holds a kind code and four untyped references, which each method casts to its own types.
 * selectTracks builds track candidates, onRetry restarts a movie, and invoke runs an update check
 * for kind 2 or clears the diagnostics report for any other kind. The four-argument constructor
 * builds the retry form with kind 1. The five-argument one takes any kind and objects, so callers
 * must pass the types the invoked method casts to.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.ExecutorService;

import online.sinalpremium.player.R;
import online.evsaza.tv.MainActivity;

/**
 * Ação multiuso: o comportamento de {@link #execute()} depende de {@code kind};
 * os demais métodos usam os argumentos guardados pelo construtor.
 */
public final class PlayerActionTask implements TileProvider, TriCallback, ActionCallback {
    public final int kind;
    public final Object activity;
    public final Object argument;
    public final Object payload;
    public final Object extra;

    /**
     * Argument order differs from field order: the URL goes to argument, the MovieInfo to payload
     * and the controller to extra, which is where onRetry reads them.
     */
    public PlayerActionTask(MainActivity activity, MovieInfo entry, PlayerController player, String streamUrl) {
        kind = 1;
        this.activity = activity;
        this.payload = entry;
        this.extra = player;
        this.argument = streamUrl;
    }

    /**
     * Gives each format in the row a TrackCandidate flagged as within or over a pixel budget. The
     * budget is the pixel count of the smallest format that still covers the viewport. The
     * viewport size comes from the Point in extra when present, and otherwise from the style.
     */
    @Override
    public ImmutableList selectTracks(int index, TileRowSpec tileRowSpec, int[] formatSupport) {
        TileStyle style = (TileStyle) activity;
        String selector = (String) argument;
        int[] flags = (int[]) payload;
        Point supportedTracks = (Point) extra;
        int desiredHeight = flags[index];
        int effectiveWidth = supportedTracks != null ? supportedTracks.x : style.viewportWidth;
        int effectiveHeight = supportedTracks != null ? supportedTracks.y : style.viewportHeight;
        boolean includeSecondary = style.viewportOrientationMayChange;
        // Menor número de pixels entre as faixas que ainda cobrem o viewport (com 2% de tolerância)
        int bestWidthLimit;
        // A side of Integer.MAX_VALUE means there is no viewport limit, so every format fits the
        // budget.
        if (effectiveWidth == Integer.MAX_VALUE || effectiveHeight == Integer.MAX_VALUE) {
            bestWidthLimit = Integer.MAX_VALUE;
        } else {
            int bestPixels = Integer.MAX_VALUE;
            for (int i = 0; i < tileRowSpec.length; i++) {
                TrackFormat spec = tileRowSpec.formats[i];
                if (spec.width <= 0 || spec.height <= 0) continue;
                // When the orientation may change and the format's orientation differs from the
                // viewport's, the target is swapped. A 720x1280 format is then matched against a
                // 720x1280 target rather than 1280x720.
                boolean moreWantedPortrait = includeSecondary
                        && (spec.width > spec.height) != (effectiveWidth > effectiveHeight);
                int wantWidth = moreWantedPortrait ? effectiveHeight : effectiveWidth;
                int wantHeight = moreWantedPortrait ? effectiveWidth : effectiveHeight;
                Point widthBasedTarget;
                // Scales the viewport to the format's aspect ratio. For a 1920x1080 format in a
                // 1280x720 viewport, 1920*720 equals 1080*1280, so the target is 1280 by
                // ceil(1080*1280/1920) = 720.
                if (spec.width * wantHeight >= spec.height * wantWidth) {
                    widthBasedTarget = new Point(wantWidth, DisplayUtils.ceilDivide(spec.height * wantWidth, spec.width));
                } else {
                    widthBasedTarget = new Point(DisplayUtils.ceilDivide(spec.width * wantHeight, spec.height), wantHeight);
                }
                int pixels = spec.width * spec.height;
                // A format qualifies if it reaches 98% of the target, truncated, which is 1254x705
                // here. 1920x1080 and 1280x720 qualify while 854x480 does not, so the budget
                // becomes 1280*720 = 921600. If nothing qualifies, the budget stays
                // Integer.MAX_VALUE.
                if (spec.width >= (int) (widthBasedTarget.x * 0.98F)
                        && spec.height >= (int) (widthBasedTarget.y * 0.98F)
                        && pixels < bestPixels) {
                    bestPixels = pixels;
                }
            }
            bestWidthLimit = bestPixels;
        }
        ImmutableList.Builder groupValue = ImmutableList.builder();
        for (int i = 0; i < tileRowSpec.length; i++) {
            TrackFormat spec = tileRowSpec.formats[i];
            // A side of -1 marks an unknown size, which fits only when there is no limit. With the
            // 921600 budget, 854x480 fits and 1920x1080 does not.
            int pixels = spec.width != -1 && spec.height != -1 ? spec.width * spec.height : -1;
            boolean fitsBudget = bestWidthLimit == Integer.MAX_VALUE || (pixels != -1 && pixels <= bestWidthLimit);
            groupValue.add(new TrackCandidate(index, tileRowSpec, i, style,
                    formatSupport[i], selector, desiredHeight, fitsBudget));
        }
        return groupValue.build();
    }

    /**
     * Acts only while the movie player screen is showing and this task's controller is still the
     * current movie player; otherwise it resets the movie recovery tracker. position, reason and
     * status must be a Long, a String and an Integer. They are unboxed before the try, so a null
     * or a wrong type escapes this method.
     */
    @Override
    public void onRetry(Object position, Object reason, Object status) {
        MainActivity activity = (MainActivity) this.activity;
        MovieInfo args = (MovieInfo) payload;
        PlayerController action = (PlayerController) extra;
        String streamUrl = (String) argument;
        long first = (Long) position;
        String second = (String) reason;
        int third = (Integer) status;
        activity.addLogEntry("MOVIE_RETRY", 0L,
                "streamId=" + args.streamId + " motivo=" + second + " tentativa=" + third + " posicaoMs=" + first);
        int streamId = args.streamId;
        PlaybackRecoveryTimer tracker = activity.analyticsTracker;
        ContentType2 currentType = activity.playerState.screen;
        ContentType3 key = ContentType3.MOVIE;
        boolean isValid = currentType == ContentType2.MOVIE_PLAYER
                && activity.epgLoader == MediaKind2.MOVIE
                && (PlayerController) activity.playerHolder.moviePlayer == action;
        if (!isValid) {
            tracker.reset(key);
            return;
        }
        try {
            // Progress is saved before stop and clearMediaItems change the player.
            activity.saveWatchProgress();
            action.stop();
            action.clearMediaItems();
            action.setMediaItem(MediaUrlEncoder.fromUri(streamUrl));
            if (first > 0L) {
                action.seekTo(first);
            }
            action.prepare();
            action.setPlayWhenReady(true);
            activity.moviePosition = SystemClock.elapsedRealtime();
            activity.addLogEntry("MOVIE_POSITION_RESTORED", 0L, "streamId=" + streamId + " posicaoMs=" + first);
            // The timeout is scheduled under the movie key, with handlers bound to the same
            // controller, stream id and URL.
            tracker.scheduleTimeout(
                    key,
                    new TaskRunnable(action, 3),
                    new Checks(28),
                    new MovieRecoveryHandler(activity, streamId, streamUrl, action));
        } catch (Exception e) {
            // On any failure the tracker is reset and only the exception's class name is logged.
            tracker.reset(key);
            activity.addLogEntry("MOVIE_RECOVERY_FAILED", 0L, "streamId=" + streamId + " erro=" + e.getClass().getSimpleName());
            Toast.makeText(activity, R.string.movie_player_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Kind 2 disables the button and queues the update check on the UpdateManager's executor,
     * returning before the check finishes. Any other kind clears the system_diagnostics
     * preferences and resets the bar and both texts.
     */
    @Override
    public Object invoke() {
        switch (kind) {
            case 2: {
                PatternWrapper activity = (PatternWrapper) this.activity;
                TextView channelName = (TextView) argument;
                MainActivity btnRetry = (MainActivity) payload;
                ProgressBar progressBar = (ProgressBar) extra;
                Object buttonView = activity.pattern;
                // If the button was never set, throwLateinitNotInitialized runs before any view
                // changes.
                if (buttonView == null) {
                    CommonUtils.throwLateinitNotInitialized("verify");
                    throw null;
                }
                ((Button) buttonView).setEnabled(false);
                channelName.setText("Consultando o servidor de atualizações...");
                UpdateManager diagnostics = new UpdateManager(btnRetry, 5);
                CategoryLoader categoryLoader = new CategoryLoader(btnRetry, activity, channelName, progressBar, 0);
                ErrorCallback errorCallback = new ErrorCallback(btnRetry, activity, channelName, 1);
                diagnostics.executor.execute(
                        new BackgroundTask(diagnostics, categoryLoader, errorCallback, 11));
                return UnitValue.INSTANCE;
            }
            default: {
                MainActivity activity = (MainActivity) this.activity;
                ProgressBar statusText = (ProgressBar) argument;
                TextView updateButton = (TextView) payload;
                TextView parent = (TextView) extra;
                activity.getSharedPreferences("system_diagnostics", Context.MODE_PRIVATE).edit().clear().apply();
                statusText.setProgress(0);
                updateButton.setText("Relatório do sistema limpo");
                parent.setText("Relatório do sistema limpo. Selecione EXECUTAR DIAGNÓSTICO para iniciar um novo teste. O histórico técnico do player foi preservado.");
                return UnitValue.INSTANCE;
            }
        }
    }

    public PlayerActionTask(Object activity, Object argument, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.argument = argument;
        this.payload = payload;
        this.extra = extra;
    }
}
