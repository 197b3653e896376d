/*
 * Runnable that sets transition names in pairs: for each of the first count indices it names
 * views[i] with viewNames[i] and targetViews[i] with targetNames[i].
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;

public final class ViewNameApplier implements Runnable {
    public final ArrayList viewNames;
    public final int count;
    public final ArrayList views;
    public final ArrayList targetNames;
    public final ArrayList targetViews;

    public ViewNameApplier(int count, ArrayList views, ArrayList viewNames, ArrayList targetViews, ArrayList targetNames) {
        this.count = count;
        this.views = views;
        this.viewNames = viewNames;
        this.targetViews = targetViews;
        this.targetNames = targetNames;
    }

    @Override
    public final void run() {
        // All four lists need at least count elements, or get throws IndexOutOfBoundsException.
        // Each element is cast, so an element of the wrong type throws ClassCastException.
        for (int i = 0; i < this.count; i++) {
            View view = (View) this.views.get(i);
            String str = (String) this.viewNames.get(i);
            Field field = ViewCompatHolder.transitionNameField;
            ViewCompat.setTransitionName(view, str);
            ViewCompat.setTransitionName((View) this.targetViews.get(i), (String) this.targetNames.get(i));
        }
    }
}
