// Stand-in for media3's DrmSessionEventListener.EventDispatcher as a DRM session is acquired with it: the listener of DRM events (none here).
package unnamed;

public final class FormatHolder {
    public final DrmEventListener listener;

    public FormatHolder(DrmEventListener listener) {
        this.listener = listener;
    }
}
