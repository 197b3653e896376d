/*
 * Loader contract: canHandle screens a model, and load builds LoadData for it at a width and
 * height.
 */
package unnamed;

public interface ModelLoader {
    boolean canHandle(Object model);

    LoadData load(Object model, int width, int height, Options options);
}
