/*
 * Caches programme-guide entries per host and stream in SharedPreferences as JSON. loadPrograms
 * parses and sorts the entries, removing them when they are stale or unreadable. It then picks the
 * current and next entry through selectPrograms. savePrograms writes a trimmed list stamped with
 * the save time, then calls trimCache to limit how many cached keys exist in total. Every key
 * comes from buildCacheKey, so both paths and the trim scan share the same prefix.
 */
package unnamed;

import android.content.SharedPreferences;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.text.Charsets;

public final class EpgCache {
    /**
     * loadPrograms picks the TTL by whether the stored programs array is empty. An empty result
     * stays fresh longer than a populated one.
     */
    private static final long FRESH_TTL_EMPTY_MS  = 15L * 60L * 1000L; // 15 min
    private static final long FRESH_TTL_FOUND_MS  =  7L * 60L * 1000L; //  7 min
    /**
     * This cap applies after savePrograms drops old entries, so it counts only the kept
     * programmes.
     */
    private static final int MAX_ENTRIES_PER_CHANNEL = 20;
    /**
     * trimCache compares this cap with the number of prefixed keys, not with the number of
     * programmes.
     */
    private static final int MAX_ENTRIES_TOTAL    = 160;
    private static final String KEY_PREFIX        = "epg_v1_";

    public final SharedPreferences prefs;

    public EpgCache(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Returns null when no entry is stored, when it is stale, or when parsing throws. The last two
     * cases also remove the key, so a later call finds nothing.
     */
    public static CachedPrograms loadPrograms(EpgCache cache, String host, int streamId) {
        long now = System.currentTimeMillis();
        String key = buildCacheKey(streamId, host);
        SharedPreferences prefs = cache.prefs;
        String raw = prefs.getString(key, null);
        if (raw == null) return null;
        try {
            JSONObject root = new JSONObject(raw);
            long loadedAt = root.optLong("loadedAtMs", 0);
            JSONArray array = root.optJSONArray("programs");
            if (array == null) array = new JSONArray();
            boolean empty = array.length() == 0;

            long freshTtl = empty ? FRESH_TTL_EMPTY_MS : FRESH_TTL_FOUND_MS;
            // The age is clamped at zero, so a loadedAt in the future counts as fresh rather than
            // negative.
            long age = Math.max(0L, now - loadedAt);

            // Example: a non-empty list saved 8 minutes ago has an age of 480000, which is above
            // 420000, so it is removed. An empty list of the same age is still within 900000 and
            // is kept.
            if (loadedAt <= 0 || age > freshTtl) {
                prefs.edit().remove(key).apply();
                return null;
            }

            FileList parsed = Intrinsics.newList();
            for (int i = 0, n = array.length(); i < n; i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) continue;
                String title = item.optString("title");
                if (StringUtils.isBlank(title)) {
                    // A blank title is replaced by a fixed placeholder, so every parsed entry has
                    // a title.
                    title = "Programação sem título";
                }
                parsed.add(new EpgEntry(
                        item.optString("channelId"),
                        title,
                        item.optString("description"),
                        item.optLong("startTimeMs", 0),
                        item.optLong("endTimeMs", 0),
                        item.optString("rawStart"),
                        item.optString("rawEnd")
                ));
            }

            // selectPrograms takes the first match in list order, so this sort decides which entry
            // wins.
            List sorted = ListUtils.sortedWith(Intrinsics.copyOf(parsed), new EpgComparator(0));

            EpgPair pair = selectPrograms(streamId, sorted, loadedAt, now);
            return new CachedPrograms(pair, age, empty);
        } catch (Exception e) {
            prefs.edit().remove(key).apply();
            return null;
        }
    }

