// Stand-in for Kotlin's Sequence.take (kotlin.sequences), as the decompiled callers name it.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SequenceUtils {

    // The first count elements of the sequence; only those are pulled from it.
    public static List take(Splittable sequence, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Requested element count " + count + " is less than zero.");
        }
        ArrayList taken = new ArrayList();
        Iterator iterator = sequence.iterator();
        while (taken.size() < count && iterator.hasNext()) {
            taken.add(iterator.next());
        }
        return taken;
    }
}
