/*
 * Captures a dispatcher's window index and period id together with load info, media data and an
 * extra int, and replays them to each listener passed to select as one onDownstreamFormatChanged
 * call.
 */
package unnamed;

// Delivers a load event with its stored data to a source event listener.
public final class ClientEventDispatch implements ItemSelector {
    public final EventHandlerHolder pair;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;
    public final int extraArg;

    public ClientEventDispatch(EventHandlerHolder dispatcher, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.pair = dispatcher;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.extraArg = i;
    }

    @Override
    public final void select(Object obj) {
        // Anything other than a MediaSourceEventListener fails here with ClassCastException.
        MediaSourceEventListener listener = (MediaSourceEventListener) obj;
        listener.onDownstreamFormatChanged(pair.windowIndex, pair.periodId, this.loadEventInfo, this.mediaLoadData, this.extraArg);
    }
}
