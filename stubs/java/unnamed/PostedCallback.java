// Stands for shrinker-merged posted runnables chosen by kind; kind 4 tells a font callback that its typeface is ready, kind 6 shows a startup status.
package unnamed;

import android.graphics.Typeface;

public final class PostedCallback implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public PostedCallback(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 4:
                ((ServerPolicyStore) this.target).onFontRetrieved((Typeface) this.value);
                return;
            case 6:
                // A startup status change, posted by the startup dispatcher to the main thread.
                ((StartupDispatcher) this.target).tracker.record((StartupError) this.value);
                return;
            default:
                return;
        }
    }
}
