// Stands for AndroidX's ContextCompat drawable loading: the drawable of a resource id in the context's theme.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class ResourceDrawableLoader {
    public static Drawable loadDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
