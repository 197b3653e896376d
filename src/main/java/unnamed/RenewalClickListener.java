package unnamed;

import android.app.Dialog;
import android.view.View;

import online.evsaza.tv.MainActivity;

/**
 * The close button of the subscription alert ("LEMBRAR DEPOIS" or "FECHAR", kind 0): puts the
 * alert aside as the alert settings say (a first plan alert is snoozed, any other is not shown
 * again) and closes the dialog; closed tells its dismiss listener that the alert was already
 * handled. The renew button is DialogClickListener's kind 0.
 */
public final class RenewalClickListener implements View.OnClickListener {
    public final int kind;
    public final BooleanFlag closed;
    public final MainActivity activity;
    public final AlertEvent alert;
    public final Dialog dialog;

    public RenewalClickListener(BooleanFlag closed, MainActivity activity, AlertEvent alert, Dialog dialog, int kind) {
        this.kind = kind;
        this.closed = closed;
        this.activity = activity;
        this.alert = alert;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.closed.value = true;
        activity.getAlertPrefs().dismiss(this.alert);
        this.dialog.dismiss();
    }
}
