/*
 * Robolectric tests for the watch stores, all reading and writing JSON in one "test"
 * SharedPreferences file. A SessionTracker pairs an active store (continue watching) with a
 * finished store (playback entries), and a session runs `startSession` then `endSession`. The
 * tests also cover the continue-watching cap, how unknown stored fields are parsed, and
 * FirstSeenStore's key format and choice of recent movies.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Watch history, continue watching and the first-seen ("new") stores, through their JSON in SharedPreferences. */
@RunWith(RobolectricTestRunner.class)
public class WatchStoresTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test", 0);

    private static ContinueWatchingItem movie(int id, long position, long updatedAt) {
        // Builds a movie item with key "movie:<id>", a 6,000,000 ms (100-minute) duration, and the
        // given position and update time.
        return new ContinueWatchingItem("movie:" + id, "movie", id, 0, "", 0, 0, "Filme " + id, "Filme", "poster", "mp4", position, 6000000L, updatedAt);
    }

    @Test
    public void sessionsCountPlaysAndCompletionKeepsTheFullDuration() {
        SessionTracker tracker = new SessionTracker(prefs);
        tracker.activeStore.saveContinueWatching(new ArrayList(Arrays.asList(movie(7, 120000L, 1L))));
        // The seeded continue-watching entry is at 120,000 ms, so a start at position 0 resumes
        // from 120,000.
        assertEquals(120000L, tracker.startSession(movie(7, 0L, 2L)).positionMs);
        // A second start of the same key raises the play count to 2 while the status stays
        // IN_PROGRESS.
        tracker.startSession(movie(7, 0L, 3L));
        PlaybackEntry started = tracker.finishedStore.findByKey("movie:7");
        assertEquals(2, started.playCount);
        assertEquals(PlaybackStatus.IN_PROGRESS, started.status);
        // Ending at 5,400,000 ms (90 of 100 minutes) marks the entry COMPLETED, keeps that
        // position and empties continue watching. A second `endSession` returns false.
        assertTrue(tracker.endSession(5400000L));
        PlaybackEntry done = tracker.finishedStore.findByKey("movie:7");
        assertEquals(PlaybackStatus.COMPLETED, done.status);
        assertEquals(5400000L, done.positionMs);
        assertTrue(tracker.activeStore.loadEntries().isEmpty());
        assertFalse(tracker.endSession(5400000L));
    }

    @Test
    public void continueWatchingKeepsTheTenNewestAndUnknownStatusReadsAsStarted() throws Exception {
        WatchHistoryStore store = new WatchHistoryStore(prefs, 1);
        ArrayList items = new ArrayList();
        for (int id = 1; id <= 12; id++) {
            // The update time equals the id, so id 12 is the newest and ids 1 and 2 are the
            // oldest.
            items.add(movie(id, 60000L, id));
        }
        store.saveContinueWatching(items);
        List kept = store.loadEntries();
        // Ten entries are kept, newest first: "movie:12" at index 0 down to "movie:3" at index 9.
        assertEquals(10, kept.size());
        assertEquals("movie:12", ((ContinueWatchingItem) kept.get(0)).key);
        assertEquals("movie:3", ((ContinueWatchingItem) kept.get(9)).key);

        // Parsing maps the unknown status "PAUSED" to STARTED, raises a play count of 0 to 1, and
        // fills the missing extension with "mp4".
        PlaybackEntry entry = WatchHistoryStore.parsePlaybackEntry(new JSONObject().put("key", "movie:1").put("status", "PAUSED").put("playCount", 0));
        assertEquals(PlaybackStatus.STARTED, entry.status);
        assertEquals(1, entry.playCount);
        assertEquals("mp4", entry.extension);
    }

    @Test
    public void firstSeenKeysAndTheSevenDayWindow() throws Exception {
        // The server part is trimmed and lowercased while the category keeps its case. The key is
        // "movie_first_seen_v1_" followed by 24 hex digits.
        String key = FirstSeenStore.buildKey(" Server ", "Cat");
        assertEquals(key, FirstSeenStore.buildKey("server", "Cat"));
        assertNotEquals(key, FirstSeenStore.buildKey("server", "cat"));
        assertTrue(key, key.matches("movie_first_seen_v1_[0-9a-f]{24}"));
        // The per-category key for "all" is distinct from the global key.
        assertNotEquals(FirstSeenStore2.firstSeenKey("srv", "user", "all"), FirstSeenStore2.globalFirstSeenKey("srv", "user"));

        long day = 86400000L;
        long now = System.currentTimeMillis();
        FirstSeenStore store = new FirstSeenStore(prefs);
        // Added one day ago, eight days ago and never (0), measured against the seven-day window.
        MovieItem recent = new MovieItem(1, now - day, "Recente", "", "", "", "10");
        MovieItem old = new MovieItem(2, now - 8 * day, "Antigo", "", "", "", "10");
        MovieItem undated = new MovieItem(3, 0L, "Sem data", "", "", "", "10");
        // The first look seeds the store: only a plausible added time counts, an undated item is not new.
        assertEquals(Arrays.asList(recent), store.selectRecent("srv", "user", Arrays.asList(recent, old, undated)));
        // An undated item first met later counts as new from then on.
        MovieItem later = new MovieItem(4, 0L, "Chegou agora", "", "", "", "10");
        // On the second call the undated newcomer is listed ahead of `recent`, and the items seen
        // on the first call keep their earlier result.
        assertEquals(Arrays.asList(later, recent), store.selectRecent("srv", "user", Arrays.asList(recent, old, undated, later)));
        // For user "other" nothing has been seen yet, so the undated item is not new and only
        // `recent` is returned.
        assertEquals(Arrays.asList(recent), store.selectRecentDefault("srv", "other", Arrays.asList(recent, old, later)));
    }
}
