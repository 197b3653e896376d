// Stands for Guava's Multiset: a collection counting equal elements, with a cached set of its distinct elements.
package unnamed;

import java.util.AbstractCollection;

public abstract class KeyedCollection extends AbstractCollection {
    // The distinct-element view, built on first use.
    public transient KeyedCollectionValues valuesView;
}
