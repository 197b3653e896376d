/*
 * Receives a finished connection diagnostic (score, rating text, summary), fills the progress UI
 * to 100%, shows the report coloured by rating, saves the result to the "connection_diagnostics"
 * preferences and re-enables the execute button.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import online.evsaza.tv.MainActivity;

public final class DiagnosticsResultCallback implements Callback2 {

    public final MainActivity activity;

    public final TextView statusText;

    public final TextView resultText;

    public final ProgressBar progressBar;

    public final PatternWrapper executeButtonHolder;

    public DiagnosticsResultCallback(ProgressBar progressBar, TextView statusView, TextView resultView, MainActivity mainActivity, PatternWrapper executeHolder) {
        this.progressBar = progressBar;
        this.statusText = statusView;
        this.resultText = resultView;
        this.activity = mainActivity;
        this.executeButtonHolder = executeHolder;
    }

    @Override
    public void invoke(Object scoreObj, Object mainTextObj, Object summaryObj) {
        // Arguments arrive as Object; the int cast unboxes the score, so a null or non-Integer
        // value throws.
        int score = (int) scoreObj;
        String mainText = (String) mainTextObj;
        String summary = (String) summaryObj;
        this.progressBar.setProgress(100);
        this.statusText.setText("100% \u2022 Diagn\u00f3stico conclu\u00eddo");
        this.resultText.setText("NOTA GERAL\n" + score + " / 100\n" + mainText + "\n\n" + summary);
        this.resultText.setTextColor(MainActivity.scoreColor(mainText));
        // The score, rating, summary and current epoch milliseconds are written in one editor;
        // apply() commits them asynchronously.
        this.activity.getSharedPreferences("connection_diagnostics", Context.MODE_PRIVATE).edit().putInt("last_score", score).putString("last_rating", mainText).putString("last_message", summary).putLong("last_test_at", System.currentTimeMillis()).apply();
        // The button is read from its holder only when the result arrives; if it was never set,
        // the call ends with an exception after the text has already been updated.
        Button executeBtn = (Button) this.executeButtonHolder.pattern;
        if (executeBtn == null) {
            CommonUtils.throwUninitialized("execute");
            throw null;
        }
        executeBtn.setEnabled(true);
    }
}
