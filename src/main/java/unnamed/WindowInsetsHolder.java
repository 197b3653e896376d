package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * Keeps the last applied window insets of a view. Below API 30 the insets are also passed on to
 * the insets animation callbacks of the view.
 */
public final class WindowInsetsHolder implements View.OnApplyWindowInsetsListener {
    public final View view;
    /**
     * Null until the first insets arrive.
     */
    public InsetsHolder lastInsets;

    public WindowInsetsHolder(View view, InsetsListener listener) {
        this.view = view;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        InsetsHolder compatInsets = InsetsHolder.toInsetsHolder(insets, v);
        // Below API 30, the raw insets go to the animation callbacks of the held view, not of the
        // view passed in.
        if (Build.VERSION.SDK_INT < 30) {
            InsetsCallbackHelper.dispatchToAnimationCallback(insets, this.view);
            if (compatInsets.equals(this.lastInsets)) {
                return v.onApplyWindowInsets(insets);
            }
        }
        lastInsets = compatInsets;
        return v.onApplyWindowInsets(insets);
    }
}
