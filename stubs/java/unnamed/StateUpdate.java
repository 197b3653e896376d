// Stand-in for media3's BackgroundThreadStateHandler update: posted to the background handler, it makes a state the background thread's copy (pendingSamples of the two-handler BackgroundTintHelper).
package unnamed;

public final class StateUpdate implements Runnable {
    public final BackgroundTintHelper holder;
    public final Object state;
    public final int kind;

    public StateUpdate(BackgroundTintHelper holder, Object state, int kind) {
        this.holder = holder;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final void run() {
        holder.pendingSamples = state;
    }
}
