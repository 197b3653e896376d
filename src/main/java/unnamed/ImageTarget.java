package unnamed;

import android.graphics.drawable.Drawable;

// Target that receives a loaded resource, its placeholder drawables and the owning request.
public interface ImageTarget {

    void getSize(Request request);

    Request getRequest();

    void onLoadCleared(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    /**
     * The resource arrives untyped, so implementations must cast it themselves.
     */
    void onResourceReady(Object resource);

    void removeCallback(Request request);

    void setRequest(Request request);
}
