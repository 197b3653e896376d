// Stand-in for media3's DefaultTrackSelector: holds the context and the value ordering track candidates are ranked by; the stand-in player selects tracks itself.
package unnamed;

import android.content.Context;

public final class SortOrder {
    // Orders format values (bitrate, size, ...) ascending, an unset value (-1) below all others.
    public static final Ordering FORMAT_VALUE_ORDERING = new Ordering() {
        @Override
        public int compare(Object left, Object right) {
            int a = (Integer) left;
            int b = (Integer) right;
            if (a == -1) {
                return b == -1 ? 0 : -1;
            }
            return b == -1 ? 1 : Integer.compare(a, b);
        }
    };

    public final Context context;
    // Bumped whenever the selection must be made again (e.g. the audio output changed).
    public int invalidations;

    public SortOrder(Context context) {
        this.context = context;
    }

    public final void apply() {
        invalidations++;
    }
}
