// Posted by a renderer's event dispatcher to hand one event to its listener; kind 8 is a video size change.
package unnamed;

public final class CallbackTask implements Runnable {
    public final EventDispatcher dispatcher;
    public final Object payload;
    public final int kind;

    public CallbackTask(EventDispatcher dispatcher, Object payload, int kind) {
        this.dispatcher = dispatcher;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8:
                dispatcher.listener.onVideoSizeChanged((VideoSize) payload);
                return;
            default:
                dispatcher.listener.onVideoEnabled((DecoderCounters) payload);
                return;
        }
    }
}
