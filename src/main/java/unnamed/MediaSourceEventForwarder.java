package unnamed;

import android.util.Pair;

import java.io.IOException;

/**
 * Rewrites a child source's events into the parent's window index and period ids before posting
 * them on forwarder.handler.
 */
public final class MediaSourceEventForwarder implements MediaSourceEventListener, DrmEventListener {
    public final EventHandlerHolder forwarder;
    public final WindowInfo mediaInfo;

    public MediaSourceEventForwarder(EventHandlerHolder eventHandlerHolder, WindowInfo windowInfo) {
        this.forwarder = eventHandlerHolder;
        this.mediaInfo = windowInfo;
    }

    /**
     * Returns null, which drops the event, when a non-null period id matches no period in
     * windowInfo.periodIds. A null period id passes through as null.
     */
    public final Pair resolveMediaPeriodId(int i, PeriodId mediaPeriodId) {
        PeriodId newMediaPeriodId = null;
        if (mediaPeriodId != null) {
            WindowInfo windowInfo = this.mediaInfo;
            int i2 = 0;
            while (true) {
                if (i2 >= windowInfo.periodIds.size()) {
                    break;
                }
                // Matching uses positionUs only, and the first match wins.
                if (((PeriodId) windowInfo.periodIds.get(i2)).positionUs == mediaPeriodId.positionUs) {
                    Object obj = windowInfo.uid;
                    Object obj2 = mediaPeriodId.uid;
                    // The new uid pairs windowInfo.uid with the original uid, so equal uids under
                    // different b values do not collide.
                    newMediaPeriodId = mediaPeriodId.withUid(Pair.create(obj, obj2));
                    break;
                }
                i2++;
            }
            if (newMediaPeriodId == null) {
                return null;
            }
        }
        // The window index is offset by windowIndexOffset, e.g. child index 2 with an offset of 5 becomes 7.
        return Pair.create(this.mediaInfo.windowIndexOffset + i, newMediaPeriodId);
    }

    @Override
    public final void onLoadCompleted(int i, PeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // Every callback follows the same rule: nothing is posted when resolution returns null.
        Pair resolveMediaPeriodId = resolveMediaPeriodId(i, mediaPeriodId);
        if (resolveMediaPeriodId != null) {
            this.forwarder.handler.post(new DeliveryTask(this, resolveMediaPeriodId, loadEventInfo, mediaLoadData, 1));
        }
    }

    @Override
    public final void onLoadError(int i, PeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {
        Pair resolveMediaPeriodId = resolveMediaPeriodId(i, mediaPeriodId);
        if (resolveMediaPeriodId != null) {
            this.forwarder.handler.post(new LoadErrorTask(this, resolveMediaPeriodId, loadEventInfo, mediaLoadData, iOException, z));
        }
    }

    @Override
    public final void onDownstreamFormatChanged(int i, PeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i2) {
        Pair resolveMediaPeriodId = resolveMediaPeriodId(i, mediaPeriodId);
        if (resolveMediaPeriodId != null) {
            this.forwarder.handler.post(new LoadEventTask(this, resolveMediaPeriodId, loadEventInfo, mediaLoadData, i2));
        }
    }

    @Override
    public final void onUpstreamDiscarded(int i, PeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Pair resolveMediaPeriodId = resolveMediaPeriodId(i, mediaPeriodId);
        if (resolveMediaPeriodId != null) {
            this.forwarder.handler.post(new BackgroundTask(this, resolveMediaPeriodId, mediaLoadData, 8));
        }
    }

    @Override
    public final void onLoadStarted(int i, PeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Pair resolveMediaPeriodId = resolveMediaPeriodId(i, mediaPeriodId);
        if (resolveMediaPeriodId != null) {
            this.forwarder.handler.post(new DeliveryTask(this, resolveMediaPeriodId, loadEventInfo, mediaLoadData, 0));
        }
    }
}
