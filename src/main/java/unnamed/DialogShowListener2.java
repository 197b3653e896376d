/*
 * Sizes a dialog's window and moves focus once it is shown; mode decides the payload's type, an
 * EditText for most modes or a list of buttons for mode 0.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;

import online.evsaza.tv.MainActivity;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final int mode;
    public final Dialog dialog;
    public final MainActivity activity;
    public final Object payload;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.mode) {
            default: {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    // Width is fixed at 620 dp converted by dpToPx; sizing is skipped when the
                    // dialog has no window, but focus is still requested.
                    window.setLayout(this.activity.dpToPx(620), -2);
                }
                ((EditText) this.payload).requestFocus();
                return;
            }
            case 0: {
                Window window = this.dialog.getWindow();
                if (window != null) {
                    // Height is 78% of the screen height, truncated by the int cast: a
                    // 1080-pixel-high display gives 842 pixels.
                    window.setLayout(this.activity.dpToPx(620),
                            (int) (this.activity.getResources().getDisplayMetrics().heightPixels * 0.78f));
                }
                // An empty button list yields null, so no focus request is made.
                Button button = (Button) ListUtils.firstOrNull((ArrayList) this.payload);
                if (button != null) {
                    button.requestFocus();
                }
            }
        }
    }

    public DialogShowListener2(Dialog dialog, MainActivity mainActivity, Object payload, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = mainActivity;
        this.payload = payload;
    }
}
