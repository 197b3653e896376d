// Stand-in for the analytics collector's events that carry only their kind (ActionRunnable: 12 when the player is released, 2 for event 1034; DispatchTask2 kind 3: 19 for event 1013, video disabled), handed to each OutputSink.
package unnamed;

public final class EventAction implements ItemSelector {
    public final int kind;

    public EventAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void select(Object listener) {
        ((OutputSink) listener).onEvent(kind);
    }
}
