/*
 * Click handler for one season row and episode column. On click it stores both indices on the
 * activity, sets the series focus level to 4 and then starts that episode through playEpisode.
 */
package unnamed;

import android.view.View;

import online.evsaza.tv.MainActivity;

public final class ClickStateListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int row;
    public final int column;

    public ClickStateListener(int row, int column, MainActivity activity) {
        this.activity = activity;
        this.row = row;
        this.column = column;
    }

    @Override
    public final void onClick(View view) {
        MainActivity main = this.activity;
        int index = this.row;
        main.currentSeasonIndex = index;
        main.currentEpisodeIndex = this.column;
        main.playerState.seriesFocusLevel = 4;
        main.playEpisode(index, this.column);
    }
}
