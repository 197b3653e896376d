// Stands for the AndroidX FragmentManager of the activity's fragment host: its fragments, their state, back stack and low-memory observers.
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;

public final class HostHolder {
    public final ArrayList added = new ArrayList();
    public final ArrayList backStack = new ArrayList();
    public final ArrayList pendingActions = new ArrayList();
    public final ArrayList observers = new ArrayList();
    public ActivityHost host;
    public ActivityHost container;
    public FragmentNode parent;
    public boolean stateSaved;
    public boolean stopped;
    // 0 initializing, 1 created, 2 activity created, 3 started, 4 resumed
    public int state;

    public final void moveToState(int newState) {
        state = newState;
        LifecycleState lifecycleState = newState <= 0 ? LifecycleState.DESTROYED
                : newState <= 2 ? LifecycleState.CREATED
                : newState == 3 ? LifecycleState.STARTED : LifecycleState.RESUMED;
        for (Object item : new ArrayList(added)) {
            FragmentNode fragment = (FragmentNode) item;
            fragment.lifecycle.moveToState(lifecycleState);
            if (fragment.childManager != null) {
                fragment.childManager.moveToState(newState);
            }
        }
    }

    public final void dispatchState(int newState) {
        moveToState(newState);
        executePendingActions();
    }

    public final void executePendingActions() {
        while (!pendingActions.isEmpty()) {
            ((Runnable) pendingActions.remove(0)).run();
        }
    }

    // The fragment with this id, here or among the children; null when none has it.
    public final Object findByWho(String who) {
        for (Object item : added) {
            FragmentNode fragment = (FragmentNode) item;
            if (who.equals(fragment.who)) {
                return fragment;
            }
            Object child = fragment.childManager != null ? fragment.childManager.findByWho(who) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    // Fragments are kept only through the retained state; nothing is written under the saved parcelable.
    public final void restoreAllState(Parcelable saved, FragmentNonConfig nonConfig) {
        if (nonConfig != null) {
            added.addAll(nonConfig.fragments);
        }
    }

    public final boolean popBackStack() {
        if (backStack.isEmpty()) {
            return false;
        }
        added.remove(backStack.remove(backStack.size() - 1));
        return true;
    }

    // The activity is destroyed: every fragment goes down and the host is let go.
    public final void release() {
        executePendingActions();
        moveToState(0);
        host = null;
        container = null;
        parent = null;
    }

    // No layout declares a <fragment> tag, so the host inflates no view of its own.
    public final View onCreateView(View parentView, String name, Context context, AttributeSet attrs) {
        return null;
    }

    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.print(prefix);
        writer.println("Added Fragments: " + added.size() + " state=" + state);
        for (Object item : added) {
            writer.print(prefix);
            writer.println("  " + ((FragmentNode) item).who);
        }
    }
}
