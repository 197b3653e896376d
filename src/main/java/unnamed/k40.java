package unnamed;

/**
 * canHandle tells whether a model is supported; load gets the model, width, height and options.
 */
public interface k40 {
    boolean canHandle(Object model);

    j40 load(Object model, int width, int height, Options options);
}
