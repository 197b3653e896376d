package unnamed;

import java.util.List;

import online.evsaza.tv.MainActivity;

/**
 * Shows a movie list loaded in the background, on the UI thread, only while its category is still
 * the selected one. Kind 0 is one category and 2 the "all movies" list, both dropped when a newer
 * load (currentTabIndex) has started; kind 1 is a refresh that changed the list on screen, drawn
 * again on the same page with focus kept on the card at the given index.
 */
public final class MoviesLoadedRunnable implements Runnable {
    public final int kind;
    // The load's request id for kinds 0 and 2, the focused card's index for kind 1.
    public final int token;
    public final MainActivity activity;
    public final CategoryItem category;
    public final List movies;

    public MoviesLoadedRunnable(int token, MainActivity activity, CategoryItem category, List movies, int kind) {
        this.kind = kind;
        this.token = token;
        this.activity = activity;
        this.category = category;
        this.movies = movies;
    }

    @Override
    public final void run() {
        if (!Intrinsics.areEqual(activity.playerState.movieCategoryId, category.id)) {
            return;
        }
        if (this.kind == 1) {
            Integer offset = (Integer) activity.movieCache2.get(category.id);
            activity.renderMovies(category, this.movies, false, offset != null ? offset.intValue() : 0, Integer.valueOf(this.token));
            return;
        }
        if (this.token == activity.currentTabIndex) {
            activity.showMovies(category, this.movies, false);
        }
    }
}
