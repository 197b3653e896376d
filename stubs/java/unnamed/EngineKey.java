// Stands for the image loader's in-memory key: model, signature, size, priority, classes and options of a load.
package unnamed;

import java.security.MessageDigest;
import java.util.Objects;

public final class EngineKey implements DigestKeyed {
    public final Object model;
    public final DigestKeyed signature;
    public final int width;
    public final int height;
    public final Priority priority;
    public final Class resourceClass;
    public final Class transcodeClass;
    public final Options options;

    public EngineKey(Object model, DigestKeyed signature, int width, int height, Priority priority, Class resourceClass, Class transcodeClass, Options options) {
        this.model = model;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.priority = priority;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.options = options;
    }

    /**
     * Only kept in memory, so it is never written to a disk cache key.
     */
    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof EngineKey)) {
            return false;
        }
        EngineKey key = (EngineKey) other;
        // Equality here compares priority and has no transformations, unlike Glide's EngineKey,
        // which compares the load's transformations and has no priority field.
        return model.equals(key.model) && signature.equals(key.signature) && width == key.width && height == key.height
                && Objects.equals(priority, key.priority) && Objects.equals(resourceClass, key.resourceClass)
                && Objects.equals(transcodeClass, key.transcodeClass) && options.equals(key.options);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(model, signature, width, height, priority, resourceClass, transcodeClass, options);
    }

    @Override
    public final String toString() {
        return "EngineKey{model=" + model + ", width=" + width + ", height=" + height + ", options=" + options + '}';
    }
}
