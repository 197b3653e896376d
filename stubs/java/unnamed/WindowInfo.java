// Stand-in for media3's ConcatenatingMediaSource's MediaSourceHolder: a child source's uid, its active periods and its first window index.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class WindowInfo {
    public final Object uid;
    public final List periodIds = new ArrayList();
    public int windowIndexOffset;

    public WindowInfo(Object uid) {
        this.uid = uid;
    }
}
