// Stand-in for media3's ImageOutput: receives decoded images from an image renderer.
package androidx.media3.exoplayer.image;

import android.graphics.Bitmap;

public interface ImageOutput {
    void onImageAvailable(long presentationTimeUs, Bitmap bitmap);

    void onDisposed();
}
