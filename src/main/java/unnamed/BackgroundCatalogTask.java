package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;

/**
 * Builds the full search index off the main thread (kind 1): runs the live, movie and series
 * loaders in turn, each handing partial batches to invoke so search works while the rest loads,
 * then replaces each kind's entries with the complete list and saves the index once. done gets the
 * total count and error any failure; the repository's running flag is cleared either way.
 */
public final class BackgroundCatalogTask implements Runnable, Callback {
    public final int kind;
    public final Callback seriesLoader;
    public final TaskExecutor repo;
    public final Callback liveLoader;
    public final Callback movieLoader;
    public final Callback done;
    public final Callback error;

    public BackgroundCatalogTask(Callback seriesLoader, TaskExecutor repo, Callback liveLoader, Callback movieLoader,
            Callback done, Callback error, int kind) {
        this.kind = kind;
        this.seriesLoader = seriesLoader;
        this.repo = repo;
        this.liveLoader = liveLoader;
        this.movieLoader = movieLoader;
        this.done = done;
        this.error = error;
    }

    // A partial batch from one of the loaders.
    @Override
    public final Object invoke(Object batch) {
        this.repo.index.mergeItems((Collection) batch, false);
        return Unit.INSTANCE;
    }

    @Override
    public final void run() {
        SearchIndexCache index = repo.index;
        try {
            List live = (List) this.liveLoader.invoke(this);
            index.replaceKind(MediaKind.LIVE, live, false);
            List movies = (List) this.movieLoader.invoke(this);
            index.replaceKind(MediaKind.MOVIE, movies, false);
            List series = (List) this.seriesLoader.invoke(this);
            index.replaceKind(MediaKind.SERIES, series, false);
            index.save();
            this.done.invoke(Integer.valueOf(live.size() + movies.size() + series.size()));
        } catch (Throwable failure) {
            this.error.invoke(failure);
        } finally {
            repo.running = false;
        }
    }
}
