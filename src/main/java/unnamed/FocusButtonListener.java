package unnamed;

import android.view.View;
import android.widget.Button;

import online.evsaza.tv.MainActivity;

/**
 * Restyles a dialog button when it gains or loses focus. Kind 0 is the exit dialog's "continue"
 * button and 3 the about dialog's close button (compact style), 1 the exit button, 2 an option
 * row and 4 an action button (both with the button drawable).
 */
public final class FocusButtonListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Button button;
    public final MainActivity activity;

    public FocusButtonListener(Button button, MainActivity activity, int kind) {
        this.kind = kind;
        this.button = button;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
            case 3:
                MainActivity.styleButton(this.activity, this.button, hasFocus, true);
                return;
            case 1:
                MainActivity.styleButton(this.activity, this.button, hasFocus, false);
                return;
            default:
                this.button.setBackground(this.activity.createButtonDrawable(hasFocus));
                return;
        }
    }
}
