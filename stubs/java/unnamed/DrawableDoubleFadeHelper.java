// Stands for a library view helper that fades two drawables of one view together (FadeAnimatorListener sets their alpha).
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class DrawableDoubleFadeHelper {
    public final View view;
    public final Drawable firstDrawable;
    public final Drawable secondDrawable;

    public DrawableDoubleFadeHelper(View view, Drawable firstDrawable, Drawable secondDrawable) {
        this.view = view;
        this.firstDrawable = firstDrawable;
        this.secondDrawable = secondDrawable;
    }
}
