package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The search index and the single background thread that builds it. running is set while a
 * catalog refresh feeds the index, so a search can tell the user to try again shortly.
 */
public final class TaskExecutor {
    public final SearchIndexCache index;
    public final ExecutorService executor;
    public volatile boolean running;

    public TaskExecutor(Context context) {
        this.index = new SearchIndexCache(context);
        this.executor = Executors.newSingleThreadExecutor();
    }
}
