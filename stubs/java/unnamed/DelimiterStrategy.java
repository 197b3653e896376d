// Stands for Guava's splitter strategy that separates on a fixed string.
package unnamed;

public final class DelimiterStrategy implements SplitStrategy {
    public final String separator;

    public DelimiterStrategy(String separator) {
        this.separator = separator;
    }
}
