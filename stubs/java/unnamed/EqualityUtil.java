// Stand-in for Kotlin's Intrinsics.areEqual under the name some callers use; Intrinsics does the work.
package unnamed;

public final class EqualityUtil {

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
