package unnamed;

import android.content.DialogInterface;
import android.view.View;

import online.evsaza.tv.MainActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;
    public final BooleanFlag dismissedFlag;
    public final AlertEvent callback;

    public DialogDismissListener(MainActivity activity, BooleanFlag dismissedFlag, AlertEvent callback) {
        this.activity = activity;
        this.dismissedFlag = dismissedFlag;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Loading is cleared on every dismiss.
        this.activity.isLoading = false;
        // The callback is registered only when the flag is still false at dismiss time.
        if (!this.dismissedFlag.value) {
            this.activity.getAlertPrefs().dismiss(this.callback);
        }
        View tvButton = this.activity.tvButton;
        if (tvButton != null) {
            // When tvButton is unset, the code throws only after loading was cleared and the
            // callback registered.
            tvButton.post(new FocusRunnable(this.activity, 20));
            return;
        }
        CommonUtils.throwUninitialized("tvButton");
        throw null;
    }
}
