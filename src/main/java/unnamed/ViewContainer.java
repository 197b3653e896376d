package unnamed;

import android.view.View;

/**
 * Base of a host that finds views for its screens. The shrinker merged two argument checks into
 * this class; they are static and need no host.
 */
public abstract class ViewContainer {

    public abstract View findView(int id);

    public abstract boolean hasWindow();

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    // A position may equal size (just past the last element), but not exceed it.
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be between 0 and " + size);
        }
        return index;
    }
}
