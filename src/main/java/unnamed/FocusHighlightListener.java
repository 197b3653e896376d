package unnamed;

import android.graphics.Color;
import android.view.View;

import online.evsaza.tv.MainActivity;

/**
 * Restyles a view whenever its focus changes. Focused views get a fixed highlight fill, a 2-pixel
 * stroke and 3.5% enlargement. Unfocused views get one of two fills, chosen by active, a 1-pixel
 * stroke in borderColor and normal scale.
 */
public final class FocusHighlightListener implements View.OnFocusChangeListener {
    public final boolean active;
    public final int borderColor;
    public final MainActivity activity;

    public FocusHighlightListener(boolean active, int borderColor, MainActivity activity) {
        this.active = active;
        this.borderColor = borderColor;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int iRgb = Color.rgb(z ? 255 : this.active ? 6 : 11, z ? 138 : this.active ? 59 : 28, z ? 0 : this.active ? 120 : 52);
        // As a color int, -1 is opaque white.
        int strokeColor = z ? -1 : this.borderColor;
        int strokeWidth = z ? 2 : 1;
        view.setBackground(MainActivity.createRoundedDrawable(activity, iRgb, strokeColor, strokeWidth, 12));
        view.setScaleX(z ? 1.035f : 1.0f);
        view.setScaleY(z ? 1.035f : 1.0f);
    }
}
