// Stands for the image loader's state verifier: the actions run on each state change of a pooled resource.
package unnamed;

import java.util.ArrayList;

public final class ObserverList extends ArrayList<Runnable> {
    public final void notifyObservers() {
        for (int i = 0; i < size(); i++) {
            get(i).run();
        }
    }
}
