/*
 * Tracks when each series entry was first seen, per namespace and id pair, as a JSON object of
 * entry id to millisecond timestamp under a hashed SharedPreferences key. filterNewlySeen keeps
 * entries whose usable addedAt or stored first-seen time falls within the last seven days, and
 * rewrites the stored map when it changes. filterByFirstSeen applies the same window but only
 * reads. Both read the clock once per call and go through readSeenMap and writeSeenMap. Both are
 * synchronized on the store, so their read and write of a key do not interleave with each other on
 * one instance.
 */
package unnamed;

import android.content.SharedPreferences;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import java.util.Collections;
import kotlin.text.Charsets;

/**
 * Persists per-entry "first seen" timestamps in SharedPreferences and filters
 * series entries to a 7-day window, using each entry's own timestamp or the
 * stored first-seen one.
 */
public final class SeriesFirstSeenStore {

    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms; an entry qualifies while now minus its timestamp
     * is strictly below this.
     */
    private static final long NEW_SERIES_ENTRY_WINDOW_MS = 7L * 24L * 60L * 60L * 1000L;
    public final SharedPreferences prefs;
    /**
     * Returns the current time as a Number, used as milliseconds since it is compared against the
     * millisecond window.
     */
    public final ActionCallback clock;

    public SeriesFirstSeenStore(SharedPreferences prefs) {
        this.prefs = prefs;
        this.clock = CurrentTimeSource.INSTANCE;
    }

    /**
     * Derives a stable SharedPreferences key from the two given identifiers
     * (hashed so the key stays short and opaque).
     */
    public static String seriesKey(String namespace, String seriesId) {
        try {
            // The namespace is trimmed and lowercased with Locale.ROOT while the id is only
            // trimmed, so "ABC " and "abc" share a key but the case of the id still matters.
            String ns = StringUtils.trim(namespace).toString().toLowerCase(Locale.ROOT);
            String key = Helpers.concat3(ns, "|", StringUtils.trim(seriesId).toString());
            // Hashes namespace, "|" and id as UTF-8 with SHA-256; part of the digest, cut by
            // ByteUtil.take and joined through a HexFormatter, follows the fixed prefix.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(Charsets.UTF_8));
            return "series_first_seen_v1_" + ListUtils.joinToString(ByteUtil.take(digest, 12), "", new HexFormatter(24), 30);
        } catch (Throwable th) {
            // Any failure, including the checked NoSuchAlgorithmException, is rethrown unchanged
            // without a throws clause.
            throw sneakyThrow(th);
        }
    }

