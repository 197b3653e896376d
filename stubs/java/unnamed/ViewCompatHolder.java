// Stands for AndroidX ViewCompat's static state: reflective view fields and the key-shortcut hook.
package unnamed;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewCompatHolder {
    public static final Field backgroundTintField = viewField("mBackgroundTint");
    public static final Field transitionNameField = viewField("mTransitionName");

    public static Field viewField(String name) {
        try {
            Field field = View.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    // Unhandled-key listeners registered for a root view get the event before the hierarchy.
    // From API 28 the platform calls such listeners itself, so nothing is left to do here.
    public static final Map unhandledKeyListeners = new WeakHashMap();

    public static boolean dispatchShortcut(View root, KeyEvent event) {
        if (Build.VERSION.SDK_INT >= 28) {
            return false;
        }
        View.OnKeyListener listener = (View.OnKeyListener) unhandledKeyListeners.get(root);
        return listener != null && listener.onKey(root, event.getKeyCode(), event);
    }
}
