// Stands for the image loader's load path: the decode steps from one data class to a resource, tried in order.
package unnamed;

import java.io.IOException;
import java.util.List;

public final class LoadRoute {
    public final Class dataClass;
    public final Class resourceClass;
    public final Class transcodeClass;
    public final List decodeSteps;
    public final Object listPool;

    public LoadRoute(Class dataClass, Class resourceClass, Class transcodeClass, List decodeSteps, Object listPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.decodeSteps = decodeSteps;
        this.listPool = listPool;
    }

    public final CachedResource load(Object data, int width, int height, Options options, ResourceTransform transform) throws IOException {
        IOException failure = null;
        for (Object step : decodeSteps) {
            try {
                CachedResource resource = ((DecodeStep) step).decode(data, width, height, options, transform);
                if (resource != null) {
                    return resource;
                }
            } catch (IOException e) {
                // Only the last failure becomes the cause, where the image loader's load path
                // gathers every step's exception into one error.
                failure = e;
            }
        }
        throw new IOException("Failed to decode " + dataClass.getSimpleName() + " to " + resourceClass.getSimpleName(), failure);
    }
}
