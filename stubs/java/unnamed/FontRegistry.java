// Stands for AndroidX's FontRequestWorker: fetches provider fonts through the platform's FontsContract, caches them, and tracks pending loads.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.provider.FontRequest;
import android.provider.FontsContract;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontRegistry {
    public static final LruCacheBase cache = new LruCacheBase(16);
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), runnable -> new Thread(runnable, "fonts-androidx"));
    public static final Object lock = new Object();
    // Callbacks waiting for a load in progress, by cache key.
    public static final HashMap pendingLoads = new HashMap();

    // Status -1: the provider is missing or failed; -3: no font matched.
    public static TypefaceResult loadFont(String cacheKey, Context context, FontRequestSpec request, int style) {
        Typeface cached = (Typeface) cache.get(cacheKey);
        if (cached != null) {
            return new TypefaceResult(cached, 0);
        }
        try {
            FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, new FontRequest(request.authority, request.packageName, request.query));
            if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
                return new TypefaceResult(null, -3);
            }
            Typeface typeface = FontsContract.buildTypeface(context, null, result.getFonts());
            if (typeface == null) {
                return new TypefaceResult(null, -3);
            }
            cache.put(cacheKey, typeface);
            return new TypefaceResult(typeface, 0);
        } catch (Exception e) {
            return new TypefaceResult(null, -1);
        }
    }
}
