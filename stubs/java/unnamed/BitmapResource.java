// Stands for the image loader's bitmap resource: a decoded bitmap; release recycles it.
package unnamed;

import android.graphics.Bitmap;

public final class BitmapResource implements CachedResource {
    public final Bitmap bitmap;

    public BitmapResource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final Object get() {
        return bitmap;
    }

    @Override
    public final Class getType() {
        return Bitmap.class;
    }

    @Override
    public final int getSize() {
        return bitmap.getAllocationByteCount();
    }

    @Override
    public final void release() {
        bitmap.recycle();
    }
}
