// Stands for the image loader's generator callback: the data a generator's fetcher got, or its failure.
package unnamed;

public interface FetcherResultCallback {
    void onDataReady(DigestKeyed key, Object data, DataSource fetcher, int dataSource, DigestKeyed attemptedKey);

    void onFailure(DigestKeyed key, Exception error, DataSource fetcher, int dataSource);
}
