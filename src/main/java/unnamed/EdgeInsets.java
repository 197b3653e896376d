/*
 * Immutable left, top, right and bottom insets with value equality, convertible to platform
 * Insets; the factory hands out one shared instance for all-zero values.
 */
package unnamed;

import android.graphics.Insets;

public final class EdgeInsets {
    public static final EdgeInsets EMPTY = new EdgeInsets(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static EdgeInsets of(int left, int top, int right, int bottom) {
        // All zeros reuse EMPTY instead of allocating; the public constructor can still make other
        // zero instances, which equal EMPTY but are not identical to it.
        return (left == 0 && top == 0 && right == 0 && bottom == 0)
                ? EMPTY
                : new EdgeInsets(left, top, right, bottom);
    }

    public final Insets toInsets() {
        return PlatformInsets.of(left, top, right, bottom);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Requires the exact same class, not a subclass.
        if (other == null || EdgeInsets.class != other.getClass()) return false;
        EdgeInsets that = (EdgeInsets) other;
        return bottom == that.bottom && left == that.left && right == that.right && top == that.top;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31: (1, 2, 3, 4) gives 1·31+2=33, 33·31+3=1026,
        // 1026·31+4=31810.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        return 31 * result + bottom;
    }

    @Override
    public final String toString() {
        return "Insets{left="
                + left
                + ", top="
                + top
                + ", right="
                + right
                + ", bottom="
                + bottom
                + "}";
    }
}
