// Stands for the image loader's resource recycler: recycles released resources, on the main thread when asked to wait a frame or while one is being recycled.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ResourceRecycler implements Handler.Callback {
    public final int kind;
    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    public boolean isRecycling;

    public ResourceRecycler(int kind) {
        this.kind = kind;
    }

    public final synchronized void recycle(EngineResource resource, boolean forceNextFrame) {
        if (isRecycling || forceNextFrame) {
            handler.obtainMessage(1, resource).sendToTarget();
            return;
        }
        isRecycling = true;
        resource.recycle();
        isRecycling = false;
    }

    @Override
    public final boolean handleMessage(Message message) {
        ((EngineResource) message.obj).recycle();
        return true;
    }
}
