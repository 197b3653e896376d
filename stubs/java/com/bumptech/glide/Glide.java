// Stands for the image loader's entry point (the app's com.bumptech.glide.a): one loader per process, with its engine, caches and a request manager per context.
package com.bumptech.glide;

import android.content.Context;

import java.io.File;
import java.util.WeakHashMap;

import unnamed.ExecutorProvider;
import unnamed.ImageLoadEngine;
import unnamed.ImageRequestManager;
import unnamed.InputStreamFetcher;
import unnamed.MemoryCache;
import unnamed.RequestContext;

public final class Glide {
    public static Glide instance;
    public final RequestContext requestContext;
    public final ImageLoadEngine engine;
    public final WeakHashMap<Context, ImageRequestManager> managers = new WeakHashMap<>();

    public Glide(Context context) {
        requestContext = new RequestContext(context);
        int threads = Math.max(1, Math.min(4, Runtime.getRuntime().availableProcessors()));
        // Decoded images may take an eighth of the heap; fetched files up to 50 MB in the cache dir.
        engine = new ImageLoadEngine(new MemoryCache(Runtime.getRuntime().maxMemory() / 8),
                new InputStreamFetcher(12, new File(context.getCacheDir(), "image_cache")),
                new ExecutorProvider("disk-cache", 1, true), new ExecutorProvider("source", threads, false),
                new ExecutorProvider("source-unlimited", 8, false), new ExecutorProvider("animation", 1, false));
    }

    // The one loader, which also hands out the request manager of each context.
    public static synchronized Glide getRetriever(Context context) {
        if (instance == null) {
            instance = new Glide(context.getApplicationContext());
        }
        return instance;
    }

    public final synchronized ImageRequestManager get(Context context) {
        ImageRequestManager manager = managers.get(context);
        if (manager == null) {
            manager = new ImageRequestManager(this, context);
            managers.put(context, manager);
        }
        return manager;
    }
}
