/*
 * Persists viewing data as JSON arrays in SharedPreferences: storeType 0 works on playback history
 * under playback_history_json, and any other type works on continue-watching items under
 * continue_watching_json. loadEntries parses the store chosen by storeType into a sorted list, and
 * the save methods filter, sort, cap and write a whole list back, replacing the old string.
 * findByKey, removeByKey and addPlayback are synchronized and work on a freshly loaded list.
 * findByKey and addPlayback cast entries to PlaybackEntry and removeByKey casts them to
 * ContinueWatchingItem, so each needs the matching storeType. The save methods write the same
 * field names the parse methods read.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WatchHistoryStore {
    public final SharedPreferences preferences;
    public final int storeType;

    public WatchHistoryStore(SharedPreferences sharedPreferences, int storeType) {
        this.storeType = storeType;
        this.preferences = sharedPreferences;
    }

    /**
     * Builds a history entry from one JSON object; missing strings come back empty from optString,
     * missing numbers come back as 0, and extension defaults to mp4.
     */
    public static PlaybackEntry parsePlaybackEntry(JSONObject entry) {
        String key;
        String type;
        int contentId;
        int seriesId;
        String episodeId;
        int seasonNumber;
        int episodeNumber;
        String title;
        String subtitle;
        String poster;
        String extension;
        long positionMs;
        long durationMs;
        long firstPlayedAt;
        long lastPlayedAt;
        long completedAt;
        int playCount;
        PlaybackStatus status;

        key = entry.optString("key");
        // getClass throws NullPointerException if optString ever yields null, so a null never
        // reaches the entry.
        key.getClass();
        type = entry.optString("type");
        type.getClass();

        contentId = entry.optInt("contentId");
        seriesId = entry.optInt("seriesId");

        episodeId = entry.optString("episodeId");
        episodeId.getClass();

        seasonNumber = entry.optInt("seasonNumber");
        episodeNumber = entry.optInt("episodeNumber");

        title = entry.optString("title");
        title.getClass();

        subtitle = entry.optString("subtitle");
        subtitle.getClass();

        poster = entry.optString("poster");
        poster.getClass();

        extension = entry.optString("extension", "mp4");
        extension.getClass();

        positionMs = entry.optLong("positionMs");
        durationMs = entry.optLong("durationMs");
        firstPlayedAt = entry.optLong("firstPlayedAt");
        lastPlayedAt = entry.optLong("lastPlayedAt");
        completedAt = entry.optLong("completedAt");

        playCount = entry.optInt("playCount", 1);
        // A stored count of 0 or -3 becomes 1, so every entry counts as played at least once.
        if (playCount < 1) {
            playCount = 1;
        }

        Object status2;
        try {
            // A missing status reads as STARTED; valueOf throws IllegalArgumentException for names
            // outside the enum, and that is captured as a Failure.
            String statusEncoded = entry.optString("status", "STARTED");
            statusEncoded.getClass();
            status2 = PlaybackStatus.valueOf(statusEncoded);
        } catch (Throwable e) {
            status2 = new Failure(e);
        }

        // Unknown status names fall back to STARTED.
        if (status2 instanceof Failure) {
            status2 = PlaybackStatus.STARTED;
        }
        status = (PlaybackStatus) status2;
        return new PlaybackEntry(key, type, contentId, seriesId, episodeId, seasonNumber, episodeNumber, title, subtitle, poster, extension, positionMs, durationMs, firstPlayedAt, lastPlayedAt, completedAt, playCount, status);
    }

    /**
     * Same field rules as parsePlaybackEntry for the shared keys, plus updatedAt, which defaults
     * to 0; requireNonNull guards each string.
     */
    public static ContinueWatchingItem parseContinueWatchingEntry(JSONObject obj) {
        return new ContinueWatchingItem(Objects.requireNonNull(obj.optString("key")), Objects.requireNonNull(obj.optString("type")), obj.optInt("contentId"), obj.optInt("seriesId"), Objects.requireNonNull(obj.optString("episodeId")), obj.optInt("seasonNumber"), obj.optInt("episodeNumber"), Objects.requireNonNull(obj.optString("title")), Objects.requireNonNull(obj.optString("subtitle")), Objects.requireNonNull(obj.optString("poster")), Objects.requireNonNull(obj.optString("extension", "mp4")), obj.optLong("positionMs"), obj.optLong("durationMs"), obj.optLong("updatedAt"));
    }

    /**
     * Keeps the item's identity and display fields but takes progress, history and status from the
     * arguments; the item's own positionMs, durationMs and updatedAt are not used.
     */
    public static PlaybackEntry toPlaybackEntry(ContinueWatchingItem item, long firstPlayedAt, long lastPlayedAt, long completedAt, int playCount, long positionMs, long durationMs, PlaybackStatus status) {
        return new PlaybackEntry(item.key, item.type, item.contentId, item.seriesId, item.episodeId, item.seasonNumber, item.episodeNumber, item.title, item.subtitle, item.poster, item.extension, positionMs, durationMs, firstPlayedAt, lastPlayedAt, completedAt, playCount, status);
    }

    /**
     * Linear scan of the freshly loaded, sorted list; returns the first entry with an equal key,
     * or null when none matches or the store is empty.
     */
    public synchronized PlaybackEntry findByKey(String key) {
        Iterator iterator = this.loadEntries().iterator();

        Object result;
        while (true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                PlaybackEntry entry = (PlaybackEntry) element;
                if (!entry.key.equals(key)) {
                    continue;
                }

                result = element;
                break;
            }

            result = null;
            break;
        }

        return (PlaybackEntry) result;
    }

    /**
     * Writes the whole continue-watching list and replaces earlier content under the key, so
     * callers pass the full list, not a change.
     */
    public void saveContinueWatching(ArrayList items) {
        try {
            JSONArray array = new JSONArray();
            // Filter and sort the items, then keep at most 10 of them.
            MappedSequence sorted =
                    new MappedSequence(
                            new FilterSpec(
                                    new SwitchableIterable(0, items), true,
                                    new HexFormatter(17)
                            ),
                            new MultiKeyComparator(16), 0
                    );
            // Each kept item is written with the keys parseContinueWatchingEntry reads, so a save
            // followed by a load restores the same fields.
            for (Iterator iterator = SequenceUtils.take(sorted, 10).iterator(); iterator.hasNext(); ) {
                ContinueWatchingItem item = (ContinueWatchingItem) iterator.next();
                JSONObject obj = new JSONObject();
                obj.put("key", item.key);
                obj.put("type", item.type);
                obj.put("contentId", item.contentId);
                obj.put("seriesId", item.seriesId);
                obj.put("episodeId", item.episodeId);
                obj.put("seasonNumber", item.seasonNumber);
                obj.put("episodeNumber", item.episodeNumber);
                obj.put("title", item.title);
                obj.put("subtitle", item.subtitle);
                obj.put("poster", item.poster);
                obj.put("extension", item.extension);
                obj.put("positionMs", item.positionMs);
                obj.put("durationMs", item.durationMs);
                obj.put("updatedAt", item.updatedAt);
                array.put(obj);
            }
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            this.preferences.edit().putString("continue_watching_json", array.toString()).apply();
        } catch (Throwable e) {
            // JSONObject.put can throw the checked JSONException; rethrow passes it on unchanged
            // without declaring or wrapping it.
            throw rethrow(e);
        }
    }

    /**
     * History counterpart of saveContinueWatching, writing at most 200 entries under
     * playback_history_json.
     */
    public void savePlaybackHistory(List items) {
        try {
            JSONArray array = new JSONArray();
            // Filter and sort the entries, then keep at most 200 of them.
            MappedSequence sorted =
                    new MappedSequence(
                            new FilterSpec(
                                    new SwitchableIterable(0, items), true,
                                    new HexFormatter(16)
                            ),
                            new MultiKeyComparator(14), 0
                    );
            for (Iterator iterator = SequenceUtils.take(sorted, 200).iterator(); iterator.hasNext(); ) {
                PlaybackEntry entry = (PlaybackEntry) iterator.next();
                JSONObject obj = new JSONObject();
                obj.put("key", entry.key);
                obj.put("type", entry.type);
                obj.put("contentId", entry.contentId);
                obj.put("seriesId", entry.seriesId);
                obj.put("episodeId", entry.episodeId);
                obj.put("seasonNumber", entry.seasonNumber);
                obj.put("episodeNumber", entry.episodeNumber);
                obj.put("title", entry.title);
                obj.put("subtitle", entry.subtitle);
                obj.put("poster", entry.poster);
                obj.put("extension", entry.extension);
                obj.put("positionMs", entry.positionMs);
                obj.put("durationMs", entry.durationMs);
                obj.put("firstPlayedAt", entry.firstPlayedAt);
                obj.put("lastPlayedAt", entry.lastPlayedAt);
                obj.put("completedAt", entry.completedAt);
                obj.put("playCount", entry.playCount);
                // Status is stored by enum name, which is what valueOf in parsePlaybackEntry
                // expects.
                obj.put("status", entry.status.name());
                array.put(obj);
            }
            this.preferences.edit().putString("playback_history_json", array.toString()).apply();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Reads the store for storeType; any parse failure of the whole string yields
     * EmptyList.INSTANCE rather than an exception.
     */
    public final List loadEntries() {
        List items;
        switch (this.storeType) {
            case 0: {
                // Locks the same monitor as the synchronized methods, so a read does not
                // interleave with their load-and-save sequences.
                synchronized (this) {
                    String rawA = preferences.getString("playback_history_json", "[]");
                    // A stored null becomes an empty string, which JSONArray rejects, so the catch
                    // below returns the empty list.
                    String rawB = rawA == null ? "" : rawA;
                    try {
                        JSONArray array = new JSONArray(rawB);
                        FileList list = Intrinsics.newList();
                        int index = 0;
                        int count = array.length();

                        while (index < count) {
                            // optJSONObject yields null for elements that are not objects, and
                            // those elements are skipped.
                            JSONObject item = array.optJSONObject(index);
                            if (item != null) {
                                PlaybackEntry entry = parsePlaybackEntry(item);
                                // Entries with a blank key are dropped, since every lookup and
                                // removal matches by key.
                                if (!StringUtils.isBlank(entry.key)) {
                                    list.add(entry);
                                }
                            }

                            ++index;
                        }

                        // The parsed list is copied and sorted by MultiKeyComparator(15), so
                        // callers see that order, not storage order.
                        items = ListUtils.sortedCopy(Intrinsics.copyOf(list), new MultiKeyComparator(15));
                    } catch (Exception e) {
                        items = EmptyList.INSTANCE;
                    }

                    return items;
                }

            }
            default: {
                synchronized (this) {

                    String rawA = preferences.getString("continue_watching_json", "[]");
                    String rawB = rawA == null ? "" : rawA;

                    try {
                        // Same parsing steps as the history branch, applied to continue-watching
                        // items and sorted by MultiKeyComparator(17).
                        JSONArray array = new JSONArray(rawB);
                        FileList list = Intrinsics.newList();
                        int index = 0;
                        int count = array.length();

                        while (index < count) {
                            JSONObject obj = array.optJSONObject(index);
                            if (obj != null) {
                                ContinueWatchingItem item = parseContinueWatchingEntry(obj);
                                if (!StringUtils.isBlank(item.key)) {
                                    list.add(item);
                                }
                            }
                            ++index;
                        }

                        items = ListUtils.sortedCopy(Intrinsics.copyOf(list), new MultiKeyComparator(17));
                    } catch (Exception e) {
                        items = EmptyList.INSTANCE;
                    }

                    return items;
                }

            }
        }
    }

    /**
     * Loads a copy, removes every item whose key equals key, and saves only when something was
     * removed; returns false for an empty store or no match.
     */
    public synchronized boolean removeByKey(String key) {
        List items = loadEntries();
        ArrayList values = new ArrayList(items);

        boolean removed = true;
        int lastIndex = values.size() - 1;
        int writeIndex;
        // Move the items with another key to the front, then drop the rest.
        if (lastIndex >= 0) {
            // Example: keys a,b,a,c with key a: b moves to 0, c moves to 1, writeIndex ends at 2,
            // and the loop below deletes indices 3 then 2, leaving b,c.
            int readIndex = 0;
            writeIndex = 0;
            while (true) {
                Object next = values.get(readIndex);
                ContinueWatchingItem filterItem = (ContinueWatchingItem) next;
                if (!filterItem.key.equals(key)) {
                    if (writeIndex != readIndex) {
                        values.set(writeIndex, next);
                    }
                    writeIndex++;
                }
                if (readIndex == lastIndex) {
                    break;
                }
                readIndex++;
            }
        } else {
            writeIndex = 0;
        }

        // writeIndex equals the size only when no item matched, which makes the call a no-op.
        if (writeIndex < values.size()) {
            int index = values.size() - 1;
            if (writeIndex <= index) {
                while (true) {
                    // Removing from the end keeps earlier indices valid and avoids shifting
                    // elements.
                    values.remove(index);
                    if (index == writeIndex) {
                        break;
                    }
                    --index;
                }
            }
        } else {
            removed = false;
        }

        if (removed) {
            this.saveContinueWatching(values);
        }

        return removed;
    }

    /**
     * Any stored entry with the same key is replaced by the new one. The save step then applies
     * the filter, sort and 200 limit. Loading and saving happen under one hold of the lock.
     */
    public synchronized void addPlayback(PlaybackEntry entry) {

        Iterable entries = loadEntries();
        ArrayList destination = new ArrayList<>();
        for (Object item : entries) {
            Object selected = item;
            if (!((PlaybackEntry) selected).key.equals(entry.key)) {
                destination.add(selected);
            }
        }

        ArrayList mutable = new ArrayList<>(destination);
        // Appending last does not fix the entry's place: savePlaybackHistory re-sorts the list,
        // and its filter may still drop the new entry.
        mutable.add(entry);
        savePlaybackHistory(mutable);
    }

    /**
     * The generic cast is unchecked, so the original throwable, checked or not, is thrown as is;
     * the RuntimeException return type only lets callers write throw rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
