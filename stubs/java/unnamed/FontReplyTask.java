// Stands for AndroidX's reply runnable: runs the loader on the worker thread and hands its result to onComplete on handler's thread.
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;

public final class FontReplyTask implements Runnable {
    public Callable loader;
    public PendingCallback onComplete;
    public Handler handler;

    @Override
    public void run() {
        Object result;
        try {
            result = this.loader.call();
        } catch (Exception e) {
            result = null;
        }
        final Object reply = result;
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                FontReplyTask.this.onComplete.accept(reply);
            }
        });
    }
}
