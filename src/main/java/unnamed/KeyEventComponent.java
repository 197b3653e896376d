package unnamed;

import android.view.KeyEvent;

/**
 * Component that dispatches a key event through the decor view's unhandled-key listeners and
 * the action bar menu hook before its own key callbacks.
 */
public interface KeyEventComponent {
    boolean dispatchKeyEventCompat(KeyEvent event);
}
