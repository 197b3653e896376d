/*
 * Moves focus among a list of buttons on D-pad presses: Up and Down step to the neighbouring entry
 * of buttons relative to the button this listener was built for, and Left jumps to the entry of
 * lookupKeys at the navigator's selectedIndex. Only ACTION_DOWN events are handled; key releases
 * return false.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import java.util.List;


public final class ButtonNavKeyListener implements View.OnKeyListener {
    public final List buttons;
    public final Button button;
    public final DiagnosticsState navigator;
    public final List lookupKeys;

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (!(event.getAction() == KeyEvent.ACTION_DOWN)) {
            return false;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                int upIndex = buttons.indexOf(button);
                if (upIndex > 0) {
                    ((Button) buttons.get(upIndex - 1)).requestFocus();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                int downIndex = buttons.indexOf(button);
                if (downIndex >= 0 && downIndex < buttons.size() - 1) {
                    ((Button) buttons.get(downIndex + 1)).requestFocus();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Moves focus to the entry at the navigator's current index, if any.
                Button targetButton = (Button) ListUtils.safeGet(navigator.selectedIndex, lookupKeys);
                if (targetButton != null) {
                    targetButton.requestFocus();
                }
                break;
            default:
                return false;
        }
        // Up, Down and Left are consumed even when no focus moves, e.g. Up on index 0, so the
        // system's own focus search does not run for them; every other key returns false.
        return true;
    }

    public ButtonNavKeyListener(List lookupList, DiagnosticsState diagnosticsState, List buttonList, Button currentButton) {
        this.lookupKeys = lookupList;
        this.navigator = diagnosticsState;
        this.buttons = buttonList;
        this.button = currentButton;
    }
}
