package unnamed;

import java.util.List;

import online.evsaza.tv.MainActivity;

/**
 * Shows a movie category's list on the UI thread (the movie counterpart of ListRefreshTask and
 * ResultDispatchTask). Kind 0, the first-screen load, and kind 2, a refresh that changed the list,
 * apply only while the movie screen still shows that category; kind 1 shows it as it is.
 */
public final class UiUpdateTask implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final CategoryItem category;
    public final List movies;

    public UiUpdateTask(MainActivity activity, CategoryItem category, List movies, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.category = category;
        this.movies = movies;
    }

    @Override
    public final void run() {
        if (this.kind != 1) {
            CatalogState state = activity.playerState;
            if (state.screen != ContentType2.MOVIES || !Intrinsics.areEqual(state.movieCategoryId, this.category.id)) {
                return;
            }
        }
        activity.showMovies(this.category, this.movies, false);
    }
}
