// Stands for the start of Guava's ComparisonChain, seeded with a first comparison's outcome.
package unnamed;

public abstract class ComparisonStart {
    public static ComparisonResult classify(int comparison) {
        return ComparisonResult.ACTIVE.decide(comparison);
    }
}
