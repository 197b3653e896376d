/*
 * Packs an owner object, a payload and an integer kind into one Runnable, so a single class can
 * carry many different deferred actions. When run() executes, it switches on kind, casts owner and
 * payload to the types that branch expects, and carries out the action. The branches cover several
 * areas: forwarding player events, audio-route updates, reconciling playback state, reporting
 * platform media metrics, and many steps of the main activity's UI (search, alert and activation
 * dialogs, preload progress, login failure, update prompts). Some branches schedule further work:
 * kind 4 posts a kind 5 task to a handler, and kind 12 hands its result to runOnUiThread. Every
 * caller must pair a kind with the owner and payload types that branch casts to, or run() fails
 * with ClassCastException.
 */
package unnamed;

import android.view.WindowManager;
import android.graphics.Typeface;
import android.view.Gravity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;

import online.sinalpremium.player.R;
import online.evsaza.tv.MainActivity;

/**
 * A tagged Runnable: nothing is decided at construction, and all behaviour is chosen in run() from
 * kind. Instances are immutable, so the same task can be posted or run more than once and repeats
 * the same action each time.
 */
public final class DispatchTask2 implements Runnable {
    /**
     * Selects the branch of run(). Values 0 to 28 have their own cases, and any other value falls
     * through to the default branch, which treats owner as an ItemSelector.
     */
    public final int kind;
    /**
     * The receiver of the action. Its runtime type depends on kind, for example MainActivity,
     * RouteHolder or MetricsReporter, and each branch casts it without checking.
     */
    public final Object owner;
    /**
     * The argument handed to the owner. Several branches treat it as non-null without checking,
     * for example the AudioDeviceInfo in kind 5 and the StartupError read by updatePreloadStatus.
     */
    public final Object payload;

