/*
 * Loads the live-TV channel list for one category, in one of two modes set by which constructor
 * built the task. Both modes use MainActivity's shared channelsByGroup map and activeKeys set. A
 * non-empty list goes into the map and, when it came from the network, into the disk cache. The
 * category id is removed from activeKeys in a finally block whatever the outcome. The load mode
 * logs its timing and always posts a refresh to the UI thread, while the background mode posts one
 * only when the list changed and the group is on screen.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import online.evsaza.tv.MainActivity;

// Kind 0 refreshes a channel group in the background; kind 1 loads a group, preferring the disk cache.
public final class ChannelLoadTask implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final String serverUrl;
    public final String username;
    public final String password;
    public final LiveCategory category;

    /**
     * Sets kind 1, the cache-first load; the constructor below takes the same values in a
     * different order and sets kind 0.
     */
    public ChannelLoadTask(MainActivity activity, LiveCategory category, String serverUrl, String username, String password) {
        this.kind = 1;
        this.activity = activity;
        this.category = category;
        this.serverUrl = serverUrl;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void run() {
        int taskKind = this.kind;
        String accountPassword = this.password;
        String accountUsername = this.username;
        String serverBase = this.serverUrl;
        LiveCategory liveCategory = this.category;
        MainActivity mainActivity = this.activity;
        switch (taskKind) {
            case 0:
                ConcurrentHashMap.KeySetView refreshingKeys = mainActivity.activeKeys;
                String groupId = liveCategory.categoryId;
                try {
                    List<LiveChannel> fetched = mainActivity.fetchLiveChannels(serverBase, accountUsername, accountPassword, groupId);
                    CatalogState catalogState = mainActivity.playerState;
                    ConcurrentHashMap<String, List<LiveChannel>> channelsByGroup = mainActivity.channelsByGroup;
                    // An empty fetch leaves both the map and the disk cache untouched, so an empty
                    // server answer does not replace a stored list.
                    if (!fetched.isEmpty()) {
                        // The old list is read before the put, so the comparison below is against
                        // what was stored before this refresh.
                        List<LiveChannel> previous = channelsByGroup.get(groupId);
                        channelsByGroup.put(groupId, fetched);
                        mainActivity.saveChannelCache(groupId, fetched);
                        // All three must hold: the content differs, the catalog's selected live
                        // category is this group, and the screen is LIVE_TV.
                        if (!CommonUtils.safeEquals(previous, fetched) && CommonUtils.safeEquals(catalogState.liveCategoryId, groupId) && catalogState.screen == ContentType2.LIVE_TV) {
                            mainActivity.runOnUiThread(new ListRefreshTask(mainActivity, liveCategory, fetched, 2));
                        }
                    }
                } catch (Exception unused) {
                } finally {
                    refreshingKeys.remove(groupId);
                }
                return;
            default:
                ConcurrentHashMap.KeySetView loadingKeys = mainActivity.activeKeys;
                String categoryId = liveCategory.categoryId;
                // elapsedRealtime is monotonic, so the logged durations are not affected by
                // wall-clock changes.
                long startedAt = SystemClock.elapsedRealtime();
                try {
                    List<LiveChannel> cached = mainActivity.loadChannelCache(categoryId, true);
                    // Group "0" with at most 250 cached channels is always reloaded from the network.
                    boolean cacheUsable = !(categoryId.equals("0") && cached.size() <= 250);
                    // Goes to the network when the cache is empty or cacheUsable is false. For example,
                    // group "0" with 200 cached channels reloads, while with 300 it uses the disk.
                    List<LiveChannel> channels = (cached.isEmpty() || !cacheUsable) ? mainActivity.fetchLiveChannels(serverBase, accountUsername, accountPassword, categoryId) : cached;
                    if (!channels.isEmpty()) {
                        mainActivity.channelsByGroup.put(categoryId, channels);
                        // Only a network result is written back; a list read from disk is not
                        // saved again.
                        if (cached.isEmpty() || !cacheUsable) {
                            mainActivity.saveChannelCache(categoryId, channels);
                        }
                        // The origin label uses the same condition as the fetch choice: "rede" for
                        // network, "disco" for disk.
                        mainActivity.addLogEntry("LIVE_ESSENTIAL_READY", SystemClock.elapsedRealtime() - startedAt, "grupo=" + categoryId + " canais=" + channels.size() + " origem=" + (cached.isEmpty() || !cacheUsable ? "rede" : "disco"));
                        // Refresh code 1 is posted whatever screen is showing, unlike the
                        // background branch, which uses code 2 and checks the screen first.
                        mainActivity.runOnUiThread(new ListRefreshTask(mainActivity, liveCategory, channels, 1));
                    }
                } catch (Exception e) {
                    // Only the exception's simple class name is logged; an empty but successful
                    // result logs nothing at all.
                    mainActivity.addLogEntry("LIVE_ESSENTIAL_ERROR", SystemClock.elapsedRealtime() - startedAt, e.getClass().getSimpleName());
                } finally {
                    loadingKeys.remove(categoryId);
                }
                return;
        }
    }

    public ChannelLoadTask(MainActivity activity, String serverUrl, String username, String password, LiveCategory category) {
        this.kind = 0;
        this.activity = activity;
        this.serverUrl = serverUrl;
        this.username = username;
        this.password = password;
        this.category = category;
    }
}
