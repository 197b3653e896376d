// Stand-in for Guava's ImmutableList under the name one MainActivity piece uses.
package unnamed;

public final class FrozenList extends ImmutableList {
    public FrozenList() {
        super(new Object[0], 0);
    }
}
