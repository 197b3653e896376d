// Stands for the image loader's decode format: the bitmap config a decode prefers.
package unnamed;

import android.graphics.Bitmap;

public final class DecodeFormat {
    public static final DecodeFormat DEFAULT = new DecodeFormat(Bitmap.Config.ARGB_8888);
    public final Bitmap.Config config;

    public DecodeFormat(Bitmap.Config config) {
        this.config = config;
    }
}
