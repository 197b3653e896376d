// Stand-in for Kotlin's Iterable.asSequence() under the name some callers use; SwitchableIterable (first commit) does the work.
package unnamed;

import java.util.Iterator;

public final class IterableSequence implements Splittable {
    public final SwitchableIterable sequence;

    public IterableSequence(int mode, Object source) {
        this.sequence = new SwitchableIterable(mode, source);
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}
