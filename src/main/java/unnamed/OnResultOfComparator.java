/*
 * Orders objects by applying function to each and comparing the two results with the wrapped
 * Ordering. Two instances are equal only when both their function and their comparator are equal,
 * and hashCode combines the same two values, so equal instances hash alike.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class OnResultOfComparator extends Ordering implements Serializable {
    public final Function2 function;
    public final Ordering comparator;

    public OnResultOfComparator(Function2 function, Ordering comparator) {
        super(0);
        this.function = function;
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Function2 mapper = this.function;
        // The function runs on both arguments in every comparison, so a costly function runs twice
        // per compare call.
        return this.comparator.compare(mapper.apply(obj), mapper.apply(obj2));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OnResultOfComparator) {
            OnResultOfComparator other = (OnResultOfComparator) obj;
            if (!this.function.equals(other.function)) {
                return false;
            }
            Ordering ownComparator = this.comparator;
            Ordering otherComparator = other.comparator;
            if (ownComparator.equals(otherComparator)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.function, this.comparator});
    }

    @Override
    public final String toString() {
        // For example, comparator X with function f prints as "X.onResultOf(f)".
        return this.comparator + ".onResultOf(" + this.function + ")";
    }
}
