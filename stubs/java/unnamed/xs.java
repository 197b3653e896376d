// Stand-in for Kotlin's runtime and collection helpers (Intrinsics, buildList, last) under the name some first-commit files use.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class xs {

    public static void R(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    // buildList: a new builder, then the filled builder as the list.
    public static fu h() {
        return new fu();
    }

    public static FileList c(FileList builder) {
        return Intrinsics.copyOf(builder);
    }

    public static <T> T o(List<T> items) {
        return CollectionsKt.last(items);
    }
}
