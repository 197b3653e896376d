package unnamed;

import android.view.View;

/**
 * Click listener that runs the action its button was made with. Every kind (0 list row, 1 focus
 * button, 2 action button, 3 dialog action button, 4 highlight button) does the same.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final ActionCallback action;

    public ButtonClickListener(ActionCallback action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke();
    }
}
