/*
 * Turns the animator's float value into an alpha on both drawables of a DrawableDoubleFadeHelper,
 * then invalidates the helper's view so the change is drawn.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class FadeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final DrawableDoubleFadeHelper helper;

    public FadeAnimatorListener(DrawableDoubleFadeHelper drawableDoubleFadeHelper) {
        this.helper = drawableDoubleFadeHelper;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The float is scaled by 255 and truncated to an int, so 0.5 becomes 127 and 1.0 becomes
        // 255.
        int floatValue = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
        DrawableDoubleFadeHelper drawableDoubleFadeHelper = this.helper;
        drawableDoubleFadeHelper.firstDrawable.setAlpha(floatValue);
        drawableDoubleFadeHelper.secondDrawable.setAlpha(floatValue);
        // Both drawables get the same alpha first, and then a single invalidate schedules the
        // redraw.
        drawableDoubleFadeHelper.view.invalidate();
    }
}
