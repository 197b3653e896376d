/*
 * Deferred callback that logs how long a batch of live channels took to render. It first compares
 * its captured generation with the activity's liveRequestCount. If they still match, it logs the
 * elapsed time since startTime, with the batch size and cache flag, to the activity log and to
 * Analytics.
 */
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
    /**
     * Compared with liveRequestCount when invoke() runs; any mismatch skips all logging.
     */
    public final int generation;
    public final List items;
    public final List results;
    public final long startTime;

    public ChannelRenderLogger(int requestGeneration, MainActivity mainActivity, long startedAtMs, List batchItems, boolean fromCache, LiveCategory liveCategory, List resultList) {
        this.generation = requestGeneration;
        this.activity = mainActivity;
        this.startTime = startedAtMs;
        this.items = batchItems;
        this.cacheHit = fromCache;
        this.channelInfo = liveCategory;
        this.results = resultList;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        // A newer live request has started; skip logging for this one
        if (this.generation != mainActivity.liveRequestCount) {
            return unit;
        }
        // The time comes from elapsedRealtime, so startTime must come from the same clock. For
        // example, a start of 10000 and a now of 10250 give renderMs 250.
        long renderMs = SystemClock.elapsedRealtime() - this.startTime;
        List batchItems = this.items;
        mainActivity.addLogEntry("RENDER_CANAIS_BATCH", renderMs, "itens=" + batchItems.size() + " cache=" + this.cacheHit);
        LiveCategory liveCategory = this.channelInfo;
        String categoryId = liveCategory.categoryId;
        this.results.size();
        String cacheKey = MainActivity.joinWithColon("LIVE", categoryId);
        if ((BannerDiagnosticSession) mainActivity.cacheMap.get(cacheKey) != null) {
            SystemClock.elapsedRealtime();
        }
        ConcurrentHashMap events = Analytics.events;
        // The Analytics entry is keyed by the category id and carries the item count and render
        // time.
        Analytics.log("3.1.2", "UI_RENDER", "LIVE", liveCategory.categoryId, "items=" + batchItems.size() + " renderMs=" + renderMs);
        return unit;
    }
}
