// Stand-in for the library value whose payload MultiTypeDelegate's Consumer role null-checks; nothing else reads it.
package unnamed;

public final class ConsumedItem {
    public Object payload;
}
