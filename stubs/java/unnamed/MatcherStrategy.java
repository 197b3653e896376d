// Stands for Guava's splitter strategy that separates on every character the matcher accepts.
package unnamed;

public final class MatcherStrategy implements SplitStrategy {
    public final CharPredicate matcher;

    public MatcherStrategy(CharPredicate matcher) {
        this.matcher = matcher;
    }
}
