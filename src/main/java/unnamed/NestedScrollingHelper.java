/*
 * Static pass-throughs that forward each nested-scroll callback to the given ViewParent with its
 * arguments unchanged. Where the parent returns a boolean, that result is returned.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public abstract class NestedScrollingHelper {
    public static void onNestedScroll(ViewParent viewParent, View view, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        viewParent.onNestedScroll(view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    public static void onNestedScrollAccepted(ViewParent viewParent, View child, View target, int axes) {
        viewParent.onNestedScrollAccepted(child, target, axes);
    }

    /**
     * The caller gets the parent's answer directly; false means the parent declines this nested
     * scroll.
     */
    public static boolean onStartNestedScroll(ViewParent viewParent, View child, View target, int axes) {
        return viewParent.onStartNestedScroll(child, target, axes);
    }

    public static void onStopNestedScroll(ViewParent viewParent, View view) {
        viewParent.onStopNestedScroll(view);
    }

    /**
     * consumed is the caller's array. The parent writes the distances it took into it, so the
     * caller reads it after this returns.
     */
    public static void onNestedPreScroll(ViewParent viewParent, View view, int dx, int dy, int[] consumed) {
        viewParent.onNestedPreScroll(view, dx, dy, consumed);
    }

    /**
     * The consumed flag is passed through, and the parent's return value is handed back unchanged.
     */
    public static boolean onNestedFling(ViewParent viewParent, View view, float velocityX, float velocityY, boolean consumed) {
        return viewParent.onNestedFling(view, velocityX, velocityY, consumed);
    }

    public static boolean onNestedPreFling(ViewParent viewParent, View view, float velocityX, float velocityY) {
        return viewParent.onNestedPreFling(view, velocityX, velocityY);
    }
}
