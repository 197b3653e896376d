// Stands for an AndroidX Fragment as its manager keeps it: its id, lifecycle and child manager.
package unnamed;

public class FragmentNode {
    public String who;
    public final LifecycleStateRegistry lifecycle = new LifecycleStateRegistry(this);
    public HostHolder childManager;
    // Fragment fields the image loader's support fragment (TreeNode) sets up: state, index, target
    // index, menu visibility, the registry and view-owner holder it builds, and the parent fragment.
    public int state;
    public int index;
    public int targetIndex;
    public boolean visible;
    public LifecycleStateRegistry observer;
    public ValueHolder liveValue;
    public FragmentNode parent;

    // A configuration change goes on to the child fragments.
    public void onConfigChanged() {
        if (childManager != null) {
            for (Object child : childManager.added) {
                ((FragmentNode) child).onConfigChanged();
            }
        }
    }
}
