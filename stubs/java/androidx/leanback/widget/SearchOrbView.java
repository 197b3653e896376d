// Stands for Leanback's SearchOrbView: a round search button whose colour and lift can be animated.
package androidx.leanback.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SearchOrbView extends FrameLayout {
    // Lift in dp at a full focus animation.
    public static int focusedLiftDp = 8;

    public final GradientDrawable orb = new GradientDrawable();

    public SearchOrbView(Context context) {
        this(context, null);
    }

    public SearchOrbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.orb.setShape(GradientDrawable.OVAL);
        setBackground(this.orb);
    }

    public void setOrbViewColor(int color) {
        this.orb.setColor(color);
    }

    // fraction 0 rests flat, 1 is fully lifted.
    public void setSearchOrbZ(float fraction) {
        setZ(fraction * focusedLiftDp * getResources().getDisplayMetrics().density);
    }
}
