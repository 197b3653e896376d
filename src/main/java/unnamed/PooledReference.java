/*
 * Pooled wrapper that forwards get, getType and getSize to a delegate and can hold back the
 * delegate's release while locked. release() notifies observers and marks the wrapper released.
 * Unless locked, it also releases the delegate, drops it and returns the wrapper to POOL. unlock()
 * clears the lock and finishes any release that arrived in the meantime.
 */
package unnamed;

public final class PooledReference implements CachedResource, Releasable {
    public static final ObjectPool POOL = CommonUtils.createPool(20, new PoolFactory(25, '\0'));
    public CachedResource delegate;
    public boolean locked;
    public boolean released;
    public final ObserverList observers = new ObserverList();

    @Override
    public final Object get() {
        return this.delegate.get();
    }

    @Override
    public final Class getType() {
        return this.delegate.getType();
    }

    @Override
    public final ObserverList getObservers() {
        return this.observers;
    }

    @Override
    public final int getSize() {
        return this.delegate.getSize();
    }

    @Override
    public final synchronized void release() {
        this.observers.notifyObservers();
        this.released = true;
        // While locked, releasing the delegate is deferred until unlock()
        if (!this.locked) {
            this.delegate.release();
            // With delegate null, get, getType and getSize throw NullPointerException until a
            // delegate is set again.
            this.delegate = null;
            POOL.release(this);
        }
    }

    public final synchronized void unlock() {
        this.observers.notifyObservers();
        boolean z = this.locked;
        if (z) {
            this.locked = false;
            if (this.released) {
                release();
            }
        } else {
            // unlock() without a prior lock is rejected.
            throw new IllegalStateException("Already unlocked");
        }
    }
}
