// Stand-in for Kotlin's Iterable.asSequence() under the name DispatchTask2 uses; SwitchableIterable (first commit) does the work.
package unnamed;

import java.util.Iterator;

public class ListSource implements Splittable {
    public final SwitchableIterable sequence;

    public ListSource(int mode, Object source) {
        this.sequence = new SwitchableIterable(mode, source);
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}
