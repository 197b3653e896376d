package unnamed;

import java.util.List;

import online.evsaza.tv.MainActivity;

/**
 * Shows a series list loaded in the background, on the UI thread, only while its category is
 * still the selected one. Kind 0 is one category and 1 the "all series" list, both dropped when a
 * newer load (catalogLoadIndex) has started; kind 2 is a refresh that changed the list on screen,
 * drawn again at the same position with focus kept on the card at the given index.
 */
public final class SeriesLoadedTask implements Runnable {
    public final int kind;
    // The load's request id for kinds 0 and 1, the focused card's index for kind 2.
    public final int token;
    public final MainActivity activity;
    public final SeriesCategory category;
    public final List series;

    public SeriesLoadedTask(int token, MainActivity activity, SeriesCategory category, List series, int kind) {
        this.kind = kind;
        this.token = token;
        this.activity = activity;
        this.category = category;
        this.series = series;
    }

    @Override
    public final void run() {
        if (!Intrinsics.areEqual(activity.playerState.seriesCategoryId, category.id)) {
            return;
        }
        if (this.kind == 2) {
            Integer position = (Integer) activity.categoryCache.get(category.id);
            activity.renderSeriesGrid(category, this.series, false, position != null ? position.intValue() : 0, Integer.valueOf(this.token));
            return;
        }
        if (this.token == activity.catalogLoadIndex) {
            activity.bindCategory(category, this.series, false);
        }
    }
}
