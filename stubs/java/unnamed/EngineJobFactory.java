// Stands for the image loader's engine job factory: the executors and listeners every engine job gets, and the job pool.
package unnamed;

public final class EngineJobFactory implements ResourceFactory {
    public final ExecutorProvider cacheExecutor;
    public final ExecutorProvider sourceExecutor;
    public final ExecutorProvider unlimitedSourceExecutor;
    public final ExecutorProvider animationExecutor;
    public final ImageLoadEngine jobListener;
    public final ImageLoadEngine resourceListener;
    public final Object pool;

    public EngineJobFactory(ExecutorProvider cacheExecutor, ExecutorProvider sourceExecutor, ExecutorProvider unlimitedSourceExecutor, ExecutorProvider animationExecutor, ImageLoadEngine jobListener, ImageLoadEngine resourceListener) {
        this.cacheExecutor = cacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.unlimitedSourceExecutor = unlimitedSourceExecutor;
        this.animationExecutor = animationExecutor;
        this.jobListener = jobListener;
        this.resourceListener = resourceListener;
        this.pool = new ObjectPool(150, this);
    }

    @Override
    public final Object create() {
        return new EngineJob(this);
    }
}
