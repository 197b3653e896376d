// Stands for the image loader's ImageView target: takes its size from the view and shows the placeholder, the image or the error drawable in it.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class ImageViewTarget implements ImageTarget {
    public final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    /**
     * The laid-out size, else a fixed layout size, else the screen's.
     */
    @Override
    public final void getSize(Request request) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        int width = view.getWidth() > 0 ? view.getWidth() : params != null && params.width > 0 ? params.width : metrics.widthPixels;
        int height = view.getHeight() > 0 ? view.getHeight() : params != null && params.height > 0 ? params.height : metrics.heightPixels;
        request.onSizeReady(width, height);
    }

    // The view's tag holds the request it shows.
    @Override
    public final Request getRequest() {
        Object tag = view.getTag();
        return tag instanceof Request ? (Request) tag : null;
    }

    @Override
    public final void setRequest(Request request) {
        view.setTag(request);
    }

    @Override
    public final void removeCallback(Request request) {
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public final void onResourceReady(Object resource) {
        view.setImageBitmap((Bitmap) resource);
    }

    public final void fadeIn() {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(200L);
    }
}
