/*
 * Tracks a started and a destroyed flag for weakly held observers. An observer added later is told
 * the current state at once, and each dispatch method sets its flag and then notifies every
 * registered observer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements ObserverRegistry {
    public boolean started;
    public boolean destroyed;
    /**
     * The set is backed by a WeakHashMap, so an observer that is no longer reachable elsewhere
     * drops out without a call to removeObserver.
     */
    public final Set observers = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void addObserver(StateObserver observer) {
        this.observers.add(observer);
        // Destroyed wins over started, so an observer added after dispatchDestroy gets onDestroyed
        // even if started is still true.
        if (this.destroyed) {
            observer.onDestroyed();
        } else if (this.started) {
            observer.onStarted();
        } else {
            observer.onStopped();
        }
    }

    @Override
    public final void removeObserver(StateObserver observer) {
        this.observers.remove(observer);
    }

    public final void dispatchDestroy() {
        this.destroyed = true;
        ArrayList snapshot = RuntimeSupport.toArrayList(this.observers);
        for (Object observer : snapshot) {
            ((StateObserver) observer).onDestroyed();
        }
    }

    public final void dispatchStart() {
        // destroyed is left as it is, so observers added later still see onDestroyed after a
        // destroy.
        this.started = true;
        ArrayList snapshot = RuntimeSupport.toArrayList(this.observers);
        for (Object observer : snapshot) {
            ((StateObserver) observer).onStarted();
        }
    }

    public final void dispatchStop() {
        // Only started is cleared, and destroyed is left unchanged.
        this.started = false;
        ArrayList snapshot = RuntimeSupport.toArrayList(this.observers);
        for (Object observer : snapshot) {
            ((StateObserver) observer).onStopped();
        }
    }
}
