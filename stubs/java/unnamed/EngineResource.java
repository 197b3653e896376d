// Stands for the image loader's engine resource: counts the requests holding a resource and hands it back to the engine when the last lets go.
package unnamed;

public final class EngineResource implements CachedResource {
    public final CachedResource resource;
    public final boolean isMemoryCacheable;
    public final boolean isRecyclable;
    public final DigestKeyed key;
    public final ImageLoadEngine listener;
    public int acquired;
    public boolean recycled;

    public EngineResource(CachedResource resource, boolean isMemoryCacheable, boolean isRecyclable, DigestKeyed key, ImageLoadEngine listener) {
        this.resource = resource;
        this.isMemoryCacheable = isMemoryCacheable;
        this.isRecyclable = isRecyclable;
        this.key = key;
        this.listener = listener;
    }

    public final synchronized void acquire() {
        if (recycled) {
            throw new IllegalStateException("Cannot acquire a recycled resource");
        }
        acquired++;
    }

    /**
     * One holder lets go; the last one hands the resource to the engine.
     */
    @Override
    public final void release() {
        boolean last;
        synchronized (this) {
            if (acquired <= 0) {
                throw new IllegalStateException("Cannot release a recycled or not yet acquired resource");
            }
            last = --acquired == 0;
        }
        if (last) {
            listener.onResourceReleased(key, this);
        }
    }

    public final synchronized void recycle() {
        if (acquired > 0) {
            throw new IllegalStateException("Cannot recycle a resource while it is still acquired");
        }
        if (!recycled) {
            recycled = true;
            if (isRecyclable) {
                resource.release();
            }
        }
    }

    @Override
    public final Object get() {
        return resource.get();
    }

    @Override
    public final Class getType() {
        return resource.getType();
    }

    @Override
    public final int getSize() {
        return resource.getSize();
    }
}
