// Stand-in for a fetch redone when its source is updated (DispatchTask2 kind 23): fetch reads the source with the holder's options, and the answer is kept in result.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class FetchHolder {
    public final AtomicReference result = new AtomicReference();
    public final Object options;

    public FetchHolder(Object options) {
        this.options = options;
    }

    public abstract Object fetch(ServerPolicyStore source, Object options, int attempt);
}
