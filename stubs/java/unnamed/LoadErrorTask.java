// Posted by a source event forwarder: hands a load error, with the resolved window index and period id, to the parent's listener.
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class LoadErrorTask implements Runnable {
    public final MediaSourceEventForwarder forwarder;
    public final Pair resolved;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;
    public final IOException error;
    public final boolean wasCanceled;

    public LoadErrorTask(MediaSourceEventForwarder forwarder, Pair resolved, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        this.forwarder = forwarder;
        this.resolved = resolved;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public final void run() {
        forwarder.forwarder.listener.onLoadError((Integer) resolved.first, (PeriodId) resolved.second, loadEventInfo, mediaLoadData, error, wasCanceled);
    }
}
