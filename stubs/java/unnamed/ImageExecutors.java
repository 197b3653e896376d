// Stands for the image loader's callback executors: DIRECT runs at once on the calling thread, MAIN posts to the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ImageExecutors implements Executor {
    public static final ImageExecutors DIRECT = new ImageExecutors(0);
    public static final ImageExecutors MAIN = new ImageExecutors(1);
    public final int kind;
    public Handler handler;

    public ImageExecutors(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        if (kind == 0) {
            command.run();
            return;
        }
        synchronized (this) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        handler.post(command);
    }
}
