/*
 * Adapts one Dialog to the Action interface, so it can be passed wherever a no-argument callback
 * returning a value is expected.
 */
package unnamed;

import android.app.Dialog;

import kotlin.Unit;

/**
 * Every kind dismisses the dialog and returns Unit.INSTANCE. The kind only tells instances apart.
 */
public final class DismissDialogAction implements Action {
    public final int kind;
    /**
     * Each invoke acts on this same Dialog instance, so the action can be kept and called more
     * than once.
     */
    public final Dialog dialog;

    public DismissDialogAction(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                dialog.dismiss();
                return Unit.INSTANCE;
            case 1:
                dialog.dismiss();
                return Unit.INSTANCE;
            case 2:
                dialog.dismiss();
                return Unit.INSTANCE;
            default:
                dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
