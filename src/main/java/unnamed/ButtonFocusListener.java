package unnamed;

import android.view.View;
import android.widget.Button;

import online.evsaza.tv.MainActivity;

/**
 * Focus listener of a category button. Kind 1 only restyles it; kind 2 (series category list) also
 * records that focus is in the category column.
 */
public final class ButtonFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final MainActivity activity;

    public ButtonFocusListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        activity.styleButton((Button) view, hasFocus);
        if (this.kind == 2 && hasFocus) {
            // Level 0 is the category column; the key listener sets 1 when focus moves to the grid.
            activity.playerState.seriesFocusLevel = 0;
        }
    }
}
