// Stand-in for Kotlin's lateinit check under the name some callers use; Intrinsics does the work.
package unnamed;

public final class LateinitChecks {

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
