/*
 * Creates threads for two pools. Kind 0 runs each runnable inside PriorityRunnable(0, …) on a
 * plain Thread, and any other kind uses a PriorityThread. Every thread of a kind gets the same
 * fixed name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return new Thread(new PriorityRunnable(0, runnable), "glide-active-resources");
            default:
                return new PriorityThread(runnable, "fonts-androidx");
        }
    }
}
