// Stand-in for media3's DefaultBandwidthMeter: one shared instance holding the initial bitrate estimate per network type.
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class NetworkEstimator {
    public static NetworkEstimator instance;

    public final Context context;
    // Network type (0 unknown, 2 wifi, ...) to estimated bits per second; -9223372036854775807L where none is known.
    public final HashMap initialEstimates;

    public NetworkEstimator(Context context, HashMap initialEstimates) {
        this.context = context;
        this.initialEstimates = initialEstimates;
    }
}
