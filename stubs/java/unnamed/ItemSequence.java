// Stand-in for Kotlin's Iterable.asSequence() under the name one MainActivity piece uses; SwitchableIterable (first commit) does the work.
package unnamed;

import java.util.Iterator;

public final class ItemSequence implements Splittable {
    public final SwitchableIterable sequence;

    public ItemSequence(int mode, Object source) {
        this.sequence = new SwitchableIterable(mode, source);
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}
