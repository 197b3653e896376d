// Stands for Kotlin's IndexingIterator: walks source and hands out each element as an IndexedEntry with its position.
package unnamed;

import java.util.Iterator;

public final class IndexingIterator implements Iterator {
    public final Iterator source;
    public int index;

    public IndexingIterator(Iterator source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public Object next() {
        int position = this.index++;
        if (position < 0) {
            CollectionGuards.throwIndexOverflow();
        }
        return new IndexedEntry(position, this.source.next());
    }
}
