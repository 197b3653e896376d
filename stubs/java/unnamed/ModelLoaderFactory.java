// Stand-in for the image loader's ModelLoaderFactory: builds a model loader from the loaders a request knows.
package unnamed;

public interface ModelLoaderFactory {
    ModelLoader build(FetchRequest request);
}
