/*
 * Computes a value on first use and caches it, using double-checked locking on the object itself
 * so that only one successful initializer run happens.
 */
package unnamed;

import java.io.Serializable;

public final class SynchronizedLazy implements Serializable {
    public ResultProvider initializer;
    // Holds UninitializedValue.INSTANCE until the value has been computed.
    public volatile Object cachedValue;
    public final Object lock;

    public SynchronizedLazy(ResultProvider initializer) {
        this.initializer = initializer;
        this.cachedValue = UninitializedValue.INSTANCE;
        this.lock = this;
    }

    public final Object getValue() {
        Object res = this.cachedValue;
        // Fast path: once the value is set, a volatile read without locking is enough.
        if (res == UninitializedValue.INSTANCE) {
            Object it =  this.lock;

            synchronized(it) {
                res = this.cachedValue;
                // Checked again under the lock, so a thread that waited does not run the
                // initializer a second time.
                if (res == UninitializedValue.INSTANCE) {
                    ResultProvider initializer = this.initializer;
                    initializer.getClass();
                    // If this throws, nothing is cached, and later calls try again.
                    res = initializer.invoke();
                    this.cachedValue = res;
                    this.initializer = null;
                }
            }


        }

        return res ;
    }

    @Override
    public final String toString() {
        // Never triggers the computation while the value is unset.
        return this.cachedValue != UninitializedValue.INSTANCE ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
