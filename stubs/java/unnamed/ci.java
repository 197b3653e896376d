// Stand-in for Kotlin's emptyMap() under the name some first-commit files use: the shared empty, read-only map.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ci {
    public static final Map d = Collections.emptyMap();
}
