package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import online.sinalpremium.player.R;
import online.evsaza.tv.MainActivity;

/**
 * Voice search on the search screen. Each listening attempt gets its own number, so callbacks of
 * an earlier attempt are told apart; the overlay shows while listening, and an attempt that hears
 * nothing for 15 s is stopped (run is that timeout). Every step is logged as a VOZ_ diagnostic.
 */
public final class VoiceSearchController implements Runnable {
    public final MainActivity activity;
    public final Context context;
    public final View overlayView;
    // The overlay's status line.
    public final TextView statusText;
    public final EditText searchInput;
    public final Button voiceButton;
    // The search screen's status line, which shows what was understood.
    public final TextView recognizedLabel;
    // True while the search screen is the current one.
    public final ActionCallback searchActive;
    // The current search scope's name.
    public final ActionCallback scope;
    public final Handler handler;
    public final Runnable timeoutTask;
    public SpeechRecognizer recognizer;
    public boolean listening;
    public long currentAttempt;
    public long attemptCount;
    public long sessionStartedAt;
    public long lastEventAt;
    public long lastRmsLogAt;

    public VoiceSearchController(MainActivity activity, View overlayView, TextView statusText, EditText searchInput, Button voiceButton,
            TextView recognizedLabel, ActionCallback searchActive, ActionCallback scope) {
        this.activity = activity;
        this.context = activity;
        this.overlayView = overlayView;
        this.statusText = statusText;
        this.searchInput = searchInput;
        this.voiceButton = voiceButton;
        this.recognizedLabel = recognizedLabel;
        this.searchActive = searchActive;
        this.scope = scope;
        this.handler = new Handler(Looper.getMainLooper());
        this.timeoutTask = this;
    }

    // The time logged is the time since the previous voice event.
    public final void log(String event, String details) {
        long now = SystemClock.elapsedRealtime();
        this.activity.addLogEntry("VOZ_".concat(event), now - this.lastEventAt, details);
        this.lastEventAt = now;
    }

    public final void startListening() {
        SpeechRecognizer previous = this.recognizer;
        if (previous != null) {
            previous.destroy();
        }
        long attempt = ++this.attemptCount;
        this.currentAttempt = attempt;
        this.listening = true;
        this.overlayView.setVisibility(View.VISIBLE);
        this.statusText.setText(this.context.getString(R.string.search_voice_listening));
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "pt-BR");
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
        this.log("START_LISTENING", "attempt=" + attempt + " scope=" + this.scope.invoke());
        try {
            SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(this.context);
            this.recognizer = recognizer;
            recognizer.setRecognitionListener(new VoiceRecognitionListener(this, attempt));
            recognizer.startListening(intent);
        } catch (Exception e) {
            String message = e.getMessage();
            this.log("START_ERROR", e.getClass().getSimpleName() + ": " + (message != null ? message : ""));
            stopListening(this, true, 2);
            Toast.makeText(this.context, R.string.search_voice_unavailable, Toast.LENGTH_LONG).show();
            return;
        }
        this.handler.removeCallbacks(this.timeoutTask);
        this.handler.postDelayed(this.timeoutTask, 15000L);
    }

    /**
     * Ends the current attempt: the timeout is dropped, the recognizer released and the overlay
     * hidden. With restoreFocus the voice button takes focus again, while search is still shown.
     * reason only goes to the log.
     */
    public static void stopListening(VoiceSearchController controller, boolean restoreFocus, int reason) {
        controller.handler.removeCallbacks(controller.timeoutTask);
        controller.listening = false;
        SpeechRecognizer recognizer = controller.recognizer;
        controller.recognizer = null;
        if (recognizer != null) {
            recognizer.cancel();
            recognizer.destroy();
        }
        controller.overlayView.setVisibility(View.GONE);
        controller.log("STOP", "reason=" + reason + " restoreFocus=" + restoreFocus);
        if (restoreFocus && ((Boolean) controller.searchActive.invoke()).booleanValue()) {
            controller.voiceButton.requestFocus();
        }
    }

    // Stops listening at the user's request (back); notify also says nothing was understood.
    public final void cancel(boolean restoreFocus, boolean notify) {
        stopListening(this, restoreFocus, 1);
        if (notify) {
            Toast.makeText(this.context, R.string.search_voice_not_understood, Toast.LENGTH_SHORT).show();
        }
    }

    // The listening timeout.
    @Override
    public final void run() {
        if (!this.listening) {
            return;
        }
        this.log("TIMEOUT", "attempt=" + this.currentAttempt);
        this.cancel(true, true);
    }
}
