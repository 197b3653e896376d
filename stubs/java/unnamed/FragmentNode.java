// Stands for an AndroidX Fragment as its manager keeps it: its id, lifecycle and child manager.
package unnamed;

public class FragmentNode {
    public String who;
    public final LifecycleStateRegistry lifecycle = new LifecycleStateRegistry(this);
    public HostHolder childManager;

    // A configuration change goes on to the child fragments.
    public void onConfigChanged() {
        if (childManager != null) {
            for (Object child : childManager.added) {
                ((FragmentNode) child).onConfigChanged();
            }
        }
    }
}
