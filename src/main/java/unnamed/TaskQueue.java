package unnamed;

import java.util.ArrayList;

/**
 * The back stack of NavEntry values, newest last. Back reads the top entry and the one under it to
 * decide where to return.
 */
public final class TaskQueue {
    public final ArrayList entries = new ArrayList();

    // Starts a new path: the stack then holds exactly these entries, in order.
    public final synchronized void push(NavEntry... path) {
        this.entries.clear();
        for (NavEntry entry : path) {
            this.entries.add(entry);
        }
    }

    public final synchronized void addLast(NavEntry entry) {
        this.entries.add(entry);
    }

    public final synchronized NavEntry peekLast() {
        return this.entries.isEmpty() ? null : (NavEntry) this.entries.get(this.entries.size() - 1);
    }

    // The entry under the top one, or null.
    public final synchronized NavEntry previous() {
        int size = this.entries.size();
        return size < 2 ? null : (NavEntry) this.entries.get(size - 2);
    }

    public final synchronized NavEntry removeLast() {
        return this.entries.isEmpty() ? null : (NavEntry) this.entries.remove(this.entries.size() - 1);
    }

    public final synchronized void clear() {
        this.entries.clear();
    }

    // Leaves a player of that kind: removes the top entry when it is one, and tells whether it was.
    public final synchronized boolean popTo(ContinueWatchingKind kind) {
        NavEntry top = peekLast();
        if (top instanceof ContinueWatchingEntry && ((ContinueWatchingEntry) top).kind == kind) {
            removeLast();
            return true;
        }
        return false;
    }
}
