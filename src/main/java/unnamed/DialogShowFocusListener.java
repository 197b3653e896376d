package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * Gives the dialog's button focus once the dialog shows, so the remote control starts on it. Kind
 * 0 is the customer centre's back button, 1 the subscription alert's main button and 2 the
 * activation dialog's close button.
 */
public final class DialogShowFocusListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final View button;

    public DialogShowFocusListener(View button, int kind) {
        this.kind = kind;
        this.button = button;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        this.button.requestFocus();
    }
}
