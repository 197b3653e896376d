// Stands for AndroidX's WindowInsetsCompat implementation base: the compat insets and the platform insets they wrap.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsBase {
    public final InsetsHolder host;
    public final WindowInsets platformInsets;

    public WindowInsetsBase(InsetsHolder host, WindowInsets platformInsets) {
        this.host = host;
        this.platformInsets = platformInsets;
    }

    public abstract void setRootView(View view);
}
