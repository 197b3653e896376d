/*
 * Key listener for one item of a vertical list. It keeps focus inside the list at both ends and
 * sends Left to the activity's first live button. Only key-down events are handled. Up on the
 * first item and Down on the last item are consumed. Left is consumed only if that button exists
 * and takes focus. Any other key or case returns false, so default focus movement runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import java.util.List;

import online.evsaza.tv.MainActivity;

public final class DpadKeyListener implements View.OnKeyListener {
    public final MainActivity activity;
    public final int position;
    public final List items;

    public DpadKeyListener(int position, List items, MainActivity activity) {
        this.activity = activity;
        this.position = position;
        this.items = items;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean isDown = event.getAction() == KeyEvent.ACTION_DOWN;
        if (!isDown) return false;
        int index = this.position;
        boolean consumed = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if (index == 0) {
                    consumed = true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // With an empty list lastIndex is -1, so no position matches and Down is never
                // consumed.
                int lastIndex = this.items.size() - 1;
                if (index == lastIndex) {
                    consumed = true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                MainActivity main = this.activity;
                View focusTarget = main.liveFirstButton;
                if (focusTarget != null && focusTarget.requestFocus()) {
                    consumed = true;
                }
                break;
        }
        return consumed;
    }
}
