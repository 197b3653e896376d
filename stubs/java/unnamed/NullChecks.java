// Stand-in for Kotlin's runtime checks under the name one MainActivity piece uses; the work is done by Intrinsics.
package unnamed;

public final class NullChecks {

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
