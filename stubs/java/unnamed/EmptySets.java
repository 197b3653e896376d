// Stand-in for Kotlin's emptySet() under the name one MainActivity piece uses.
package unnamed;

public final class EmptySets {
    public static final EmptySet INSTANCE = EmptySet.INSTANCE;
}
