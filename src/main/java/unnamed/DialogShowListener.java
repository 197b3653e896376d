/*
 * Sizes a dialog's window when it is shown and then moves focus to a given button, with the mode
 * passed to either constructor picking the layout. Both constructors store the same four values
 * and differ only in argument order. Every mode leaves the window untouched when getWindow()
 * returns null but still requests focus on the button.
 */
package unnamed;

import android.view.WindowManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;

import online.evsaza.tv.MainActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;
    public final Button button;
    public final MainActivity activity;
    public final int mode;

    public DialogShowListener(Dialog dialog, MainActivity activity, Button button, int i) {
        this.mode = i;
        this.dialog = dialog;
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
                Window window = this.dialog.getWindow();
                if (window != null) {
                    // -2 is WRAP_CONTENT, so the height follows the content while the width is
                    // fixed at 620 dp, converted to pixels by the activity.
                    window.setLayout(activity.dpToPx(620), -2);
                }
                button.requestFocus();
                return;
            case 1:
                Window window2 = this.dialog.getWindow();
                if (window2 != null) {
                    window2.setBackgroundDrawableResource(android.R.color.transparent);
                    // Width is 82% of the screen width, truncated to an int: a 1920-pixel-wide
                    // display gives 1574 pixels.
                    window2.setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.82f), -2);
                    window2.setDimAmount(0.72f);
                    // Without FLAG_DIM_BEHIND, setDimAmount has no visible effect.
                    window2.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
                button.requestFocus();
                return;
            case 2:
                Window window3 = this.dialog.getWindow();
                if (window3 != null) {
                    // Both dimensions are fixed at 82% of the screen, e.g. 1920x1080 gives
                    // 1574x885 after truncation.
                    window3.setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.82f), (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.82f));
                }
                button.requestFocus();
                return;
            case 3:
                Window window4 = this.dialog.getWindow();
                if (window4 != null) {
                    // A ColorDrawable with color 0 is fully transparent, so only the dialog's own
                    // content shows over the dimmed background.
                    window4.setBackgroundDrawable(new ColorDrawable(0));
                    window4.setLayout(activity.dpToPx(650), -2);
                    window4.setDimAmount(0.72f);
                    window4.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
                button.requestFocus();
                return;
            default:
                Window window5 = this.dialog.getWindow();
                if (window5 != null) {
                    // Any mode other than 0 to 3 falls back to a 560 dp wide window whose height
                    // follows its content.
                    window5.setLayout(activity.dpToPx(560), -2);
                }
                button.requestFocus();
                return;
        }
    }

    public DialogShowListener(Dialog dialog, Button button, MainActivity activity, int i) {
        this.mode = i;
        this.dialog = dialog;
        this.button = button;
        this.activity = activity;
    }
}
