// Stands for the font load completions: kind 0 hands a result to one caller's callback wrapper, kind 1 to every caller waiting on a cache key.
package unnamed;

import java.util.ArrayList;

public final class PendingCallback {
    public final int kind;
    public final Object target;

    public PendingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void accept(Object result) {
        switch (this.kind) {
            case 0: {
                TypefaceResult typefaceResult = result == null ? new TypefaceResult(null, -3) : (TypefaceResult) result;
                ((ServerPolicyStore) this.target).complete(typefaceResult);
                return;
            }
            default: {
                ArrayList waiting;
                synchronized (FontRegistry.lock) {
                    waiting = (ArrayList) FontRegistry.pendingLoads.remove(this.target);
                }
                if (waiting == null) {
                    return;
                }
                for (Object callback : waiting) {
                    ((PendingCallback) callback).accept(result);
                }
                return;
            }
        }
    }
}
