// Stands for AndroidX ViewCompat's unhandled-key-event manager (before API 28): the views with unhandled-key listeners and the keys they took.
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyEvents {
    // Weak references to the views that have unhandled-key listeners.
    public static final ArrayList trackedViews = new ArrayList();
    // Those views and their ancestors, rebuilt on each key down.
    public WeakHashMap viewsWithListeners;
    // Key code -> weak reference to the view that took its down event.
    public SparseArray capturedKeys;
    public WeakReference lastDispatchedEvent;

    // The deepest listening view under root, the last child first; null when none listens.
    public final View findHandlingView(View root) {
        if (viewsWithListeners == null || !viewsWithListeners.containsKey(root)) {
            return null;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findHandlingView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        synchronized (trackedViews) {
            for (Object ref : trackedViews) {
                if (((WeakReference) ref).get() == root) {
                    return root;
                }
            }
        }
        return null;
    }
}