    /**
     * The parameter order is owner, payload, kind, which differs from the field order. Kind 4, for
     * instance, builds new DispatchTask2(route, routedDevice, 5) to post its follow-up.
     */
    public DispatchTask2(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Builds and shows the activation and sales dialog for kind 16. The owner must be a
     * MainActivity and the payload an AppRouter or null. A null payload only removes the
     * subscription line; the title, sales box and close button are still shown.
     */
    private final void showActivationDialog() {
        MainActivity activity = (MainActivity) this.owner;
        AppRouter plan = (AppRouter) this.payload;
        // The same blue accent is used for the title, the outer border, the sales heading, the
        // close button border and its focus highlight, so one change here recolours all of them.
        int accentColor = Color.rgb(0, 123, 255);
        int bg = Color.rgb(2, 6, 15);
        int panelColor = Color.rgb(11, 28, 52);
        int mutedTextColor = Color.rgb(169, 184, 204);
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(true);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // Sizes go through dpToPx, so the 30 and 24 dp paddings scale with screen density rather
        // than being raw pixels.
        root.setPadding(activity.dpToPx(30), activity.dpToPx(24), activity.dpToPx(30), activity.dpToPx(24));
        root.setBackground(MainActivity.createRoundedDrawable(activity, bg, accentColor, 2, 22));
        root.addView(MainActivity.createLabel(23.0f, accentColor, "ATIVAÇÃO E VENDAS", activity, true));
        String accessLabel;
        // The remaining-time text comes from the static SubscriptionAlertPrefs.remainingTime using
        // the plan. A null plan skips that call and leaves accessLabel null, which the next check
        // treats as having nothing to show.
        if (plan != null) {
            activity.getAlertPrefs();
            accessLabel = SubscriptionAlertPrefs.remainingTime(plan);
        } else {
            accessLabel = null;
        }
        // The subscription line is added only when the label is non-null and not blank, so an
        // empty or whitespace result leaves no empty "Sua assinatura:" row.
        if (accessLabel != null && !StringUtils.isBlank(accessLabel)) {
            TextView subscriptionView = MainActivity.createLabel(14.0f, -1, "Sua assinatura: ".concat(accessLabel), activity, true);
            subscriptionView.setPadding(0, activity.dpToPx(10), 0, 0);
            root.addView(subscriptionView);
        }
        TextView subtitle = MainActivity.createLabel(14.0f, mutedTextColor, "Olá, quero ativar ou renovar meu plano.", activity, false);
        subtitle.setPadding(0, activity.dpToPx(12), 0, 0);
        subtitle.setMaxLines(3);
        // MATCH_PARENT width together with setMaxLines(3) lets the subtitle wrap across the dialog
        // width and keeps it from growing past three lines.
        root.addView(subtitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout salesBox = new LinearLayout(activity);
        salesBox.setOrientation(LinearLayout.VERTICAL);
        salesBox.setGravity(Gravity.CENTER);
        salesBox.setPadding(activity.dpToPx(22), activity.dpToPx(16), activity.dpToPx(22), activity.dpToPx(16));
        // The sales panel uses a darker fill and a thinner, different-coloured border than the
        // root, so it reads as a nested card inside the dialog.
        salesBox.setBackground(MainActivity.createRoundedDrawable(activity, panelColor, Color.rgb(34, 95, 168), 1, 15));
        salesBox.addView(MainActivity.createLabel(13.0f, accentColor, "EQUIPE DE VENDAS", activity, true));
        TextView salesContactView = MainActivity.createLabel(14.0f, -1, "Vendas: A CONFIGURAR", activity, false);
        salesContactView.setPadding(0, activity.dpToPx(12), 0, 0);
        salesBox.addView(salesContactView);
        TextView supportContactView = MainActivity.createLabel(14.0f, -1, "Atendimento: A CONFIGURAR", activity, false);
        supportContactView.setPadding(0, activity.dpToPx(9), 0, 0);
        salesBox.addView(supportContactView);
        TextView salesNoteView = MainActivity.createLabel(12.0f, mutedTextColor, "A CONFIGURAR", activity, false);
        salesNoteView.setPadding(0, activity.dpToPx(12), 0, 0);
        salesBox.addView(salesNoteView);
        // The top margin goes on the layout params rather than as padding, so the gap appears
        // outside the panel's rounded background.
        LinearLayout.LayoutParams salesBoxParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        salesBoxParams.topMargin = activity.dpToPx(16);
        root.addView(salesBox, salesBoxParams);
        Button closeButton = new Button(activity);
        closeButton.setText("ENTENDI");
        closeButton.setTextSize(14.0f);
        closeButton.setAllCaps(true);
        // Making the button focusable lets it take focus from a key-driven input such as a remote;
        // FocusHighlightListener reacts to those focus changes with the accent colour.
        closeButton.setFocusable(true);
        closeButton.setTextColor(Color.WHITE);
        closeButton.setTypeface(closeButton.getTypeface(), Typeface.BOLD);
        closeButton.setBackground(MainActivity.createRoundedDrawable(activity, Color.rgb(6, 59, 120), accentColor, 1, 12));
        // The click listener is handed the dialog itself, so pressing the button acts on this
        // dialog instance.
        closeButton.setOnClickListener(new DismissClickListener(dialog, 5));
        closeButton.setOnFocusChangeListener(new FocusHighlightListener(true, accentColor, activity));
        // Fixed 220 by 48 dp, independent of text length, so the button keeps its size across
        // labels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(activity.dpToPx(220), activity.dpToPx(48));
        params.topMargin = activity.dpToPx(18);
        root.addView(closeButton, params);
        dialog.setContentView(root);
        // The on-show listener is given the close button, tying the focus handling after show() to
        // that view.
        dialog.setOnShowListener(new DialogShowFocusListener(closeButton, 2));
        // Window settings are applied after show(). getWindow() can return null, so each setting
        // is guarded.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // A fully transparent ColorDrawable (ARGB 0) replaces the default window background,
            // so only the rounded root background is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setDimAmount(0.82f);
            // FLAG_DIM_BEHIND makes the 0.82 dim amount take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT: the width is fixed at 570 dp and the
            // height follows the content.
            window.setLayout(activity.dpToPx(570), -2);
            window.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Mirrors a StartupError payload into the preload screen for kind 19. It sets the progress bar
     * and title from progress and message, then sets the three status labels from the ordinal of
     * state. Each view is null-checked first, and a missing view never reaches setText: the helper
     * call is followed by throw null.
     */
    private final void updatePreloadStatus() {
        MainActivity owner = (MainActivity) this.owner;
        StartupError startupError = (StartupError) this.payload;
        int progress = startupError.progress;
        ProgressBar progressBar = owner.progressBar;
        if (progressBar == null) {
            CoreUtils.throwUninitializedProperty("preloadProgress");
            throw null;
        }
        // Progress is passed through MathUtils.clamp with bounds 0 and 100 both here and in the
        // title text, so the bar and the percentage shown come from the same call.
        progressBar.setProgress(MathUtils.clamp(progress, 0, 100));
        TextView titleView = owner.homeTitleText;
        if (titleView == null) {
            CoreUtils.throwUninitializedProperty("preloadTitle");
            throw null;
        }
        // The preload_stage_progress format receives two arguments: the stage message and the
        // clamped progress as an Integer.
        titleView.setText(owner.getString(R.string.preload_stage_progress, startupError.message, Integer.valueOf(MathUtils.clamp(progress, 0, 100))));
        // The branch depends only on ordinal position. Reordering or inserting constants in the
        // state enum silently changes which texts appear, and an ordinal above 11 reaches
        // Checks.unreachable.
        switch (startupError.state.ordinal()) {
            // Ordinals 0 to 2 share one row of texts: authenticating, server waiting and catalog
            // waiting.
            case 0:
            case 1:
            case 2: {
                TextView liveStatusView = owner.plotText;
                if (liveStatusView == null) {
                    CoreUtils.throwUninitializedProperty("preloadLiveStatus");
                    throw null;
                }
                liveStatusView.setText(owner.getString(R.string.preload_stage_authenticating));
                TextView moviesStatusView = owner.statusText;
                if (moviesStatusView == null) {
                    CoreUtils.throwUninitializedProperty("preloadMoviesStatus");
                    throw null;
                }
                moviesStatusView.setText(owner.getString(R.string.preload_stage_server_waiting));
                TextView seriesStatusView = owner.channelText;
                if (seriesStatusView == null) {
                    CoreUtils.throwUninitializedProperty("preloadSeriesStatus");
                    throw null;
                }
                seriesStatusView.setText(owner.getString(R.string.preload_stage_catalog_waiting));
                return;
            }
            // Ordinal 3 marks the account as ready while the server label moves to connecting and
            // the catalog still waits.
            case 3: {
                TextView liveStatusView = owner.plotText;
                if (liveStatusView == null) {
                    CoreUtils.throwUninitializedProperty("preloadLiveStatus");
                    throw null;
                }
                liveStatusView.setText(owner.getString(R.string.preload_stage_account_ready));
                TextView moviesStatusView = owner.statusText;
                if (moviesStatusView == null) {
                    CoreUtils.throwUninitializedProperty("preloadMoviesStatus");
                    throw null;
                }
                moviesStatusView.setText(owner.getString(R.string.preload_stage_connecting));
                TextView seriesStatusView = owner.channelText;
                if (seriesStatusView == null) {
                    CoreUtils.throwUninitializedProperty("preloadSeriesStatus");
                    throw null;
                }
                seriesStatusView.setText(owner.getString(R.string.preload_stage_catalog_waiting));
                return;
            }
            // Ordinals 4 to 9 share one row: account and server ready, catalog preparing.
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9: {
                TextView liveStatusView = owner.plotText;
                if (liveStatusView == null) {
                    CoreUtils.throwUninitializedProperty("preloadLiveStatus");
                    throw null;
                }
                liveStatusView.setText(owner.getString(R.string.preload_stage_account_ready));
                TextView moviesStatusView = owner.statusText;
                if (moviesStatusView == null) {
                    CoreUtils.throwUninitializedProperty("preloadMoviesStatus");
                    throw null;
                }
                moviesStatusView.setText(owner.getString(R.string.preload_stage_server_ready));
                TextView seriesStatusView = owner.channelText;
                if (seriesStatusView == null) {
                    CoreUtils.throwUninitializedProperty("preloadSeriesStatus");
                    throw null;
                }
                seriesStatusView.setText(owner.getString(R.string.preload_stage_catalog_preparing));
                return;
            }
            // Ordinal 10 is the only state in which all three labels show a ready text.
            case 10: {
                TextView liveStatusView = owner.plotText;
                if (liveStatusView == null) {
                    CoreUtils.throwUninitializedProperty("preloadLiveStatus");
                    throw null;
                }
                liveStatusView.setText(owner.getString(R.string.preload_stage_account_ready));
                TextView moviesStatusView = owner.statusText;
                if (moviesStatusView == null) {
                    CoreUtils.throwUninitializedProperty("preloadMoviesStatus");
                    throw null;
                }
                moviesStatusView.setText(owner.getString(R.string.preload_stage_server_ready));
                TextView seriesStatusView = owner.channelText;
                if (seriesStatusView == null) {
                    CoreUtils.throwUninitializedProperty("preloadSeriesStatus");
                    throw null;
                }
                seriesStatusView.setText(owner.getString(R.string.preload_stage_catalog_ready));
                return;
            }
            // Ordinal 11 updates only the series label to the error text. The other two labels
            // keep whatever an earlier call set, so the error appears next to the last reached
            // stages.
            case 11: {
                TextView seriesStatusView = owner.channelText;
                if (seriesStatusView == null) {
                    CoreUtils.throwUninitializedProperty("preloadSeriesStatus");
                    throw null;
                }
                seriesStatusView.setText(owner.getString(R.string.preload_stage_error));
                return;
            }
            default:
                Checks.unreachable();
                return;
        }
    }

    @Override
    public final void run() {
        // Each case returns on its own, so no branch falls into the next. Kinds 0 to 28 are
        // handled explicitly, and everything else goes to default.
        switch (this.kind) {
            case 0: {
                // Kind 0: the owner is an ExecutorTask and the payload another DispatchTask2,
                // which this branch runs directly on the current thread rather than posting it.
                ExecutorTask owner = (ExecutorTask) this.owner;
                DispatchTask2 payload = (DispatchTask2) this.payload;
                // prepare() runs before the lock is taken, so it is outside the critical section
                // that guards the queue.
                owner.task.prepare();
                ExecutorTask.WorkQueue queue = owner.queue;
                // drain() and the nested payload.run() happen under the same queue.lock. Another
                // thread synchronizing on that lock cannot touch the queue between the drain and
                // the nested task, but a slow nested task holds the lock for its whole duration.
                synchronized (queue.lock) {
                    queue.drain();
                    payload.run();
                }
                return;
            }
            case 1: {
                // Kind 1: the owner is a Context and the payload an InitTask.
                Context context = (Context) this.owner;
                InitTask task = (InitTask) this.payload;
                // "audio" is the value of Context.AUDIO_SERVICE. The AudioManager is stored in the
                // static Logger.audioManager before start() is called, so it is already set when
                // the task starts.
                Logger.audioManager = (AudioManager) context.getSystemService("audio");
                task.start();
                return;
            }
            case 2: {
                // Kind 2: forwards an ItemSelector event through the player's dispatcher. The
                // listener must be a PlayerComponentListener, or the cast on the next lines
                // throws.
                EventDispatcher host = (EventDispatcher) this.owner;
                ItemSelector event = (ItemSelector) this.payload;
                EventListener listener = host.listener;
                String tag = DisplayUtils.tag;
                Dispatcher router = ((PlayerComponentListener) listener).player.dispatcher;
                // The event carries no AnalyticsListener id of its own (-1).
                router.sendEvent(router.describe(router.tracker.reading), -1, event);
                return;
            }
            case 3: {
                // Kind 3: the payload must be a DecoderCounters; the dispatched event itself is
                // built from fixed arguments and does not carry the counters.
                EventDispatcher dispatcherHost = (EventDispatcher) this.owner;
                synchronized ((DecoderCounters) this.payload) {
                }
                EventListener listener = dispatcherHost.listener;
                String tag = DisplayUtils.tag;
                Dispatcher router = ((PlayerComponentListener) listener).player.dispatcher;
                // The event goes out with id 1013 and a new EventAction(19), described against the
                // tracker's reading state in the same way as kind 2.
                router.sendEvent(router.describe(router.tracker.reading), 1013, new EventAction(19));
                return;
            }
            case 4: {
                // Kind 4: asks the AudioRouting payload which device it is routed to at the moment
                // this runs.
                RouteHolder route = (RouteHolder) this.owner;
                AudioDeviceInfo routedDevice = ((AudioRouting) this.payload).getRoutedDevice();
                // getRoutedDevice() may return null, for example before routing is settled.
                // Nothing is posted then, so the monitor is not told about a missing device.
                if (routedDevice != null) {
                    // The follow-up is posted as kind 5 to the route holder's handler, so the
                    // comparison and update run on that handler's thread instead of the caller's.
                    route.handler.post(new DispatchTask2(route, routedDevice, 5));
                }
                return;
            }
            case 5: {
                // Kind 5: applies a newly routed device to the route monitor.
                RouteHolder routeHolder = (RouteHolder) this.owner;
                AudioDeviceInfo device = (AudioDeviceInfo) this.payload;
                // Both a live session and a monitor are required. If either is null the device is
                // dropped and is not retried later.
                if (routeHolder.session != null) {
                    AudioRouteMonitor monitor = routeHolder.monitor;
                    // Duplicate reports are ignored: an update happens only when the device
                    // differs from the one last stored, compared with equals().
                    if (monitor != null && !device.equals(monitor.device)) {
                        // The device is stored before the recompute, so a repeated report of the
                        // same device arriving during or after the update is treated as a
                        // duplicate.
                        monitor.device = device;
                        Context context = monitor.context;
                        AudioAttributes config = monitor.config;
                        List list = monitor.snapshot();
                        ImmutableList set = HdmiAudioHelper.set;
                        // registerReceiver with a null receiver registers nothing and only returns
                        // the current sticky HDMI audio plug intent, or null if none has been
                        // broadcast. That intent, the audio attributes, the device and the
                        // monitor's snapshot list are combined by HdmiAudioHelper.compute.
                        monitor.update(HdmiAudioHelper.compute(context,
                                context.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")),
                                config, device, list));
                    }
                }
                return;
            }
            case 6: {
                // Kind 6: applies the DispatchingConsumer payload to the last stored holder value
                // and keeps the result as the new holder.
                BackgroundTintHelper postConsumer = (BackgroundTintHelper) this.owner;
                Object previous = postConsumer.lastHolder;
                Object next = ((DispatchingConsumer) this.payload).apply(previous);
                // The new value is stored before posting, so it is kept even when the post below
                // is skipped.
                postConsumer.lastHolder = next;
                StateUpdate stateUpdate = new StateUpdate(postConsumer, next, 1);
                EventHandler eventHandler = (EventHandler) postConsumer.freeSamplePool;
                // Posting happens only while the handler's looper thread is alive. Once that
                // thread has ended, the state changes but no StateUpdate is delivered.
                if (eventHandler.handler.getLooper().getThread().isAlive()) {
                    eventHandler.post(stateUpdate);
                }
                return;
            }
            case 7: {
                // Kind 7: passes the VideoSize payload straight to the dispatcher's listener on
                // the current thread.
                EventDispatcher media = (EventDispatcher) this.owner;
                VideoSize size = (VideoSize) this.payload;
                media.listener.onVideoSizeChanged(size);
                return;
            }
            case 8: {
                // Kind 8: folds a PlaybackUpdate into the controller and publishes it only once
                // all expected updates have been counted.
                PlayerController controller = (PlayerController) this.owner;
                PlaybackUpdate update = (PlaybackUpdate) this.payload;
                // pendingCount is reduced by delta on every update, and publishing waits until it
                // reaches exactly zero. Example: with pendingCount 2, an update with delta 1
                // leaves 1 and returns; the next delta 1 gives 0 and publishes. A count that skips
                // past zero into negatives never publishes.
                int remaining = controller.pendingCount -= update.delta;
                // A position from any update is kept in pendingPositionMs and marks pendingSeek,
                // even if that update is not the one that brings the count to zero.
                if (update.hasPosition) {
                    controller.pendingPositionMs = update.position;
                    controller.pendingSeek = true;
                }
                if (remaining == 0) {
                    BaseTimeline baseTimeline = update.state.timeline;
                    // Going from a non-empty timeline to an empty one resets the remembered window
                    // index to -1 and the position to 0.
                    if (!controller.lastState.timeline.isEmpty() && baseTimeline.isEmpty()) {
                        controller.lastWindowIndex = -1;
                        controller.lastPositionUs = 0L;
                    }
                    // For a non-empty timeline, the periods array is cast from CompositeTimeline.
                    // The require check demands one period per holder, and each holder then
                    // receives the period at the same index.
                    if (!baseTimeline.isEmpty()) {
                        List periods = Arrays.asList(((CompositeTimeline) baseTimeline).periods);
                        ActivityHelper2.require(periods.size() == controller.periodHolders.size());
                        for (int i = 0; i < periods.size(); i++) {
                            ((PeriodHolder) controller.periodHolders.get(i)).timeline = (BaseTimeline) periods.get(i);
                        }
                    }
                    long discontinuityPositionUs;
                    int discontinuityWindowIndex;
                    boolean discontinuityFlag;
                    // A discontinuity can only be reported when a position was recorded since the
                    // last publish.
                    if (controller.pendingSeek) {
                        PlaybackSnapshot newState = update.state;
                        boolean bothEmpty = newState.timeline.isEmpty() && controller.lastState.timeline.isEmpty();
                        boolean samePeriod = newState.periodId.equals(controller.lastState.periodId);
                        boolean samePosition = newState.positionUs == controller.lastState.positionUs;
                        // The flag is set unless both old and new timelines are empty, and only
                        // when the period id or the position differs. Example: same period,
                        // 5_000_000 µs before and 7_000_000 µs after, gives true.
                        discontinuityFlag = !bothEmpty && (!samePeriod || !samePosition);
                        if (discontinuityFlag) {
                            discontinuityWindowIndex = controller.getCurrentWindowIndex();
                            // The position is rebased only on a non-empty timeline and outside ad
                            // groups. The scratch period is reused for the lookup, so no new
                            // PeriodInfo is allocated per update.
                            if (!baseTimeline.isEmpty() && !newState.periodId.hasAdGroup()) {
                                PeriodId periodId = newState.periodId;
                                long positionUs = newState.positionUs;
                                Object uid = periodId.uid;
                                PeriodInfo period = controller.scratchPeriod;
                                baseTimeline.getPeriodByUid(uid, period);
                                // Adds the period's positionUs to the state's position. Example:
                                // positionUs 5_000_000 with a period positionUs of 1_000_000 gives
                                // 6_000_000.
                                discontinuityPositionUs = positionUs + period.positionUs;
                            } else {
                                discontinuityPositionUs = newState.positionUs;
                            }
                        } else {
                            // Without a discontinuity, the position and window index take the same
                            // values as the no-seek branch below: this long constant and -1.
                            discontinuityPositionUs = -9223372036854775807L;
                            discontinuityWindowIndex = -1;
                        }
                    } else {
                        discontinuityPositionUs = -9223372036854775807L;
                        discontinuityWindowIndex = -1;
                        discontinuityFlag = false;
                    }
                    // pendingSeek is cleared before updatePlayback, so a later update does not
                    // report the same seek again. pendingPositionMs is not cleared and is passed
                    // as it is.
                    controller.pendingSeek = false;
                    controller.updatePlayback(update.state, 1, discontinuityFlag, controller.pendingPositionMs, discontinuityPositionUs, discontinuityWindowIndex, false);
                }
                return;
            }
            case 9: {
                // Kind 9: the owner is a MainActivity and the payload an Integer index into the
                // continue-watching row.
                MainActivity activity = (MainActivity) this.owner;
                Integer position = (Integer) this.payload;
                ViewGroup continueWatchingList = activity.continueWatchingList;
                if (continueWatchingList == null) {
                    CoreUtils.throwUninitializedProperty("continueWatchingList");
                    throw null;
                }
                // getChildAt returns null for an index outside the children, so a stale or
                // out-of-range position moves focus to the TV button instead of failing.
                View card = continueWatchingList.getChildAt(position);
                if (card != null) {
                    card.requestFocus();
                } else {
                    View tvButton = activity.tvButton;
                    if (tvButton == null) {
                        CoreUtils.throwUninitializedProperty("tvButton");
                        throw null;
                    }
                    tvButton.requestFocus();
                }
                return;
            }
            case 10: {
                // Kind 10: searches in the activity's current scope, first through the in-memory
                // index and then through the cached category lists.
                ContentType liveKind = ContentType.LIVE;
                ContentType movieKind = ContentType.MOVIE;
                ContentType seriesKind = ContentType.SERIES;
                MediaKind movieMedia = MediaKind.MOVIE;
                MediaKind seriesMedia = MediaKind.SERIES;
                MainActivity activity = (MainActivity) this.owner;
                String rawQuery = (String) this.payload;
                List emptyList = EmptyItemList.INSTANCE;
                // searchGeneration is incremented here, and taskId keeps the value this search
                // started with.
                int taskId = ++activity.searchGeneration;
                SearchScope scope = activity.searchCategory;
                long searchStartTimeMs = SystemClock.elapsedRealtime();
                int ordinal = scope.ordinal();
                MediaKind mediaKind;
                // Scope ordinal 0 maps to live, 1 to movies and 2 to series. Any other ordinal
                // reaches Checks.unreachable and returns without showing results.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Checks.unreachable();
                            return;
                        }
                        mediaKind = seriesMedia;
                    } else {
                        mediaKind = movieMedia;
                    }
                } else {
                    mediaKind = MediaKind.LIVE;
                }
                TaskExecutor iptvRepo = activity.getIptvRepo();
                SearchIndexCache indexCache = iptvRepo.index;
                PatternWrapper patternWrapper = SearchIndexCache.DIACRITICS_PATTERN;
                // The raw query is normalized before matching, and the length check below is made
                // on the normalized text.
                String query = CoreUtils.normalizeQuery(rawQuery);
                Iterable indexMatches;
                // Queries shorter than two characters after normalizing skip the index entirely
                // and leave indexMatches empty, so they go straight to the cache scan.
                if (query.length() >= 2) {
                    // The query is split on spaces and blank pieces are dropped, so "a  b" gives
                    // the tokens a and b.
                    Iterable rawTokens = StringUtils.split(query, new char[]{' '});
                    ArrayList filteredQueryTokens = new ArrayList<>();
                    for (Object element : rawTokens) {
                        if (!StringUtils.isBlank((String) element)) {
                            filteredQueryTokens.add(element);
                        }
                    }
                    // A kind with no bucket in the index is treated as empty rather than null.
                    List bucket = (List) indexCache.itemsByKind.get(mediaKind);
                    if (bucket == null) {
                        bucket = emptyList;
                    }
                    if (!bucket.isEmpty()) {
                        // Two comparators are built: heapComparator orders the PriorityQueue, and
                        // rankingComparator decides replacements and the final order.
                        ChannelInfo heapComparator = new ChannelInfo(new ChannelInfo(new MultiKeyComparator(3), 3), 4);
                        ChannelInfo rankingComparator = new ChannelInfo(new ChannelInfo(new MultiKeyComparator(4), 1), 2);
                        PriorityQueue topResults = new PriorityQueue<>(30, heapComparator);
                        for (SearchEntry searchEntry : (List<SearchEntry>) bucket) {
                            String normalizedName = searchEntry.normalizedName;
                            // Exact match ranks highest, then prefix, substring, all tokens contained, all tokens prefixing a word.
                            Integer score;
                            // Tiers: exact 10000; prefix 8000 minus extra length (query "bat" on
                            // "batman" gives 7997); substring 6000 minus its index ("bat" in "the
                            // batman" gives 5996); all tokens contained 4500 minus the length
                            // difference; every token prefixing a word 3500 plus 100 per token.
                            // Tiers stay apart only while these differences stay under the gaps
                            // between them.
                            if (CoreUtils.areEqual(normalizedName, query)) {
                                score = 10000;
                            } else if (StringPrefixUtils.startsWith(normalizedName, query)) {
                                score = 8000 - (normalizedName.length() - query.length());
                            } else {
                                int indexOfQuery = StringUtils.indexOf(normalizedName, query, 0, false, 6);
                                if (indexOfQuery >= 0) {
                                    score = 6000 - indexOfQuery;
                                } else {
                                    // An empty token list counts as not contained, so a query with
                                    // no usable tokens cannot reach the 4500 tier.
                                    boolean allTokensContained = !filteredQueryTokens.isEmpty();
                                    for (int t = 0; allTokensContained && t < filteredQueryTokens.size(); t++) {
                                        if (!StringUtils.contains(normalizedName, (String) filteredQueryTokens.get(t), false)) {
                                            allTokensContained = false;
                                        }
                                    }
                                    if (allTokensContained) {
                                        score = 4500 - Math.abs(normalizedName.length() - query.length());
                                    } else {
                                        // Each token counts once at most, on the first word it
                                        // prefixes, thanks to the break. Two matching tokens give
                                        // 2 * 100 + 3500 = 3700.
                                        int matchedTokens = 0;
                                        for (int t = 0; t < filteredQueryTokens.size(); t++) {
                                            String token = (String) filteredQueryTokens.get(t);
                                            ArrayList words = searchEntry.tokens;
                                            if (!words.isEmpty()) {
                                                for (int w = 0; w < words.size(); w++) {
                                                    if (StringPrefixUtils.startsWith((String) words.get(w), token)) {
                                                        matchedTokens++;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        // Every token must prefix some word. If even one token
                                        // fails, the entry gets no score and is left out.
                                        if (matchedTokens == filteredQueryTokens.size() && matchedTokens > 0) {
                                            score = matchedTokens * 100 + 3500;
                                        } else {
                                            score = null;
                                        }
                                    }
                                }
                            }
                            if (score != null) {
                                int scoreValue = score;
                                OrderedItem orderedItem = new OrderedItem(scoreValue, searchEntry);
                                // At most 30 entries are kept. Once full, a new entry replaces the
                                // heap head only when rankingComparator places it before that
                                // head; otherwise it is discarded.
                                if (topResults.size() < 30) {
                                    topResults.offer(orderedItem);
                                } else if (rankingComparator.compare(orderedItem, topResults.peek()) < 0) {
                                    topResults.poll();
                                    topResults.offer(orderedItem);
                                }
                            }
                        }
                        // The heap is not iterated in rank order, so its contents are copied to a
                        // list and sorted with rankingComparator before the entries are extracted.
                        Iterable sorted = CollectionUtil.sortWith(CollectionUtil.toList(topResults), rankingComparator);
                        ArrayList rankedEntries = new ArrayList<>(CollectionMappers.collectionSizeOrDefault(sorted));
                        indexMatches = rankedEntries;
                        for (OrderedItem orderedItem : (Iterable<OrderedItem>) sorted) {
                            rankedEntries.add(orderedItem.entry);
                        }
                    } else {
                        indexMatches = emptyList;
                    }
                } else {
                    indexMatches = emptyList;
                }
                ArrayList results = new ArrayList<>(CollectionMappers.collectionSizeOrDefault(indexMatches));
                Iterator it = indexMatches.iterator();
                while (it.hasNext()) {
                    SearchEntry entry = (SearchEntry) it.next();
                    // Entry kind ordinal 0 builds a live channel, 1 a movie and 2 a series, each
                    // wrapped with its category in a SearchResultItem.
                    int kindOrdinal = entry.kind.ordinal();
                    SearchResultItem resultItem;
                    if (kindOrdinal != 0) {
                        if (kindOrdinal != 1) {
                            if (kindOrdinal != 2) {
                                Checks.unreachable();
                                return;
                            }
                            SeriesEntry series = new SeriesEntry(entry.id, entry.title, entry.image, entry.rating, entry.year, 32);
                            SeriesCategory seriesCategory = new SeriesCategory(entry.categoryId, entry.categoryName);
                            resultItem = new SearchResultItem(seriesKind, entry.title, entry.image, entry.categoryName, null, null, null, null, series, seriesCategory, 240);
                        } else {
                            MovieItem movie = new MovieItem(entry.id, entry.title, entry.image, entry.rating, entry.year);
                            CategoryItem movieCategory = new CategoryItem(entry.categoryId, entry.categoryName);
                            resultItem = new SearchResultItem(movieKind, entry.title, entry.image, entry.categoryName, null, null, movie, movieCategory, null, null, 816);
                        }
                    } else {
                        LiveChannel channel = new LiveChannel(entry.id, 0, entry.title, entry.image, 0L, 496);
                        LiveCategory liveCategory = new LiveCategory(entry.categoryId, entry.categoryName);
                        resultItem = new SearchResultItem(liveKind, entry.title, entry.image, entry.categoryName, channel, liveCategory, null, null, null, null, 960);
                    }
                    results.add(resultItem);
                }
                // Any index hit ends the search here with a log entry. The cache scan below runs
                // only when the index produced nothing.
                if (!results.isEmpty()) {
                    activity.searchResults = results;
                    activity.showSearchResults(results);
                    long tempoMs = SystemClock.elapsedRealtime() - searchStartTimeMs;
                    int quantidade = results.size();
                    int indexedCount = activity.getIptvRepo().index.items.size();
                    // The log records elapsed milliseconds since the search started, the scope,
                    // the result count and the total index size.
                    activity.addLogEntry("BUSCA_INDICE_LOCAL", tempoMs, "escopo=" + scope + " resultados=" + quantidade + " indice=" + indexedCount);
                    return;
                }
                // Index had nothing: scan the cached category lists directly.
                PatternWrapper cachePattern = SearchIndexCache.DIACRITICS_PATTERN;
                String cacheQuery = CoreUtils.normalizeQuery(rawQuery);
                ArrayList cacheResults = new ArrayList<>();
                // The cache scan uses the same scope ordinals and collects at most 30 results
                // across all categories.
                int scopeOrdinal = scope.ordinal();
                if (scopeOrdinal != 0) {
                    if (scopeOrdinal != 1) {
                        if (scopeOrdinal != 2) {
                            Checks.unreachable();
                            return;
                        }
                        // Series categories are read from categoryItemsCache with no loader
                        // fallback, so a category that is not cached contributes nothing.
                        for (SeriesCategory seriesCategory : (List<SeriesCategory>) activity.seriesCategories) {
                            if (cacheResults.size() >= 30) {
                                break;
                            }
                            List seriesList = (List) activity.categoryItemsCache.get(seriesCategory.id);
                            if (seriesList == null) {
                                seriesList = emptyList;
                            }
                            ListSource source = new ListSource(0, seriesList);
                            SearchPredicate predicate = new SearchPredicate(2, cacheQuery);
                            // take() asks for only the slots still free. Example: with 25 results
                            // already, at most 5 are taken from this category.
                            for (Iterator matches = SequenceUtils.take(new FilterSpec(source, true, predicate), 30 - cacheResults.size())
                                    .iterator(); matches.hasNext();) {
                                SeriesEntry series = (SeriesEntry) matches.next();
                                cacheResults.add(new SearchResultItem(seriesKind, series.name, series.poster, seriesCategory.name, null, null, null, null, series, seriesCategory, 240));
                            }
                        }
                    } else {
                        List movieCategories = activity.movieCategories;
                        // An empty movie category list is loaded through loadMovieCategories. An
                        // uncached category's movies are loaded with loadMovieCache using false.
                        for (Iterator categories = (movieCategories.isEmpty() ? MainActivity.loadMovieCategories(activity) : movieCategories).iterator(); categories.hasNext();) {
                            CategoryItem movieCategory = (CategoryItem) categories.next();
                            // The size check runs at the start of each category, so the loop stops
                            // as soon as 30 results are collected.
                            if (cacheResults.size() >= 30) {
                                break;
                            }
                            List movies = (List) activity.channelCache.get(movieCategory.id);
                            if (movies == null) {
                                movies = activity.loadMovieCache(movieCategory.id, false);
                            }
                            ListSource source = CollectionUtil.asSource(movies);
                            SearchPredicate predicate = new SearchPredicate(1, cacheQuery);
                            for (Iterator matches = SequenceUtils.take(new FilterSpec(source, true, predicate), 30 - cacheResults.size())
                                    .iterator(); matches.hasNext();) {
                                MovieItem movie = (MovieItem) matches.next();
                                cacheResults.add(new SearchResultItem(movieKind, movie.name, movie.poster, movieCategory.name, null, null, movie, movieCategory, null, null, 816));
                            }
                        }
                    }
                } else {
                    List liveCategories = activity.liveCategories;
                    // Live search follows the movie pattern: categories are loaded when the list
                    // is empty, and channels come from channelsByGroup or loadChannelCache with
                    // false.
                    for (Iterator categories = (liveCategories.isEmpty() ? MainActivity.loadLiveCategories(activity) : liveCategories).iterator(); categories.hasNext();) {
                        LiveCategory liveCategory = (LiveCategory) categories.next();
                        if (cacheResults.size() >= 30) {
                            break;
                        }
                        List channels = (List) activity.channelsByGroup.get(liveCategory.categoryId);
                        if (channels == null) {
                            channels = activity.loadChannelCache(liveCategory.categoryId, false);
                        }
                        ListSource source = CollectionUtil.asSource(channels);
                        SearchPredicate predicate = new SearchPredicate(0, cacheQuery);
                        for (Iterator matches = SequenceUtils.take(new FilterSpec(source, true, predicate), 30 - cacheResults.size())
                                .iterator(); matches.hasNext();) {
                            LiveChannel channel = (LiveChannel) matches.next();
                            cacheResults.add(new SearchResultItem(liveKind, channel.name, channel.logo, liveCategory.categoryName, channel, liveCategory, null, null, null, null, 960));
                        }
                    }
                }
                // Cache hits are shown first and then turned back into SearchEntry objects for
                // mergeItems. Items whose typed field is null are skipped, and a missing category
                // id becomes "".
                if (!cacheResults.isEmpty()) {
                    activity.searchResults = cacheResults;
                    activity.showSearchResults(cacheResults);
                    // Feed the cache hits back into the search index.
                    ArrayList indexEntries = new ArrayList<>();
                    int size = cacheResults.size();
                    for (int r = 0; r < size; r++) {
                        SearchResultItem searchResultItem = (SearchResultItem) cacheResults.get(r);
                        int itemOrdinal = searchResultItem.kind.ordinal();
                        SearchEntry searchEntry;
                        if (itemOrdinal != 0) {
                            if (itemOrdinal != 1) {
                                if (itemOrdinal != 2) {
                                    Checks.unreachable();
                                    return;
                                }
                                SeriesEntry seriesEntry = searchResultItem.series;
                                if (seriesEntry != null) {
                                    SeriesCategory seriesCategory = searchResultItem.seriesCategory;
                                    String categoryId = seriesCategory != null ? seriesCategory.id : null;
                                    searchEntry = new SearchEntry(seriesMedia, seriesEntry.seriesId, seriesEntry.name, seriesEntry.poster,
                                            categoryId == null ? "" : categoryId, searchResultItem.categoryName, seriesEntry.rating, seriesEntry.year);
                                } else {
                                    searchEntry = null;
                                }
                            } else {
                                MovieItem movieItem = searchResultItem.movie;
                                if (movieItem != null) {
                                    CategoryItem categoryItem = searchResultItem.movieCategory;
                                    String categoryId = categoryItem != null ? categoryItem.id : null;
                                    searchEntry = new SearchEntry(movieMedia, movieItem.streamId, movieItem.name, movieItem.poster,
                                            categoryId == null ? "" : categoryId, searchResultItem.categoryName, movieItem.rating, movieItem.year);
                                } else {
                                    searchEntry = null;
                                }
                            }
                        } else {
                            LiveChannel liveChannel = searchResultItem.liveChannel;
                            if (liveChannel != null) {
                                LiveCategory liveCategory = searchResultItem.liveCategory;
                                String categoryId = liveCategory != null ? liveCategory.categoryId : null;
                                searchEntry = new SearchEntry(liveChannel.streamId, liveChannel.name, liveChannel.logo,
                                        categoryId == null ? "" : categoryId, searchResultItem.categoryName);
                            } else {
                                searchEntry = null;
                            }
                        }
                        if (searchEntry != null) {
                            indexEntries.add(searchEntry);
                        }
                    }
                    TaskExecutor iptvRepo2 = activity.getIptvRepo();
                    // mergeItems receives false as its second argument.
                    iptvRepo2.index.mergeItems(indexEntries, false);
                    long tempoMs = SystemClock.elapsedRealtime() - searchStartTimeMs;
                    int resultCount = cacheResults.size();
                    activity.addLogEntry("BUSCA_CACHE_LOCAL", tempoMs, "escopo=" + scope + " resultados=" + resultCount);
                } else {
                    // With no results from either path, the result list is replaced with the empty
                    // list and the grid is cleared, so results from an earlier search do not stay
                    // on screen.
                    activity.searchResults = emptyList;
                    ViewGroup resultsGrid = activity.searchResultsGrid;
                    if (resultsGrid == null) {
                        CoreUtils.throwUninitializedProperty("searchResultsGrid");
                        throw null;
                    }
                    resultsGrid.removeAllViews();
                    TextView statusText = activity.searchStatusText;
                    if (statusText == null) {
                        CoreUtils.throwUninitializedProperty("searchStatusText");
                        throw null;
                    }
                    // While the repository's running flag is set, the status asks the user to
                    // retry shortly; otherwise it shows the search_empty string. Focus then
                    // returns to the search input.
                    statusText.setText(activity.getIptvRepo().running ? "Preparando busca rápida… tente novamente em alguns segundos" : activity.getString(R.string.search_empty));
                    View searchInput = activity.searchInput;
                    if (searchInput == null) {
                        CoreUtils.throwUninitializedProperty("searchInput");
                        throw null;
                    }
                    searchInput.requestFocus();
                }
                if (taskId == activity.searchGeneration) {
                    ContentType2 screen = activity.playerState.screen;
                }
                return;
            }
            case 11: {
                // Kind 11: shows the subscription alert dialog for an AlertEvent.
                MainActivity activity = (MainActivity) this.owner;
                AlertEvent alerta = (AlertEvent) this.payload;
                AlertType type = alerta.type;
                // The dialog appears only on the home screen of a live activity and only when
                // isLoading is false. isLoading is set to true right away, and no branch in this
                // class clears it, so further alerts are skipped until other code resets it.
                if (!activity.isFinishing() && !activity.isDestroyed() && activity.playerState.screen == ContentType2.HOME && !activity.isLoading) {
                    activity.isLoading = true;
                    AppRouter router2 = activity.adapter;
                    int accent2 = Color.rgb(0, 123, 255);
                    int bg = Color.rgb(2, 6, 15);
                    int panelColor = Color.rgb(7, 20, 38);
                    int firstMessage = Color.rgb(169, 184, 204);
                    int flow = Color.rgb(245, 158, 11);
                    int errorColor = Color.rgb(239, 68, 68);
                    // Colour by type ordinal: 0 uses the blue accent, 1 keeps the amber default,
                    // and 2 and 3 use red.
                    int i5 = type.ordinal();
                    if (i5 != 0) {
                        if (i5 != 1) {
                            if (i5 != 2 && i5 != 3) {
                                Checks.unreachable();
                                return;
                            }
                            flow = errorColor;
                        }
                    } else {
                        flow = accent2;
                    }
                    // The badge follows the same grouping: 0 gets "▣", 1 gets "⏱", and 2 and 3
                    // share "!".
                    int i6 = type.ordinal();
                    String badge;
                    if (i6 != 0) {
                        if (i6 != 1) {
                            if (i6 != 2 && i6 != 3) {
                                Checks.unreachable();
                                return;
                            }
                            badge = "!";
                        } else {
                            badge = "⏱";
                        }
                    } else {
                        badge = "▣";
                    }
                    // Unlike the colour and badge, the heading text differs for all four ordinals.
                    int i7 = type.ordinal();
                    String title;
                    if (i7 != 0) {
                        if (i7 != 1) {
                            if (i7 != 2) {
                                if (i7 != 3) {
                                    Checks.unreachable();
                                    return;
                                }
                                title = "TESTE ENCERRADO";
                            } else {
                                title = "PLANO VENCIDO";
                            }
                        } else {
                            title = "PERÍODO DE TESTE";
                        }
                    } else {
                        title = "LEMBRETE DE RENOVAÇÃO";
                    }
                    Dialog dialog = new Dialog(activity);
                    dialog.setCancelable(true);
                    // One BooleanFlag is shared by both button listeners and the dismiss listener,
                    // so they all see the same closed state.
                    BooleanFlag closed = new BooleanFlag();
                    LinearLayout root = new LinearLayout(activity);
                    root.setOrientation(LinearLayout.VERTICAL);
                    root.setPadding(activity.dpToPx(30), activity.dpToPx(24), activity.dpToPx(30), activity.dpToPx(24));
                    root.setBackground(MainActivity.createRoundedDrawable(activity, bg, flow, 2, 22));
                    LinearLayout header = new LinearLayout(activity);
                    header.setOrientation(LinearLayout.HORIZONTAL);
                    header.setGravity(Gravity.CENTER_VERTICAL);
                    TextView badgeView = new TextView(activity);
                    badgeView.setText(badge);
                    badgeView.setTextSize(27.0f);
                    badgeView.setGravity(Gravity.CENTER);
                    badgeView.setTextColor(flow);
                    badgeView.setTypeface(badgeView.getTypeface(), Typeface.BOLD);
                    badgeView.setBackground(MainActivity.createRoundedDrawable(activity, Color.rgb(11, 35, 64), flow, 1, 14));
                    int badgeWidth = activity.dpToPx(60);
                    int badgeHeight = activity.dpToPx(60);
                    header.addView(badgeView, new LinearLayout.LayoutParams(badgeWidth, badgeHeight));
                    LinearLayout texto = new LinearLayout(activity);
                    texto.setOrientation(LinearLayout.VERTICAL);
                    texto.setPadding(activity.dpToPx(16), 0, 0, 0);
                    texto.addView(MainActivity.createLabelText(13.0f, flow, title, activity, true));
                    TextView headlineView = MainActivity.createLabelText(24.0f, -1, alerta.title, activity, true);
                    headlineView.setPadding(0, activity.dpToPx(5), 0, 0);
                    texto.addView(headlineView);
                    // Width 0 with weight 1 makes the text column take the space left of the fixed
                    // 60 dp badge.
                    header.addView(texto, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                    root.addView(header);
                    LinearLayout expiryBox = new LinearLayout(activity);
                    expiryBox.setOrientation(LinearLayout.VERTICAL);
                    expiryBox.setPadding(activity.dpToPx(22), activity.dpToPx(18), activity.dpToPx(22), activity.dpToPx(18));
                    expiryBox.setBackground(MainActivity.createRoundedDrawable(activity, panelColor, Color.rgb(34, 95, 168), 1, 16));
                    String message = alerta.message;
                    // Only the text before "\n\nVencimento:" is shown. Example: "Plano
                    // ativo\n\nVencimento: ..." shows "Plano ativo". Without the marker, indexOf
                    // returns -1 and the full message is used.
                    int cutIndex = StringUtils.indexOf(message, "\n\nVencimento:", 0, false, 6);
                    TextView textView4 = MainActivity.createLabelText(17.0f, -1, cutIndex != -1 ? message.substring(0, cutIndex) : message, activity, true);
                    AlertType trialEnded = AlertType.TRIAL_ENDED;
                    // A trial-ended alert allows five lines, because it also carries the sales box
                    // below.
                    textView4.setMaxLines(type == trialEnded ? 5 : 4);
                    expiryBox.addView(textView4);
                    LinearLayout.LayoutParams expiryParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    expiryParams.topMargin = activity.dpToPx(18);
                    root.addView(expiryBox, expiryParams);
                    // The sales box is added only for TRIAL_ENDED alerts.
                    if (type == trialEnded) {
                        LinearLayout salesBox = new LinearLayout(activity);
                        salesBox.setOrientation(LinearLayout.VERTICAL);
                        salesBox.setPadding(activity.dpToPx(22), activity.dpToPx(15), activity.dpToPx(22), activity.dpToPx(15));
                        salesBox.setBackground(MainActivity.createRoundedDrawable(activity, Color.rgb(7, 20, 38), accent2, 1, 14));
                        salesBox.addView(MainActivity.createLabelText(13.0f, accent2, "ATIVAÇÃO E VENDAS", activity, true));
                        TextView salesContactView = MainActivity.createLabelText(17.0f, -1, "Vendas: A CONFIGURAR", activity, true);
                        salesContactView.setPadding(0, activity.dpToPx(8), 0, 0);
                        salesBox.addView(salesContactView);
                        TextView supportContactView = MainActivity.createLabelText(17.0f, -1, "Atendimento: A CONFIGURAR", activity, true);
                        supportContactView.setPadding(0, activity.dpToPx(5), 0, 0);
                        salesBox.addView(supportContactView);
                        LinearLayout.LayoutParams salesParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        salesParams.topMargin = activity.dpToPx(12);
                        root.addView(salesBox, salesParams);
                    }
                    // The expiry row appears only when an adapter exists and expiresAt is
                    // positive, so zero or negative times show no row.
                    if (router2 != null) {
                        long expiry = router2.expiresAt;
                        if (expiry > 0L) {
                            LinearLayout expiryBox2 = new LinearLayout(activity);
                            expiryBox2.setOrientation(LinearLayout.HORIZONTAL);
                            expiryBox2.setGravity(Gravity.CENTER_VERTICAL);
                            expiryBox2.setPadding(activity.dpToPx(20), activity.dpToPx(14), activity.dpToPx(20), activity.dpToPx(14));
                            expiryBox2.setBackground(MainActivity.createRoundedDrawable(activity, Color.rgb(7, 20, 38), flow, 1, 14));
                            expiryBox2.addView(MainActivity.createLabelText(13.0f, firstMessage, "VENCIMENTO", activity, true),
                                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                            activity.getAlertPrefs();
                            TextView textView9 = MainActivity.createLabelText(18.0f, flow,
                                    expiry > 0L ? SubscriptionAlertPrefs.formatDateTime(expiry) : "Não informado", activity, true);
                            textView9.setGravity(Gravity.END);
                            expiryBox2.addView(textView9);
                            LinearLayout.LayoutParams expiryParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            expiryParams2.topMargin = activity.dpToPx(12);
                            root.addView(expiryBox2, expiryParams2);
                        }
                    }
                    TextView footer = MainActivity.createLabelText(13.0f, firstMessage,
                            type == trialEnded ? "Ative seu plano para continuar aproveitando o Sinal Premium Player."
                            : "Evite a interrupção do acesso renovando com antecedência.", activity, false);
                    footer.setGravity(Gravity.CENTER);
                    footer.setPadding(0, activity.dpToPx(15), 0, 0);
                    root.addView(footer);
                    LinearLayout buttonRow = new LinearLayout(activity);
                    buttonRow.setOrientation(LinearLayout.HORIZONTAL);
                    buttonRow.setGravity(Gravity.CENTER);
                    activity.getAlertPrefs();
                    // The secondary button reads "LEMBRAR DEPOIS" only for PLAN alerts whose key
                    // starts with "plan-1-"; every other alert reads "FECHAR".
                    View botaoFechar = MainActivity.createMenuButton(activity, accent2,
                            type == AlertType.PLAN && alerta.key.startsWith("plan-1-") ? "LEMBRAR DEPOIS" : "FECHAR", false);
                    Button botaoPrincipal = MainActivity.createMenuButton(activity, accent2, type == trialEnded ? "ATIVAR AGORA" : "RENOVAR AGORA", true);
                    int firstButtonHeight = activity.dpToPx(50);
                    buttonRow.addView(botaoFechar, new LinearLayout.LayoutParams(0, firstButtonHeight, 1.0f));
                    int secondButtonHeight = activity.dpToPx(50);
                    LinearLayout.LayoutParams segundoBotao = new LinearLayout.LayoutParams(0, secondButtonHeight, 1.0f);
                    segundoBotao.leftMargin = activity.dpToPx(12);
                    buttonRow.addView(botaoPrincipal, segundoBotao);
                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    rowParams.topMargin = activity.dpToPx(18);
                    root.addView(buttonRow, rowParams);
                    // Both click listeners receive the closed flag, the event and the dialog; only
                    // the primary one also receives the router.
                    botaoFechar.setOnClickListener(new RenewalClickListener(closed, activity, alerta, dialog, 0));
                    botaoPrincipal.setOnClickListener(new DialogClickListener(closed, activity, alerta, dialog, router2));
                    dialog.setContentView(root);
                    // The on-show listener is given the primary button rather than the close
                    // button.
                    dialog.setOnShowListener(new DialogShowFocusListener(botaoPrincipal, 1));
                    dialog.setOnDismissListener(new DialogDismissListener(activity, closed, alerta));
                    dialog.show();
                    // Window settings are applied after show(). The width is 720dp, the height
                    // wraps, and FLAG_DIM_BEHIND enables the 0.82 dim.
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(0));
                        window.setDimAmount(0.82f);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        window.setLayout(activity.dpToPx(720), -2);
                        window.setGravity(Gravity.CENTER);
                    }
                }
                return;
            }
            case 12: {
                MainActivity activity = (MainActivity) this.owner;
                // Kind 12: loads a movie's details with the three stored credential values and
                // hands the result to the UI thread.
                MovieItem filme = (MovieItem) this.payload;
                try {
                    String server = activity.getCredentialStore().get("server_enc");
                    String user = activity.getCredentialStore().get("user_enc");
                    String pass = activity.getCredentialStore().get("password_enc");
                    MovieInfo details = activity.getMovieRepo().loadMovieDetails(server, user, pass, filme);
                    // Only the finished result is posted with runOnUiThread, so the credential
                    // reads and the detail load run on whichever thread executes this task.
                    activity.runOnUiThread(new MovieUiUpdater(activity, details, 0));
                } catch (Exception erroAdj) {
                    String mensagemErro = erroAdj.getMessage();
                    activity.addLogEntry("PLAYER_FILME_ADJACENTE_DETALHES_FALHA", 0L, mensagemErro == null ? "" : mensagemErro);
                }
                return;
            }
            case 13: {
                MainActivity activity = (MainActivity) this.owner;
                LiveChannel canal = (LiveChannel) this.payload;
                // Kind 13: fullscreen is entered only when the screen was opened from search and
                // the current channel has the same streamId as the payload.
                if (activity.openedFromSearch) {
                    LiveChannel currentChannel = activity.currentChannel;
                    if (currentChannel != null && currentChannel.streamId == canal.streamId) {
                        activity.enterLiveFullscreen();
                    }
                }
                return;
            }
            case 14: {
                MainActivity activity = (MainActivity) this.owner;
                // Kind 14: passes the category list to showLiveGroups unchanged.
                ArrayList liveCategories = (ArrayList) this.payload;
                activity.showLiveGroups(liveCategories);
                return;
            }
            case 15: {
                MainActivity activity = (MainActivity) this.owner;
                UpdateInfo result = (UpdateInfo) this.payload;
                // The check time is stored in milliseconds before the result is examined, so a
                // check with no update, or one that finishes after the activity has gone, is still
                // recorded.
                activity.getSharedPrefs().edit().putLong("update_last_check", System.currentTimeMillis()).apply();
                // A null result means no dialog is shown; a finishing or destroyed activity also
                // suppresses it.
                if (result != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                            .setTitle("Atualização disponível • ".concat(result.versionName));
                    String notes = result.changelog;
                    // A blank changelog falls back to a generic line. The negative button has no
                    // listener, so pressing it only dismisses the dialog.
                    builder.setMessage(String.valueOf(StringUtils.isBlank(notes)
                            ? "Melhorias e correções disponíveis." : notes)
                            + "\n\nVocê pode atualizar agora ou fazer isso depois em Sobre → Atualizações.")
                            .setPositiveButton("Atualizar agora", new UpdateClickListener(activity))
                            .setNegativeButton("Lembrar depois", null).show();
                }
                return;
            }
            case 16:
                showActivationDialog();
                return;
            case 17: {
                MainActivity activity = (MainActivity) this.owner;
                SeriesDetails series = (SeriesDetails) this.payload;
                // Kind 17: details are applied only while the screen is still SERIES_DETAILS, so a
                // late result after the user has navigated away is dropped.
                if (activity.playerState.screen == ContentType2.SERIES_DETAILS) {
                    activity.showSeriesDetails(series);
                }
                return;
            }
            case 18: {
                MainActivity activity = (MainActivity) this.owner;
                CatalogSummary summary = (CatalogSummary) this.payload;
                // Kind 18: passes the CatalogSummary straight to updateHomeCounts.
                activity.updateHomeCounts(summary);
                return;
            }
            case 19:
                updatePreloadStatus();
                return;
            case 20: {
                // Kinds 20 and 21 each hand their payload to a callback owner on the current
                // thread.
                DiagnosticCallback textCallback = (DiagnosticCallback) this.owner;
                SpannableStringBuilder information = (SpannableStringBuilder) this.payload;
                textCallback.invoke(information);
                return;
            }
            case 21: {
                Callback callback = (Callback) this.owner;
                ConnectionMetric stats = (ConnectionMetric) this.payload;
                callback.invoke(stats);
                return;
            }
            // Returns to the login screen with the form unlocked. Only the "AUTH_DENIED" code
            // moves focus to the user field; any other code is shown as a network error.
            case 22: {
                MainActivity activity = (MainActivity) this.owner;
                TaskFailure failure = (TaskFailure) this.payload;
                // The form is unlocked before the login screen is shown, so the fields can be used
                // again whichever status follows.
                activity.setLoginFormLocked(false);
                activity.showLogin();
                if (CoreUtils.areEqual(failure.code, "AUTH_DENIED")) {
                    activity.showStatus(R.string.login_status_denied);
                    View userInput = activity.userInput;
                    if (userInput == null) {
                        CoreUtils.throwUninitializedProperty("userInput");
                        throw null;
                    }
                    userInput.requestFocus();
                } else {
                    activity.showStatus(R.string.login_status_network_error);
                }
                return;
            }
            case 23: {
                // Kind 23: runs fetch with the updated policy store, the holder's options and 0,
                // and passes the outcome to the holder's result via set().
                FetchHolder fetchHolder = (FetchHolder) this.owner;
                ServerPolicyStore updated = (ServerPolicyStore) this.payload;
                fetchHolder.result.set(fetchHolder.fetch(updated, fetchHolder.options, 0));
                return;
            }
            case 24: {
                // Kinds 24 to 28 each pass a platform media-metrics object to the matching report
                // method of the reporter's session, one event type per kind.
                MetricsReporter reporter = (MetricsReporter) this.owner;
                TrackChangeEvent trackChangeEvent = (TrackChangeEvent) this.payload;
                reporter.session.reportTrackChangeEvent(trackChangeEvent);
                return;
            }
            case 25: {
                MetricsReporter reporter = (MetricsReporter) this.owner;
                NetworkEvent networkEvent = (NetworkEvent) this.payload;
                reporter.session.reportNetworkEvent(networkEvent);
                return;
            }
            case 26: {
                MetricsReporter reporter = (MetricsReporter) this.owner;
                PlaybackErrorEvent errorEvent = (PlaybackErrorEvent) this.payload;
                reporter.session.reportPlaybackErrorEvent(errorEvent);
                return;
            }
            case 27: {
                MetricsReporter reporter = (MetricsReporter) this.owner;
                PlaybackMetrics playbackMetrics = (PlaybackMetrics) this.payload;
                reporter.session.reportPlaybackMetrics(playbackMetrics);
                return;
            }
            case 28: {
                MetricsReporter reporter = (MetricsReporter) this.owner;
                PlaybackStateEvent stateEvent = (PlaybackStateEvent) this.payload;
                reporter.session.reportPlaybackStateEvent(stateEvent);
                return;
            }
            default:
                ((ItemSelector) this.owner).select((MediaSourceEventListener) this.payload);
                return;
        }
    }
}
