/*
 * Runnable whose constructor and run both ignore everything and do nothing.
 */
package unnamed;

public final class EmptyRunnable implements Runnable {
    public EmptyRunnable(IntBox error, int i) {
    }

    @Override
    public final void run() {
    }
}
