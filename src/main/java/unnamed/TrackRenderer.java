/*
 * Declares a format support check, stream creation and enabling on a Looper, with start and stop
 * defaulting to no-ops.
 */
package unnamed;

import android.os.Looper;

public interface TrackRenderer {
    DefaultHolder DEFAULT_HOLDER = new DefaultHolder();

    default void onStart() {}

    default void onStop() {}

    int supportsFormat(TrackFormat dataSpec);

    InputStreamFetcher createStream(FormatHolder holder, TrackFormat dataSpec);

    void enable(Looper looper, PlayerDefaults config);
}
