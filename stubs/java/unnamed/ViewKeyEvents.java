// Stands for AndroidX ViewCompat's unhandled-key pre-dispatch (before API 28): the up of a key a listening view took goes back to that view.
package unnamed;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public final class ViewKeyEvents {
    public static Field cachedField;

    public static boolean dispatchUnhandledPre(View root, KeyEvent event) {
        if (Build.VERSION.SDK_INT >= 28) {
            return false;
        }
        UnhandledKeyEvents manager = (UnhandledKeyEvents) root.getTag(online.sinalpremium.player.R.id.tag_unhandled_key_event_manager);
        if (manager == null) {
            return false;
        }
        // The same event is pre-dispatched only once.
        if (manager.lastDispatchedEvent != null && manager.lastDispatchedEvent.get() == event) {
            return false;
        }
        manager.lastDispatchedEvent = new WeakReference(event);
        if (event.getAction() != KeyEvent.ACTION_UP || manager.capturedKeys == null) {
            return false;
        }
        int index = manager.capturedKeys.indexOfKey(event.getKeyCode());
        if (index < 0) {
            return false;
        }
        WeakReference ref = (WeakReference) manager.capturedKeys.valueAt(index);
        manager.capturedKeys.removeAt(index);
        View view = ref != null ? (View) ref.get() : null;
        return view != null && view.isAttachedToWindow();
    }
}
