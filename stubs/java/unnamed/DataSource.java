// Stands for the image loader's data fetcher: loads one model's data and says where it came from (1 local, 2 remote, 3 disk cache).
package unnamed;

public interface DataSource {
    void loadData(Priority priority, FetchCallback callback);

    void cleanup();

    void cancel();

    Class getDataClass();

    int getDataSource();
}
