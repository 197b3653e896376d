// Stands for the image loader's fetcher callback: the fetched data or the failure.
package unnamed;

public interface FetchCallback {
    void onDataReady(Object data);

    void onLoadFailed(Exception e);
}
