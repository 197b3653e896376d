// Stands for Kotlin's FilteringSequence: the elements of source whose predicate result equals matchValue.
package unnamed;

import java.util.Iterator;

public final class FilterSpec implements Splittable {
    public final Splittable source;
    public final boolean matchValue;
    public final Callback predicate;

    public FilterSpec(Splittable source, boolean matchValue, Callback predicate) {
        this.source = source;
        this.matchValue = matchValue;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FilteringIterator(this);
    }
}
