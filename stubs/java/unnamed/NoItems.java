// Stand-in for Kotlin's emptyList() under the name one MainActivity piece uses.
package unnamed;

public final class NoItems {
    public static final EmptyList INSTANCE = EmptyList.INSTANCE;
}
