package unnamed;

import java.util.Collections;
import java.util.List;

public final class TrackOverride {
    public final TileRowSpec group;
    public final ImmutableList indices;

    static {
        // Results are not kept; the calls run once when the class loads
        DisplayUtils.reserveKey(0);
        DisplayUtils.reserveKey(1);
    }

    /**
     * Each index must lie in [0, group.length); an empty list is accepted. Example: with group.length = 3,
     * [0, 2] passes and [3] throws IndexOutOfBoundsException. A null element fails on unboxing.
     */
    public TrackOverride(TileRowSpec group, List trackIndices) {
        if (!trackIndices.isEmpty()) {
            int minIndex = ((Integer) Collections.min(trackIndices)).intValue();
            if (minIndex < 0 || ((Integer) Collections.max(trackIndices)).intValue() >= group.length) {
                throw new IndexOutOfBoundsException();
            }
        }
        this.group = group;
        this.indices = ImmutableList.copyOf(trackIndices);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isEqual = true;
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so only another TrackOverride can be equal.
        if (obj == null || TrackOverride.class != obj.getClass()) {
            isEqual = false;
        } else {
            TrackOverride other = (TrackOverride) obj;
            if (!this.group.equals(other.group) || !this.indices.equals(other.indices)) {
                isEqual = false;
            }
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, keeping equal objects' hashes equal.
        int hashCode;
        hashCode = this.group.hashCode();
        return (this.indices.hashCode() * 31) + hashCode;
    }
}
