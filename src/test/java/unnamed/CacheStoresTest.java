/*
 * Robolectric tests for the catalog caches, all sharing one "test" SharedPreferences file. Guide
 * tests seed raw JSON entries with `putGuide` and read them back through EpgCache. This checks
 * expiry, eviction and key format, along with ChannelMatcher's name rule. Other tests cover
 * StringHelper's category-list and per-category cache expiry and its `clearAll` key retention. The
 * last test checks that SearchIndexCache and FavoritesStore contents survive a new instance built
 * on the same storage.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The catalog caches: guide expiry, capacity, keys and channel matching; category list expiry and maintenance; index and favorites round trips. */
@RunWith(RobolectricTestRunner.class)
public class CacheStoresTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is private mode. Every test writes into this same file.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("test", 0);

    /**
     * Writes one guide entry in the JSON shape the cache reads back: stream id, load time and a
     * one-program list titled "Jornal". `commit()` is synchronous, so the entry exists before the
     * cache is queried.
     */
    private void putGuide(String key, int streamId, long loadedAt, long start, long end) throws Exception {
        JSONObject program = new JSONObject().put("channelId", "ch").put("title", "Jornal").put("startTimeMs", start).put("endTimeMs", end);
        prefs.edit().putString(key, new JSONObject().put("streamId", streamId).put("loadedAtMs", loadedAt)
                .put("programs", new JSONArray().put(program)).toString()).commit();
    }

    @Test
    public void guideKeyIgnoresHostCaseAndExpiresAfterSevenMinutes() throws Exception {
        // Keys for the same stream id match regardless of server and user case, but differ across
        // hosts. The format is "epg_v1_", 20 hex digits, then "_" and the stream id.
        String key = EpgCache.buildCacheKey(7, "Srv|User");
        assertEquals(key, EpgCache.buildCacheKey(7, "srv|user"));
        assertNotEquals(key, EpgCache.buildCacheKey(7, "other|user"));
        assertTrue(key, key.matches("epg_v1_[0-9a-f]{20}_7"));
        EpgCache cache = new EpgCache(prefs);
        long now = System.currentTimeMillis();
        // The entry was loaded 2 minutes ago, and its program runs from 1 minute ago to 1 minute
        // ahead, so it is loaded as the current program.
        putGuide(key, 7, now - 2 * 60000L, now - 60000L, now + 60000L);
        CachedPrograms fresh = EpgCache.loadPrograms(cache, "srv|user", 7);
        assertNotNull(fresh);
        assertEquals("Jornal", fresh.epg.current.title);
        putGuide(key, 7, now - 8 * 60000L, now - 60000L, now + 60000L);
        assertNull(EpgCache.loadPrograms(cache, "srv|user", 7));
        assertFalse(prefs.contains(key));
    }

    @Test
    public void guideCacheKeepsTheNewest160() throws Exception {
        long now = System.currentTimeMillis();
        // Load times rise with the id, from now−99999 for id 1 to now−99840 for id 160, so id 1 is
        // the oldest entry.
        for (int id = 1; id <= 160; id++) {
            putGuide(EpgCache.buildCacheKey(id, "srv"), id, now - 100000L + id, now, now + 60000L);
        }
        EpgEntry program = new EpgEntry("ch", "Novo", "", now, now + 60000L, "", "");
        // Saving a 161st guide, for stream 500, leaves the count at 160: the oldest entry (id 1)
        // is gone and the new one is present.
        EpgCache.savePrograms(new EpgCache(prefs), "srv", new ProgramCacheSnapshot(new EpgPair(500, Arrays.asList(program), program, null, now)));
        assertEquals(160, prefs.getAll().size());
        assertFalse(prefs.contains(EpgCache.buildCacheKey(1, "srv")));
        assertTrue(prefs.contains(EpgCache.buildCacheKey(500, "srv")));
    }

    @Test
    public void aGuideMatchesAChannelUnlessItsNameNamesAnotherBrand() {
        long now = System.currentTimeMillis();
        EpgEntry program = new EpgEntry("redevida.br", "Missa", "", now - 60000L, now + 60000L, "", "");
        EpgPair guide = new EpgPair(9, Arrays.asList(program), program, null, now);
        // "vida educacao" holds "a e", yet names no A&E channel.
        assertTrue(ChannelMatcher.isMatchingProgram(new LiveChannel(9, 9, "Rede Vida Educação", "", 0L, "redevida.br", false, 0, ""), guide));
        assertFalse(ChannelMatcher.isMatchingProgram(new LiveChannel(9, 9, "Globo Vida", "", 0L, "redevida.br", false, 0, ""), guide));
    }

    @Test
    public void categoryListsExpireUnlessAllowedAndMaintenanceDropsUnusedCategories() {
        // Both callbacks just return null, and no assertion here depends on them.
        StringHelper store = new StringHelper(prefs, removed -> null, (operation, error) -> null);
        store.saveCategoryPairs("movie_categories_cache", "movie_categories_cache_time", Arrays.asList(new ValuePair("10", "Ação")));
        assertEquals(Arrays.asList(new CategoryItem("10", "Ação")),
                store.loadCachedList("movie_categories_cache", "movie_categories_cache_time", false, new CacheLoader2(11)));
        // Backdating the save time one millisecond past `MAX_AGE_MS` makes the list stale. It then
        // loads as empty when the flag is false, and still returns its one entry when the flag is
        // true.
        prefs.edit().putLong("movie_categories_cache_time", System.currentTimeMillis() - StringHelper.MAX_AGE_MS - 1).commit();
        assertTrue(store.loadCachedList("movie_categories_cache", "movie_categories_cache_time", false, new CacheLoader2(11)).isEmpty());
        assertEquals(1, store.loadCachedList("movie_categories_cache", "movie_categories_cache_time", true, new CacheLoader2(11)).size());

        long now = System.currentTimeMillis();
        // Saves an empty array for category "10", writing the data, time and access keys named by
        // the three prefixes.
        store.saveJsonCache("movie_cache_", "movie_cache_time_", "movie_cache_access_", "10", new JSONArray());
        HashSet known = new HashSet(Arrays.asList("10"));
        // A freshly saved, known category "10" is not expired.
        assertFalse(StringHelper.isCacheExpired(store, now, "10", known, "movie_cache_access_", "movie_cache_time_"));
        // Category "11" is neither in the known set nor saved, and counts as expired.
        assertTrue(StringHelper.isCacheExpired(store, now, "11", known, "movie_cache_access_", "movie_cache_time_"));
        // Moving "now" one millisecond past `MAX_IDLE_MS` expires "10" as well.
        assertTrue(StringHelper.isCacheExpired(store, now + StringHelper.MAX_IDLE_MS + 1, "10", known, "movie_cache_access_", "movie_cache_time_"));

        prefs.edit().putString("server_enc", "http://srv").putString("favorites_json", "[]").commit();
        // After `clearAll` exactly these two keys remain; the category lists and per-category
        // caches written above are removed.
        store.clearAll();
        assertEquals(new HashSet(Arrays.asList("server_enc", "favorites_json")), prefs.getAll().keySet());
    }

    @Test
    public void searchIndexAndFavoritesSurviveANewInstance() {
        SearchIndexCache index = new SearchIndexCache(context);
        index.mergeItems(Arrays.asList(new SearchEntry(1001, "Jornal 24h", "logo", "1", "Notícias"),
                new SearchEntry(MediaKind.MOVIE, 1001, "Ação Total", "poster", "10", "Ação", "7.2", "2019")), true);
        List movies = (List) new SearchIndexCache(context).itemsByKind.get(MediaKind.MOVIE);
        assertEquals(1, movies.size());
        assertEquals("acao total", ((SearchEntry) movies.get(0)).normalizedName);
        assertEquals(2, new SearchIndexCache(context).items.size());

        FavoritesStore favorites = new FavoritesStore(prefs);
        // Adding returns true and is visible to a new instance. Lookup uses kind and id, so the
        // same id under MOVIE is absent.
        assertTrue(favorites.toggle(new FavoriteItem(FavoriteKind.LIVE, 1001, "Jornal 24h", "logo", null, null, "1", "Notícias", 48)));
        assertTrue(new FavoritesStore(prefs).contains(FavoriteKind.LIVE, 1001));
        assertFalse(favorites.contains(FavoriteKind.MOVIE, 1001));
        // An item with the same kind and id but other field values toggles the favorite off and
        // returns false, leaving the stored list empty.
        assertFalse(favorites.toggle(new FavoriteItem(FavoriteKind.LIVE, 1001, "Jornal 24h", "logo", "", "", "1", "Notícias")));
        assertTrue(new FavoritesStore(prefs).getItems().isEmpty());
    }
}
