// Stand-in for media3's Assertions: argument and state checks that throw when a condition fails.
package unnamed;

public final class ActivityHelper2 {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The arguments are in the reverse order of media3's checkArgument, which takes the condition
     * before the message.
     */
    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void check(boolean expression) {
        checkState(expression);
    }

    public static void require(boolean expression) {
        checkArgument(expression);
    }
}
