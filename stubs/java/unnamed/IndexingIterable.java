// Stands for Kotlin's IndexingIterable (Iterable.withIndex()): the factory's elements, each paired with its index (kind 0).
package unnamed;

import java.util.Iterator;

public final class IndexingIterable implements Iterable {
    public final int kind;
    public final ActionCallback iteratorFactory;

    public IndexingIterable(int kind, ActionCallback iteratorFactory) {
        this.kind = kind;
        this.iteratorFactory = iteratorFactory;
    }

    @Override
    public Iterator iterator() {
        return new IndexingIterator((Iterator) this.iteratorFactory.invoke());
    }
}
