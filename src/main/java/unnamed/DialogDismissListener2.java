/*
 * Dismiss listener that hands control back to MainActivity after a dialog closes, chosen by code.
 * Code 0 posts a focus task on the customer-center button, 1 shows the player controls, and any
 * other value reopens the settings dialog with argument 5.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import online.evsaza.tv.MainActivity;

public final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    public final int code;
    public final MainActivity activity;

    public DialogDismissListener2(MainActivity mainActivity, int i) {
        this.code = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.code;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                View view = mainActivity.customerCenterButton;
                if (view != null) {
                    // Posting queues the focus change on the view's message queue instead of
                    // running it inside the dismiss callback.
                    view.post(new FocusRunnable(mainActivity, 9));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("customerCenterButton");
                    throw null;
                }
            case 1:
                mainActivity.showPlayerControls();
                return;
            default:
                mainActivity.showSettingsDialog(5);
                return;
        }
    }
}
