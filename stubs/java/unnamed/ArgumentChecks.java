// Stand-in for Guava's Preconditions.checkArgument under the name SlowMotionSegments uses; CommonUtils does the work.
package unnamed;

public final class ArgumentChecks {

    public static void checkArgument(boolean expression) {
        CommonUtils.checkArgument(expression);
    }
}