    /**
     * Entries with streamId <= 0 are never written. The stored loadedAtMs is the time of this
     * call, not a time taken from the snapshot.
     */
    public static void savePrograms(EpgCache cache, String host, ProgramCacheSnapshot snapshot) {
        long now = System.currentTimeMillis();
        SharedPreferences prefs = cache.prefs;
        EpgPair pair = snapshot.pair;
        if (pair.streamId <= 0) return;

        try {
            JSONArray arr = new JSONArray();
            // Drop valid programs that ended more than a minute ago
            List<EpgEntry> recent = new ArrayList<>();
            for (Object item : pair.programs) {
                EpgEntry p = (EpgEntry) item;
                if (p.isValid() && p.endTimeMs < now - 60_000L) continue;
                recent.add(p);
            }
            // Keeps at most the first 20 remaining entries, in the order of pair.programs.
            for (EpgEntry p : ListUtils.take(recent, MAX_ENTRIES_PER_CHANNEL)) {
                JSONObject item = new JSONObject();
                item.put("channelId", p.channelId);
                item.put("title", p.title);
                item.put("description", p.description);
                item.put("startTimeMs", p.startTimeMs);
                item.put("endTimeMs", p.endTimeMs);
                item.put("rawStart", p.rawStart);
                item.put("rawEnd", p.rawEnd);
                arr.put(item);
            }

            JSONObject root = new JSONObject();
            root.put("streamId", pair.streamId);
            root.put("loadedAtMs", now);
            root.put("programs", arr);

            String key = buildCacheKey(pair.streamId, host);
            prefs.edit().putString(key, root.toString()).apply();
            // The trim runs after the put, so the new entry is counted and can itself be among
            // those removed.
            trimCache(prefs);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * current is the first entry whose containsTime(nowMs) holds. next is the first valid entry
     * that starts at or after current's end, or after nowMs when there is no current. Example: A
     * spans [0,100), B starts at 100 and nowMs is 50. Then current is A and next is B.
     */
    public static EpgPair selectPrograms(int streamId, List<EpgEntry> source, long updatedAtMs, long nowMs) {
        EpgEntry current = source.stream()
                .filter(p -> p.containsTime(nowMs))
                .findFirst()
                .orElse(null);

        EpgEntry next = source.stream()
                .filter(EpgEntry::isValid)
                .filter(p -> p.startTimeMs >= (current != null ? current.endTimeMs : nowMs))
                .findFirst()
                .orElse(null);

        // With a current entry, the fallback lowers the threshold to nowMs. It can then return a
        // valid entry that starts after now but before current ends, excluding current itself.
        if (next == null) {
            next = source.stream()
                    .filter(p -> p.isValid() && p.startTimeMs >= nowMs && p != current)
                    .findFirst()
                    .orElse(null);
        }

        return new EpgPair(streamId, source, current, next, updatedAtMs);
    }

    // Keeps only the most recent cache entries, removing the rest from the preferences
    private static void trimCache(SharedPreferences prefs) {
        // Only String values under the prefix that parse as JSON are counted. Other values are
        // skipped and are never removed here.
        Map<String, ?> all = prefs.getAll();
        List<ValuePair> found = all.entrySet().stream()
                .filter(e -> e.getKey().startsWith(KEY_PREFIX))
                .map(e -> {
                    try {
                        Object value = e.getValue();
                        String jsonString = null;

                        if (value instanceof String) {
                            jsonString = (String) value;
                        }

                        if (jsonString == null) return null;

                        JSONObject o = new JSONObject(jsonString);
                        return new ValuePair(e.getKey(), o.optLong("loadedAtMs", 0));
                    } catch (Throwable ignored) {
                        return null;
                    }
                })
                .filter(java.util.Objects::nonNull)
                .toList();
        List buckets = ListUtils.sortedWith(found, new EpgComparator(1));

        // Example: 165 counted entries give an excess of 5, so the first 5 in EpgComparator(1)
        // order are removed in one editor apply. With 160 or fewer entries nothing is removed.
        int excess = buckets.size() - MAX_ENTRIES_TOTAL;
        if (excess <= 0) return;

        SharedPreferences.Editor editor = prefs.edit();
        for (Object entry : ListUtils.take(buckets, excess)) {
            editor.remove((String) ((ValuePair) entry).first);
        }
        editor.apply();
    }

    /**
     * The host is trimmed and lower-cased with Locale.ROOT before hashing, so variants in case or
     * whitespace share a key. The first 10 digest bytes are joined into the key, which ends in the
     * streamId.
     */
    public static String buildCacheKey(int streamId, String host) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] raw = digest.digest(StringUtils.trim(host).toString().toLowerCase(Locale.ROOT).getBytes(Charsets.UTF_8));
            return KEY_PREFIX + ListUtils.joinToString(ByteUtil.take(raw, 10), "", new ElementTransform(4), 30) + "_" + streamId;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
