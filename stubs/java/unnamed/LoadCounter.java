// Stand-in for a counter of loads still pending (ActionRunnable kind 16 counts one down).
package unnamed;

public final class LoadCounter {
    public int pending;
}
