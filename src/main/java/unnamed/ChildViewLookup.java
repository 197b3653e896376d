package unnamed;

import android.view.View;
import android.widget.Button;

import online.evsaza.tv.MainActivity;

/**
 * Index-to-view function over one of the activity's lists. Kind 0: the live channel list's row at
 * that index when it is a button, else null.
 */
public final class ChildViewLookup implements Callback {
    public final MainActivity activity;
    public final int kind;

    public ChildViewLookup(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        View child = activity.liveChannelsList.getChildAt(((Number) index).intValue());
        return child instanceof Button ? child : null;
    }
}
