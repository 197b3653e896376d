/*
 * Singleton marker whose instances all compare equal and share one constant hash code; loading the
 * class calls DisplayUtils.reserveKey for 1, 2 and 3.
 */
package unnamed;

public final class EmptyMarker2 {
    public static final EmptyMarker2 EMPTY = new EmptyMarker2();

    static {
        DisplayUtils.reserveKey(1);
        DisplayUtils.reserveKey(2);
        DisplayUtils.reserveKey(3);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EmptyMarker2.class != obj.getClass()) {
            return false;
        }
        EmptyMarker2 emptyMarker2 = (EmptyMarker2) obj;
        return true;
    }

    @Override
    public int hashCode() {
        return 29791;
    }
}
