// Stands for the player library's handler helper: runs at once on the handler's own thread, else posts.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public abstract class PlatformUtils {
    public static boolean runOnHandler(Handler handler, Runnable runnable) {
        Looper looper = handler.getLooper();
        if (!looper.getThread().isAlive()) {
            return false;
        }
        if (looper == Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return handler.post(runnable);
    }
}
