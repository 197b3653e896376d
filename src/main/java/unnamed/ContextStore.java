package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Network access for the playback checks: the system ConnectivityManager, null when the device has
 * none.
 */
public final class ContextStore {
    public final ConnectivityManager connectivityManager;

    public ContextStore(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
