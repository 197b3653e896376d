// Stand-in for Kotlin's "when without a matching branch" failure under the name one MainActivity piece uses; Checks does the work.
package unnamed;

public final class Errors {

    public static void noWhenBranch() {
        Checks.unreachable();
    }
}
