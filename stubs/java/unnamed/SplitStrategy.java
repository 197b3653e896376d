// Stands for Guava's Splitter.Strategy: how a SplitIterator finds separators (see MatcherStrategy, DelimiterStrategy).
package unnamed;

public interface SplitStrategy {
}
