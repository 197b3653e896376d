package unnamed;

import online.evsaza.tv.MainActivity;

/**
 * The activity's helper that its fragment host keeps as its handler. The shrinker merged a list
 * position check into this class; it is static and needs no helper.
 */
public final class ActivityHelper {
    public final MainActivity activity;

    public ActivityHelper(MainActivity activity) {
        this.activity = activity;
    }

    // A position may equal size (just past the last element), but not exceed it.
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be between 0 and " + size);
        }
        return index;
    }
}
