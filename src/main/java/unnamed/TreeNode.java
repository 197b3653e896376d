/*
 * Builds a FragmentNode subclass that, on construction, sets the inherited state, indices,
 * visibility, lifecycle registry and live value, and creates its own pool and empty child set. Its
 * string form appends the parent to the superclass text.
 */
package unnamed;

import java.util.HashSet;

public final class TreeNode extends FragmentNode {
    public static final int DEFAULT_FLAGS;
    public TreeNode linkedNode;
    public ImageRequestManager delegate;
    public final IntBox pool;
    public final HashSet children;
    public final StateBuilder builder;

    public TreeNode() {
        StateBuilder builder = new StateBuilder();
        this.state = 0;
        this.index = -1;
        targetIndex = -1;
        visible = true;
        // The registry receives this node while the node is still being constructed, so it must
        // not rely on fields assigned later.
        observer = new LifecycleStateRegistry(this);
        liveValue = new ValueHolder();
        pool = new IntBox(2, this);
        children = new HashSet();
        this.builder = builder;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("{parent=");
        FragmentNode parent = this.parent;
        if (parent == null) {
            parent = null;
        }
        // A null parent is printed as "null", so a node without a parent shows {parent=null}.
        sb.append(parent);
        sb.append("}");
        return sb.toString();
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
