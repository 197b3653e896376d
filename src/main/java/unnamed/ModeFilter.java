/*
 * Mode 0 accepts nothing, mode 1 accepts every value except 3 and 5, and any other mode accepts
 * only 2; for example, EXCLUDE_3_5.accepts(4) is true.
 */
package unnamed;

public final class ModeFilter {
    public static final ModeFilter DISABLED = new ModeFilter(0);
    public static final ModeFilter EXCLUDE_3_5 = new ModeFilter(1);
    public static final ModeFilter ONLY_2 = new ModeFilter(2);
    public final int mode;

    public ModeFilter(int mode) {
        this.mode = mode;
    }

    public final boolean accepts(int value) {
        int current = this.mode;
        if (current != 0) {
            return current != 1 ? value == 2 : value != 3 && value != 5;
        }
        return false;
    }
}
