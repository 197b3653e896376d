// Stands for the image loader's active resource reference: weak to the engine resource, strong to its cacheable content.
package unnamed;

import java.lang.ref.WeakReference;

public final class ResourceWeakReference extends WeakReference<EngineResource> {
    public final DigestKeyed key;
    public CachedResource resource;

    public ResourceWeakReference(DigestKeyed key, EngineResource referent) {
        super(referent);
        this.key = key;
        this.resource = referent.isMemoryCacheable ? referent.resource : null;
    }
}
