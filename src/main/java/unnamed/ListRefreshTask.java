/*
 * Renders a live channel list for a category on the UI thread. Mode 1 first checks that live TV is
 * still showing that category, then renders with the flag true. Every other mode renders at once
 * with the flag false.
 */
package unnamed;

import java.util.List;

import online.evsaza.tv.MainActivity;

public final class ListRefreshTask implements Runnable {
    public final int mode;
    public final MainActivity activity;
    public final LiveCategory category;
    public final List channels;

    public ListRefreshTask(MainActivity activity, LiveCategory category, List channels, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.category = category;
        this.channels = channels;
    }

    @Override
    public final void run() {
        switch (mode) {
            default: {
                this.activity.renderLiveChannels(this.category, this.channels, false);
                return;
            }
            case 1: {
                CatalogState state = this.activity.playerState;
                // The screen may have changed since the task was posted; in that case nothing is
                // drawn.
                if (state.screen != ContentType2.LIVE_TV || !CommonUtils.equalsSafe(state.liveCategoryId, this.category.categoryId)) return;
                this.activity.renderLiveChannels(this.category, this.channels, true);
                return;
            }
            case 0: 
        }
        this.activity.renderLiveChannels(this.category, this.channels, false);
    }
}
