// Stand-in for the image loader's MultiModelLoaderFactory: finds, among the request context's loaders, those that handle a model.
package unnamed;

public final class FetchRequest {
    public final RequestContext context;

    public FetchRequest(RequestContext context) {
        this.context = context;
    }

    // A loader over every registered loader that can handle the model; the data class is not checked.
    public final ModelLoader loaderFor(Class modelClass, Class dataClass) {
        return new ModelLoader() {
            @Override
            public boolean canHandle(Object model) {
                if (!modelClass.isInstance(model)) {
                    return false;
                }
                for (ModelLoader loader : context.loaders) {
                    if (loader.canHandle(model)) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public LoadData load(Object model, int width, int height, Options options) {
                for (ModelLoader loader : context.loaders) {
                    if (loader.canHandle(model)) {
                        LoadData data = loader.load(model, width, height, options);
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
