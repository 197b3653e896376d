package unnamed;

import android.content.SharedPreferences;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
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
 * Remembers per playlist and category when each movie was first seen, stored in SharedPreferences
 * as JSON keyed by stream id. It picks out the items first seen within the last seven days.
 */
public final class FirstSeenStore {

    public final SharedPreferences prefs;

    public final ActionCallback clock;

    public FirstSeenStore(SharedPreferences prefs) {
        CurrentTimeSource timeSource = CurrentTimeSource.INSTANCE;
        this.prefs = prefs;
        this.clock = timeSource;
    }

    /**
     * The key hashes the trimmed, lowercased first argument, a '|', and the trimmed second
     * argument, which keeps its case. So "A " and "a" share a key, but different category case
     * does not.
     */
    public static String buildKey(String str, String str2) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            StringBuilder sb = new StringBuilder();
            sb.append(StringUtils.trim(str).toString().toLowerCase(Locale.ROOT));
            sb.append('|');
            sb.append(StringUtils.trim(str2).toString());
            String sb2 = sb.toString();
            Charset charset = Charsets.UTF_8;
            byte[] bytes = sb2.getBytes(charset);
            byte[] digest = messageDigest.digest(bytes);
            // only the first 12 digest bytes are used, hex-encoded
            List firstBytes = ByteUtil.take(digest, 12);
            // Twelve digest bytes give 24 hex characters after the prefix. Changing the prefix or
            // the hashing orphans every stored entry.
            return "movie_first_seen_v1_" + ListUtils.joinToString(firstBytes, "", new HexFormatter(15), 30);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only items with a positive stream id are considered. On the first call for a key, the store
     * is seeded from addedAt alone. Later calls merge with stored values and rewrite the entry
     * only when it differs.
     */
    public synchronized List selectRecent(String playlistKey, String categoryKey, List movies) {
        if (movies.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        String buildKey = buildKey(playlistKey, categoryKey);
        long longValue = ((Number) this.clock.invoke()).longValue();
        ArrayList movieList = new ArrayList();
        for (Object obj : movies) {
            if (((MovieItem) obj).streamId > 0) {
                movieList.add(obj);
            }
        }
        if (movieList.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        Map<Integer, Long> loadTimestamps = loadTimestamps(buildKey);
        // Also reached when the stored JSON was unreadable and has just been removed. Items
        // without a usable addedAt are stored as 0, so on the first pass the whole catalogue is
        // not flagged as new.
        if (loadTimestamps == null) {
            int initialCapacity = CollectionCapacity.mapCapacity(CollectionMappers.sizeOrDefault(movieList));
            if (initialCapacity < 16) {
                initialCapacity = 16;
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap(initialCapacity);
            for (Object obj2 : movieList) {
                MovieItem movieItem2 = (MovieItem) obj2;
                long timestamp = movieItem2.addedAt;
                // timestamps more than a day in the future are not trusted
                if (timestamp <= 0L || timestamp > longValue + 86400000L) {
                    timestamp = 0L;
                }
                linkedHashMap.put(movieItem2.streamId, timestamp);
            }
            saveTimestamps(buildKey, linkedHashMap);
            ArrayList arrayList3 = new ArrayList();
            for (Object obj3 : movieList) {
                long timestamp = ((MovieItem) obj3).addedAt;
                if (timestamp <= 0L) {
                    timestamp = 0L;
                } else if (timestamp > longValue) {
                    timestamp = longValue;
                }
                // keep items first seen within the last seven days
                if (timestamp > 0L && longValue - timestamp < 604800000L) {
                    arrayList3.add(obj3);
                }
            }
            return ListUtils.sortedWith(arrayList3, new MultiKeyComparator(13));
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(movieList.size());
        boolean changed = false;
        for (Object obj4 : movieList) {
            MovieItem movieItem3 = (MovieItem) obj4;
            long timestamp = movieItem3.addedAt;
            // A usable addedAt always wins over the stored value.
            Long fresh = timestamp;
            if (timestamp <= 0L || timestamp > longValue + 86400000L) {
                fresh = null;
            }
            Long stored = loadTimestamps.get(movieItem3.streamId);
            long firstSeen;
            if (fresh != null) {
                firstSeen = fresh;
            } else if (stored != null) {
                firstSeen = stored;
                // A stored 0 stays 0 and stays equal to stored, so such an item is never shown as
                // recent until it gets a usable addedAt.
                if (firstSeen <= 0L) {
                    firstSeen = 0L;
                } else if (firstSeen > longValue) {
                    firstSeen = longValue;
                }
            } else {
                // Only items missing from the store get now. They then count as recent for seven
                // days from this call.
                firstSeen = longValue;
            }
            linkedHashMap2.put(movieItem3.streamId, firstSeen);
            // Prefs are written only on a difference, so repeated calls with the same list do no
            // writes.
            if (stored == null || stored.longValue() != firstSeen) {
                changed = true;
            }
        }
        HashSet hashSet = new HashSet();
        for (Object obj6 : movieList) {
            hashSet.add(((MovieItem) obj6).streamId);
        }
        // This loop only detects ids no longer listed. They are dropped because the rewritten map
        // holds just the current ids.
        Set keySet = loadTimestamps.keySet();
        if (!keySet.isEmpty()) {
            Iterator it = keySet.iterator();
            while (true) {
                if (it.hasNext()) {
                    // stored entries for items no longer listed must be dropped
                    if (!hashSet.contains(((Number) it.next()).intValue())) {
                        changed = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        if (changed) {
            saveTimestamps(buildKey, linkedHashMap2);
        }
        ArrayList arrayList4 = new ArrayList();
        for (Object obj7 : movieList) {
            Long l4 = (Long) linkedHashMap2.get(((MovieItem) obj7).streamId);
            long firstSeen;
            if (l4 != null) {
                firstSeen = l4;
            } else {
                firstSeen = 0L;
            }
            if (firstSeen <= 0L) {
                firstSeen = 0L;
            } else if (firstSeen > longValue) {
                firstSeen = longValue;
            }
            if (firstSeen > 0L && longValue - firstSeen < 604800000L) {
                arrayList4.add(obj7);
            }
        }
        return ListUtils.sortedWith(arrayList4, new MapValueComparator(linkedHashMap2, 3));
    }

    /**
     * Read-only variant: it never writes prefs and does not skip non-positive ids. Items without
     * usable addedAt or a stored value count as 0 here and are never recent, unlike selectRecent,
     * which stamps them with now.
     */
    public synchronized List selectRecentDefault(String playlistKey, String categoryKey, List movies) {
        if (movies.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        long longValue = ((Number) this.clock.invoke()).longValue();
        Map storedTimes = loadTimestamps(buildKey(playlistKey, categoryKey));
        if (storedTimes == null) {
            storedTimes = Collections.emptyMap();
        }
        ArrayList movieList = new ArrayList();
        for (Object obj : movies) {
            MovieItem movieItem = (MovieItem) obj;
            long addedAt = movieItem.addedAt;
            long firstSeen;
            if (addedAt > 0L && addedAt <= 86400000L + longValue) {
                firstSeen = addedAt;
            } else {
                Long stored = (Long) storedTimes.get(movieItem.streamId);
                if (stored != null) {
                    firstSeen = stored;
                } else {
                    firstSeen = 0L;
                }
            }
            if (firstSeen <= 0L) {
                firstSeen = 0L;
            } else if (firstSeen > longValue) {
                firstSeen = longValue;
            }
            if (firstSeen > 0L && longValue - firstSeen < 604800000L) {
                movieList.add(obj);
            }
        }
        return ListUtils.sortedWith(movieList, new DefaultValueComparator(storedTimes, longValue, 0));
    }

    /**
     * Returns null when the key is absent or the JSON can't be parsed. Keys that don't parse as an
     * int are skipped, and non-numeric values read as 0.
     */
    public final FirstSeenMap loadTimestamps(String key) {
        SharedPreferences prefs2 = this.prefs;
        String string = prefs2.getString(key, null);
        if (string == null) {
            return null;
        }
        try {
            JSONObject jSONObject = new JSONObject(string);
            FirstSeenMap timestamps = new FirstSeenMap(8);
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                final String next = keys.next();
                Integer valueOf = IntParsing.parseIntOrNull(next);
                if (valueOf != null) {
                    timestamps.put(valueOf, jSONObject.optLong(next, 0L));
                }
            }
            return CollectionCapacity.build(timestamps);
        } catch (Exception e) {
            // unreadable stored data is discarded
            prefs2.edit().remove(key).apply();
            return null;
        }
    }

    /**
     * Replaces the whole stored entry. apply() writes asynchronously, so a crash right after may
     * lose it.
     */
    public final void saveTimestamps(String key, LinkedHashMap movies) {
        try {
            JSONObject jSONObject = new JSONObject();
            Iterator it = movies.entrySet().iterator();
            while (it.hasNext()) {
                final Map.Entry entry = (Map.Entry) it.next();
                int intValue = ((Number) entry.getKey()).intValue();
                long j = ((Number) entry.getValue()).longValue();
                jSONObject.put(String.valueOf(intValue), j);
            }
            this.prefs.edit().putString(key, jSONObject.toString()).apply();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
