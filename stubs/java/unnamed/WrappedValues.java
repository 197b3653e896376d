// Stands for Guava's Maps.Values: the values of a MultimapWrappedMap, read through its entries.
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

public final class WrappedValues extends AbstractCollection {
    public final MultimapWrappedMap wrappedMap;

    public WrappedValues(MultimapWrappedMap wrappedMap) {
        this.wrappedMap = wrappedMap;
    }

    @Override
    public Iterator iterator() {
        return new EntryValueIterator(this.wrappedMap.entrySet().iterator());
    }

    @Override
    public int size() {
        return this.wrappedMap.size();
    }

    @Override
    public void clear() {
        this.wrappedMap.clear();
    }
}
