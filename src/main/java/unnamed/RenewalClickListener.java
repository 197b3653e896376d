package unnamed;

import android.app.Dialog;
import android.view.View;

import online.evsaza.tv.MainActivity;

/**
 * The buttons of the subscription alert. Kind 0 ("LEMBRAR DEPOIS" or "FECHAR") puts the alert
 * aside as the alert settings say (a first plan alert is snoozed, any other is not shown again);
 * kind 1 ("RENOVAR AGORA" or "ATIVAR AGORA") marks it shown and opens the customer centre with
 * the subscription data. Both close the dialog; closed tells its dismiss listener that the alert
 * was already handled.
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
        MainActivity activity = this.activity;
        this.closed.value = true;
        if (this.kind == 0) {
            activity.getAlertPrefs().dismiss(this.alert);
            this.dialog.dismiss();
            return;
        }
        activity.getAlertPrefs().markShown(this.alert);
        this.dialog.dismiss();
        // Case 7 of the home menu is the customer centre.
        new MenuClickListener(activity, 7).onClick(view);
    }
}
