package unnamed;

import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The catalog cache in SharedPreferences. A category list is stored under its key with the save
 * time under its time key; the items of one category are stored under prefix + id, with the save
 * time under timePrefix + id and the last read under accessPrefix + id. Account and favorites keys
 * are never touched here.
 */
public final class StringHelper {
    /**
     * A cached list older than 6 hours is not used when the caller asks for fresh data.
     */
    public static final long MAX_AGE_MS = 6L * 60L * 60L * 1000L;
    /**
     * Category items not read for 7 days are dropped by the daily maintenance.
     */
    public static final long MAX_IDLE_MS = 7L * 24L * 60L * 60L * 1000L;

    public final SharedPreferences preferences;
    // Told how many entries the daily maintenance removed.
    public final Transformer cleanupListener;
    // Told the operation and the error when a cache write fails.
    public final Finder failureLogger;

    public StringHelper(SharedPreferences preferences, Transformer cleanupListener, Finder failureLogger) {
        this.preferences = preferences;
        this.cleanupListener = cleanupListener;
        this.failureLogger = failureLogger;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static boolean isLiveKey(String key) {
        return key.startsWith("channel_cache_") || key.startsWith("live_categories_cache");
    }

    public static boolean isMovieKey(String key) {
        return key.startsWith("movie_cache_") || key.startsWith("movie_categories_cache");
    }

    public static boolean isSeriesKey(String key) {
        return key.startsWith("series_cache_") || key.startsWith("series_categories_cache");
    }

    // "movie_cache_10" matches the movie prefixes; its time and access keys do not.
    public static boolean matchesCachePrefix(String key, String prefix, String timePrefix, String accessPrefix) {
        return key.startsWith(prefix) && !key.startsWith(timePrefix) && !key.startsWith(accessPrefix);
    }

    /**
     * Expired means the category is no longer listed (local ids such as "__all_movies__" and "0"
     * are always kept, and nothing counts as unlisted while the list is unknown), or the entry has
     * not been read for MAX_IDLE_MS. An entry never read counts from its save time.
     */
    public static boolean isCacheExpired(StringHelper store, long now, String cacheId, Set knownIds, String accessPrefix, String timePrefix) {
        boolean local = cacheId.startsWith("__") || cacheId.equals("0");
        if (!local && !knownIds.isEmpty() && !knownIds.contains(cacheId)) {
            return true;
        }
        SharedPreferences prefs = store.preferences;
        long lastUse = prefs.getLong(accessPrefix + cacheId, prefs.getLong(timePrefix + cacheId, 0L));
        return now - lastUse > MAX_IDLE_MS;
    }

    public static void removeCacheEntry(SharedPreferences.Editor editor, String prefix, String timePrefix, String accessPrefix, String cacheId) {
        editor.remove(prefix + cacheId).remove(timePrefix + cacheId).remove(accessPrefix + cacheId);
    }

    // Stores the items of one category, replacing what was there.
    public final void saveJsonCache(String prefix, String timePrefix, String accessPrefix, String cacheId, JSONArray items) {
        try {
            long now = System.currentTimeMillis();
            this.preferences.edit().putString(prefix + cacheId, items.toString()).putLong(timePrefix + cacheId, now)
                    .putLong(accessPrefix + cacheId, now).apply();
        } catch (Throwable error) {
            this.failureLogger.find("salvar " + prefix + cacheId, error);
        }
    }

    /**
     * Returns the items of one category through the mapper (null results are skipped), or an empty
     * list when nothing is stored, the data does not parse, or it is older than MAX_AGE_MS and
     * allowExpired is false. A successful read records the access time.
     */
    public final List readCachedList(String prefix, String timePrefix, String accessPrefix, String cacheId, boolean allowExpired, Callback mapper) {
        List items = readArray(prefix + cacheId, timePrefix + cacheId, allowExpired, mapper);
        if (!items.isEmpty()) {
            this.preferences.edit().putLong(accessPrefix + cacheId, System.currentTimeMillis()).apply();
        }
        return items;
    }

    // Stores a category list as id and name pairs (ValuePair), in list order.
    public final void saveCategoryPairs(String key, String timeKey, List pairs) {
        try {
            JSONArray array = new JSONArray();
            for (Object item : pairs) {
                ValuePair pair = (ValuePair) item;
                JSONObject object = new JSONObject();
                object.put("id", pair.first);
                object.put("name", pair.second);
                array.put(object);
            }
            this.preferences.edit().putString(key, array.toString()).putLong(timeKey, System.currentTimeMillis()).apply();
        } catch (Throwable error) {
            this.failureLogger.find("salvar " + key, error);
        }
    }

    // Reads a category list back; the factory builds each category from its id and name.
    public final List loadCachedList(String key, String timeKey, boolean allowExpired, Finder factory) {
        return readArray(key, timeKey, allowExpired, new DelegatingFunction(1, factory));
    }

    public final List readArray(String key, String timeKey, boolean allowExpired, Callback mapper) {
        String raw = this.preferences.getString(key, null);
        if (raw == null) {
            return new ArrayList();
        }
        long savedAt = this.preferences.getLong(timeKey, 0L);
        if (!allowExpired && System.currentTimeMillis() - savedAt > MAX_AGE_MS) {
            return new ArrayList();
        }
        ArrayList items = new ArrayList();
        try {
            JSONArray array = new JSONArray(raw);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                Object item = object != null ? mapper.invoke(object) : null;
                if (item != null) {
                    items.add(item);
                }
            }
        } catch (Exception error) {
            return new ArrayList();
        }
        return items;
    }

    // Removes every key the predicate (a Callback answering a Boolean for the key) accepts.
    public final void removeMatching(Callback predicate) {
        SharedPreferences.Editor editor = this.preferences.edit();
        for (String key : new ArrayList<String>(this.preferences.getAll().keySet())) {
            if (Boolean.TRUE.equals(predicate.invoke(key))) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    // Removes the whole catalog cache of all three sections.
    public final void clearAll() {
        SharedPreferences.Editor editor = this.preferences.edit();
        for (String key : new ArrayList<String>(this.preferences.getAll().keySet())) {
            if (isLiveKey(key) || isMovieKey(key) || isSeriesKey(key)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    // Counts the stored bytes (UTF-8) and the cached categories of each section.
    public final CacheStats getCacheStats() {
        long[] bytes = new long[3];
        int[] entries = new int[3];
        String[][] prefixes = {
                {"channel_cache_", "channel_cache_time_", "channel_cache_access_"},
                {"movie_cache_", "movie_cache_time_", "movie_cache_access_"},
                {"series_cache_", "series_cache_time_", "series_cache_access_"}};
        Iterator iterator = this.preferences.getAll().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            int section = isLiveKey(key) ? 0 : isMovieKey(key) ? 1 : isSeriesKey(key) ? 2 : -1;
            if (section < 0) {
                continue;
            }
            Object value = entry.getValue();
            bytes[section] += key.length() + (value instanceof String ? ((String) value).getBytes(StandardCharsets.UTF_8).length : 8);
            String[] p = prefixes[section];
            if (matchesCachePrefix(key, p[0], p[1], p[2])) {
                entries[section]++;
            }
        }
        return new CacheStats(bytes[0], entries[0], bytes[1], entries[1], bytes[2], entries[2]);
    }
}
