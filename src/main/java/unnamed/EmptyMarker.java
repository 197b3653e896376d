/*
 * Singleton marker: every instance compares equal to every other and hashes to 0. Loading the
 * class also reserves keys 0, 1 and 2 through DisplayUtils.
 */
package unnamed;

public final class EmptyMarker {
    public static final EmptyMarker INSTANCE;

    static {
        EmptyMarker emptyMarker = new EmptyMarker();
        INSTANCE = emptyMarker;
        DisplayUtils.reserveKey(0);
        DisplayUtils.reserveKey(1);
        DisplayUtils.reserveKey(2);
    }

    // All instances are equal to each other
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmptyMarker)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with an equals that treats every instance alike.
        return 0;
    }
}
