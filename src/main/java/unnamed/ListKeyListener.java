package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import java.util.List;

/**
 * Up and down move between the option rows of a dialog, in the order they were added, and stop at
 * the first and last row. Both keys are consumed even when focus cannot move.
 */
public final class ListKeyListener implements View.OnKeyListener {
    public final List buttons;
    public final Button button;

    public ListKeyListener(List buttons, Button button) {
        this.buttons = buttons;
        this.button = button;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        int index = this.buttons.indexOf(this.button);
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if (index > 0) {
                    ((Button) this.buttons.get(index - 1)).requestFocus();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (index >= 0 && index < this.buttons.size() - 1) {
                    ((Button) this.buttons.get(index + 1)).requestFocus();
                }
                return true;
            default:
                return false;
        }
    }
}
