package unnamed;

import java.util.Comparator;

/**
 * Kind 0 orders programmes (EpgEntry) by start time; any other kind orders cached guides, given as
 * (key, loadedAtMs) pairs, oldest first, so trimming drops the oldest.
 */
public final class EpgComparator implements Comparator {
    public final int kind;

    public EpgComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        if (this.kind == 0) {
            return Long.compare(((EpgEntry) first).startTimeMs, ((EpgEntry) second).startTimeMs);
        }
        return Long.compare((Long) ((ValuePair) first).second, (Long) ((ValuePair) second).second);
    }
}
