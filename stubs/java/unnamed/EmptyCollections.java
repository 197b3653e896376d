// Stand-in for Kotlin's emptyList() under the name MultiTaskRunnable uses.
package unnamed;

public final class EmptyCollections {
    public static final EmptyList LIST = EmptyList.INSTANCE;
}
