/*
 * A single callback object with six untyped slots, whose behavior depends on kind. Kind 0 comes
 * from the episode constructor and serves onRetry: it logs the retry, rebuilds the episode player
 * at the saved position if the same player is still showing that episode, and arms a new episode
 * timeout. Kinds 1 and 2 come from the diagnostic constructor and serve invoke: they lock the
 * start button, reset the progress views and hand a task to the activity's background executor.
 * Kind 3 comes from the recovery constructor; it makes invoke ask the recovery timer for a retry
 * and report failure if none is granted.
 */
package unnamed;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import online.sinalpremium.player.R;
import online.evsaza.tv.MainActivity;
import kotlin.Unit;

public final class DeferredAction
        implements RetryListener, ActionCallback {

    /**
     * In invoke, kind 1 and kind 2 each select a diagnostic branch, and any other value selects
     * the retry branch. Each constructor puts different types into the slots below, so a slot's
     * name does not describe its content in every branch.
     */
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object fifth;
    public final Object third;
    public final Object fourth;

    /**
     * Sets kind to 3. invoke later reads the delay supplier from second, the payload from fifth,
     * the retry listener from third and the failure callback from fourth.
     */
    public DeferredAction(PlaybackRecoveryTimer timer, ContentType3 recoveryKind, ActionCallback delaySupplier,
                          String payload, RetryCallback retryCallback, Callback failureCallback) {
        this.kind = 3;
        this.owner = timer;
        this.first = recoveryKind;
        this.second = delaySupplier;
        this.fifth = payload;
        this.third = retryCallback;
        this.fourth = failureCallback;
    }

    /**
     * The caller passes kind 1 or 2, and the slot order must match the casts in that branch of
     * invoke. For example, kind 1 expects a Button in second and a ProgressBar in third, while
     * kind 2 expects a ProgressBar in second and a LinkedHashMap in fifth.
     */
    public DeferredAction(PatternWrapper first, View second, View third, TextView fourth, Object fifth,
                          MainActivity owner, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.owner = owner;
    }

    /**
     * Sets kind to 0. onRetry casts the slots back in this order: activity, details, season,
     * episode, controller, URL.
     */
    public DeferredAction(MainActivity activity,
                          SeriesDetails details, Season season, SeriesEpisode episode,
                          PlayerController newController, String extractedUrl) {
        this.kind = 0;
        this.owner = activity;
        this.first = details;
        this.second = season;
        this.third = episode;
        this.fourth = newController;
        this.fifth = extractedUrl;
    }

    @Override
    public void onRetry(Object position, Object reasonText, Object attemptNumber) {
        MainActivity activity = (MainActivity) owner;
        SeriesDetails details = (SeriesDetails) first;
        Season season = (Season) second;
        SeriesEpisode episode = (SeriesEpisode) third;
        PlayerController controller = (PlayerController) fourth;
        String streamUrl = (String) fifth;
        long positionMs = (Long) position;
        String reason = (String) reasonText;
        int attempt = (Integer) attemptNumber;
        int seriesId = details.seriesId;
        int seasonNumber = season.number;
        String episodeId = episode.id;
        activity.addLogEntry(
                "EPISODE_RETRY",
                0L,
                new StringBuilder()
                        .append("seriesId=").append(seriesId)
                        .append(" season=").append(seasonNumber)
                        .append(" episodeId=").append(episodeId)
                        .append(" motivo=").append(reason)
                        .append(" tentativa=").append(attempt)
                        .append(" posicaoMs=").append(positionMs)
                        .toString()
        );
        int seriesId2 = details.seriesId;
        PlaybackRecoveryTimer tracker = activity.analyticsTracker;
        // Recovery only runs while the series player screen is up, the loader is in episode mode
        // and the activity still holds the controller this action was built with. Otherwise the
        // episode timer is only reset and the player is left untouched.
        if (activity.playerState.screen == ContentType2.SERIES_PLAYER
                && activity.epgLoader == MediaKind2.EPISODE
                && activity.playerHolder.moviePlayer == controller) {
            try {
                // Watch progress is saved before the controller is stopped and its items cleared.
                activity.saveWatchProgress();
                PlayerController controller2 = controller;
                controller2.stop();
                controller2.clearMediaItems();
                controller2.setMediaItem(MediaUrlEncoder.fromUri(streamUrl));
                // A position of 0 or less skips the seek, so the rebuilt item starts from its
                // beginning.
                if (positionMs > 0L) {
                    controller2.seekTo(positionMs);
                }
                controller2.prepare();
                controller2.setPlayWhenReady(true);
                // moviePosition receives the elapsed-realtime clock at restart, not a media
                // position.
                activity.moviePosition = SystemClock.elapsedRealtime();
                activity.addLogEntry(
                        "EPISODE_POSITION_RESTORED",
                        0L,
                        new StringBuilder()
                                .append("seriesId=").append(seriesId2)
                                .append(" season=").append(seasonNumber)
                                .append(" episodeId=").append(episodeId)
                                .append(" posicaoMs=").append(positionMs)
                                .toString()
                );
                // Arms a new episode timeout with a task built from this controller and a recovery
                // handler built from the activity and the episode's ids.
                tracker.scheduleTimeout(
                        ContentType3.EPISODE,
                        new TaskRunnable(controller, 4),
                        new Checks(28),
                        new EpisodeRecoveryHandler(activity, seriesId2, seasonNumber, episodeId)
                );
            } catch (Exception exception) {
                // Any exception during the rebuild clears the episode timer, logs the exception's
                // simple class name and shows a long error toast.
                tracker.reset(ContentType3.EPISODE);
                String exceptionName = exception.getClass().getSimpleName();
                activity.addLogEntry(
                        "EPISODE_RECOVERY_FAILED",
                        0L,
                        new StringBuilder()
                                .append("seriesId=").append(seriesId2)
                                .append(" season=").append(seasonNumber)
                                .append(" episodeId=").append(episodeId)
                                .append(" erro=").append(exceptionName)
                                .toString()
                );
                Toast.makeText(activity, R.string.series_player_error, Toast.LENGTH_LONG).show();
            }
        } else {
            tracker.reset(ContentType3.EPISODE);
        }
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1: {
                PatternWrapper button = (PatternWrapper) first;
                Button wrapper = (Button) second;
                ProgressBar container = (ProgressBar) third;
                TextView messageView = (TextView) fourth;
                TextView iconView = (TextView) fifth;
                MainActivity mainActivity = (MainActivity) owner;
                // If throwUninitializedPropertyAccessException returns, throw null still raises a NullPointerException.
                Object execObj = button.pattern;
                if (execObj == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("execute");
                    throw null;
                }
                ((Button) execObj).setEnabled(false);
                // Both the execute button and the second button are disabled before the task is
                // queued. The result callback receives both buttons.
                wrapper.setEnabled(false);
                container.setProgress(0);
                messageView.setText("0% • Preparando diagnóstico");
                iconView.setText("Executando testes reais na TV...\nNão feche o aplicativo.");
                ProgressTextUpdater progressCallback = new ProgressTextUpdater(container, messageView, 1);
                DiagnosticCallback resultCallback = new DiagnosticCallback(iconView, container, messageView, button, wrapper);
                // The tests run on the background executor, and the progress and result callbacks
                // get the views they update.
                mainActivity.backgroundExecutor.execute(new BackgroundTask(mainActivity, progressCallback, resultCallback, 5));
                break;
            }
            case 2: {
                PatternWrapper button = (PatternWrapper) first;
                ProgressBar holder = (ProgressBar) second;
                TextView statusView = (TextView) third;
                TextView iconView = (TextView) fourth;
                LinkedHashMap resultsMap = (LinkedHashMap) fifth;
                MainActivity mainActivity = (MainActivity) owner;
                Object execObj = button.pattern;
                if (execObj == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("execute");
                    throw null;
                }
                ((Button) execObj).setEnabled(false);
                holder.setProgress(0);
                statusView.setText("0% • Preparando diagnóstico");
                iconView.setText("Medição em andamento...\nNão feche o aplicativo.");
                // Before a new measurement, every result row is reset to a dash and a waiting
                // label in a muted gray, rgb(169, 184, 204).
                Collection rows = resultsMap.values();
                Iterator it = rows.iterator();
                while (it.hasNext()) {
                    ThreeTextRow rowHolder = (ThreeTextRow) it.next();
                    TextView label = (TextView) rowHolder.second;
                    TextView valueView = (TextView) rowHolder.third;
                    label.setText("—");
                    valueView.setText("Aguardando");
                    valueView.setTextColor(Color.rgb(169, 184, 204));
                }
                ProgressTextUpdater progressCallback = new ProgressTextUpdater(holder, statusView, 0);
                ChannelInfoUpdater panelCallback = new ChannelInfoUpdater(resultsMap, mainActivity);
                DiagnosticsResultCallback resultCallback = new DiagnosticsResultCallback(holder, statusView, iconView, mainActivity, button);
                // The runnable gets three callbacks: progress text, per-row updates through the
                // results map, and the final result.
                mainActivity.backgroundExecutor.execute(new MultiTaskRunnable(mainActivity, progressCallback, panelCallback, resultCallback, 3));
                break;
            }
            default: {
                PlaybackRecoveryTimer tracker = (PlaybackRecoveryTimer) owner;
                ContentType3 kind = (ContentType3) first;
                ActionCallback callback = (ActionCallback) second;
                String payload = (String) fifth;
                RetryListener runnable = (RetryListener) third;
                Callback errorHandler = (Callback) fourth;
                // The delay supplier is called at invoke time. Its result is read as any Number
                // and narrowed to long.
                long delayMs = ((Number) callback.invoke()).longValue();
                boolean success = tracker.tryRetry(kind, delayMs, payload, runnable);
                // When tryRetry returns false, the failure callback receives the same payload.
                if (!success) {
                    errorHandler.invoke(payload);
                }
                break;
            }
        }
        // Every branch returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
