package unnamed;

import android.util.Log;

public final class TrackSelection {
    public final TileRowSpec group;
    public final int[] tracks;

    public TrackSelection(TileRowSpec group, int... tracks) {
        // Empty tracks are reported through Log.w. The array is stored as passed, not copied.
        if (tracks.length == 0) {
            Log.w("TrackSelection", "Empty tracks are not allowed", new IllegalArgumentException());
        }
        this.group = group;
        this.tracks = tracks;
    }
}
