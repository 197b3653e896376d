package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders live channels by the wrapped comparator (first-seen time, newest first), and channels that
 * tie by their position in the fetched list (positions maps streamId to index; a missing id sorts
 * last). kind only tells the callers apart.
 */
public final class PriorityComparator implements Comparator {
    public final Comparator primary;
    public final Map positions;
    public final int kind;

    public PriorityComparator(Comparator primary, Map positions, int kind) {
        this.primary = primary;
        this.positions = positions;
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        int result = this.primary.compare(first, second);
        if (result != 0) {
            return result;
        }
        Integer a = (Integer) this.positions.get(((LiveChannel) first).streamId);
        Integer b = (Integer) this.positions.get(((LiveChannel) second).streamId);
        return Integer.compare(a != null ? a : Integer.MAX_VALUE, b != null ? b : Integer.MAX_VALUE);
    }
}
