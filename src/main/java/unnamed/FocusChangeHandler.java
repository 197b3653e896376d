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

    public FocusChangeHandler(Button button, MainActivity mainActivity, int i) {
        this.kind = 1;
        this.viewPool = button;
        this.activity = mainActivity;
        this.position = i;
    }

    public FocusChangeHandler(MainActivity mainActivity, int i, Season channel) {
        this.kind = 0;
        this.activity = mainActivity;
        this.position = i;
        this.viewPool = channel;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = this.kind;
        int i2 = this.position;
        MainActivity mainActivity = this.activity;
        Object obj = this.viewPool;
        switch (i) {
            case 0:
                Season channel = (Season) obj;
                // Styling applies on both gain and loss of focus.
                mainActivity.styleButton((Button) view, z);
                // Only on gaining focus: position becomes the current season and its episodes are
                // shown.
                if (z) {
                    mainActivity.playerState.seriesFocusLevel = 2;
                    mainActivity.currentSeasonIndex = i2;
                    mainActivity.showSeriesEpisodes(channel, i2);
                    return;
                }
                return;
            default:
                Button button = (Button) obj;
                // A new background is built on every change, from position and the focus state.
                button.setBackground(mainActivity.createCardBackground(i2, z));
                return;
        }
    }
}
