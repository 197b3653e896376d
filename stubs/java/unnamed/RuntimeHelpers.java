// Stand-in for Kotlin's lateinit check and listOf(element) under the name some callers use; Intrinsics and CommonUtils do the work.
package unnamed;

import java.util.List;

public final class RuntimeHelpers {

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static <T> List<T> singletonList(T element) {
        return CommonUtils.listOf(element);
    }
}
