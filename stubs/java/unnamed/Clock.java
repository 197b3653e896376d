// Stand-in for media3's Clock: the handler factory the player's internals use.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public interface Clock {
    Clock DEFAULT = new Clock() {
    };

    default EventHandler createHandler(Looper looper, Handler.Callback callback) {
        return new EventHandler(new Handler(looper, callback));
    }
}
