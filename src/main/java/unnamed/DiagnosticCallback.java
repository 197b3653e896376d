/*
 * A callback with two modes fixed by the constructor. Kind 0 receives the finished diagnostic
 * text, shows it, fills the progress bar and enables the execute and copy buttons again. Kind 1
 * receives a downloaded File and posts an UpdateReadyTask to the activity's UI thread. The host
 * and extra fields hold different types in each mode, so invoke casts them by kind.
 */
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

import online.evsaza.tv.MainActivity;

public final class DiagnosticCallback implements Callback {
    public final ProgressBar progressBar;
    /**
     * Holds the status TextView for kind 0 and the MainActivity for kind 1.
     */
    public final KeyEvent.Callback host;
    /**
     * Holds the copy Button for kind 0 and the UpdateInfo for kind 1.
     */
    public final Object extra;
    /**
     * Its pattern field is read when invoke runs, not when the callback is built, so it must hold
     * the execute Button by then.
     */
    public final PatternWrapper holder;
    public final TextView statusView;
    public final int kind;

    public DiagnosticCallback(TextView statusView, ProgressBar progressBar, TextView status, PatternWrapper execute, Button copy) {
        kind = 0;
        this.statusView = statusView;
        this.progressBar = progressBar;
        this.host = status;
        this.holder = execute;
        this.extra = copy;
    }

    public DiagnosticCallback(PatternWrapper execute, UpdateInfo updateInfo, ProgressBar progress, TextView message, MainActivity activity) {
        kind = 1;
        this.host = activity;
        this.holder = execute;
        this.progressBar = progress;
        this.extra = updateInfo;
        this.statusView = message;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CharSequence charSequence = (CharSequence) obj;
                TextView textView = statusView;
                textView.setText(charSequence);
                // The bar is set to 100, its full value when the bar's maximum is 100.
                progressBar.setProgress(100);
                ((TextView) this.host).setText("100% • Diagnóstico concluído");
                Object execute = this.holder.pattern;
                // If the wrapper is still empty, an uninitialized-property error is raised and the
                // buttons stay disabled.
                if (execute == null) {
                    RuntimeSupport.throwUninitialized("execute");
                    throw null;
                }
                ((Button) execute).setEnabled(true);
                ((Button) this.extra).setEnabled(true);
                break;
            default:
                File file = (File) obj;
                Activity activity = (MainActivity) this.host;
                UpdateInfo updateInfo = (UpdateInfo) this.extra;
                // The trailing 0 selects the UpdateReadyTask mode, and every view update happens
                // inside that task on the UI thread.
                activity.runOnUiThread(new UpdateReadyTask(this.holder, progressBar, activity, updateInfo, statusView, file, 0));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
