package unnamed;

import online.evsaza.tv.MainActivity;

/**
 * Asked by the batch renderer before each batch: true while the render that made it is still the
 * current one, so a grid left or re-rendered stops filling. Kind 2 is the live channel list, 3 the
 * series grid and 4 the movie grid; each compares its token with that list's render counter and
 * its category with the one on screen.
 */
public final class ItemBinder implements ActionCallback {
    public final int token;
    public final int kind;
    public final MainActivity activity;
    public final Object category;

    public ItemBinder(int token, int kind, MainActivity activity, Object category) {
        this.token = token;
        this.kind = kind;
        this.activity = activity;
        this.category = category;
    }

    @Override
    public final Object invoke() {
        boolean current;
        switch (this.kind) {
            case 2:
                current = token == activity.liveRequestCount
                        && Intrinsics.areEqual(activity.playerState.liveCategoryId, ((LiveCategory) this.category).categoryId);
                break;
            case 3:
                current = token == activity.seriesRenderGeneration
                        && Intrinsics.areEqual(activity.playerState.seriesCategoryId, ((SeriesCategory) this.category).id);
                break;
            default:
                current = token == activity.renderGeneration
                        && Intrinsics.areEqual(activity.playerState.movieCategoryId, ((CategoryItem) this.category).id);
                break;
        }
        return Boolean.valueOf(current);
    }
}
