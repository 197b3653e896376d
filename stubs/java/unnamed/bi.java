// Stand-in for Kotlin's emptyList() under the name some first-commit files use; the value is EmptyList.INSTANCE.
package unnamed;

public final class bi {
    public static final EmptyList d = EmptyList.INSTANCE;
}
