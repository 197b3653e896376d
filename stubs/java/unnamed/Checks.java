// Stand-in for the Kotlin/Guava check helpers (kotlin.jvm.internal.Intrinsics, Preconditions) that the shrinker merged
// with small lambdas; kind picks the lambda where an instance is made.
package unnamed;

public final class Checks implements ItemSelector, RetryListener {
    public final int kind;

    public Checks(int kind) {
        this.kind = kind;
    }

    // Kind 13: the player's "first frame rendered" event for each listener.
    @Override
    public void select(Object listener) {
        ((PlaybackSink) listener).onRenderedFirstFrame();
    }

    // Kind 28: the retry after a restart does nothing more; the recovery's failure callback takes over.
    @Override
    public void onRetry(Object position, Object reason, Object attempt) {
    }

    public static void throwNotInitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    // A when over an enum or sealed type met a value it has no branch for.
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatched() {
        unreachable();
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        fail(message);
    }

    public static void checkFailed(String message) {
        fail(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failWith(String message) {
        illegalArgument(message);
    }

    public static void requireFailed(String message) {
        illegalArgument(message);
    }

    public static void reject(String message) {
        illegalArgument(message);
    }
}
