/*
 * Receives the speech recognizer callbacks for one attempt number of a VoiceSearchController and
 * logs every callback. Callbacks that change UI or state first check isCurrentAttempt, so those
 * from a superseded attempt, or arriving after listening stopped, only log. Ready and beginning of
 * speech update the status text, and the latter restarts the 15 second timeout. Partial results
 * are echoed into the status text, final results fill the search field, and errors or empty
 * results stop listening and show a toast.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.speech.RecognitionListener;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import online.sinalpremium.player.R;

public final class VoiceRecognitionListener implements RecognitionListener {
    public final VoiceSearchController controller;

    public final long attempt;

    public VoiceRecognitionListener(VoiceSearchController controller, long attempt) {
        super();
        this.controller = controller;
        this.attempt = attempt;
    }

    // Callbacks from an earlier recognition attempt are logged and ignored.
    public final boolean isCurrentAttempt() {
        // The attempt counts as current only while the controller is listening and its
        // currentAttempt still equals this listener's attempt; otherwise both numbers are logged.
        boolean current = this.controller.listening && this.controller.currentAttempt == this.attempt;
        if (!current) {
            this.controller.log("STALE_CALLBACK_IGNORED", "callbackAttempt=" + this.attempt + " currentAttempt=" + this.controller.currentAttempt);
        }
        return current;
    }

    @Override
    public final void onBeginningOfSpeech() {
        Runnable timeoutTask = controller.timeoutTask;
        Handler handler = controller.handler;
        this.controller.log("ON_BEGINNING_OF_SPEECH", "attempt=" + this.attempt);
        if (!this.isCurrentAttempt()) {
            return;
        }
        this.controller.statusText.setText(this.controller.context.getString(R.string.search_voice_hearing));
        handler.removeCallbacks(timeoutTask);
        // Removing before posting restarts the timeout at 15 seconds from the start of speech and
        // keeps only one copy queued.
        handler.postDelayed(timeoutTask, 15000L);
    }

    @Override
    public final void onBufferReceived(byte[] buffer) {
        int length;
        // Only the length is logged, with a null buffer counted as 0 bytes.
        if (buffer != null) {
            length = buffer.length;
        } else {
            length = 0;
        }

        String details = "attempt=" + this.attempt + " bytes=" + length;
        this.controller.log("ON_BUFFER_RECEIVED", details);
    }

    @Override
    public final void onEndOfSpeech() {
        String details = "attempt=" + this.attempt;
        this.controller.log("ON_END_OF_SPEECH", details);
        if (!this.isCurrentAttempt()) {
            return;
        }
        this.controller.statusText.setText(this.controller.context.getString(R.string.search_voice_processing));
    }

    @Override
    public final void onError(int code) {
        // Codes 1 to 13 map to the SpeechRecognizer error names; any other code gets a name built
        // by StringConcat.intWithPrefix with the ERROR_UNKNOWN_ prefix.
        String errorName = switch (code) {
            case 1 -> "ERROR_NETWORK_TIMEOUT";
            case 2 -> "ERROR_NETWORK";
            case 3 -> "ERROR_AUDIO";
            case 4 -> "ERROR_SERVER";
            case 5 -> "ERROR_CLIENT";
            case 6 -> "ERROR_SPEECH_TIMEOUT";
            case 7 -> "ERROR_NO_MATCH";
            case 8 -> "ERROR_RECOGNIZER_BUSY";
            case 9 -> "ERROR_INSUFFICIENT_PERMISSIONS";
            case 10 -> "ERROR_TOO_MANY_REQUESTS";
            case 11 -> "ERROR_SERVER_DISCONNECTED";
            case 13 -> "ERROR_LANGUAGE_UNAVAILABLE";
            case 12 -> "ERROR_LANGUAGE_NOT_SUPPORTED";
            default -> StringConcat.intWithPrefix(code, "ERROR_UNKNOWN_");
        };
        String details = "attempt=" + this.attempt + " code=" + code + " name=" + errorName;
        this.controller.log("ON_ERROR", details);
        if (!this.isCurrentAttempt()) {
            return;
        }
        // Every error of the current attempt, including no match and speech timeout, ends
        // listening and shows the not-understood toast.
        VoiceSearchController.stopListening(this.controller, false, 6);
        Toast.makeText(this.controller.context, R.string.search_voice_not_understood, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onEvent(int type, Bundle bundle) {
        Set<String> keys;
        // Only the bundle's key names are logged, joined with commas, or "none" when there is no
        // bundle.
        String params = bundle != null && (keys = bundle.keySet()) != null ? ListUtils.joinToString(keys, ",", null, 62) : "none";
        String details = "attempt=" + this.attempt + " type=" + type + " params=" + params;
        this.controller.log("ON_EVENT", details);
    }

    @Override
    public final void onPartialResults(Bundle bundle) {
        String text = null;
        // A missing bundle or result list becomes the empty list, so the count and join below
        // still work and log zero results.
        List results = bundle != null ? bundle.getStringArrayList("results_recognition") : null;
        if (results == null) {
            results = EmptyItems.INSTANCE;
        }

        int count = results.size();
        String values = ListUtils.joinToString(results, "|", null, 62);
        String details = "attempt=" + this.attempt + " count=" + count + " values=" + values;
        this.controller.log("ON_PARTIAL_RESULTS", details);
        if (!this.isCurrentAttempt()) {
            return;
        }
        // Only the first hypothesis is used; after trimming, a blank text leaves the status
        // unchanged.
        String first = (String) ListUtils.firstOrNull(results);
        if (first != null) {
            String trimmed = StringUtils.trim(first).toString();
            if (trimmed != null) {
                if (!StringUtils.isBlank(trimmed)) {
                    text = trimmed;
                }
                if (text != null) {
                    this.controller.statusText.setText(text);
                }
            }
        }
    }

    @Override
    public final void onReadyForSpeech(Bundle bundle) {
        Set<String> keys;
        String params = bundle != null && (keys = bundle.keySet()) != null ? ListUtils.joinToString(keys, ",", null, 62) : "none";
        String details = "attempt=" + this.attempt + " params=" + params;
        this.controller.log("ON_READY_FOR_SPEECH", details);
        if (!this.isCurrentAttempt()) {
            return;
        }
        this.controller.statusText.setText(this.controller.context.getString(R.string.search_voice_listening));
    }

    @Override
    public final void onResults(Bundle bundle) {
        Context context = controller.context;
        EditText editText = controller.searchInput;
        String text = null;
        List results = bundle != null ? bundle.getStringArrayList("results_recognition") : null;
        if (results == null) {
            results = EmptyItems.INSTANCE;
        }

        int count = results.size();
        String values = ListUtils.joinToString(results, "|", null, 62);
        this.controller.log("ON_RESULTS", "attempt=" + this.attempt + " count=" + count + " values=" + values);
        if (!this.isCurrentAttempt()) {
            return;
        }
        // A missing first result is treated as empty text, so the blank check below covers both
        // cases.
        String first = (String) ListUtils.firstOrNull(results);
        if (first != null) {
            text = StringUtils.trim(first).toString();
        }

        if (text == null) {
            text = "";
        }

        // Listening stops before the field is updated, with the blank test passed as the second
        // argument. Non-blank text fills the search field with the cursor at its end, updates the
        // recognized label and focuses the field; blank text shows the not-understood toast.
        VoiceSearchController.stopListening(controller, StringUtils.isBlank(text), 4);
        if (!StringUtils.isBlank(text)) {
            editText.setText(text);
            editText.setSelection(text.length());
            this.controller.recognizedLabel.setText(context.getString(R.string.search_voice_recognized, text));
            editText.requestFocus();
            return;
        }
        Toast.makeText(context, R.string.search_voice_not_understood, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onRmsChanged(float rms) {
        // Stale attempts return before reading the clock, and levels of 1.0 or less are never
        // logged.
        if (!this.isCurrentAttempt()) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (rms <= 1.0f) {
            return;
        }
        // Log the level at most every 500 ms.
        if (now - controller.lastRmsLogAt < 500L) {
            return;
        }
        // lastRmsLogAt lives on the controller, so the throttle is shared across attempts. For
        // example, after a log at 1000 ms a level at 1300 ms is skipped and one at 1500 ms is
        // logged.
        controller.lastRmsLogAt = now;
        // Locale.US keeps the decimal point a dot, so 3.14159 is logged as "3.1".
        String formatted = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Float.valueOf(rms)}, 1));
        String details = "attempt=" + this.attempt + " rms=" + formatted;
        this.controller.log("ON_RMS_CHANGED", details);
    }
}
