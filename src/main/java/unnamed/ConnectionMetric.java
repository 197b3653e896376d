package unnamed;

/**
 * Value type for a labelled metric with a value, a rating and a score; equals, hashCode and
 * toString all use the four fields.
 */
public final class ConnectionMetric {
    public final String rating;
    public final int score;
    public final String value;
    public final String label;

    public ConnectionMetric(int score, String label, String value, String rating) {
        this.label = label;
        this.value = value;
        this.rating = rating;
        this.score = score;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // value and rating are compared by calling equals on this object's fields, which throws if
        // they are null.
        return (obj instanceof ConnectionMetric) && ProviderList.areEqual(this.label, ((ConnectionMetric) obj).label) && this.value.equals(((ConnectionMetric) obj).value) && this.rating.equals(((ConnectionMetric) obj).rating) && this.score == ((ConnectionMetric) obj).score;
    }

    @Override
    public final int hashCode() {
        // Chains the label, value and rating hashes through DrawableUtils with multiplier 31, then
        // adds the score's hash.
        return Integer.hashCode(this.score) + DrawableUtils.hashCombineString(DrawableUtils.hashCombineString(this.label.hashCode() * 31, 31, this.value), 31, this.rating);
    }

    @Override
    public final String toString() {
        return "ConnectionMetric(label=" + this.label + ", value=" + this.value + ", rating=" + this.rating + ", score=" + this.score + ")";
    }
}
