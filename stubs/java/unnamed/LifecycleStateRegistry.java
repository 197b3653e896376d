// Stands for AndroidX LifecycleRegistry: the owner's current lifecycle state, moved on the main thread and reported to its observers.
package unnamed;

import android.os.Looper;

import java.util.ArrayList;

public final class LifecycleStateRegistry {
    public final Object owner;
    public LifecycleState state = LifecycleState.INITIALIZED;
    // Callbacks given each new state.
    public final ArrayList observers = new ArrayList();

    public LifecycleStateRegistry(Object owner) {
        this.owner = owner;
    }

    public final void ensureMainThread(String methodName) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Method " + methodName + " must be called on the main thread");
        }
    }

    public final void moveToState(LifecycleState next) {
        if (state == next) {
            return;
        }
        state = next;
        for (Object observer : new ArrayList(observers)) {
            ((Callback) observer).invoke(next);
        }
    }
}
