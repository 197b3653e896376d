// Stand-in for Kotlin's failure helpers (require failures, when without a matching branch) under the name some callers use; Checks does the work.
package unnamed;

public final class Exceptions {

    public static void fail(String message) {
        Checks.illegalArgument(message);
    }

    public static void fail(Object value, String prefix) {
        Checks.illegalArgument(prefix + value);
    }

    public static void unreachable() {
        Checks.unreachable();
    }

    public static void rethrow() {
        Checks.fail();
    }
}
