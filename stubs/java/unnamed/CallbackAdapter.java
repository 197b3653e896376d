// Stands for the image loader's fetch callbacks; kind 28 hands one source fetch's result back to its SourceGenerator.
package unnamed;

public final class CallbackAdapter implements FetchCallback {
    public final SourceGenerator generator;
    public final LoadData loadData;
    public final int kind;

    public CallbackAdapter(SourceGenerator generator, LoadData loadData, int kind) {
        this.generator = generator;
        this.loadData = loadData;
        this.kind = kind;
    }

    /**
     * Data the cache strategy keeps goes to the disk cache first: it is parked in dataToLoad and
     * the job runs the generator again. Other data goes straight to the job.
     */
    @Override
    public final void onDataReady(Object data) {
        SourceGenerator generator = this.generator;
        // A result for an entry that is no longer the current one is dropped.
        if (generator.loadEntry != loadData) {
            return;
        }
        DataSource fetcher = loadData.fetcher;
        if (data != null && generator.helper.cacheStrategy.accepts(fetcher.getDataSource())) {
            generator.dataToLoad = data;
            generator.callback.reschedule();
        } else {
            generator.callback.onDataReady(loadData.sourceKey, data, fetcher, fetcher.getDataSource(), loadData.sourceKey);
        }
    }

    @Override
    public final void onLoadFailed(Exception e) {
        SourceGenerator generator = this.generator;
        if (generator.loadEntry == loadData) {
            generator.callback.onFailure(loadData.sourceKey, e, loadData.fetcher, loadData.fetcher.getDataSource());
        }
    }
}
