package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog its button belongs to. Every kind (0 exit "continue", 1 customer centre, 2
 * player info, 3 parental PIN cancel, 4 about, 5 activation, 6 new-content check result) just dismisses.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
