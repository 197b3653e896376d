// Stands for the lambda Kotlin's withIndex() hands to IndexingIterable: each call gives a fresh iterator of the list (kind 2).
package unnamed;

import java.util.Iterator;

public final class ListIteratorFactory implements ActionCallback {
    public final int kind;
    public final Object source;

    public ListIteratorFactory(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator invoke() {
        return ((Iterable) this.source).iterator();
    }
}
