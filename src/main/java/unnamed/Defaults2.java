/*
 * Holds one shared MediaComponentFactory, built with argument 0, as a static constant.
 */
package unnamed;

public final class Defaults2 {
    public static final MediaComponentFactory EMPTY = new MediaComponentFactory(0);
}
