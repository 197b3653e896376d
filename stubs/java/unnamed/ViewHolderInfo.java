// Stands for RecyclerView's prefetch task: which list to prefetch for, how urgently, and how far away.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderInfo {
    public RecyclerView view;
    public boolean immediate;
    public int velocity;
    public int distance;
    public int position;
}
