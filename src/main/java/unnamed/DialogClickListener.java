/*
 * Handles two dialog click actions for one MainActivity. The four untyped fields are reinterpreted
 * per kind, so what each constructor stores must match what onClick casts it to. Kind 0 closes the
 * alert flow and hands a content item to a delayed task posted on the home container. Kind 1
 * disables the verify button, shows progress, and queues a download job on the update manager's
 * executor, with callbacks for progress, diagnostics and category loading that all share the same
 * bar and text view.
 */
package unnamed;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;

import online.evsaza.tv.MainActivity;

/**
 * Click handler whose behaviour depends on the constructor used. Kind 0 is the subscription
 * alert's renew button: the alert is marked shown and the activation dialog follows. Kind 1
 * starts the update download.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Fixed by the constructor: 0 for the alert renew path and 1 for the update download path.
     */
    public final int kind;
    /**
     * Holds a BooleanFlag for kind 0 and a PatternWrapper for kind 1.
     */
    public final Serializable state;
    public final MainActivity activity;
    /**
     * Holds an AlertEvent for kind 0 and a ProgressBar for kind 1.
     */
    public final Object target;
    /**
     * Holds the Dialog for kind 0 and the status TextView for kind 1.
     */
    public final KeyEvent.Callback dialog;
    /**
     * Holds an AppRouter for kind 0 and an UpdateInfo for kind 1.
     */
    public final Object item;

    public DialogClickListener(BooleanFlag state, MainActivity activity, AlertEvent target, Dialog dialog, AppRouter item) {
        this.kind = 0;
        this.state = state;
        this.activity = activity;
        this.target = target;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    BooleanFlag dialogState = (BooleanFlag) this.state;
                    AlertEvent entry = (AlertEvent) this.target;
                    Dialog dialog = (Dialog) this.dialog;
                    AppRouter contentItem = (AppRouter) this.item;
                    // The dialog is marked handled, the alert marked shown and the dialog dismissed
                    // before the follow-up action is scheduled.
                    dialogState.value = true;
                    activity.getAlertPrefs().markShown(entry);
                    dialog.dismiss();
                    View homeContainer = activity.homeContainer;
                    // A null homeContainer throws here, after the alert has already been marked
                    // shown and the dialog dismissed, so nothing is posted.
                    if (homeContainer == null) {
                        BaseDecoder.throwUninitialized("homeContainer");
                        throw null;
                    }
                    // Posts task kind 16 with the content item, to run 180 ms later on the
                    // container's handler queue.
                    homeContainer.postDelayed(new DispatchTask2(activity, contentItem, 16), 180L);
                    return;
                }
            default:
                {
                    PatternWrapper patternWrapper = (PatternWrapper) this.state;
                    ProgressBar progressBar = (ProgressBar) this.target;
                    TextView textView = (TextView) this.dialog;
                    UpdateInfo updateInfo = (UpdateInfo) this.item;
                    Object verifyButton = patternWrapper.pattern;
                    // The verify button is stored untyped in the wrapper's pattern field; null
                    // means it was never set and throws.
                    if (verifyButton == null) {
                        BaseDecoder.throwUninitialized("verify");
                        throw null;
                    }
                    ((Button) verifyButton).setEnabled(false);
                    progressBar.setVisibility(View.VISIBLE);
                    // Portuguese status text saying a secure download is being prepared and asking
                    // the user not to turn off the TV.
                    textView.setText("Preparando download seguro...\nN\u00e3o desligue a TV.");
                    UpdateManager updateManager = new UpdateManager(activity, 5);
                    ProgressHandler progressHandler = new ProgressHandler(activity, progressBar, textView, 2);
                    DiagnosticCallback diagnosticCallback = new DiagnosticCallback(patternWrapper, updateInfo, progressBar, textView, activity);
                    CategoryLoader categoryLoader = new CategoryLoader(activity, patternWrapper, progressBar, textView);
                    updateInfo.getClass();
                    // The job runs on the update manager's executor, not on the click thread. The
                    // progress, diagnostic and category callbacks it receives were built above
                    // around the same bar and text view.
                    updateManager.executor.execute(
                            new DownloadJob(updateManager, updateInfo, diagnosticCallback, categoryLoader, progressHandler, 4));
                    return;
                }
        }
    }

    public DialogClickListener(PatternWrapper patternWrapper, UpdateInfo updateInfo, ProgressBar progressBar, TextView textView, MainActivity mainActivity) {
        this.kind = 1;
        this.state = patternWrapper;
        this.target = progressBar;
        this.dialog = textView;
        this.activity = mainActivity;
        this.item = updateInfo;
    }
}
