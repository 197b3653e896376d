// Stands for the image loader's load data: the cache key of a model and the fetcher that gets its data.
package unnamed;

public final class j40 {
    public final DigestKeyed sourceKey;
    public final DataSource fetcher;

    public j40(DigestKeyed sourceKey, DataSource fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
