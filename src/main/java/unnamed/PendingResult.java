/*
 * Names a Future as its own type and adds no methods.
 */
package unnamed;

import java.util.concurrent.Future;

public interface PendingResult extends Future {
}
