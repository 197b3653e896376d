// Stands for the image loader's bitmap transformation: kind 1 crops to fill the size, 2 fits inside it, 3 only shrinks to fit.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public final class ResourceTransform {
    public static final ResourceTransform CENTER_CROP = new ResourceTransform(1);
    public static final ResourceTransform FIT_CENTER = new ResourceTransform(2);
    public static final ResourceTransform CENTER_INSIDE = new ResourceTransform(3);
    // Carries the transformation into the request's options and so into its cache key.
    public static final Option OPTION = Option.memory(null, "unnamed.ResourceTransform");
    public final int kind;

    public ResourceTransform(int kind) {
        this.kind = kind;
    }

    /**
     * A size of 0 or less leaves the bitmap as decoded.
     */
    public final Bitmap transform(Bitmap source, int width, int height) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        if (width <= 0 || height <= 0 || (sourceWidth == width && sourceHeight == height)) {
            return source;
        }
        float scaleX = width / (float) sourceWidth;
        float scaleY = height / (float) sourceHeight;
        switch (kind) {
            case 1: {
                // Scales so both sides cover the size, then keeps the centered width x height part.
                float scale = Math.max(scaleX, scaleY);
                int cropWidth = Math.min(sourceWidth, Math.round(width / scale));
                int cropHeight = Math.min(sourceHeight, Math.round(height / scale));
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                return Bitmap.createBitmap(source, (sourceWidth - cropWidth) / 2, (sourceHeight - cropHeight) / 2, cropWidth, cropHeight, matrix, true);
            }
            case 3:
                if (sourceWidth <= width && sourceHeight <= height) {
                    return source;
                }
                // Larger images are fitted the same way as kind 2.
            default: {
                float scale = Math.min(scaleX, scaleY);
                int fitWidth = Math.max(1, Math.round(sourceWidth * scale));
                int fitHeight = Math.max(1, Math.round(sourceHeight * scale));
                return Bitmap.createScaledBitmap(source, fitWidth, fitHeight, true);
            }
        }
    }
}
