// Stand-in for the listener that DispatchingConsumer's kind 0 updates: the last level it got, and whether level 1 has enabled it.
package unnamed;

public final class Target implements Source {
    public boolean enabled;
    public int level;
}
