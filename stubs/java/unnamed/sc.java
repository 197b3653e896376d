// Stands for the image loader's decode format: the bitmap config a decode prefers.
package unnamed;

import android.graphics.Bitmap;

public final class sc {
    public static final sc f = new sc(Bitmap.Config.ARGB_8888);
    public final Bitmap.Config config;

    public sc(Bitmap.Config config) {
        this.config = config;
    }
}
