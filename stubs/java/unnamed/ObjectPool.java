// Stands for several image loader holders the shrinker merged: kind 1 a bounded pool of reusable objects, kind 2 the active resources by key, kind 3 a started load that can be cancelled.
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;

public final class ObjectPool {
    public final int kind;
    public Object owner;
    public Object entries;
    public final int maxSize;
    public final ResourceFactory factory;
    public final ResourceCallback callback;
    public final EngineJob job;

    // As a text view's styled attributes (AppCompat's TintTypedArray, read by TextViewTintHelper): the TypedArray.
    public Object typedArray;

    // The font resource at index, loaded now; null when the attribute names none.
    public final android.graphics.Typeface getFont(int index, int style, Object callback) {
        android.content.res.TypedArray array = (android.content.res.TypedArray) this.typedArray;
        int resId = array.getResourceId(index, 0);
        if (resId == 0) {
            return null;
        }
        android.graphics.Typeface font = array.getResources().getFont(resId);
        return style == 0 ? font : android.graphics.Typeface.create(font, style);
    }

    public ObjectPool(int kind) {
        this(kind, null, 0, null, null, null);
        this.entries = new HashMap();
    }

    public ObjectPool(int maxSize, ResourceFactory factory) {
        this(1, null, maxSize, factory, null, null);
        this.entries = new ArrayDeque();
    }

    public ObjectPool(ImageLoadEngine engine, ResourceCallback callback, EngineJob job) {
        this(3, engine, 0, null, callback, job);
    }

    private ObjectPool(int kind, Object owner, int maxSize, ResourceFactory factory, ResourceCallback callback, EngineJob job) {
        this.kind = kind;
        this.owner = owner;
        this.maxSize = maxSize;
        this.factory = factory;
        this.callback = callback;
        this.job = job;
    }

    // Kind 1: a released object, or a new one from the factory.
    public final synchronized Object acquire() {
        Object pooled = ((ArrayDeque) entries).poll();
        return pooled != null ? pooled : factory.create();
    }

    public final synchronized void release(Object object) {
        ArrayDeque free = (ArrayDeque) entries;
        if (free.size() < maxSize) {
            free.push(object);
        }
    }

    // Kind 2: the resource becomes active under key; a reference it replaces is cleared.
    public final synchronized void activate(DigestKeyed key, EngineResource resource) {
        ResourceWeakReference old = (ResourceWeakReference) ((HashMap) entries).put(key, new ResourceWeakReference(key, resource));
        if (old != null) {
            old.resource = null;
            old.clear();
        }
    }

    /**
     * Kind 2: drops a reference whose resource was collected. A cacheable resource it still holds
     * goes back to the memory cache through the engine.
     */
    public final void cleanupReference(ResourceWeakReference reference) {
        synchronized (this) {
            ((HashMap) entries).remove(reference.key);
            if (reference.resource == null) {
                return;
            }
        }
        ImageLoadEngine engine = (ImageLoadEngine) owner;
        engine.onResourceReleased(reference.key, new EngineResource(reference.resource, true, false, reference.key, engine));
    }

    // Kind 3: the callback stops waiting for the job.
    public final void cancel() {
        synchronized (owner) {
            job.removeCallback(callback);
        }
    }
}
