// Stands for the image loader's job map: the running engine job of each key.
package unnamed;

import java.util.HashMap;

public final class JobMap {
    public final int kind;
    public final HashMap map = new HashMap();

    public JobMap(int kind) {
        this.kind = kind;
    }
}
