/*
 * Holds a list of segments and uses checkArgument to reject any list where a segment starts before
 * the previous one ends.
 */
package unnamed;

import java.util.ArrayList;

public final class SlowMotionSegments implements MetadataEntry {
    public final ArrayList segments;

    public SlowMotionSegments(ArrayList segments) {
        this.segments = segments;
        boolean overlapping = false;
        if (!segments.isEmpty()) {
            // Only neighbours are compared, so the list must run in increasing order.
            // [0,10],[10,20] passes because touching ends are allowed, while [0,10],[5,20] and
            // [10,20],[0,5] fail. An empty list passes.
            long previousEnd = ((Segment) segments.get(0)).end;
            for (int i = 1; i < segments.size(); i++) {
                if (((Segment) segments.get(i)).start < previousEnd) {
                    overlapping = true;
                    break;
                }
                previousEnd = ((Segment) segments.get(i)).end;
            }
        }
        ActivityHelper2.checkArgument(!overlapping);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && SlowMotionSegments.class == obj.getClass()) {
            return this.segments.equals(((SlowMotionSegments) obj).segments);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.segments.hashCode();
    }

    @Override
    public final String toString() {
        return "SlowMotion: segments=" + this.segments;
    }
}
