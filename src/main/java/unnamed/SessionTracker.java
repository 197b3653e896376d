package unnamed;

import android.content.SharedPreferences;

import java.util.Iterator;

/**
 * startSession reads resume data from activeStore and writes history to finishedStore. endSession
 * marks that history entry completed and removes the item from activeStore.
 */
public final class SessionTracker {
    public ContinueWatchingItem currentSession;
    public final WatchHistoryStore activeStore;
    public final WatchHistoryStore finishedStore;

    public SessionTracker(SharedPreferences sharedPreferences) {
        this.activeStore = new WatchHistoryStore(sharedPreferences, 1);
        this.finishedStore = new WatchHistoryStore(sharedPreferences, 0);
    }

    /**
     * Returns the stored item with the same id, or null if there is none.
     */
    public final ContinueWatchingItem startSession(ContinueWatchingItem continueWatchingItem) {
        ContinueWatchingItem continueWatchingItem2;
        WatchHistoryStore watchHistoryStore = this.activeStore;
        String str = continueWatchingItem.key;
        synchronized (watchHistoryStore) {
            Iterator it = watchHistoryStore.loadEntries().iterator();
            while (true) {
                if (it.hasNext()) {
                    continueWatchingItem2 = (ContinueWatchingItem) it.next();
                    if (continueWatchingItem2.key.equals(str)) {
                        break;
                    }
                } else {
                    continueWatchingItem2 = null;
                    break;
                }
            }
        }
        // Set even when nothing was stored, so a later endSession still completes this item.
        this.currentSession = continueWatchingItem;
        WatchHistoryStore watchHistoryStore2 = this.finishedStore;
        // With no stored item, position and duration are 0. Negative values are written as 0.
        long j = continueWatchingItem2 != null ? continueWatchingItem2.positionMs : 0L;
        long j2 = continueWatchingItem2 != null ? continueWatchingItem2.durationMs : 0L;
        synchronized (watchHistoryStore2) {
            long currentTimeMillis = System.currentTimeMillis();
            // Keeps firstPlayedAt from an earlier entry and adds 1 to playCount, e.g. a third
            // start gives 3. A new entry starts at 1.
            PlaybackEntry findByKey = watchHistoryStore2.findByKey(continueWatchingItem.key);
            // Resumed beyond 30 seconds counts as in progress
            watchHistoryStore2.addPlayback(WatchHistoryStore.toPlaybackEntry(continueWatchingItem, findByKey != null ? findByKey.firstPlayedAt : currentTimeMillis, currentTimeMillis, 0L, findByKey != null ? findByKey.playCount + 1 : 1, j >= 0 ? j : 0L, j2 >= 0 ? j2 : 0L, j >= 30000 ? PlaybackStatus.IN_PROGRESS : PlaybackStatus.STARTED));
        }
        return continueWatchingItem2;
    }

    public final boolean endSession(long j) {
        ContinueWatchingItem continueWatchingItem = this.currentSession;
        // Without a prior startSession nothing is recorded and false is returned.
        if (continueWatchingItem == null) {
            return false;
        }
        WatchHistoryStore watchHistoryStore = this.finishedStore;
        synchronized (watchHistoryStore) {
            long currentTimeMillis = System.currentTimeMillis();
            PlaybackEntry findByKey = watchHistoryStore.findByKey(continueWatchingItem.key);
            // A zero or negative duration falls back to the stored duration or the item's own.
            Long valueOf = j > 0 ? Long.valueOf(j) : null;
            Long storedDuration = findByKey != null ? findByKey.durationMs : null;
            // Prefer the given duration, then the stored one, then the item's own
            long duration = valueOf != null ? valueOf.longValue() : storedDuration != null ? storedDuration.longValue() : continueWatchingItem.durationMs;
            // The position is at least the duration, so the entry reads as fully watched. E.g.
            // duration 5400000 with stored position 120000 gives 5400000.
            watchHistoryStore.addPlayback(WatchHistoryStore.toPlaybackEntry(continueWatchingItem, findByKey != null ? findByKey.firstPlayedAt : currentTimeMillis, currentTimeMillis, currentTimeMillis, findByKey != null ? Math.max(findByKey.playCount, 1) : 1, Math.max(duration, findByKey != null ? findByKey.positionMs : 0L), Math.max(duration, 0L), PlaybackStatus.COMPLETED));
        }
        // The result is whether removal from activeStore succeeded. currentSession is left set.
        return this.activeStore.removeByKey(continueWatchingItem.key);
    }
}
