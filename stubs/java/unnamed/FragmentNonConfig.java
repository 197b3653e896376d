// Stands for AndroidX FragmentManagerNonConfig: the fragments retained across a configuration change.
package unnamed;

import java.util.ArrayList;

public final class FragmentNonConfig {
    public final ArrayList fragments = new ArrayList();
}
