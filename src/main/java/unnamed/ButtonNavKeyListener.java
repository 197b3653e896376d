package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import java.util.List;


/**
 * Up and down move within buttons, and left jumps to lookupKeys at navigator.index. These keys are
 * consumed even when focus cannot move.
 */
public final class ButtonNavKeyListener implements View.OnKeyListener {
    public final List buttons;
    public final Button button;
    public final DiagnosticsState navigator;
    public final List lookupKeys;

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (!(event.getAction() == 0)) {
            return false;
        }
        switch (keyCode) {
            case 19:
                int indexOf = buttons.indexOf(button);
                // On the first button, up is swallowed and focus stays.
                if (indexOf > 0) {
                    ((Button) buttons.get(indexOf - 1)).requestFocus();
                }
                break;
            case 20:
                int indexOf2 = buttons.indexOf(button);
                // indexOf is -1 when button is not in the list, so nothing moves.
                if (indexOf2 >= 0 && indexOf2 < buttons.size() - 1) {
                    ((Button) buttons.get(indexOf2 + 1)).requestFocus();
                }
                break;
            case 21:
                // Moves focus to the entry at the navigator's current index, if any.
                Button button2 = (Button) ListUtils.safeGet(navigator.selectedIndex, lookupKeys);
                if (button2 != null) {
                    button2.requestFocus();
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * The first list becomes lookupKeys, not buttons.
     */
    public ButtonNavKeyListener(List list, DiagnosticsState diagnosticsState, List list2, Button button2) {
        this.lookupKeys = list;
        this.navigator = diagnosticsState;
        this.buttons = list2;
        this.button = button2;
    }
}
