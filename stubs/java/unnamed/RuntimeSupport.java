// Stand-in for Kotlin runtime helpers (lateinit check, areEqual, toList into a new ArrayList) under the name some callers use.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class RuntimeSupport {

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static ArrayList toArrayList(Collection items) {
        return new ArrayList(items);
    }
}
