/*
 * Serves decoded resources for a request key in three ways: from the active set of in-use
 * resources, then from the memory cache, and otherwise by joining a running job for the same key
 * or starting a new decode job. load calls loadFromCache and then waitForExistingOrStartNewJob
 * under the engine lock. onEngineJobComplete is synchronized on the engine too, so on these paths
 * the jobs map is read and changed under one lock. A memory-cache hit moves into the active set,
 * and onResourceReleased moves a resource back to the cache or hands it to the recycler.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class ImageLoadEngine {
    /**
     * Read once when the class loads. When it is false, load passes a start time of 0 and the code
     * skips all timing and key formatting.
     */
    public static final boolean LOGGING = Log.isLoggable("Engine", Log.VERBOSE);
    public final ObjectPool activeResources;
    public final MemoryCache memoryCache;
    public final EngineJobFactory engineJobFactory;
    public final JobMap jobs;
    public final PoolFactory keyFactory;
    public final DecodeJobFactory decodeJobFactory;
    public final ResourceRecycler resourceRecycler;

    public ImageLoadEngine(MemoryCache memoryCache, InputStreamFetcher inputStreamFetcher, ExecutorProvider executorProvider, ExecutorProvider executorProvider2, ExecutorProvider executorProvider3, ExecutorProvider executorProvider4) {
        this.memoryCache = memoryCache;
        DiskCacheProvider diskCacheProvider = new DiskCacheProvider(inputStreamFetcher);
        this.activeResources = new ObjectPool(2);
        // The owner is set while holding the engine lock and then the pool lock. This is the same
        // order load uses when loadFromCache locks the pool inside the engine lock.
        synchronized (this) {
            synchronized (this.activeResources) {
                this.activeResources.owner = this;
            }
        }
        this.keyFactory = new PoolFactory(6, '\0');
        this.jobs = new JobMap(1);
        this.engineJobFactory = new EngineJobFactory(executorProvider, executorProvider2, executorProvider3, executorProvider4, this, this);
        DecodeJobFactory decodeJobFactory = new DecodeJobFactory();
        decodeJobFactory.pool = CommonUtils.createPool(150, new InputStreamFetcher(10, decodeJobFactory));
        decodeJobFactory.diskCacheProvider = diskCacheProvider;
        this.decodeJobFactory = decodeJobFactory;
        this.resourceRecycler = new ResourceRecycler(1);
        // The listener is set last, after every field is assigned, so calls from the memory cache
        // never see a partly built engine.
        memoryCache.listener = this;
    }

    /**
     * Only an EngineResource can be released; any other CachedResource is reported through
     * Checks.fail rather than ignored.
     */
    public static void release(CachedResource resource) {
        if (resource instanceof EngineResource) {
            ((EngineResource) resource).release();
        } else {
            Checks.fail("Cannot release anything but an EngineResource");
        }
    }

    /**
     * Returns null when memory served the request, after cb has already received the resource with
     * the value 5. Otherwise it returns a handle that pairs this engine, cb and the job that will
     * deliver the result. The key holds model, signature, size, priority, both classes and
     * options, so requests that differ only in transformations, cache strategy or the boolean
     * flags build the same key.
     */
    public final ObjectPool load(RequestContext requestContext, Object model, DigestKeyed signature, int width, int height, Class resourceClass, Class transcodeClass, ResourceTransform transformations, ModeFilter cacheStrategy, Priority priority, boolean isMemoryCacheable, boolean onlyRetrieveFromCache, Options options, boolean useAnimationPool, boolean useUnlimitedSourceGeneratorPool, ResourceCallback cb, Executor callbackExecutor) {
        long elapsedRealtimeNanos;
        if (LOGGING) {
            int traceMode = Tracing.mode;
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        } else {
            elapsedRealtimeNanos = 0L;
        }
        this.keyFactory.getClass();
        EngineKey engineKey = new EngineKey(model, signature, width, height, priority, resourceClass, transcodeClass, options);
        EngineResource loadFromCache;
        // The lookup and the join-or-start decision share one engine lock, so two loads with the
        // same key cannot both start a job.
        synchronized (this) {
            loadFromCache = loadFromCache(engineKey, isMemoryCacheable, elapsedRealtimeNanos);
            if (loadFromCache == null) {
                return waitForExistingOrStartNewJob(requestContext, model, signature, width, height, resourceClass, transcodeClass, transformations, cacheStrategy, priority, isMemoryCacheable, onlyRetrieveFromCache, options, useAnimationPool, useUnlimitedSourceGeneratorPool, cb, callbackExecutor, engineKey, elapsedRealtimeNanos);
            }
        }
        // The callback runs after the lock is released, so its work never holds the engine lock.
        cb.onResourceReady(loadFromCache, 5);
        return null;
    }

    /**
     * Checks the active set first, then the memory cache, and acquires a hit once for this caller
     * before returning it. Returns null on a miss in both, or at once when useMemoryCache is
     * false.
     */
    public final EngineResource loadFromCache(EngineKey engineKey, boolean useMemoryCache, long startTime) {
        EngineResource engineResource;
        // load passes isMemoryCacheable here, and when it is false both caches are skipped.
        if (!useMemoryCache) {
            return null;
        }
        ObjectPool objectPool = this.activeResources;
        synchronized (objectPool) {
            ResourceWeakReference resourceWeakReference = (ResourceWeakReference) ((HashMap) objectPool.entries).get(engineKey);
            if (resourceWeakReference == null) {
                engineResource = null;
            } else {
                EngineResource engineResource2 = resourceWeakReference.get();
                // The weak reference can outlive its resource; a cleared one is passed to
                // cleanupReference and treated as a miss.
                if (engineResource2 == null) {
                    objectPool.cleanupReference(resourceWeakReference);
                }
                engineResource = engineResource2;
            }
        }
        if (engineResource != null) {
            engineResource.acquire();
        }
        if (engineResource != null) {
            if (LOGGING) {
                int traceMode = Tracing.mode;
                SystemClock.elapsedRealtimeNanos();
                Objects.toString(engineKey);
            }
            return engineResource;
        }
        Object removed;
        synchronized (memoryCache) {
            // Removing instead of reading keeps a resource out of the memory cache while it sits
            // in the active set. The cache size drops by the entry's size so the total stays in
            // step.
            removed = memoryCache.entries.remove(engineKey);
            if (removed != null) {
                memoryCache.currentSize -= (long) memoryCache.getSize(removed);
            }
        }
        CachedResource cached = (CachedResource) removed;
        if (cached == null) {
            engineResource = null;
        } else if (cached instanceof EngineResource) {
            engineResource = (EngineResource) cached;
        } else {
            engineResource = new EngineResource(cached, true, true, engineKey, this);
        }
        if (engineResource != null) {
            // Acquired before activate, so this caller already holds the resource when other
            // lookups can find it in the active set.
            engineResource.acquire();
            this.activeResources.activate(engineKey, engineResource);
        }
        if (engineResource != null) {
            if (LOGGING) {
                int traceMode = Tracing.mode;
                SystemClock.elapsedRealtimeNanos();
                Objects.toString(engineKey);
            }
            return engineResource;
        }
        return null;
    }

    /**
     * Publishes a finished memory-cacheable resource to the active set and drops the job from the
     * jobs map; a null resource skips only the first step. The map entry is removed only while it
     * still points at this very job, so a different job later registered under the same key stays.
     */
    public final synchronized void onEngineJobComplete(EngineJob job, EngineKey key, EngineResource resource) {
        if (resource != null && resource.isMemoryCacheable) {
            this.activeResources.activate(key, resource);
        }
        JobMap jobMap = this.jobs;
        jobMap.getClass();
        Objects.requireNonNull(job);
        HashMap hashMap = jobMap.map;
        if (job == hashMap.get(key)) {
            hashMap.remove(key);
        }
    }

    /**
     * Takes a released resource out of the active set by removing its weak entry and clearing both
     * its resource field and its referent. A memory-cacheable resource then goes into the memory
     * cache; any other is recycled.
     */
    public final void onResourceReleased(DigestKeyed cacheKey, EngineResource resource) {
        ObjectPool objectPool = this.activeResources;
        synchronized (objectPool) {
            ResourceWeakReference resourceWeakReference = (ResourceWeakReference) ((HashMap) objectPool.entries).remove(cacheKey);
            if (resourceWeakReference != null) {
                resourceWeakReference.resource = null;
                resourceWeakReference.clear();
            }
        }
        if (resource.isMemoryCacheable) {
            CachedResource cached = (CachedResource) this.memoryCache.put(cacheKey, resource);
        } else {
            this.resourceRecycler.recycle(resource, false);
        }
    }

    /**
     * A running job for the key just gains cb and its executor, so every caller shares one decode.
     * Otherwise a pooled EngineJob and DecodeJob are filled from the request.
     */
    public final ObjectPool waitForExistingOrStartNewJob(RequestContext requestContext, Object model, DigestKeyed signature, int width, int height, Class resourceClass, Class transcodeClass, ResourceTransform transformations, ModeFilter cacheStrategy, Priority priority, boolean isMemoryCacheable, boolean onlyRetrieveFromCache, Options options, boolean useAnimationPool, boolean useUnlimitedSourceGeneratorPool, ResourceCallback cb, Executor callbackExecutor, EngineKey engineKey, long startTime) {
        EngineJob engineJob = (EngineJob) this.jobs.map.get(engineKey);
        if (engineJob != null) {
            engineJob.addCallback(cb, callbackExecutor);
            if (LOGGING) {
                int traceMode = Tracing.mode;
                SystemClock.elapsedRealtimeNanos();
                Objects.toString(engineKey);
            }
            return new ObjectPool(this, cb, engineJob);
        }
        EngineJob engineJob2 = (EngineJob) ((ObjectPool) this.engineJobFactory.pool).acquire();
        synchronized (engineJob2) {
            engineJob2.key = engineKey;
            engineJob2.useAnimationPool = useAnimationPool;
            engineJob2.useUnlimitedSourceGeneratorPool = useUnlimitedSourceGeneratorPool;
        }
        DecodeJob decodeJob = (DecodeJob) ((ObjectPool) this.decodeJobFactory.pool).acquire();
        // order is a running counter on the factory, so the first three jobs started get 0, 1 and
        // 2. It is bumped while load holds the engine lock.
        int order = this.decodeJobFactory.jobCount;
        this.decodeJobFactory.jobCount = order + 1;
        DecodeHelper decodeHelper = decodeJob.decodeHelper;
        DiskCacheProvider diskCacheProvider = decodeJob.diskCacheProvider;
        decodeHelper.requestContext = requestContext;
        decodeHelper.model = model;
        decodeHelper.signature = signature;
        decodeHelper.width = width;
        decodeHelper.height = height;
        decodeHelper.cacheStrategy = cacheStrategy;
        decodeHelper.resourceClass = resourceClass;
        decodeHelper.diskCacheProvider = diskCacheProvider;
        decodeHelper.transcodeClass = transcodeClass;
        decodeHelper.transformations = transformations;
        decodeHelper.options = options;
        decodeHelper.priority = priority;
        decodeHelper.isMemoryCacheable = isMemoryCacheable;
        decodeHelper.onlyRetrieveFromCache = onlyRetrieveFromCache;
        decodeJob.requestContext = requestContext;
        decodeJob.signature = signature;
        decodeJob.transformations = transformations;
        decodeJob.engineKey = engineKey;
        decodeJob.width = width;
        decodeJob.height = height;
        decodeJob.cacheStrategy = cacheStrategy;
        decodeJob.options = options;
        decodeJob.callback = engineJob2;
        decodeJob.order = order;
        decodeJob.runReason = 1;
        decodeJob.model = model;
        // The job is registered before it runs, so a load for the same key that arrives during the
        // decode finds it and joins it.
        this.jobs.map.put(engineKey, engineJob2);
        engineJob2.addCallback(cb, callbackExecutor);
        // The decode job is attached and submitted under the engine job's lock. When the first
        // stage is neither 2 nor 3, useUnlimitedSourceGeneratorPool chooses the unlimited source
        // executor over the regular one.
        synchronized (engineJob2) {
            engineJob2.decodeJob = decodeJob;
            int stage = decodeJob.nextStage(1);
            // Estágios 2 e 3 leem do cache; os demais vão para o executor de origem
            (stage != 2 && stage != 3
                    ? engineJob2.useUnlimitedSourceGeneratorPool ? engineJob2.unlimitedSourceExecutor : engineJob2.sourceExecutor
                    : engineJob2.cacheExecutor).execute(decodeJob);
        }
        if (LOGGING) {
            int traceMode = Tracing.mode;
            SystemClock.elapsedRealtimeNanos();
            Objects.toString(engineKey);
        }
        return new ObjectPool(this, cb, engineJob2);
    }
}
