package unnamed;

import android.view.View;

import online.evsaza.tv.MainActivity;

/**
 * Focus listener of a home continue-watching card (kind 3): the focused card gets the highlighted
 * card background and grows slightly, as favorite cards do.
 */
public final class FocusHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final MainActivity activity;

    public FocusHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        view.setBackground(this.activity.cardBackground(hasFocus));
        float scale = hasFocus ? 1.045f : 1.0f;
        view.animate().scaleX(scale).scaleY(scale).setDuration(135L).start();
    }
}
