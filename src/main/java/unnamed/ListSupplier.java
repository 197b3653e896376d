/*
 * Every call to get supplies a new, empty ArrayList with initial capacity 2.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ListSupplier implements ValueSupplier, Serializable {
    @Override
    public final Object get() {
        return new ArrayList(2);
    }
}
