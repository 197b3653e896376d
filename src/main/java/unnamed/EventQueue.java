/*
 * Declares a queue that is started, fed samples by buffer index, flushed, shut down and released,
 * and can also log Bundle events.
 */
package unnamed;

import android.os.Bundle;

public interface EventQueue {
    public abstract void logEvent(Bundle bundle);

    public abstract void release();

    public abstract void shutdown();

    public abstract void start();

    public abstract void writeSample(int index, InputBufferInfo info, long timeUs, int flags);

    public abstract void writeSampleInt(int index, int size, long timeUs, int flags);

    public abstract void flush();
}
