/*
 * A WindowInsetsBase subclass that passes an InsetsHolder and a platform WindowInsets to its
 * superclass and overrides setRootView with an empty body.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsImpl21 extends WindowInsetsBase {
    public static final int NO_FLAGS = 0;

    static {
        InsetsHolder.toInsetsHolder(WindowInsets.CONSUMED, null);
    }

    public WindowInsetsImpl21(
            InsetsHolder insetsHolder, WindowInsets windowInsets) {
        super(insetsHolder, windowInsets);
    }

    @Override
    public final void setRootView(View view) {
    }
}
