// Stands for media3's ListenerSet.ListenerHolder: one listener, the event flags sent to it since the last iteration, and whether it was released.
package unnamed;

import java.util.BitSet;

public final class Subscriber {
    public Object item;
    public final Flags callback = new Flags();
    public boolean notified;
    public boolean cancelled;

    // The event flags collected for the listener (media3's FlagSet.Builder).
    public static final class Flags {
        public final BitSet flags = new BitSet();

        public void apply(int flag) {
            flags.set(flag);
        }
    }
}
