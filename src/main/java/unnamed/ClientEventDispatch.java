package unnamed;

// Delivers a load event with its stored data to a source event listener.
public final class ClientEventDispatch implements ListenerAction {
    public final SourceEventDispatcher pair;
    public final LoadInfo loadEventInfo;
    public final LoadData mediaLoadData;
    public final int extraArg;

    public ClientEventDispatch(SourceEventDispatcher dispatcher, LoadInfo loadEventInfo, LoadData mediaLoadData, int i) {
        this.pair = dispatcher;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.extraArg = i;
    }

    /**
     * Window index and period id are read from the dispatcher when each listener runs. Load info,
     * data and the extra int are the values stored at construction.
     */
    @Override
    public final void accept(Object obj) {
        SourceEventListener listener = (SourceEventListener) obj;
        SourceEventDispatcher pair = this.pair;
        listener.onLoadEvent(pair.windowIndex, pair.periodId, this.loadEventInfo, this.mediaLoadData, this.extraArg);
    }
}
