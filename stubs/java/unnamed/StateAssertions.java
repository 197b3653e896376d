// Stand-in for Guava's Preconditions.checkState under the name one MainActivity piece uses; Checks does the work.
package unnamed;

public final class StateAssertions {

    public static void checkState(boolean expression) {
        Checks.checkState(expression);
    }
}
