/*
 * Runs one deferred action on one target object, with the action chosen by kind. The kind and
 * target are fixed at construction, so the runnable can be posted to a handler or executor and run
 * more than once. Each run casts the target to the type its kind expects, and a mismatched target
 * fails with ClassCastException. The actions include a locked countdown, receiver unregistration,
 * refreshing the audio session id, resetting the bandwidth estimator on a network change,
 * releasing a surface, requesting vsync callbacks and timing out voice search.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.media3.ui.PlayerView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import online.sinalpremium.player.R;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 to 20 each have their own branch, and any other value falls to
     * the voice search timeout branch.
     */
    public final int kind;
    /**
     * The object the action works on; its required runtime type depends on kind.
     */
    public final Object target;

    /**
     * Always builds kind 11, which sends event 1034 through the controller's dispatcher.
     */
    public ActionRunnable(PlayerController target, int i) {
        this.kind = 11;
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (kind) {
            case 0:
                {
                    PendingCounter counter = (PendingCounter) obj;
                    Object lock = counter.lock;
                    // The whole countdown happens under the counter's lock; once finished is set,
                    // further runs do nothing.
                    synchronized (lock) {
                        if (!counter.finished) {
                            // Example: a pendingCount of 1 becomes 0 and the counter completes. A
                            // later run on an unfinished counter takes it to -1 and records an
                            // IllegalStateException in error instead of completing again.
                            long remaining = counter.pendingCount -= 1L;
                            if (remaining <= 0L) {
                                if (remaining < 0L) {
                                    IllegalStateException illegalStateException = new IllegalStateException();
                                    // Java monitors are reentrant, so locking the lock already
                                    // held here does not block.
                                    synchronized (counter.lock) {
                                        counter.error = illegalStateException;
                                    }
                                } else {
                                    counter.complete();
                                }
                            }
                        }
                    }
                    return;
                }
            case 1:
                {
                    ReceiverRegistration registration = (ReceiverRegistration) obj;
                    // Unregisters the receiver from the same context it holds; Android throws
                    // IllegalArgumentException if that receiver is not registered.
                    registration.context.unregisterReceiver(registration.receiver);
                    return;
                }
            case 2:
                {
                    NoisyAudioReceiver receiver = (NoisyAudioReceiver) obj;
                    // Acts only while the registration is still active, so a run posted before
                    // deactivation is ignored.
                    if (receiver.registration.active) {
                        receiver.listener.player.updatePlayState(3, false);
                    }
                    return;
                }
            case 3:
                ((FocusRequester) obj).update();
                return;
            case 4:
                {
                    AudioReleaser audioReleaser = (AudioReleaser) obj;
                    audioReleaser.getClass();
                    // Finishes with result code 5 only on the owner thread; on any other thread
                    // the run does nothing.
                    if (Thread.currentThread() == audioReleaser.ownerThread) {
                        audioReleaser.finish(-1, new ResultCode(5));
                    }
                    return;
                }
            case 5:
                {
                    Dispatcher dispatcher = (Dispatcher) obj;
                    // The event is sent before the listener set is released, so the listeners
                    // still receive it.
                    dispatcher.sendEvent(dispatcher.createEventTime(), 1028, new EventAction(12));
                    dispatcher.listeners.release();
                    return;
                }
            case 6:
                {
                    IdleWatcher idleWatcher = (IdleWatcher) obj;
                    // Once idleMs reaches 300000, this flags the video output for a reset and
                    // restarts the count at zero; below that threshold the run does nothing.
                    if (idleWatcher.idleMs >= 300000L) {
                        ((VideoOutput) idleWatcher.player.renderer).resetRequested = true;
                        idleWatcher.idleMs = 0L;
                    }
                    return;
                }
            case 7:
                ((AnimatedView) obj).setAnimating(false);
                return;
            case 8:
                ((SortOrder) obj).apply();
                return;
            case 9:
                ((PlaybackSession) obj).listener.notifyChanged();
                return;
            case 10:
                {
                    PlayerController playerController = (PlayerController) obj;
                    // Compares a freshly generated audio session id with the current one and acts
                    // only when they differ.
                    BackgroundTintHelper sessionState = playerController.audioSessionState;
                    Context context = playerController.context;
                    String deviceInfo = DisplayUtils.INFO;
                    int generateAudioSessionId = Logger.getAudioManager(context).generateAudioSessionId();
                    // AudioManager.generateAudioSessionId returns -1 on failure, and that case is
                    // mapped to 0.
                    if (generateAudioSessionId == -1) {
                        generateAudioSessionId = 0;
                    }
                    sessionState.getClass();
                    Looper looper = Looper.myLooper();
                    Object currentSessionId;
                    // On the freeSamplePool handler's thread the current id is read from
                    // pendingSamples. On any other thread checkState requires the owner handler's
                    // thread, and the id is read from lastHolder.
                    if (looper == ((EventHandler) sessionState.freeSamplePool).handler.getLooper()) {
                        currentSessionId = sessionState.pendingSamples;
                    } else {
                        ActivityHelper2.checkState(looper == ((EventHandler) sessionState.owner).handler.getLooper());
                        currentSessionId = sessionState.lastHolder;
                    }
                    if (((Integer) currentSessionId).intValue() != generateAudioSessionId) {
                        // Stores the new id in lastHolder before the update is posted, so later
                        // reads on the owner thread already see it.
                        Integer sessionId = (Integer) (sessionState.lastHolder = generateAudioSessionId);
                        StateUpdate stateUpdate = new StateUpdate(sessionState, sessionId, 0);
                        EventHandler eventHandler = (EventHandler) sessionState.freeSamplePool;
                        // Posts only while that handler's looper thread is alive, so a thread that
                        // has quit is not posted to.
                        if (eventHandler.handler.getLooper().getThread().isAlive()) {
                            eventHandler.post(stateUpdate);
                        }
                        // The same new id is sent as message 10 to renderer groups 1 and 2.
                        playerController.sendToRenderers(1, 10, generateAudioSessionId);
                        playerController.sendToRenderers(2, 10, generateAudioSessionId);
                    }
                    return;
                }
            case 11:
                {
                    Dispatcher dispatcher = ((PlayerController) obj).dispatcher;
                    dispatcher.sendEvent(dispatcher.createEventTime(), 1034, new EventAction(2));
                    return;
                }
            case 12:
                {
                    PendingMessage message = (PendingMessage) obj;
                    try {
                        if (false) {
                            throw (MessageEvent) null;
                        }
                        synchronized (message) {}
                        try {
                            // The finally block marks the message processed even when
                            // handleMessage throws.
                            message.target.handleMessage(message.type, message.payload);
                        } finally {
                            message.markProcessed(true);
                        }
                        return;
                    } catch (MessageEvent e) {
                        // A MessageEvent failure is logged, then rethrown wrapped in a
                        // RuntimeException.
                        Logger.error("Unexpected error delivering message on external thread.", e);
                        throw new RuntimeException(e);
                    }
                }
            case 13:
                {
                    View view = (LinearLayout) obj;
                    view.requestFocus();
                    return;
                }
            case 14:
                {
                    DiagnosticCallback diagnosticCallback = (DiagnosticCallback) obj;
                    // Passes a fixed Portuguese message saying the system diagnostic could not
                    // finish and asking the user to restart the app and try again.
                    diagnosticCallback.invoke("N\u00e3o foi poss\u00edvel concluir o diagn\u00f3stico de sistema. Reinicie o aplicativo e tente novamente.");
                    return;
                }
            case 15:
                {
                    NetworkChangeNotifier notifier = (NetworkChangeNotifier) obj;
                    // The listener is held by reference; if it has been cleared, the run does
                    // nothing.
                    NetworkTypeListener listener = (NetworkTypeListener) notifier.listenerRef.get();
                    if (listener != null) {
                        int networkType = notifier.networkMonitor.getNetworkType();
                        BandwidthEstimator estimator = listener.estimator;
                        // Every estimator field below is read and written under the estimator's
                        // own monitor.
                        synchronized (estimator) {
                            int previousType = estimator.networkType;
                            // Continues only on a first detection (previousType 0) or when
                            // resetOnNetworkChange is set, and then only if the type changed or no
                            // country code is known yet. Example: with previous 0, new 2 and a
                            // known country, the first test passes on 0 and the second on 0 != 2.
                            if ((previousType == 0 || estimator.resetOnNetworkChange)
                                    && (previousType != networkType || estimator.countryCode == null)) {
                                estimator.networkType = networkType;
                                // Types 0, 1 and 8 are still stored in networkType, but they skip
                                // the country lookup and the reset below.
                                if (networkType != 1 && networkType != 0 && networkType != 8) {
                                    if (estimator.countryCode == null) {
                                        Context context = estimator.context;
                                        String deviceInfo = DisplayUtils.INFO;
                                        String countryCode;
                                        TelephonyManager systemService;
                                        String networkCountryIso;
                                        // The country comes from the telephony network ISO code
                                        // when one is available, otherwise from the default
                                        // locale's country, and is upper-cased in both cases.
                                        if (context != null
                                                && (systemService = (TelephonyManager) context.getSystemService("phone"))
                                                != null
                                                && !TextUtils.isEmpty(networkCountryIso = systemService.getNetworkCountryIso())) {
                                            countryCode = TextUtil.toUpperInvariant(networkCountryIso);
                                        } else {
                                            countryCode = TextUtil.toUpperInvariant(Locale.getDefault().getCountry());
                                        }
                                        estimator.countryCode = countryCode;
                                    }
                                    // Resets the estimate to the new type's initial bitrate, then
                                    // reports the partial sample collected so far, with 0 elapsed
                                    // time when no stream is active.
                                    estimator.bitrateEstimate = estimator.initialBitrate(networkType);
                                    estimator.clock.getClass();
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    estimator.reportBandwidth(
                                            estimator.streamCount > 0 ? (int) (elapsedRealtime - estimator.sampleStartTimeMs) : 0,
                                            estimator.sampleBytes, estimator.bitrateEstimate);
                                    // Starts a new sampling window at the current time and clears
                                    // the byte and time totals and the sliding samples, so
                                    // measurements from the previous network are not carried over.
                                    estimator.sampleStartTimeMs = elapsedRealtime;
                                    estimator.sampleBytes = 0L;
                                    estimator.totalBytesTransferred = 0L;
                                    estimator.totalElapsedTimeMs = 0L;
                                    SlidingSamples samples = estimator.samples;
                                    samples.entries.clear();
                                    samples.sortOrder = -1;
                                    samples.nextIndex = 0;
                                    samples.totalWeight = 0;
                                }
                            }
                        }
                    }
                    return;
                }
            case 16:
                ((LoadCounter) obj).pending--;
                return;
            case 17:
                ((ProgressUpdater) obj).update();
                return;
            case 18:
                ((PlayerView) obj).invalidate();
                return;
            case 19:
                {
                    SurfaceTextureHost host = (SurfaceTextureHost) obj;
                    int mode = SurfaceTextureHost.DEFAULT_MODE;
                    Surface surface = host.surface;
                    if (surface != null) {
                        // Listeners detach the surface before it and its texture are released.
                        for (PlayerComponentListener surfaceListener : (CopyOnWriteArrayList<PlayerComponentListener>) host.listeners) {
                            surfaceListener.player.setVideoSurface(null);
                        }
                    }
                    SurfaceTexture surfaceTexture = host.surfaceTexture;
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }
                    // Both fields are nulled, so a second run finds no surface and releases
                    // nothing again.
                    host.surfaceTexture = null;
                    host.surface = null;
                    return;
                }
            case 20:
                {
                    VsyncScheduler scheduler = (VsyncScheduler) obj;
                    // Registers the scheduler itself as the vsync callback, so each run requests
                    // exactly one callback.
                    scheduler.choreographer.postVsyncCallback(scheduler);
                    return;
                }
            default:
                {
                    VoiceSearchController voiceSearchController = (VoiceSearchController) obj;
                    // Acts only while listening: it logs a timeout, stops with code 6 and shows
                    // the not-understood toast. A run that arrives after listening has stopped
                    // does nothing.
                    if (voiceSearchController.listening) {
                        voiceSearchController.log("TIMEOUT", "");
                        VoiceSearchController.stopListening(voiceSearchController, false, 6);
                        Toast.makeText(voiceSearchController.context, R.string.search_voice_not_understood, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
        }
    }

    /**
     * General constructor; the caller must pass a target of the type run expects for the given
     * kind.
     */
    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always kind 12, and only the message is kept as the target.
     */
    public ActionRunnable(PlayerController playerCore, PendingMessage target) {
        this.kind = 12;
        this.target = target;
    }
}
