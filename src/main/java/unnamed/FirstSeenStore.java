/*
 * Keeps, for each playlist and category pair, a map from stream id to the time a movie was first
 * seen, and uses it to pick the movies seen in the last seven days. The map is stored as JSON text
 * in SharedPreferences under a hashed key from buildKey. loadTimestamps and saveTimestamps convert
 * between that text and an id-to-millis map. selectRecent reads the map, reconciles it with the
 * current list and writes it back before filtering and sorting, while selectRecentDefault only
 * reads it. Both selectors are synchronized, so their read-modify-write cycles on one store never
 * interleave.
 */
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

public final class FirstSeenStore {

    /**
     * Holds one string entry per key built by buildKey, and this class touches no other keys.
     */
    public final SharedPreferences prefs;

    /**
     * Invoked once per selection call, and its result is read as a Number of milliseconds.
     */
    public final ActionCallback clock;

    public FirstSeenStore(SharedPreferences prefs) {
        CurrentTimeSource timeSource = CurrentTimeSource.INSTANCE;
        this.prefs = prefs;
        this.clock = timeSource;
    }

    /**
     * The playlist key is trimmed and lower-cased with the root locale, so "Movies " and "movies"
     * give the same key, while the category key is only trimmed and stays case-sensitive.
     */
    public static String buildKey(String playlistKey, String categoryKey) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            StringBuilder sb = new StringBuilder();
            sb.append(StringUtils.trim(playlistKey).toString().toLowerCase(Locale.ROOT));
            sb.append('|');
            sb.append(StringUtils.trim(categoryKey).toString());
            String keyText = sb.toString();
            Charset charset = Charsets.UTF_8;
            byte[] bytes = keyText.getBytes(charset);
            byte[] digest = messageDigest.digest(bytes);
            // only the first 12 digest bytes are used, hex-encoded
            List firstBytes = ByteUtil.take(digest, 12);
            return "movie_first_seen_v1_" + ListUtils.joinToString(firstBytes, "", new HexFormatter(15), 30);
        } catch (Throwable thrown) {
            // Any failure, including a missing SHA-256 provider, is rethrown unchanged without
            // being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Movies with a streamId of zero or less take no part and are never returned. On the first
     * call for a key, the store is seeded from addedAt values; on later calls, stored times are
     * reconciled with the list.
     */
    public synchronized List selectRecent(String playlistKey, String categoryKey, List movies) {
        if (movies.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        String storeKey = buildKey(playlistKey, categoryKey);
        long now = ((Number) this.clock.invoke()).longValue();
        ArrayList movieList = new ArrayList();
        for (Object movie : movies) {
            if (((MovieItem) movie).streamId > 0) {
                movieList.add(movie);
            }
        }
        if (movieList.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        Map<Integer, Long> storedTimes = loadTimestamps(storeKey);
        // When nothing is stored, the map is seeded and the result is filtered directly on
        // addedAt, without any stored times.
        if (storedTimes == null) {
            int initialCapacity = CollectionCapacity.mapCapacity(CollectionMappers.sizeOrDefault(movieList));
            if (initialCapacity < 16) {
                initialCapacity = 16;
            }
            LinkedHashMap seededTimes = new LinkedHashMap(initialCapacity);
            for (Object item : movieList) {
                MovieItem movie = (MovieItem) item;
                long timestamp = movie.addedAt;
                // timestamps more than a day in the future are not trusted
                if (timestamp <= 0L || timestamp > now + 86400000L) {
                    // A seeded 0 means that, on later calls, the movie only counts as recent if it
                    // then has a trusted addedAt.
                    timestamp = 0L;
                }
                seededTimes.put(movie.streamId, timestamp);
            }
            saveTimestamps(storeKey, seededTimes);
            ArrayList recent = new ArrayList();
            for (Object movie : movieList) {
                long timestamp = ((MovieItem) movie).addedAt;
                if (timestamp <= 0L) {
                    timestamp = 0L;
                } else if (timestamp > now) {
                    timestamp = now;
                }
                // keep items first seen within the last seven days
                if (timestamp > 0L && now - timestamp < 604800000L) {
                    recent.add(movie);
                }
            }
            return ListUtils.sortedWith(recent, new MultiKeyComparator(13));
        }
        // Built only from current movies, so ids missing from the list are dropped from storage
        // when this map is saved.
        LinkedHashMap firstSeenById = new LinkedHashMap(movieList.size());
        boolean changed = false;
        for (Object item : movieList) {
            MovieItem movie = (MovieItem) item;
            long timestamp = movie.addedAt;
            Long fresh = timestamp;
            if (timestamp <= 0L || timestamp > now + 86400000L) {
                fresh = null;
            }
            Long stored = storedTimes.get(movie.streamId);
            long firstSeen;
            // Precedence is a trusted addedAt first, then the stored time clamped to the range 0
            // to now, and otherwise now.
            if (fresh != null) {
                firstSeen = fresh;
            } else if (stored != null) {
                firstSeen = stored;
                if (firstSeen <= 0L) {
                    firstSeen = 0L;
                } else if (firstSeen > now) {
                    firstSeen = now;
                }
            } else {
                // A movie with neither a trusted addedAt nor a stored entry counts as first seen
                // now, so it stays recent for the next seven days.
                firstSeen = now;
            }
            // Duplicate streamIds share one entry, so the last such movie's time applies to all
            // copies.
            firstSeenById.put(movie.streamId, firstSeen);
            // A stored time that had to be clamped differs from firstSeen, so it also forces a
            // save.
            if (stored == null || stored.longValue() != firstSeen) {
                changed = true;
            }
        }
        HashSet currentIds = new HashSet();
        for (Object movie : movieList) {
            currentIds.add(((MovieItem) movie).streamId);
        }
        Set storedIds = storedTimes.keySet();
        if (!storedIds.isEmpty()) {
            Iterator it = storedIds.iterator();
            while (true) {
                if (it.hasNext()) {
                    // stored entries for items no longer listed must be dropped
                    if (!currentIds.contains(((Number) it.next()).intValue())) {
                        // One stale id is enough to force a save, so the scan stops at the first.
                        changed = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // Writing only on change avoids a preferences write on every call.
        if (changed) {
            saveTimestamps(storeKey, firstSeenById);
        }
        ArrayList recent = new ArrayList();
        for (Object movie : movieList) {
            Long savedTime = (Long) firstSeenById.get(((MovieItem) movie).streamId);
            long firstSeen;
            if (savedTime != null) {
                firstSeen = savedTime;
            } else {
                firstSeen = 0L;
            }
            if (firstSeen <= 0L) {
                firstSeen = 0L;
            } else if (firstSeen > now) {
                firstSeen = now;
            }
            // Example: with now = 1,000,000,000 and firstSeen = 740,800,000, the gap is
            // 259,200,000 ms (three days), which is under 604,800,000 ms (seven days), so the
            // movie is kept.
            if (firstSeen > 0L && now - firstSeen < 604800000L) {
                recent.add(movie);
            }
        }
        // The order comes from the firstSeenById values through MapValueComparator.
        return ListUtils.sortedWith(recent, new MapValueComparator(firstSeenById, 3));
    }

    /**
     * Read-only variant that never writes the store and does not exclude streamIds of zero or
     * less. A missing or unreadable entry is treated as an empty map.
     */
    public synchronized List selectRecentDefault(String playlistKey, String categoryKey, List movies) {
        if (movies.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        long now = ((Number) this.clock.invoke()).longValue();
        Map storedTimes = loadTimestamps(buildKey(playlistKey, categoryKey));
        if (storedTimes == null) {
            storedTimes = Collections.emptyMap();
        }
        ArrayList movieList = new ArrayList();
        for (Object item : movies) {
            MovieItem movieItem = (MovieItem) item;
            long addedAt = movieItem.addedAt;
            long firstSeen;
            // This uses the same trust rule as selectRecent: an addedAt is used only if it is
            // positive and no more than one day past now.
            if (addedAt > 0L && addedAt <= 86400000L + now) {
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
            } else if (firstSeen > now) {
                firstSeen = now;
            }
            if (firstSeen > 0L && now - firstSeen < 604800000L) {
                movieList.add(item);
            }
        }
        // The comparator gets the stored map and the same now, so sorting sees the times that were
        // used for filtering.
        return ListUtils.sortedWith(movieList, new DefaultValueComparator(storedTimes, now, 0));
    }

    /**
     * Returns null when the key is absent or its text cannot be parsed. JSON keys that do not
     * parse as integers are skipped, and values that are not numbers are read as 0 by optLong.
     */
    public final FirstSeenMap loadTimestamps(String key) {
        SharedPreferences sharedPrefs = this.prefs;
        String storedJson = sharedPrefs.getString(key, null);
        if (storedJson == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(storedJson);
            FirstSeenMap timestamps = new FirstSeenMap(8);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                final String idKey = keys.next();
                Integer streamId = IntParsing.parseIntOrNull(idKey);
                if (streamId != null) {
                    timestamps.put(streamId, json.optLong(idKey, 0L));
                }
            }
            return CollectionCapacity.build(timestamps);
        } catch (Exception e) {
            // unreadable stored data is discarded
            sharedPrefs.edit().remove(key).apply();
            return null;
        }
    }

    /**
     * Replaces the whole entry for the key with the given map, in the map's iteration order. apply
     * stores it asynchronously.
     */
    public final void saveTimestamps(String key, LinkedHashMap movies) {
        try {
            JSONObject json = new JSONObject();
            Iterator it = movies.entrySet().iterator();
            while (it.hasNext()) {
                final Map.Entry entry = (Map.Entry) it.next();
                int streamId = ((Number) entry.getKey()).intValue();
                long firstSeen = ((Number) entry.getValue()).longValue();
                json.put(String.valueOf(streamId), firstSeen);
            }
            this.prefs.edit().putString(key, json.toString()).apply();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception pass through callers that do not declare
     * it. The return type lets callers write throw sneakyThrow(...), so the compiler treats the
     * branch as ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
