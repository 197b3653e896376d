// Stands for the image loader's request builder: the model, options and listeners of one load, started by into.
package unnamed;

import android.widget.ImageView;

import java.util.List;
import java.util.concurrent.Executor;

public final class ImageRequestBuilder extends ImageRequestOptions {
    public final ImageRequestManager requestManager;
    public final Object model;
    public List listeners;

    public ImageRequestBuilder(ImageRequestManager requestManager, Object model) {
        this.requestManager = requestManager;
        this.model = model;
    }

    /**
     * Without a transformation of its own, the request takes the one matching the view's scale
     * type.
     */
    public final ImageTarget into(ImageView view) {
        if (transformation == null) {
            switch (view.getScaleType()) {
                case CENTER_CROP:
                    centerCrop();
                    break;
                case CENTER_INSIDE:
                    centerInside();
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                case FIT_XY:
                    fitCenter();
                    break;
                default:
                    break;
            }
        }
        return into(new ImageViewTarget(view), this, ImageExecutors.MAIN);
    }

    /**
     * A request the target still holds is cleared first. Results reach the target through
     * callbackExecutor.
     */
    public final ImageTarget into(ImageTarget target, ImageRequestOptions options, Executor callbackExecutor) {
        requestManager.clear(target);
        Request request = new Request(requestManager, model, options, target, listeners, callbackExecutor);
        target.setRequest(request);
        request.begin();
        return target;
    }
}
