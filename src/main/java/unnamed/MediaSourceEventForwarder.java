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
    public final Pair resolveMediaPeriodId(int windowIndex, PeriodId mediaPeriodId) {
        PeriodId newMediaPeriodId = null;
        if (mediaPeriodId != null) {
            WindowInfo windowInfo = this.mediaInfo;
            int periodIndex = 0;
            while (true) {
                if (periodIndex >= windowInfo.periodIds.size()) {
                    break;
                }
                // Matching uses positionUs only, and the first match wins.
                if (((PeriodId) windowInfo.periodIds.get(periodIndex)).positionUs == mediaPeriodId.positionUs) {
                    Object windowUid = windowInfo.uid;
                    Object periodUid = mediaPeriodId.uid;
                    // The new uid pairs windowInfo.uid with the original uid, so equal uids under
                    // different b values do not collide.
                    newMediaPeriodId = mediaPeriodId.withUid(Pair.create(windowUid, periodUid));
                    break;
                }
                periodIndex++;
            }
            if (newMediaPeriodId == null) {
                return null;
            }
        }
        // The window index is offset by windowIndexOffset, e.g. child index 2 with an offset of 5 becomes 7.
        return Pair.create(this.mediaInfo.windowIndexOffset + windowIndex, newMediaPeriodId);
    }

    @Override
    public final void onLoadCompleted(int windowIndex, PeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // Every callback follows the same rule: nothing is posted when resolution returns null.
        Pair resolved = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (resolved != null) {
            this.forwarder.handler.post(new DeliveryTask(this, resolved, loadEventInfo, mediaLoadData, 1));
        }
    }

    @Override
    public final void onLoadError(int windowIndex, PeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        Pair resolved = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (resolved != null) {
            this.forwarder.handler.post(new LoadErrorTask(this, resolved, loadEventInfo, mediaLoadData, error, wasCanceled));
        }
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex, PeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int reason) {
        Pair resolved = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (resolved != null) {
            this.forwarder.handler.post(new LoadEventTask(this, resolved, loadEventInfo, mediaLoadData, reason));
        }
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, PeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Pair resolved = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (resolved != null) {
            this.forwarder.handler.post(new BackgroundTask(this, resolved, mediaLoadData, 8));
        }
    }

    @Override
    public final void onLoadStarted(int windowIndex, PeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Pair resolved = resolveMediaPeriodId(windowIndex, mediaPeriodId);
        if (resolved != null) {
            this.forwarder.handler.post(new DeliveryTask(this, resolved, loadEventInfo, mediaLoadData, 0));
        }
    }
}
