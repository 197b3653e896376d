// Stand-in for Kotlin's require(...) failure under the name StartupDispatcher uses; Checks does the work.
package unnamed;

public final class Requirements {

    public static void fail(String message) {
        Checks.illegalArgument(message);
    }
}