    /**
     * Filters {@code items} to those first seen (or otherwise recent enough)
     * within the last week, while persisting updated first-seen timestamps.
     */
    public final synchronized List filterNewlySeen(String namespace, String seriesId, List list) {
        List filtered = list;
        if (filtered.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        String seriesKey = seriesKey(namespace, seriesId);
        // Read once so every comparison in this call uses the same instant.
        long currentTime = ((Number) clock.invoke()).longValue();
        Iterable validEntries = new ArrayList();
        for (Object item : filtered) {
            // Entries with seriesId 0 or below are dropped before any lookup or write and never
            // appear in the result.
            if (((SeriesEntry) item).seriesId > 0) {
                ((Collection) validEntries).add(item);
            }
        }
        if (((Collection) validEntries).isEmpty()) {
            return EmptyList.INSTANCE;
        }
        // No stored map means a first run for this key, so the map is seeded from addedAt alone.
        FirstSeenMap existingMap = readSeenMap(seriesKey);
        if (existingMap == null) {
            int capacity = CollectionCapacity.mapCapacity(CollectionUtil.sizeOrDefault(validEntries));
            LinkedHashMap sanitizedMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (Object item : validEntries) {
                SeriesEntry seriesEntry = (SeriesEntry) item;
                long addedAt = seriesEntry.addedAt;
                // addedAt counts only if positive and no more than one day (86,400,000 ms) past
                // now; otherwise 0 is stored.
                sanitizedMap.put(Integer.valueOf(seriesEntry.seriesId),
                        Long.valueOf((addedAt <= 0 || addedAt > currentTime + 86400000) ? 0L : addedAt));
            }
            writeSeenMap(seriesKey, sanitizedMap);
            Iterable recentEntries = new ArrayList();
            for (Object item : validEntries) {
                long addedAt = ((SeriesEntry) item).addedAt;
                // Here a future addedAt, even one past the one-day limit, is clamped to now and so
                // counts as just added, while the seeded map above stored 0 for values past that
                // limit.
                if (addedAt <= 0) {
                    addedAt = 0;
                } else if (addedAt > currentTime) {
                    addedAt = currentTime;
                }
                // Example: now = 1,000,000,000 and addedAt = 600,000,000 give 400,000,000, below
                // 604,800,000, so the entry is kept; addedAt = 300,000,000 gives 700,000,000 and
                // is dropped.
                if (addedAt > 0 && currentTime - addedAt < NEW_SERIES_ENTRY_WINDOW_MS) {
                    ((Collection) recentEntries).add(item);
                }
            }
            return ListUtils.sortedWith((List) recentEntries, new MultiKeyComparator(18));
        }
        LinkedHashMap currentMap = new LinkedHashMap(((Collection) validEntries).size());
        boolean hadStaleEntries = false;
        for (Object item : validEntries) {
            SeriesEntry seriesEntry = (SeriesEntry) item;
            long addedAt = seriesEntry.addedAt;
            long lastSeenAt = 0;
            // A usable addedAt wins; otherwise the stored time is used, clamped to 0..now; an id
            // with neither gets now, so it stays in the result for the next seven days.
            Long lastSeen = (addedAt <= 0 || addedAt > currentTime + 86400000) ? null : addedAt;
            Long storedSeen = (Long) existingMap.get(Integer.valueOf(seriesEntry.seriesId));
            if (lastSeen != null) {
                lastSeenAt = lastSeen.longValue();
            } else if (storedSeen != null) {
                lastSeenAt = storedSeen.longValue();
                if (lastSeenAt <= 0) {
                    lastSeenAt = 0;
                } else if (lastSeenAt > currentTime) {
                    lastSeenAt = currentTime;
                }
            } else {
                lastSeenAt = currentTime;
            }
            currentMap.put(Integer.valueOf(seriesEntry.seriesId), Long.valueOf(lastSeenAt));
            // Any new or changed timestamp marks the map for rewriting.
            if (storedSeen == null || storedSeen.longValue() != lastSeenAt) {
                hadStaleEntries = true;
            }
        }
        Set<Integer> seenIds = new HashSet();
        for (Object item : validEntries) {
            seenIds.add(((SeriesEntry) item).seriesId);
        }
        // Ids stored earlier but absent from this list also force a rewrite, and since currentMap
        // holds only the listed ids, those ids are dropped from storage.
        Set keySet = existingMap.keySet();
        boolean hasUnknownIds = false;
        if (!keySet.isEmpty()) {
            for (Object key : keySet) {
                boolean isUnknown = !seenIds.contains(((Number) key).intValue());
                if (isUnknown) {
                    hasUnknownIds = true;
                    break;
                }
            }
        }
        if (hasUnknownIds) {
            hadStaleEntries = true;
        }
        // Writes only when something changed, so repeated calls with the same list and stable
        // timestamps leave SharedPreferences untouched.
        if (hadStaleEntries) {
            writeSeenMap(seriesKey, currentMap);
        }
        Iterable filteredEntries = new ArrayList();
        for (Object item : validEntries) {
            Long mappedValue = (Long) currentMap.get(((SeriesEntry) item).seriesId);
            long timestamp = mappedValue != null ? mappedValue.longValue() : 0L;
            // A stored 0 stays 0 and fails the positive check below, so an entry whose only
            // timestamp was unusable is excluded.
            long resolvedTime = timestamp <= 0 ? 0L : timestamp > currentTime ? currentTime : timestamp;
            if (resolvedTime > 0 && currentTime - resolvedTime < NEW_SERIES_ENTRY_WINDOW_MS) {
                ((Collection) filteredEntries).add(item);
            }
        }
        return ListUtils.sortedWith((List) filteredEntries,
                new MapValueComparator(currentMap, 4));
    }

    /**
     * Applies the same window without writing: an entry with neither a usable addedAt nor a stored
     * time resolves to 0 and is excluded, and entries with seriesId 0 or below are not removed
     * first.
     */
    public final synchronized List filterByFirstSeen(String namespace, String seriesId, List list) {
        List filtered = list;
        if (filtered.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        long currentTime = ((Number) clock.invoke()).longValue();
        Map existingMap = readSeenMap(seriesKey(namespace, seriesId));
        // An empty map stands in when nothing is stored, so the lookups below return null instead
        // of failing.
        Map seenMap = existingMap != null ? existingMap : Collections.emptyMap();
        Iterable recentEntries = new ArrayList();
        for (Object item : filtered) {
            SeriesEntry seriesEntry = (SeriesEntry) item;
            Long lastSeen = seriesEntry.addedAt;
            if (lastSeen <= 0 || lastSeen > currentTime + 86400000) {
                lastSeen = null;
            }
            Long storedSeen = (Long) seenMap.get(Integer.valueOf(seriesEntry.seriesId));
            long lastSeenAt = lastSeen != null ? lastSeen.longValue() : storedSeen != null ? storedSeen.longValue() : 0L;
            long resolvedTime = lastSeenAt <= 0 ? 0L : lastSeenAt > currentTime ? currentTime : lastSeenAt;
            if (resolvedTime > 0 && currentTime - resolvedTime < NEW_SERIES_ENTRY_WINDOW_MS) {
                ((Collection) recentEntries).add(item);
            }
        }
        return ListUtils.sortedWith((List) recentEntries,
                new DefaultValueComparator(seenMap, currentTime, 1));
    }

    /**
     * Reads the stored id-to-timestamp map; unreadable JSON is removed and
     * treated as absent.
     */
    public final FirstSeenMap readSeenMap(String key) {
        // Keys that ParseUtil.parseInt returns null for are skipped, and a non-numeric value reads as 0.
        String json = prefs.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            FirstSeenMap seenMap = new FirstSeenMap(8);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                Integer id = ParseUtil.parseInt(name);
                if (id != null) {
                    seenMap.put(id, Long.valueOf(jsonObject.optLong(name, 0L)));
                }
            }
            return CollectionCapacity.build(seenMap);
        } catch (Exception e) {
            // Removes the unreadable value so the next read starts fresh; callers then see null,
            // as for a missing key, and filterNewlySeen reseeds.
            prefs.edit().remove(key).apply();
            return null;
        }
    }

    public final void writeSeenMap(String key, LinkedHashMap map) {
        try {
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                // Keys are written as decimal strings so readSeenMap can parse them back into
                // ints.
                jsonObject.put(String.valueOf(((Number) entry.getKey()).intValue()), ((Number) entry.getValue()).longValue());
            }
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            prefs.edit().putString(key, jsonObject.toString()).apply();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any throwable pass as T; the declared return type lets callers
        // write throw sneakyThrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
