// Stands for the image loader's request options: target size, transformation, disk cache strategy, animation and decode options.
package unnamed;

public class ImageRequestOptions {
    public int overrideWidth = -1;
    public int overrideHeight = -1;
    public ResourceTransform transformation;
    // Remote data is kept in the disk cache; cacheAll keeps local data too.
    public ModeFilter cacheStrategy = ModeFilter.ONLY_2;
    public boolean animate = true;
    public final Options options = new Options();

    public final ImageRequestOptions centerCrop() {
        return transform(ResourceTransform.CENTER_CROP);
    }

    public final ImageRequestOptions fitCenter() {
        return transform(ResourceTransform.FIT_CENTER);
    }

    public final ImageRequestOptions centerInside() {
        return transform(ResourceTransform.CENTER_INSIDE);
    }

    /**
     * The transformation is also an option, so requests that differ in it have their own cache
     * entries.
     */
    public final ImageRequestOptions transform(ResourceTransform transformation) {
        this.transformation = transformation;
        options.set(ResourceTransform.OPTION, transformation);
        return this;
    }

    public final ImageRequestOptions override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return this;
    }

    public final ImageRequestOptions set(Option option, Object value) {
        options.set(option, value);
        return this;
    }

    public final ImageRequestOptions dontAnimate() {
        animate = false;
        return this;
    }

    public final ImageRequestOptions cacheAll() {
        cacheStrategy = ModeFilter.EXCLUDE_3_5;
        return this;
    }
}
