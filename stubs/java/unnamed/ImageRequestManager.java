// Stands for the image loader's request manager: starts requests for one context and clears them from their targets.
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class ImageRequestManager {
    public final Glide glide;
    public final Context context;

    public ImageRequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    public final ImageRequestBuilder load(Object model) {
        return new ImageRequestBuilder(this, model);
    }

    public final void clear(ImageTarget target) {
        Request request = target.getRequest();
        if (request != null) {
            target.setRequest(null);
            request.clear();
        }
    }
}
