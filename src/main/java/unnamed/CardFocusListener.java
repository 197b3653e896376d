package unnamed;

import android.view.View;
import android.widget.TextView;

import online.evsaza.tv.MainActivity;

/**
 * Focus listener of a movie (kind 0) or series (kind 1) catalog card. The focused card is
 * highlighted, grows slightly and scrolls its title; it is also remembered as the grid's selected
 * card, which opening details, going back and paging read.
 */
public final class CardFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final MainActivity activity;
    public final TextView title;
    // Absolute position of the card in its category.
    public final int position;
    public final Object item;

    public CardFocusListener(MainActivity activity, TextView title, int position, Object item, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.title = title;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        view.setBackground(activity.cardBackground(hasFocus));
        float scale = hasFocus ? 1.045f : 1.0f;
        view.animate().scaleX(scale).scaleY(scale).setDuration(120L).start();
        // A selected TextView runs its marquee, so a long title scrolls on the focused card only.
        this.title.setSelected(hasFocus);
        if (hasFocus) {
            if (this.kind == 1) {
                activity.contentView = view;
            } else {
                activity.liveOverlayView = view;
            }
        }
    }
}
