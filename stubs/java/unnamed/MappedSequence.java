// Stands for Kotlin's sequence views merged into one class: kind 0 is Sequence.sortedWith(comparator), kind 1 is Sequence.map(transform) (TransformingSequence).
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

public final class MappedSequence implements Splittable {
    public final Splittable source;
    public final Object function;
    public final int kind;

    public MappedSequence(Splittable source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            case 0:
                // The whole source is read and sorted (stable) on each iteration.
                ArrayList sorted = new ArrayList();
                Iterator it = this.source.iterator();
                while (it.hasNext()) {
                    sorted.add(it.next());
                }
                sorted.sort((Comparator) this.function);
                return sorted.iterator();
            default:
                // Each element is mapped as it is taken.
                final Callback transform = (Callback) this.function;
                return new TransformingIterator(this.source.iterator()) {
                    @Override
                    public Object transform(Object obj) {
                        return transform.invoke(obj);
                    }
                };
        }
    }
}
