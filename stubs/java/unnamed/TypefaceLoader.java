// Stands for AndroidX's font fetch task: loads one provider font off the caller's thread (kind 0 waited for, kind 1 asynchronous).
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class TypefaceLoader implements Callable {
    public final String cacheKey;
    public final Context context;
    public final FontRequestSpec request;
    public final int style;
    public final int kind;

    public TypefaceLoader(String cacheKey, Context context, FontRequestSpec request, int style, int kind) {
        this.cacheKey = cacheKey;
        this.context = context;
        this.request = request;
        this.style = style;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return FontRegistry.loadFont(this.cacheKey, this.context, this.request, this.style);
    }
}
