// Stands for the image loader's data generator: one way (disk cache, source) of getting a request's data.
package unnamed;

public interface DataGenerator {
    /**
     * Starts the next fetch; false when this generator has nothing left to try.
     */
    boolean startNext();

    void cancel();
}
