// Stands for the image loader's load data: the cache key of a model and the fetcher that gets its data.
package unnamed;

public final class LoadData {
    public final DigestKeyed sourceKey;
    public final DataSource fetcher;

    public LoadData(DigestKeyed sourceKey, DataSource fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
