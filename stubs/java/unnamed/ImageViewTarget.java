// Stands for the image loader's ImageView target: takes its size from the view and shows the placeholder, the image or the error drawable in it.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public final class ImageViewTarget implements ImageTarget {
    public final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    /**
     * The laid-out size, else a fixed layout size, else the screen's for wrap_content. A side still
     * unknown (match_parent before layout) is asked again before the view is next drawn.
     */
    @Override
    public final void getSize(Request request) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        int width = view.getWidth() > 0 ? view.getWidth() : params != null && params.width > 0 ? params.width
                : params != null && params.width == ViewGroup.LayoutParams.WRAP_CONTENT ? metrics.widthPixels : 0;
        int height = view.getHeight() > 0 ? view.getHeight() : params != null && params.height > 0 ? params.height
                : params != null && params.height == ViewGroup.LayoutParams.WRAP_CONTENT ? metrics.heightPixels : 0;
        if (width > 0 && height > 0) {
            request.onSizeReady(width, height);
            return;
        }
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                // A request cleared meanwhile waits no more.
                if (request.status == 1) {
                    getSize(request);
                }
                return true;
            }
        });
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
