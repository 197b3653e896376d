// Stands for AndroidX's Insets conversion to the platform type.
package unnamed;

import android.graphics.Insets;

public abstract class PlatformInsets {
    public static Insets of(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
