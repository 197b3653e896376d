// Stands for the leanback view that draws a fading highlight; an animator sets alpha and the view redraws bounds.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class AnimatedView extends View {
    public float alpha = 1f;
    public final Rect bounds = new Rect();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean animating;

    public AnimatedView(Context context) {
        this(context, null);
    }

    public AnimatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
        invalidate(this.bounds);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        this.paint.setAlpha(Math.round(this.alpha * 255));
        canvas.drawRect(this.bounds, this.paint);
    }
}
