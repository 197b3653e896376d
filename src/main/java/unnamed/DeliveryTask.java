/*
 * Runnable that delivers one load event to the listener reached through MediaSourceEventForwarder.
 * Kind 0 calls onLoadStarted and any other kind calls onLoadCompleted. Both receive the int and
 * PeriodId unpacked from the pair, plus the load info and media data.
 */
package unnamed;

import android.util.Pair;

public final class DeliveryTask implements Runnable {
    public final int kind;
    public final LoadEventInfo loadEventInfo;
    public final MediaSourceEventForwarder mediaSourcesEventsDispatcher;
    public final MediaLoadData mediaSourcesMetricsProvider;
    public final Pair per;

    /**
     * pair.first must be an Integer and pair.second a PeriodId, or run() throws ClassCastException
     * when it unpacks them.
     */
    public DeliveryTask(MediaSourceEventForwarder mediaSourceEventForwarder, Pair pair, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.kind = i;
        this.mediaSourcesEventsDispatcher = mediaSourceEventForwarder;
        this.per = pair;
        this.loadEventInfo = loadEventInfo;
        this.mediaSourcesMetricsProvider = mediaLoadData;
    }

    @Override
    public final void run() {
        int i = this.kind;
        MediaLoadData mediaLoadData = this.mediaSourcesMetricsProvider;
        Pair pair = this.per;
        MediaSourceEventForwarder mediaSourceEventForwarder = this.mediaSourcesEventsDispatcher;
        switch (i) {
            case 0:
                mediaSourceEventForwarder.forwarder.listener.onLoadStarted(((Integer) pair.first).intValue(), (PeriodId) pair.second, loadEventInfo, mediaLoadData);
                return;
            default:
                mediaSourceEventForwarder.forwarder.listener.onLoadCompleted(((Integer) pair.first).intValue(), (PeriodId) pair.second, loadEventInfo, mediaLoadData);
                return;
        }
    }
}
