// Stands for Guava's Ordering: a comparator that can also be reversed.
package unnamed;

import java.util.Comparator;

public abstract class Ordering implements Comparator {
    public Ordering() {
    }

    public Ordering(int unused) {
    }

    // The reverse of this ordering.
    public Ordering reverse() {
        final Ordering forward = this;
        return new Ordering() {
            @Override
            public int compare(Object left, Object right) {
                return forward.compare(right, left);
            }
        };
    }
}
