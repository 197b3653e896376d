/*
 * Receives each DownloadProgress and posts a MultiTaskRunnable, which updates the bar and the
 * text, to the UI thread, so it can be invoked from any thread.
 */
package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

import online.evsaza.tv.MainActivity;
import kotlin.Unit;

/** Shows an update download's progress (kind 2) on the UI thread. */
public final class ProgressHandler implements Callback {
    public final int kind;
    public final MainActivity activity;
    public final ProgressBar progressBar;
    public final TextView textView;

    public ProgressHandler(MainActivity activity, ProgressBar progressBar, TextView textView, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @Override
    public final Object invoke(Object progress) {
        // The cast assumes the download code only ever passes a DownloadProgress here.
        this.activity.runOnUiThread(new MultiTaskRunnable(this.progressBar, (DownloadProgress) progress, this.textView, this.activity));
        return Unit.INSTANCE;
    }
}
