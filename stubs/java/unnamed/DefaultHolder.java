// Stand-in for media3's DrmSessionManager.DRM_UNSUPPORTED: supports no DRM, so clear content plays and no session is made.
package unnamed;

import android.os.Looper;

public final class DefaultHolder implements TrackRenderer {
    @Override
    public int supportsFormat(TrackFormat format) {
        return 0;
    }

    @Override
    public InputStreamFetcher createStream(FormatHolder holder, TrackFormat format) {
        return null;
    }

    @Override
    public void enable(Looper looper, PlayerDefaults playerId) {
    }
}
