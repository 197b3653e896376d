// Stand-in for the image loader's MultiModelLoaderFactory: finds, among the request context's loaders, those that handle a model.
package unnamed;

public final class FetchRequest {
    public final RequestContext context;

    public FetchRequest(RequestContext context) {
        this.context = context;
    }

    // A loader over every registered loader that can handle the model; the data class is not checked.
    public final k40 loaderFor(Class modelClass, Class dataClass) {
        return new k40() {
            @Override
            public boolean canHandle(Object model) {
                if (!modelClass.isInstance(model)) {
                    return false;
                }
                for (k40 loader : context.loaders) {
                    if (loader.canHandle(model)) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public j40 load(Object model, int width, int height, Options options) {
                for (k40 loader : context.loaders) {
                    if (loader.canHandle(model)) {
                        j40 data = loader.load(model, width, height, options);
                        if (data != null) {
                            return data;
                        }
                    }
                }
                return null;
            }
        };
    }
}
