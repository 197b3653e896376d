// Posted by a source event forwarder: hands a downstream format change, with the resolved window index and period id, to the parent's listener.
package unnamed;

import android.util.Pair;

public final class LoadEventTask implements Runnable {
    public final MediaSourceEventForwarder forwarder;
    public final Pair resolved;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;
    public final int reason;

    public LoadEventTask(MediaSourceEventForwarder forwarder, Pair resolved, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int reason) {
        this.forwarder = forwarder;
        this.resolved = resolved;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.reason = reason;
    }

    @Override
    public final void run() {
        forwarder.forwarder.listener.onDownstreamFormatChanged((Integer) resolved.first, (PeriodId) resolved.second, loadEventInfo, mediaLoadData, reason);
    }
}
