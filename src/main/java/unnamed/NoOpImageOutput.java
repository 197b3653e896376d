/*
 * An ImageOutput that ignores both callbacks, so any decoded image frames handed to it are
 * dropped.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.exoplayer.image.ImageOutput;

public final class NoOpImageOutput implements ImageOutput {
    @Override
    public void onDisposed() {
    }

    @Override
    public void onImageAvailable(long presentationTime, Bitmap bitmap) {
    }
}
