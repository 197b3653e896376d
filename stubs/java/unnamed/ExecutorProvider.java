// Stands for the image loader's executor: a fixed number of low-priority "glide-<name>-thread-N" threads.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorProvider implements Executor {
    public final ThreadPoolExecutor executor;

    /**
     * With preventNetwork, any network access on these threads ends the process.
     */
    public ExecutorProvider(String name, int threads, boolean preventNetwork) {
        this.executor = new ThreadPoolExecutor(threads, threads, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory2(name, preventNetwork));
    }

    @Override
    public final void execute(Runnable command) {
        executor.execute(command);
    }
}
