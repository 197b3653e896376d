// Stands for AndroidX's insets-animation support before API 30: passes applied insets to the animation callback set for a view.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class InsetsCallbackHelper {
    public static final Map<View, View.OnApplyWindowInsetsListener> callbacks = new WeakHashMap<>();

    public static void setCallback(View view, View.OnApplyWindowInsetsListener callback) {
        if (callback == null) {
            callbacks.remove(view);
        } else {
            callbacks.put(view, callback);
        }
    }

    public static void dispatchToAnimationCallback(WindowInsets insets, View view) {
        View.OnApplyWindowInsetsListener callback = callbacks.get(view);
        if (callback != null) {
            callback.onApplyWindowInsets(view, insets);
        }
    }
}
