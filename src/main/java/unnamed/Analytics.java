package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Trace of the catalog steps in logcat. Opening a category records when it started, keyed by
 * "section:categoryId"; each later step of that category is logged with the time since then.
 */
public final class Analytics {
    public static final ConcurrentHashMap events = new ConcurrentHashMap();

    // A category of the section is opened: "force=... memoryCache=...".
    public static void log(String section, String categoryId, String detail) {
        events.put(section + ":" + categoryId, SystemClock.elapsedRealtime());
        Log.d("Catalogo", "CATEGORIA " + section + ":" + categoryId + " " + detail);
    }

    // A numbered step (for example "3.1.2" UI_RENDER) of the category.
    public static void log(String step, String event, String section, String categoryId, String detail) {
        Long openedAt = (Long) events.get(section + ":" + categoryId);
        String since = openedAt != null ? " +" + (SystemClock.elapsedRealtime() - openedAt) + "ms" : "";
        Log.d("Catalogo", step + " " + event + " " + section + ":" + categoryId + since + " " + detail);
    }
}
