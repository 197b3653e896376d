// Stand-in for Kotlin's buildList and areEqual under the name some first-commit files use; Intrinsics does the work.
package unnamed;

public final class ProviderList {

    public static FileList mutableListHelperList() {
        return Intrinsics.newList();
    }

    public static FileList listHelperList(FileList builder) {
        return Intrinsics.copyOf(builder);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
