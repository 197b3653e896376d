/*
 * Creates typefaces for font resources and stores successful results in typefaceCache under a key
 * from createCacheKey. The static block picks the file-loading implementation by SDK level once,
 * at class load. Provider-backed sources try a named system family first, then fetch through
 * FontRegistry either on the calling thread or asynchronously, sharing FontRegistry's cache,
 * pending-load map and executor. File-backed sources go straight to impl, and the optional
 * callback is told of results mostly through posts to the main looper.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TypefaceCompat {
    public static CollectionUtil impl;
    public static final LruCacheBase typefaceCache;

    static {
        // SDK 29 and up uses Api29Impl, 28 uses Api28Impl, and 26 and 27 use Api26Impl. Below 26,
        // ReflectiveImpl is chosen only when its fontFamilyCtor was found; otherwise LegacyImpl is
        // used.
        int i = Build.VERSION.SDK_INT;
        if (i >= 29) {
            impl = new Api29Impl();
        } else if (i >= 28) {
            impl = new Api28Impl();
        } else if (i < 26) {
            if (ReflectiveImpl.fontFamilyCtor != null) {
                impl = new ReflectiveImpl();
            } else {
                impl = new LegacyImpl();
            }
        } else {
            Api26Impl api26Impl = new Api26Impl();
            impl = api26Impl;
        }
        typefaceCache = new LruCacheBase(16);
    }

    public static Typeface createFromResources(Context context, FontSource fontSource, Resources resources, int resourceId, String name, int variant, int style, ServerPolicyStore fontRequestCallback, boolean applyFetchSettings) {
        Typeface typeface;
        if (fontSource instanceof ProviderFontSource) {
            ProviderFontSource providerFontSource = (ProviderFontSource) fontSource;
            String familyName = providerFontSource.systemFamily;
            // A result equal to the default typeface counts as not found, as does a null or empty
            // family name.
            if (familyName != null && !familyName.isEmpty()) {
                Typeface systemTypeface = Typeface.create(familyName, 0);
                Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
                typeface = (systemTypeface == null || systemTypeface.equals(defaultTypeface)) ? null : systemTypeface;
            } else {
                typeface = null;
            }
            // A system family hit returns at once, so it is not stored in typefaceCache.
            if (typeface != null) {
                if (fontRequestCallback != null) {
                    new Handler(Looper.getMainLooper()).post(new PostedCallback(fontRequestCallback, typeface, 4));
                }
                return typeface;
            }
            boolean blockingLoad;
            // Without fetch settings the call blocks only when no callback was given; with them,
            // fetchStrategy 0 blocks and any other value loads asynchronously. A timeout of -1
            // means waiting without limit.
            if (!applyFetchSettings) {
                blockingLoad = fontRequestCallback == null;
            } else if (providerFontSource.fetchStrategy == 0) {
                blockingLoad = true;
            } else {
                blockingLoad = false;
            }
            int timeoutMs = applyFetchSettings ? providerFontSource.timeoutMs : -1;
            Handler handler = new Handler(Looper.getMainLooper());
            IntBox intBox = new IntBox(4);
            intBox.callback = fontRequestCallback;
            FontRequestSpec fontRequestSpec = providerFontSource.request;
            ServerPolicyStore serverPolicyStore = new ServerPolicyStore(intBox, handler, 4, false);
            if (blockingLoad) {
                // The registry key is the authority plus the style, e.g. style 2 gives
                // "<authority>-2", so each style of one authority is loaded and cached separately.
                String cacheKey = new StringBuilder(fontRequestSpec.authority).append("-").append(style).toString();
                Typeface cached = (Typeface) FontRegistry.cache.get(cacheKey);
                if (cached == null) {
                    // With no timeout the load runs on the calling thread; otherwise it runs on
                    // FontRegistry.executor and this thread waits at most timeoutMs.
                    if (timeoutMs == -1) {
                        TypefaceResult result = FontRegistry.loadFont(cacheKey, context, fontRequestSpec, style);
                        serverPolicyStore.complete(result);
                        typeface = result.typeface;
                    } else {
                        TypefaceLoader typefaceLoader = new TypefaceLoader(cacheKey, context, fontRequestSpec, style, 0);
                        try {
                            Future future = FontRegistry.executor.submit(typefaceLoader);
                            try {
                                TypefaceResult result = (TypefaceResult) future.get((long) timeoutMs, TimeUnit.MILLISECONDS);
                                serverPolicyStore.complete(result);
                                typeface = result.typeface;
                            } catch (TimeoutException timeout) {
                                // A timeout becomes an InterruptedException so it takes the same
                                // path as an interrupt: EmptyRunnable with -3 is posted through
                                // the store's handler instead of completing the store, while an
                                // ExecutionException escapes as a RuntimeException.
                                throw new InterruptedException("timeout");
                            } catch (InterruptedException interrupted) {
                                throw interrupted;
                            } catch (ExecutionException failure) {
                                throw new RuntimeException(failure);
                            }
                        } catch (InterruptedException interrupted) {
                            ((Handler) serverPolicyStore.handler).post(new EmptyRunnable((IntBox) serverPolicyStore.holder, -3));
                        }
                    }
                } else {
                    // A registry cache hit is still reported through the main-looper handler
                    // before it is returned.
                    handler.post(new TypefaceRunnable(intBox, cached, 0));
                    typeface = cached;
                }
            } else {
                String cacheKey = new StringBuilder(fontRequestSpec.authority).append("-").append(style).toString();
                Typeface cached = (Typeface) FontRegistry.cache.get(cacheKey);
                if (cached == null) {
                    PendingCallback pendingCallback = new PendingCallback(0, serverPolicyStore);
                    // The pending-load map is checked and updated under FontRegistry.lock, so only
                    // the first request for a key starts a load.
                    synchronized (FontRegistry.lock) {
                        ArrayList list = (ArrayList) FontRegistry.pendingLoads.get(cacheKey);
                        if (list != null) {
                            // A load for this key is already pending; only register the callback.
                            list.add(pendingCallback);
                            return null;
                        }
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(pendingCallback);
                        FontRegistry.pendingLoads.put(cacheKey, arrayList);
                    }
                    TypefaceLoader typefaceLoader = new TypefaceLoader(cacheKey, context, fontRequestSpec, style, 1);
                    ThreadPoolExecutor threadPoolExecutor = FontRegistry.executor;
                    PendingCallback completionCallback = new PendingCallback(1, cacheKey);

                    // The task is handed a handler on the caller's looper, or on the main looper
                    // when the calling thread has none.
                    Handler resultHandler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler();
                    FontReplyTask loadTask = new FontReplyTask();
                    loadTask.loader = typefaceLoader;
                    loadTask.onComplete = completionCallback;
                    loadTask.handler = resultHandler;
                    threadPoolExecutor.execute(loadTask);
                } else {
                    handler.post(new TypefaceRunnable(intBox, cached, 0));
                    typeface = cached;
                }
            }
        } else {
            // File sources are decoded by the SDK-chosen impl; the callback hears of success
            // through a main-looper post but of failure through fail() on this thread.
            typeface = impl.createFromFile(context, (FileFontSource) fontSource, resources, style);
            if (fontRequestCallback != null) {
                if (typeface != null) {
                    new Handler(Looper.getMainLooper()).post(new PostedCallback(fontRequestCallback, typeface, 4));
                } else {
                    fontRequestCallback.fail();
                }
            }
        }
        // Only non-null typefaces are stored, under the resource key from createCacheKey.
        if (typeface != null) {
            typefaceCache.put(createCacheKey(resources, resourceId, name, variant, style), typeface);
        }
        return typeface;
    }

    /**
     * Joins the package name, name, variant, resource id and style with '-'; package "app", name
     * "body", variant 0, id 7 and style 1 give "app-body-0-7-1".
     */
    public static String createCacheKey(Resources resources, int resourceId, String name, int variant, int style) {
        StringBuilder builder = new StringBuilder(resources.getResourcePackageName(resourceId));
        builder.append('-');
        builder.append(name);
        builder.append('-');
        builder.append(variant);
        builder.append('-');
        builder.append(resourceId);
        builder.append('-');
        builder.append(style);
        return builder.toString();
    }
}
