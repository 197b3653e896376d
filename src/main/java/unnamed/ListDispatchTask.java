/*
 * Runnable that hands a stored list to the activity's category display, choosing movie or series
 * categories by kind.
 */
package unnamed;

import java.util.List;

import online.evsaza.tv.MainActivity;

public final class ListDispatchTask implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final List items;

    public ListDispatchTask(int kind, List items, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
        this.items = items;
    }

    @Override // java.lang.Runnable
    public final void run() {
        List list = this.items;
        // Kind 0 shows movie categories; every other kind shows series categories.
        switch (kind) {
            case 0:
                activity.showMovieCategories(list);
                return;
            default:
                activity.showSeriesCategories(list);
                return;
        }
    }
}
