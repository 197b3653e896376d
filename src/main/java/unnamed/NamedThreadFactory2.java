/*
 * Thread factory that wraps each runnable in a PriorityThread that is given this factory and a
 * numbered name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory 
{
    public final String name;
    public int threadCount;
    public final boolean daemon;

    public NamedThreadFactory2(String name, boolean daemon) 
    {
        this.name = name;
        this.daemon = daemon;
    }

    /**
     * Synchronized so no two threads get the same counter; a factory named "disk" names its first
     * threads "glide-disk-thread-0", then "glide-disk-thread-1".
     */
    @Override
    public final synchronized Thread newThread(Runnable runnable) 
    {
        PriorityThread result;
        result = new PriorityThread(this, runnable, "glide-" + this.name + "-thread-" + this.threadCount);
        this.threadCount++;
        return result;
    }
}
