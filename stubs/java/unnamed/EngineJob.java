// Stands for the image loader's engine job: one decode for a key, whose result or failure goes to every callback that joined it, each on its own executor.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class EngineJob {
    public final EngineJobFactory factory;
    public final ExecutorProvider cacheExecutor;
    public final ExecutorProvider sourceExecutor;
    public final ExecutorProvider unlimitedSourceExecutor;
    // Callback and executor, one pair after the other.
    public final ArrayList callbacks = new ArrayList();
    public EngineKey key;
    public boolean useAnimationPool;
    public boolean useUnlimitedSourceGeneratorPool;
    public DecodeJob decodeJob;
    public boolean cancelled;

    public EngineJob(EngineJobFactory factory) {
        this.factory = factory;
        this.cacheExecutor = factory.cacheExecutor;
        this.sourceExecutor = factory.sourceExecutor;
        this.unlimitedSourceExecutor = factory.unlimitedSourceExecutor;
    }

    public final synchronized void addCallback(ResourceCallback callback, Executor executor) {
        callbacks.add(callback);
        callbacks.add(executor);
    }

    /**
     * Runs under the engine lock. When the last callback leaves, the decode is cancelled and the
     * key is free for a new job.
     */
    public final synchronized void removeCallback(ResourceCallback callback) {
        int index = callbacks.indexOf(callback);
        if (index < 0) {
            return;
        }
        callbacks.remove(index + 1);
        callbacks.remove(index);
        if (callbacks.isEmpty() && !cancelled) {
            cancelled = true;
            decodeJob.cancel();
            factory.jobListener.onEngineJobComplete(this, key, null);
        }
    }

    public final void reschedule(DecodeJob job) {
        (useUnlimitedSourceGeneratorPool ? unlimitedSourceExecutor : sourceExecutor).execute(job);
    }

    /**
     * Each waiting callback holds the resource once; with none left it goes straight back to the
     * engine.
     */
    public final void onResourceReady(CachedResource resource, int dataSource) {
        EngineResource engineResource = new EngineResource(resource, decodeJob.decodeHelper.isMemoryCacheable, true, key, factory.resourceListener);
        // Once the engine drops this job, no callback can join it any more.
        factory.jobListener.onEngineJobComplete(this, key, engineResource);
        Object[] pairs;
        synchronized (this) {
            pairs = callbacks.toArray();
            for (int i = 0; i < pairs.length; i += 2) {
                engineResource.acquire();
            }
        }
        if (pairs.length == 0) {
            factory.resourceListener.onResourceReleased(key, engineResource);
            return;
        }
        for (int i = 0; i < pairs.length; i += 2) {
            ResourceCallback callback = (ResourceCallback) pairs[i];
            ((Executor) pairs[i + 1]).execute(() -> callback.onResourceReady(engineResource, dataSource));
        }
    }

    public final void onLoadFailed(Exception error) {
        factory.jobListener.onEngineJobComplete(this, key, null);
        Object[] pairs;
        synchronized (this) {
            pairs = callbacks.toArray();
        }
        for (int i = 0; i < pairs.length; i += 2) {
            ResourceCallback callback = (ResourceCallback) pairs[i];
            ((Executor) pairs[i + 1]).execute(() -> callback.onLoadFailed(error));
        }
    }
}
