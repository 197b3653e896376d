// Stands for the image loader's decode job: walks the disk cache and source stages for one load, decodes the data and reports to its engine job.
package unnamed;

import java.io.IOException;

/**
 * Runs the stages 1 start, 3 data disk cache, 4 source and 6 finished. Unlike the image loader's
 * DecodeJob, it has no resource cache stage and decodes on whichever thread delivers the data
 * instead of rescheduling the decode. It also writes no decoded resource to the disk cache. The
 * source stage still moves to the source executor through reschedule, and notified lets the engine
 * job hear at most one outcome.
 */
public final class DecodeJob implements Runnable, FetcherCallback {
    public final DecodeHelper decodeHelper = new DecodeHelper();
    public final DiskCacheProvider diskCacheProvider;
    public RequestContext requestContext;
    public DigestKeyed signature;
    public ResourceTransform transformations;
    public EngineKey engineKey;
    public int width;
    public int height;
    public ModeFilter cacheStrategy;
    public Options options;
    public EngineJob callback;
    public int order;
    // 1 starts from the first stage, 2 goes on with the current generator.
    public int runReason;
    public Object model;
    // 1 start, 3 data disk cache, 4 source, 6 finished.
    public int stage;
    public DataGenerator generator;
    public volatile boolean cancelled;
    public Exception failure;
    public boolean notified;

    public DecodeJob(DiskCacheProvider diskCacheProvider) {
        this.diskCacheProvider = diskCacheProvider;
    }

    public final int nextStage(int current) {
        switch (current) {
            case 1:
            case 2:
                // With the cache strategy off the data cache is skipped.
                return cacheStrategy != ModeFilter.DISABLED ? 3 : nextStage(3);
            case 3:
                return decodeHelper.onlyRetrieveFromCache ? 6 : 4;
            default:
                return 6;
        }
    }

    public final DataGenerator nextGenerator() {
        switch (stage) {
            case 3:
                return new DataCacheGenerator(decodeHelper.getCacheKeys(), decodeHelper, this);
            case 4:
                return new SourceGenerator(decodeHelper, this);
            default:
                return null;
        }
    }

    @Override
    public final void run() {
        try {
            if (cancelled) {
                return;
            }
            if (runReason == 1) {
                stage = nextStage(1);
                generator = nextGenerator();
            }
            runGenerators();
        } catch (RuntimeException e) {
            failure = e;
            notifyFailed();
        }
    }

    /**
     * Starts generators stage by stage until one has a fetch under way. The source stage runs on
     * the source executor, so the job moves there first.
     */
    public final void runGenerators() {
        boolean started = false;
        while (!cancelled && generator != null && !(started = generator.startNext())) {
            stage = nextStage(stage);
            generator = nextGenerator();
            if (stage == 4) {
                reschedule();
                return;
            }
        }
        if ((stage == 6 || cancelled) && !started) {
            notifyFailed();
        }
    }

    @Override
    public final void reschedule() {
        runReason = 2;
        callback.reschedule(this);
    }

    @Override
    public final void onDataReady(DigestKeyed key, Object data, DataSource fetcher, int dataSource, DigestKeyed attemptedKey) {
        CachedResource resource = null;
        try {
            LoadRoute path = decodeHelper.getLoadPath(fetcher.getDataClass());
            if (path != null && data != null) {
                resource = path.load(data, width, height, options, transformations);
            }
        } catch (IOException | RuntimeException e) {
            failure = e;
        } finally {
            fetcher.cleanup();
        }
        if (resource == null) {
            runGenerators();
            return;
        }
        stage = 6;
        synchronized (this) {
            if (notified) {
                return;
            }
            notified = true;
        }
        callback.onResourceReady(resource, dataSource);
    }

    @Override
    public final void onFailure(DigestKeyed key, Exception error, DataSource fetcher, int dataSource) {
        fetcher.cleanup();
        failure = error;
        runGenerators();
    }

    public final void notifyFailed() {
        synchronized (this) {
            if (notified) {
                return;
            }
            notified = true;
        }
        callback.onLoadFailed(new IOException("Failed to load " + model, failure));
    }

    public final void cancel() {
        cancelled = true;
        DataGenerator current = generator;
        if (current != null) {
            current.cancel();
        }
    }
}
