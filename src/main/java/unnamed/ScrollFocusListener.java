package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import online.evsaza.tv.MainActivity;

/**
 * Focus listener of a two-line list row: restyles the row and, on focus, scrolls its list so the
 * row is fully visible.
 */
public final class ScrollFocusListener implements View.OnFocusChangeListener {
    public final Button button;
    public final MainActivity activity;
    public final ScrollView scrollView;

    public ScrollFocusListener(Button button, MainActivity activity, ScrollView scrollView) {
        this.button = button;
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        this.button.setBackground(this.activity.createButtonDrawable(hasFocus));
        if (hasFocus) {
            ScrollView scroll = this.scrollView;
            Button row = this.button;
            // Scrolls only as far as needed: up when the row starts above the visible part, down
            // when it ends below it.
            int top = row.getTop();
            int bottom = row.getBottom();
            int visibleTop = scroll.getScrollY();
            int visibleBottom = visibleTop + scroll.getHeight();
            if (top < visibleTop) {
                scroll.smoothScrollTo(0, top);
            } else if (bottom > visibleBottom) {
                scroll.smoothScrollTo(0, bottom - scroll.getHeight());
            }
        }
    }
}
