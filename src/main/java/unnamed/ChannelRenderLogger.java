package unnamed;

import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import online.evsaza.tv.MainActivity;
import kotlin.Unit;

/**
 * Logs render timing for one batch of live channels; invoke() always returns Unit.INSTANCE.
 */
public final class ChannelRenderLogger implements ResultProvider {
    public final MainActivity activity;
    public final LiveCategory channelInfo;
    public final boolean cacheHit;
    public final int generation;
    public final List items;
    public final List results;
    public final long startTime;

    public ChannelRenderLogger(int i, MainActivity mainActivity, long j, List list, boolean z, LiveCategory liveCategory, List list2) {
        this.generation = i;
        this.activity = mainActivity;
        this.startTime = j;
        this.items = list;
        this.cacheHit = z;
        this.channelInfo = liveCategory;
        this.results = list2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        // A newer live request has started; skip logging for this one
        if (this.generation != mainActivity.liveRequestCount) {
            return unit;
        }
        // startTime must come from SystemClock.elapsedRealtime(); e.g. start 10000 and now 10250
        // give 250 ms.
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.startTime;
        List list = this.items;
        // Stale generations return above, so only the latest live request is logged.
        mainActivity.addLogEntry("RENDER_CANAIS_BATCH", elapsedRealtime, "itens=" + list.size() + " cache=" + this.cacheHit);
        LiveCategory liveCategory = this.channelInfo;
        String str = liveCategory.categoryId;
        this.results.size();
        String joinWithColon = MainActivity.joinWithColon("LIVE", str);
        if ((BannerDiagnosticSession) mainActivity.cacheMap.get(joinWithColon) != null) {
            SystemClock.elapsedRealtime();
        }
        ConcurrentHashMap concurrentHashMap = Analytics.events;
        // Same count and duration, recorded under the category id.
        Analytics.log("3.1.2", "UI_RENDER", "LIVE", liveCategory.categoryId, "items=" + list.size() + " renderMs=" + elapsedRealtime);
        return unit;
    }
}
