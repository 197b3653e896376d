/*
 * Focus listener for two kinds of view. A season button is restyled on every focus change; when it
 * gains focus, it also sets series focus level 2, records the season position and shows that
 * season's episodes. A card gets a new background built from its position and focus state.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import online.evsaza.tv.MainActivity;

/**
 * kind 0, built with a Season, handles season buttons; kind 1, built with a Button, restyles a
 * card. viewPool holds whichever object was given.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final int position;
    public final MainActivity activity;
    public final Object viewPool;

    public FocusChangeHandler(Button button, MainActivity mainActivity, int itemPosition) {
        this.kind = 1;
        this.viewPool = button;
        this.activity = mainActivity;
        this.position = itemPosition;
    }

    public FocusChangeHandler(MainActivity mainActivity, int itemPosition, Season channel) {
        this.kind = 0;
        this.activity = mainActivity;
        this.position = itemPosition;
        this.viewPool = channel;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int currentKind = this.kind;
        int itemPosition = this.position;
        MainActivity mainActivity = this.activity;
        Object boundItem = this.viewPool;
        switch (currentKind) {
            case 0:
                Season channel = (Season) boundItem;
                // Styling runs on both gain and loss of focus; only gaining focus changes activity
                // state.
                mainActivity.styleButton((Button) view, hasFocus);
                if (hasFocus) {
                    mainActivity.playerState.seriesFocusLevel = 2;
                    mainActivity.currentSeasonIndex = itemPosition;
                    mainActivity.showSeriesEpisodes(channel, itemPosition);
                    return;
                }
                return;
            default:
                Button button = (Button) boundItem;
                // Restyles the bound button rather than the view argument.
                button.setBackground(mainActivity.createCardBackground(itemPosition, hasFocus));
                return;
        }
    }
}
