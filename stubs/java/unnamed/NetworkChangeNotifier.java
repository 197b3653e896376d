// Stand-in for media3's NetworkTypeObserver listener holder: tells its (weakly held) listener the monitor's network type (ActionRunnable kind 15).
package unnamed;

import java.lang.ref.WeakReference;

public final class NetworkChangeNotifier {
    public final WeakReference listenerRef;
    public final Monitor networkMonitor;

    public NetworkChangeNotifier(NetworkTypeListener listener, Monitor networkMonitor) {
        this.listenerRef = new WeakReference(listener);
        this.networkMonitor = networkMonitor;
    }

    // C.NETWORK_TYPE_*: 0 unknown, 1 offline, 8 other; the rest are connection kinds.
    public interface Monitor {
        int getNetworkType();
    }
}
