// Stands for Kotlin's Sequence: something that hands out a fresh iterator on each call.
package unnamed;

import java.util.Iterator;

public interface Splittable {
    Iterator iterator();
}
