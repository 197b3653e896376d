/*
 * Records playback sessions in two WatchHistoryStore instances over the same SharedPreferences:
 * activeStore holds items with saved positions, and finishedStore holds a play history.
 * startSession must run first, because it sets currentSession, which endSession needs in order to
 * write the completed entry and remove the item from activeStore.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Iterator;

public final class SessionTracker {
    public ContinueWatchingItem currentSession;
    public final WatchHistoryStore activeStore;
    public final WatchHistoryStore finishedStore;

    public SessionTracker(SharedPreferences sharedPreferences) {
        this.activeStore = new WatchHistoryStore(sharedPreferences, 1);
        this.finishedStore = new WatchHistoryStore(sharedPreferences, 0);
    }

    public final ContinueWatchingItem startSession(ContinueWatchingItem continueWatchingItem) {
        ContinueWatchingItem storedItem;
        WatchHistoryStore watchHistoryStore = this.activeStore;
        String itemKey = continueWatchingItem.key;
        // The store's lock is held while scanning, and the first entry whose key equals the new
        // item's key supplies the saved position and duration.
        synchronized (watchHistoryStore) {
            Iterator it = watchHistoryStore.loadEntries().iterator();
            while (true) {
                if (it.hasNext()) {
                    storedItem = (ContinueWatchingItem) it.next();
                    if (storedItem.key.equals(itemKey)) {
                        break;
                    }
                } else {
                    storedItem = null;
                    break;
                }
            }
        }
        this.currentSession = continueWatchingItem;
        WatchHistoryStore historyStore = this.finishedStore;
        // With no saved entry both values are 0, and negative stored values are also clamped to 0
        // below.
        long positionMs = storedItem != null ? storedItem.positionMs : 0L;
        long durationMs = storedItem != null ? storedItem.durationMs : 0L;
        synchronized (historyStore) {
            long currentTimeMillis = System.currentTimeMillis();
            // An existing history entry keeps its firstPlayedAt and gets playCount + 1; a new
            // entry starts at 1 with firstPlayedAt set to now. The fourth time argument is 0 here.
            PlaybackEntry existingEntry = historyStore.findByKey(continueWatchingItem.key);
            // Resumed beyond 30 seconds counts as in progress
            historyStore.addPlayback(WatchHistoryStore.toPlaybackEntry(continueWatchingItem, existingEntry != null ? existingEntry.firstPlayedAt : currentTimeMillis, currentTimeMillis, 0L, existingEntry != null ? existingEntry.playCount + 1 : 1, positionMs >= 0 ? positionMs : 0L, durationMs >= 0 ? durationMs : 0L, positionMs >= 30000 ? PlaybackStatus.IN_PROGRESS : PlaybackStatus.STARTED));
        }
        // Returns the saved active entry, or null when none matched.
        return storedItem;
    }

    public final boolean endSession(long durationMs) {
        ContinueWatchingItem continueWatchingItem = this.currentSession;
        // Without a started session, nothing is written and false is returned.
        if (continueWatchingItem == null) {
            return false;
        }
        WatchHistoryStore watchHistoryStore = this.finishedStore;
        synchronized (watchHistoryStore) {
            long currentTimeMillis = System.currentTimeMillis();
            PlaybackEntry existingEntry = watchHistoryStore.findByKey(continueWatchingItem.key);
            // A durationMs of 0 or less counts as absent; for example, 0 with a stored duration of
            // 5400000 picks 5400000.
            Long givenDuration = durationMs > 0 ? Long.valueOf(durationMs) : null;
            Long storedDuration = existingEntry != null ? existingEntry.durationMs : null;
            // Prefer the given duration, then the stored one, then the item's own
            long duration = givenDuration != null ? givenDuration.longValue() : storedDuration != null ? storedDuration.longValue() : continueWatchingItem.durationMs;
            // The recorded position is at least the duration, playCount stays at least 1 without
            // being incremented, and the fourth time argument is now.
            watchHistoryStore.addPlayback(WatchHistoryStore.toPlaybackEntry(continueWatchingItem, existingEntry != null ? existingEntry.firstPlayedAt : currentTimeMillis, currentTimeMillis, currentTimeMillis, existingEntry != null ? Math.max(existingEntry.playCount, 1) : 1, Math.max(duration, existingEntry != null ? existingEntry.positionMs : 0L), Math.max(duration, 0L), PlaybackStatus.COMPLETED));
        }
        // The result is whatever removeByKey reports for the active entry.
        return this.activeStore.removeByKey(continueWatchingItem.key);
    }
}
