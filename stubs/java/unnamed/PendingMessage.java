// Stand-in for media3's PlayerMessage: a message (type, payload) for a target, delivered on the target's thread (ActionRunnable kind 12); markProcessed wakes whoever waits for it.
package unnamed;

public final class PendingMessage {
    public final Receiver target;
    public final int type;
    public final Object payload;
    public boolean delivered;
    public boolean processed;

    public PendingMessage(Receiver target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    public final synchronized void markProcessed(boolean delivered) {
        this.delivered |= delivered;
        this.processed = true;
        notifyAll();
    }

    public interface Receiver {
        void handleMessage(int type, Object payload) throws MessageEvent;
    }
}
