// Stand-in for media3's SlidingPercentile: the weighted bitrate samples of a bandwidth estimate (entries), cleared when the network changes.
package unnamed;

import java.util.ArrayList;

public final class SlidingSamples {
    public final ArrayList entries = new ArrayList();
    // -1 when not sorted yet.
    public int sortOrder = -1;
    public int nextIndex;
    public int totalWeight;
}
