// Stands for the image loader's decode job as its generators see it: results, and a request to run again.
package unnamed;

public interface FetcherCallback extends FetcherResultCallback {
    void reschedule();
}
