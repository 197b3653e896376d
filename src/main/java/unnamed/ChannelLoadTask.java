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
     * Passing the category before the server arguments selects kind 1, the load that tries the
     * disk cache first.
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
        int i = this.kind;
        String str = this.password;
        String str2 = this.username;
        String str3 = this.serverUrl;
        LiveCategory liveCategory = this.category;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                ConcurrentHashMap.KeySetView keySetView = mainActivity.activeKeys;
                String str4 = liveCategory.categoryId;
                try {
                    // Background refresh: the result replaces the group's list only when it is
                    // non-empty.
                    List<LiveChannel> loadChannelsCached = mainActivity.fetchLiveChannels(str3, str2, str, str4);
                    CatalogState catalogState = mainActivity.playerState;
                    ConcurrentHashMap<String, List<LiveChannel>> concurrentHashMap = mainActivity.channelsByGroup;
                    // An empty result keeps both the in-memory list and the disk cache as they
                    // are.
                    if (!loadChannelsCached.isEmpty()) {
                        List<LiveChannel> list = concurrentHashMap.get(str4);
                        concurrentHashMap.put(str4, loadChannelsCached);
                        mainActivity.saveChannelCache(str4, loadChannelsCached);
                        // The UI is redrawn only when the list actually changed, its group is
                        // still selected, and live TV is the current mode.
                        if (!CommonUtils.safeEquals(list, loadChannelsCached) && CommonUtils.safeEquals(catalogState.liveCategoryId, str4) && catalogState.screen == ContentType2.LIVE_TV) {
                            mainActivity.runOnUiThread(new ListRefreshTask(mainActivity, liveCategory, loadChannelsCached, 2));
                        }
                    }
                } catch (Exception unused) {
                } finally {
                    // Removed in finally so the group key leaves activeKeys even when loading
                    // throws. The refresh itself swallows every error.
                    keySetView.remove(str4);
                }
                return;
            default:
                ConcurrentHashMap.KeySetView keySetView2 = mainActivity.activeKeys;
                String str5 = liveCategory.categoryId;
                // Start time for the durations logged below. elapsedRealtime keeps counting
                // through sleep and clock changes.
                long jElapsedRealtime = SystemClock.elapsedRealtime();
                try {
                    List<LiveChannel> list2 = mainActivity.loadChannelCache(str5, true);
                    // Group "0" with at most 250 cached channels is always reloaded from the network.
                    boolean z = !(str5.equals("0") && list2.size() <= 250);
                    // Goes to the network when the cache is empty or z is false. For example,
                    // group "0" with 200 cached channels reloads, while with 300 it uses the disk.
                    List<LiveChannel> listLoadChannelsCached = (list2.isEmpty() || !z) ? mainActivity.fetchLiveChannels(str3, str2, str, str5) : list2;
                    if (!listLoadChannelsCached.isEmpty()) {
                        mainActivity.channelsByGroup.put(str5, listLoadChannelsCached);
                        // Only a network result is written back, since a disk result is already
                        // cached.
                        if (list2.isEmpty() || !z) {
                            mainActivity.saveChannelCache(str5, listLoadChannelsCached);
                        }
                        // The log records the elapsed time, the channel count and whether the list
                        // came from rede or disco.
                        mainActivity.addLogEntry("LIVE_ESSENTIAL_READY", SystemClock.elapsedRealtime() - jElapsedRealtime, "grupo=" + str5 + " canais=" + listLoadChannelsCached.size() + " origem=" + (list2.isEmpty() || !z ? "rede" : "disco"));
                        mainActivity.runOnUiThread(new ListRefreshTask(mainActivity, liveCategory, listLoadChannelsCached, 1));
                    }
                } catch (Exception e) {
                    // A failure is logged by its exception class name only, and no list is
                    // published.
                    mainActivity.addLogEntry("LIVE_ESSENTIAL_ERROR", SystemClock.elapsedRealtime() - jElapsedRealtime, e.getClass().getSimpleName());
                } finally {
                    // Removed in finally so the group key leaves activeKeys on success, on an
                    // empty result and on failure.
                    keySetView2.remove(str5);
                }
                return;
        }
    }

    /**
     * Passing the category last selects kind 0, the background refresh.
     */
    public ChannelLoadTask(MainActivity activity, String serverUrl, String username, String password, LiveCategory category) {
        this.kind = 0;
        this.activity = activity;
        this.serverUrl = serverUrl;
        this.username = username;
        this.password = password;
        this.category = category;
    }
}
