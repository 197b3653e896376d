// Stand-in for Guava's ImmutableList.of() (the empty list) under the name one MainActivity piece uses.
package unnamed;

public final class FrozenLists {
    public static final FrozenList EMPTY = new FrozenList();
}
