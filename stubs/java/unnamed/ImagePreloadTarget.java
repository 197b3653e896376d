// Stands for the image loader's preload target: loads at a fixed size only to fill the caches, then clears itself on the main thread.
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

public final class ImagePreloadTarget implements ImageTarget, Runnable {
    public final ImageRequestManager requestManager;
    public final int width;
    public final int height;
    public Request request;

    public ImagePreloadTarget(ImageRequestManager requestManager, int width, int height) {
        this.requestManager = requestManager;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void getSize(Request request) {
        request.onSizeReady(width, height);
    }

    @Override
    public final Request getRequest() {
        return request;
    }

    @Override
    public final void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public final void removeCallback(Request request) {
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    /**
     * The loaded image stays in the memory cache once the clear hands it back.
     */
    @Override
    public final void onResourceReady(Object resource) {
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public final void run() {
        requestManager.clear(this);
    }
}
