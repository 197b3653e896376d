// Stands for one queued timestamp of BackgroundTintHelper's sample queue: the samples that share it, in arrival order.
package unnamed;

import java.util.ArrayList;

public final class SampleHolder implements Comparable {
    public long timeUs;
    public final ArrayList samples = new ArrayList();

    // The queue polls the earliest timestamp first.
    @Override
    public int compareTo(Object other) {
        return Long.compare(this.timeUs, ((SampleHolder) other).timeUs);
    }
}
