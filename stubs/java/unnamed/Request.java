// Stands for the image loader's single request: sizes the target, asks the engine, and gives the image or the failure to the listeners, then to the target.
package unnamed;

import android.graphics.Bitmap;

import java.util.List;
import java.util.concurrent.Executor;

import com.bumptech.glide.Glide;

public final class Request implements ResourceCallback {
    public final ImageRequestManager requestManager;
    public final Object model;
    public final ImageRequestOptions options;
    public final ImageTarget target;
    public final List listeners;
    public final Executor callbackExecutor;
    // 1 waiting for the size, 2 loading, 3 complete, 4 failed, 5 cleared.
    public int status;
    public ObjectPool loadStatus;
    public CachedResource resource;

    public Request(ImageRequestManager requestManager, Object model, ImageRequestOptions options, ImageTarget target, List listeners, Executor callbackExecutor) {
        this.requestManager = requestManager;
        this.model = model;
        this.options = options;
        this.target = target;
        this.listeners = listeners;
        this.callbackExecutor = callbackExecutor;
    }

    public final void begin() {
        if (model == null) {
            onLoadFailed(new IllegalArgumentException("Received null model"));
            return;
        }
        status = 1;
        // In this stub the target gets no placeholder drawable, unlike Glide's SingleRequest,
        // which hands it the request's placeholder.
        target.onLoadStarted(null);
        if (options.overrideWidth > 0 && options.overrideHeight > 0) {
            onSizeReady(options.overrideWidth, options.overrideHeight);
        } else {
            target.getSize(this);
        }
    }

    public final void onSizeReady(int width, int height) {
        if (status != 1) {
            return;
        }
        status = 2;
        Glide glide = requestManager.glide;
        // Every load runs at Priority.NORMAL here, whereas Glide passes the priority set on the
        // request.
        ObjectPool started = glide.engine.load(glide.requestContext, model, EmptySignature.EMPTY, width, height, Bitmap.class, Bitmap.class,
                options.transformation, options.cacheStrategy, Priority.NORMAL, true, false, options.options, true, false, this, callbackExecutor);
        // A memory cache hit has already been delivered, and there is nothing to cancel.
        if (status == 2) {
            loadStatus = started;
        }
    }

    @Override
    public final void onResourceReady(CachedResource resource, int dataSource) {
        loadStatus = null;
        if (status != 2) {
            // Cleared while loading: the resource goes straight back.
            ImageLoadEngine.release(resource);
            return;
        }
        status = 3;
        this.resource = resource;
        Object image = resource.get();
        boolean handled = false;
        if (listeners != null) {
            for (Object listener : listeners) {
                handled |= ((ImageRequestListener) listener).onResourceReady(image, model, target, dataSource);
            }
        }
        if (!handled) {
            target.onResourceReady(image);
            // An image from the memory cache is shown at once, others fade in.
            if (options.animate && dataSource != 5 && target instanceof ImageViewTarget) {
                ((ImageViewTarget) target).fadeIn();
            }
        }
    }

    @Override
    public final void onLoadFailed(Exception e) {
        loadStatus = null;
        if (status == 5) {
            return;
        }
        status = 4;
        boolean handled = false;
        if (listeners != null) {
            for (Object listener : listeners) {
                handled |= ((ImageRequestListener) listener).onLoadFailed(e, model, target);
            }
        }
        if (!handled) {
            // No error drawable reaches the target in this stub; Glide gives it the request's
            // error, fallback or placeholder drawable.
            target.onLoadFailed(null);
        }
    }

    public final void clear() {
        if (status == 5) {
            return;
        }
        if (loadStatus != null) {
            loadStatus.cancel();
            loadStatus = null;
        }
        CachedResource held = resource;
        resource = null;
        status = 5;
        // The target is cleared with no placeholder, unlike Glide, which passes the request's
        // placeholder drawable.
        target.onLoadCleared(null);
        if (held != null) {
            ImageLoadEngine.release(held);
        }
    }
}
