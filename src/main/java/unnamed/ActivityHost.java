/*
 * Adapts MainActivity to the ViewContainer contract: view lookups go to findViewById, and window
 * presence depends on whether a decor view exists yet. The constructor stores the activity under
 * three fields and takes its helper, failing at once if the activity has none.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import online.evsaza.tv.MainActivity;

// Host backed by MainActivity: resolves views and window state through the activity.
public final class ActivityHost extends ViewContainer {
    public final MainActivity activity;
    public final HostHolder holder;
    public final Activity hostActivity;
    public final Context context;
    public final ActivityHelper handler;

    public ActivityHost(MainActivity activity) {
        this.activity = activity;
        ActivityHelper helper = activity.activityHelper;
        this.holder = new HostHolder();
        this.hostActivity = activity;
        this.context = activity;
        // The helper is read before this check, so a null activityHelper stops construction with
        // NullPointerException instead of leaving handler null.
        if (helper == null) throw new NullPointerException("handler == null");
        this.handler = helper;
    }

    @Override // unnamed.ViewContainer
    public final View findView(int i) {
        return this.activity.findViewById(i);
    }

    @Override // unnamed.ViewContainer
    public final boolean hasWindow() {
        Window window = this.activity.getWindow();
        boolean z = false;
        if (window == null) {
            return false;
        }
        // peekDecorView returns the decor view only if it already exists and never creates it, so
        // this stays false until the window content is set up.
        if (window.peekDecorView() != null) {
            z = true;
        }
        return z;
    }
}
