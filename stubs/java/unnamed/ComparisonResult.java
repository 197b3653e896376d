// Stands for Guava's ComparisonChain: compares field by field until one differs; result() gives the outcome.
package unnamed;

import java.util.Comparator;

public final class ComparisonResult {
    // The chain that has not decided yet.
    public static final ComparisonResult ACTIVE = new ComparisonResult(0);
    public static final ComparisonResult LESS = new ComparisonResult(-1);
    public static final ComparisonResult GREATER = new ComparisonResult(1);

    public final int result;

    public ComparisonResult(int result) {
        this.result = result;
    }

    public ComparisonResult decide(int comparison) {
        if (this.result != 0) {
            return this;
        }
        return comparison < 0 ? LESS : comparison > 0 ? GREATER : ACTIVE;
    }

    public ComparisonResult compare(int left, int right) {
        return decide(Integer.compare(left, right));
    }

    public ComparisonResult compare(Object left, Object right, Comparator comparator) {
        return this.result != 0 ? this : decide(comparator.compare(left, right));
    }

    // false sorts before true.
    public ComparisonResult compareFalseFirst(boolean left, boolean right) {
        return decide(Boolean.compare(left, right));
    }

    public int result() {
        return this.result;
    }
}
