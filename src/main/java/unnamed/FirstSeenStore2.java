/*
 * Tracks when each live channel was first seen. It keeps a JSON map from stream id to timestamp in
 * SharedPreferences, under a key hashed from the host and language. selectRecent keeps the
 * incoming channels that have positive ids, loads the stored map and reconciles it with the
 * channels' addedAt values. It writes the map back when anything changed and returns the recent
 * channels in sorted order. loadFirstSeen and saveFirstSeen convert between the stored JSON text
 * and the map, and unparsable JSON is deleted and treated as absent. selectRecent is synchronized,
 * so concurrent calls cannot interleave their read and write of the stored map.
 */
package unnamed;

import android.content.SharedPreferences;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class FirstSeenStore2 {
    public final SharedPreferences prefs;
    /**
     * Supplies the current time as a Number in milliseconds. The constructor always installs
     * CurrentTimeSource.INSTANCE here.
     */
    public final ActionCallback clock;

    public FirstSeenStore2(SharedPreferences prefs) {
        CurrentTimeSource clock = CurrentTimeSource.INSTANCE;
        this.prefs = prefs;
        this.clock = clock;
    }

    /**
     * Builds a per-region preference key. The host is trimmed and lower-cased, and the language
     * and region are trimmed. The three are joined with '|' and hashed with SHA-256. The first 12
     * bytes are formatted, joined and put after the live_channel_first_seen_v1_ prefix. Any
     * exception, including NoSuchAlgorithmException, is rethrown unchanged through sneakyThrow.
     */
    public static String firstSeenKey(String host, String language, String region) {
        try {
            // Lower-casing with Locale.ROOT keeps the key the same on every device locale. Hosts
            // that differ only in case or surrounding spaces therefore share one key.
            String normalizedHost = StringUtils.trim(host).toString().toLowerCase(Locale.ROOT);
            String normalizedLanguage = StringUtils.trim(language).toString();
            String normalizedRegion = StringUtils.trim(region).toString();
            String raw = new StringBuilder(normalizedHost).append("|").append(normalizedLanguage).append("|")
                    .append(normalizedRegion).toString();
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(raw.getBytes(TextCharsets.DEFAULT));
            String hexDigest = String.valueOf(
                    ListUtils.joinToString(ByteUtil.take(hash, 12), "", new HexFormatter(7), 30)
            );
            StringBuilder sb = new StringBuilder();
            sb.append("live_channel_first_seen_v1_");
            sb.append(hexDigest);
            return sb.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Uses the same scheme as firstSeenKey, but with the fixed suffix |all in place of a region
     * and a different prefix. selectRecent uses this key, so one stored map serves every region of
     * a host and language.
     */
    public static String globalFirstSeenKey(String host, String language) throws NoSuchAlgorithmException {
        String normalizedHost = StringUtils.trim(host).toString().toLowerCase(Locale.ROOT);
        String normalizedLanguage = StringUtils.trim(language).toString();
        String raw = new StringBuilder(normalizedHost).append("|").append(normalizedLanguage).append("|all").toString();
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] hash = digest.digest(raw.getBytes(TextCharsets.DEFAULT));
        String hexDigest = String.valueOf(
                ListUtils.joinToString(ByteUtil.take(hash, 12), "", new HexFormatter(8), 30)
        );
        StringBuilder sb = new StringBuilder();
        sb.append("live_channel_global_first_seen_v1_");
        sb.append(hexDigest);
        return sb.toString();
    }

    /**
     * Returns the channels judged recent, using the stored first-seen times for the host and
     * language. Empty input, or input with no positive stream id, gives an empty list and leaves
     * preferences untouched.
     */
    public final synchronized List selectRecent(String host, String language, List channels) throws NoSuchAlgorithmException {
        if (channels.isEmpty()) {
            return EmptyLists.EMPTY;
        }
        String firstSeenKey = globalFirstSeenKey(host, language);
        long now = ((Number) this.clock.invoke()).longValue();
        ArrayList candidates = new ArrayList();
        Iterator iterator = channels.iterator();
        // The loop first collects the candidates. The block inside the hasNext check runs once,
        // when the iterator is exhausted.
        while (true) {
            if (!iterator.hasNext()) {
                if (candidates.isEmpty()) {
                    return EmptyLists.EMPTY;
                }
                // No stored map means this key has no history yet. The map is seeded from the
                // channels' own addedAt values, and recency is judged from those values alone.
                FirstSeenMap storedFirstSeen = loadFirstSeen(firstSeenKey);
                if (storedFirstSeen == null) {
                    int capacity = CollectionCapacity.mapCapacity(CollectionMappers.collectionSizeOrDefault(candidates));
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    LinkedHashMap seededFirstSeen = new LinkedHashMap(capacity);
                    Iterator it = candidates.iterator();
                    while (it.hasNext()) {
                        LiveChannel liveChannel = (LiveChannel) it.next();
                        Integer streamId = liveChannel.streamId;
                        long addedAt = liveChannel.addedAt;
                        // Timestamps more than a day in the future are treated as unknown.
                        if (addedAt <= 0 || addedAt > now + 86400000) {
                            addedAt = 0;
                        }
                        // When stream ids repeat, the last channel's time wins, because put
                        // overwrites.
                        seededFirstSeen.put(streamId, addedAt);
                    }
                    saveFirstSeen(firstSeenKey, seededFirstSeen);
                    ArrayList recentChannels = new ArrayList();
                    Iterator it2 = candidates.iterator();
                    while (it2.hasNext()) {
                        LiveChannel candidateChannel = (LiveChannel) it2.next();
                        // Future times are clamped to now here. A channel stamped two hours ahead
                        // therefore counts as just added and is kept as recent.
                        long addedAt = candidateChannel.addedAt;
                        if (addedAt <= 0) {
                            addedAt = 0;
                        } else if (addedAt > now) {
                            addedAt = now;
                        }
                        // Keep channels added within the last seven days.
                        if (addedAt > 0 && now - addedAt < 604800000) {
                            // Example: a channel added 6 days ago gives now - addedAt = 518400000,
                            // which is below the limit, so it is kept. One added exactly 7 days
                            // ago gives 604800000 and is left out.
                            recentChannels.add(candidateChannel);
                        }
                    }
                    // The recent channels are returned sorted with MultiKeyComparator(6).
                    return ListUtils.sortedWith(recentChannels, new MultiKeyComparator(6));
                }
                // With a stored map, each candidate's first-seen time is chosen in this order: a
                // plausible addedAt (positive and at most a day ahead), else the stored value
                // clamped to the range 0 to now, else now for an id never seen before.
                boolean changed = false;
                LinkedHashMap updatedFirstSeen = new LinkedHashMap(candidates.size());
                Iterator it3 = candidates.iterator();
                while (it3.hasNext()) {
                    LiveChannel candidate = (LiveChannel) it3.next();
                    long addedAt = candidate.addedAt;
                    // Example: with now = 1000000000, the limit is now + 86400000 = 1086400000. An
                    // addedAt of 1080000000 is used, while 1090000000 is rejected and falls back
                    // to the stored value.
                    Long fresh = addedAt > 0 && addedAt <= now + 86400000 ? Long.valueOf(addedAt) : null;
                    Long stored = (Long) storedFirstSeen.get(candidate.streamId);
                    long firstSeen;
                    if (fresh != null) {
                        firstSeen = fresh.longValue();
                    } else if (stored != null) {
                        firstSeen = stored.longValue();
                        if (firstSeen <= 0) {
                            firstSeen = 0;
                        } else if (firstSeen > now) {
                            firstSeen = now;
                        }
                    } else {
                        // A channel with no usable addedAt and no stored entry is recorded as
                        // first seen now.
                        firstSeen = now;
                    }
                    updatedFirstSeen.put(candidate.streamId, Long.valueOf(firstSeen));
                    // A new id, or a time that differs from the stored one, marks the map for
                    // rewriting.
                    if (stored == null || stored.longValue() != firstSeen) {
                        changed = true;
                    }
                }
                HashSet currentIds = new HashSet();
                Iterator it4 = candidates.iterator();
                while (it4.hasNext()) {
                    currentIds.add(((LiveChannel) it4.next()).streamId);
                }
                Set storedIds = storedFirstSeen.keySet();
                // Stored channels that are no longer present also require a rewrite.
                if (!storedIds.isEmpty()) {
                    Iterator it5 = storedIds.iterator();
                    while (it5.hasNext()) {
                        if (!currentIds.contains(Integer.valueOf(((Number) it5.next()).intValue()))) {
                            changed = true;
                            break;
                        }
                    }
                }
                // Writing only on change avoids a preferences write on every call. Ids that
                // disappeared are dropped, because updatedFirstSeen holds only current candidates.
                if (changed) {
                    saveFirstSeen(firstSeenKey, updatedFirstSeen);
                }
                // positionById maps each stream id to its index in the candidate list, and a
                // repeated id keeps its last position. It is passed to PriorityComparator along
                // with the first-seen map.
                IndexingIterable indexed = new IndexingIterable(0, new ListIteratorFactory(2, candidates));
                int indexCapacity = CollectionCapacity.mapCapacity(CollectionMappers.collectionSizeOrDefault(indexed));
                if (indexCapacity < 16) {
                    indexCapacity = 16;
                }
                LinkedHashMap positionById = new LinkedHashMap(indexCapacity);
                Iterator indexIterator = indexed.iterator();
                while (((IndexingIterator) indexIterator).source.hasNext()) {
                    IndexedEntry indexedItem = (IndexedEntry) ((IndexingIterator) indexIterator).next();
                    positionById.put(((LiveChannel) indexedItem.value).streamId, indexedItem.index);
                }
                SwitchableIterable transform = new SwitchableIterable(0, candidates);
                // The filter receives now and the reconciled map, and the comparator reads the
                // same map. Filtering and ordering therefore both use the times just computed,
                // whether or not they were saved.
                FilterSpec filterSpec = new FilterSpec(transform, true, new IndexLogger(3, now, updatedFirstSeen));
                PriorityComparator comparator = new PriorityComparator(new MapValueComparator(updatedFirstSeen, 0), positionById, 0);
                ArrayList recent = new ArrayList();
                FilteringIterator filteredIterator = new FilteringIterator(filterSpec);
                while (filteredIterator.hasNext()) {
                    recent.add(filteredIterator.next());
                }
                ListSorter.sortWith(recent, comparator);
                Iterator it8 = recent.iterator();
                // The sorted list is copied out. No items gives EmptyLists.EMPTY, one item gives a
                // singleton list, and more give a new ArrayList in sorted order.
                if (!it8.hasNext()) {
                    return EmptyLists.EMPTY;
                }
                Object first = it8.next();
                if (!it8.hasNext()) {
                    return RuntimeHelpers.singletonList(first);
                }
                ArrayList result = new ArrayList();
                result.add(first);
                while (it8.hasNext()) {
                    result.add(it8.next());
                }
                return result;
            }
            // Only channels with a positive stream id are considered. Ids of zero or below are
            // skipped and never stored.
            LiveChannel inputChannel = (LiveChannel) iterator.next();
            if (inputChannel.streamId > 0) {
                candidates.add(inputChannel);
            }
        }
    }

    /**
     * Returns the stored map for key, or null when nothing is stored or the JSON cannot be parsed.
     * On a parse failure the bad entry is removed, so the next selectRecent call reseeds it.
     */
    public final FirstSeenMap loadFirstSeen(String key) {
        SharedPreferences sharedPreferences = this.prefs;
        String storedJson = sharedPreferences.getString(key, null);
        if (storedJson == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(storedJson);
            FirstSeenMap firstSeenMap = new FirstSeenMap(8);
            Iterator keys = json.keys();
            while (keys.hasNext()) {
                String idKey = (String) keys.next();
                // Keys that do not parse as integers are skipped. Values that cannot be read as a
                // long become 0 through optLong.
                Integer streamId = ParseUtil.parseInt(idKey);
                if (streamId != null) {
                    firstSeenMap.put(streamId, Long.valueOf(json.optLong(idKey, 0)));
                }
            }
            return CollectionCapacity.build(firstSeenMap);
        } catch (Exception e) {
            sharedPreferences.edit().remove(key).apply();
            return null;
        }
    }

    /**
     * Writes the map as a JSON object with stream ids as string keys and times as numbers,
     * replacing any earlier value under key. apply() commits the write asynchronously.
     */
    public final void saveFirstSeen(String key, LinkedHashMap firstSeenById) {
        try {
            JSONObject json = new JSONObject();
            Iterator it = firstSeenById.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                json.put(String.valueOf(((Number) entry.getKey()).intValue()), ((Number) entry.getValue()).longValue());
            }
            this.prefs.edit().putString(key, json.toString()).apply();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
