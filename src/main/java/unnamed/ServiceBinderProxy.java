package unnamed;

import android.os.IBinder;

/**
 * Holds the binder of a remote interface.
 */
public final class ServiceBinderProxy implements RemoteInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        // Returns the binder last assigned, which is null until set.
        return this.binder;
    }
}
