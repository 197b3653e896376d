/*
 * Routes each animation frame to one of three view updates, chosen by the mode fixed at
 * construction. The caller must pair each mode with the matching view type, because the target is
 * cast on every update and a mismatch fails there.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.leanback.widget.SearchOrbView;

// Forwards animator updates: modes 0 and 1 drive a SearchOrbView, any other mode an AnimatedView.
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final View target;

    public AnimatorUpdateDispatcher(View view, int i) {
        this.mode = i;
        this.target = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                SearchOrbView searchOrbView = (SearchOrbView) this.target;
                // Mode 0 needs the animator to produce Integer values, which it applies as the orb
                // colour; any other value type fails the cast.
                searchOrbView.setOrbViewColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            case 1:
                SearchOrbView searchOrbView2 = (SearchOrbView) this.target;
                // Mode 1 uses the animated fraction rather than the animated value, so the
                // animator's own value range does not matter.
                searchOrbView2.setSearchOrbZ(valueAnimator.getAnimatedFraction());
                return;
            default:
                AnimatedView animatedView = (AnimatedView) this.target;
                animatedView.alpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Only the view's stored bounds are invalidated after the alpha change, so the
                // redraw is limited to that rectangle.
                animatedView.invalidate(animatedView.bounds);
                return;
        }
    }
}
