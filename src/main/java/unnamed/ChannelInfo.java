package unnamed;

import java.util.Comparator;

/**
 * Ranks scored search hits (OrderedItem): first by the wrapped comparator, then, on a tie, kind 1
 * puts the shorter title first, 2 the title in alphabetical order, and 3 and 4 the reverse of 1
 * and 2 (for the heap whose head must be the weakest hit).
 */
public final class ChannelInfo implements Comparator {
    public final Comparator base;
    public final int kind;

    public ChannelInfo(Comparator base, int kind) {
        this.base = base;
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        int result = this.base.compare(first, second);
        if (result != 0) {
            return result;
        }
        String a = ((OrderedItem) first).entry.normalizedName;
        String b = ((OrderedItem) second).entry.normalizedName;
        switch (this.kind) {
            case 1:
                return Integer.compare(a.length(), b.length());
            case 2:
                return a.compareTo(b);
            case 3:
                return Integer.compare(b.length(), a.length());
            default:
                return b.compareTo(a);
        }
    }
}
