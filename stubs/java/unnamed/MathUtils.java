// Stand-in for the support library's MathUtils.clamp (androidx.core.math) under the name DispatchTask2 uses; CollectionUtil does the work.
package unnamed;

public final class MathUtils {

    public static int clamp(int value, int min, int max) {
        return CollectionUtil.clamp(value, min, max);
    }
}
