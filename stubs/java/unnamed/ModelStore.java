// Stands for AndroidX ViewModelStore: the activity's view models by key, kept across a configuration change.
package unnamed;

import java.util.HashMap;

public final class ModelStore {
    public final HashMap buffers = new HashMap();
}
