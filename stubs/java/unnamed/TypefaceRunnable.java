// Stands for the posted font success: kind 0 tells the callback held by the IntBox that the typeface is ready.
package unnamed;

import android.graphics.Typeface;

public final class TypefaceRunnable implements Runnable {
    public final IntBox box;
    public final Typeface typeface;
    public final int kind;

    public TypefaceRunnable(IntBox box, Typeface typeface, int kind) {
        this.box = box;
        this.typeface = typeface;
        this.kind = kind;
    }

    @Override
    public void run() {
        ServerPolicyStore callback = (ServerPolicyStore) this.box.callback;
        if (callback != null) {
            callback.onFontRetrieved(this.typeface);
        }
    }
}
