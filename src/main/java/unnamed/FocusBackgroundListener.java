/*
 * Repaints a button's background when its focus changes, using MainActivity's card background
 * built from either the focused or the normal color.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import online.evsaza.tv.MainActivity;

public final class FocusBackgroundListener implements View.OnFocusChangeListener {
    public final int mode;
    public final Button button;
    public final int focusedColor;
    public final int normalColor;
    public final MainActivity activity;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Both mode branches set the same background, so mode does not change the outcome.
        switch (this.mode) {
            default:
                // hasFocus picks focusedColor, otherwise normalColor, and is also handed to
                // createCardBackground.
                this.button.setBackground(this.activity.createCardBackground(hasFocus ? this.focusedColor : this.normalColor, hasFocus));
                return;
            case 0:
                this.button.setBackground(this.activity.createCardBackground(hasFocus ? this.focusedColor : this.normalColor, hasFocus));
        }
    }

    public FocusBackgroundListener(Button button, MainActivity mainActivity, int focusedColor, int normalColor, int mode) {
        this.mode = mode;
        this.button = button;
        this.activity = mainActivity;
        this.focusedColor = focusedColor;
        this.normalColor = normalColor;
    }
}
