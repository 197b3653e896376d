/*
 * Immutable key for a media period: a uid, an ad group index, an ad index within that group, a
 * position and a window sequence, where -1 marks an absent ad group or sequence. equals and
 * hashCode cover all five fields, so ids work as map keys. withUid reuses the same instance when
 * the uid does not change.
 */
package unnamed;

public final class PeriodId {
    public final Object uid;
    public final int adGroupIndex;
    public final int adIndexInGroup;
    public final long positionUs;
    public final int windowSequence;

    public PeriodId(Object uid, int adGroupIndex, int adIndexInGroup, long positionUs, int windowSequence) {
        this.uid = uid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInGroup = adIndexInGroup;
        this.positionUs = positionUs;
        this.windowSequence = windowSequence;
    }

    /**
     * Returns this when the uid equals newUid, otherwise a copy that differs only in uid. A null
     * uid in this instance throws NullPointerException.
     */
    public final PeriodId withUid(Object newUid) {
        if (this.uid.equals(newUid)) {
            return this;
        }
        long periodPositionUs = this.positionUs;
        int periodWindowSequence = this.windowSequence;
        return new PeriodId(newUid, this.adGroupIndex, this.adIndexInGroup, periodPositionUs, periodWindowSequence);
    }

    public final boolean hasAdGroup() {
        // An id built with one of the convenience constructors always has -1 here and reports no
        // ad group.
        return this.adGroupIndex != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeriodId)) {
            return false;
        }
        PeriodId periodId = (PeriodId) obj;
        return this.uid.equals(periodId.uid) && this.adGroupIndex == periodId.adGroupIndex && this.adIndexInGroup == periodId.adIndexInGroup && this.positionUs == periodId.positionUs && this.windowSequence == periodId.windowSequence;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier hash seeded with 17 (17 * 31 = 527). positionUs is cut to its low 32
        // bits, so positions that differ only in their high bits share a hash but are still
        // unequal.
        return ((((((((this.uid.hashCode() + 527) * 31) + this.adGroupIndex) * 31) + this.adIndexInGroup) * 31) + ((int) this.positionUs)) * 31) + this.windowSequence;
    }

    /**
     * Id with no ad and no window sequence (-1).
     */
    public PeriodId(long periodPositionUs, Object periodUid) {
        this(periodUid, -1, -1, periodPositionUs, -1);
    }

    /**
     * Id with no ad but with the given window sequence.
     */
    public PeriodId(int periodWindowSequence, long periodPositionUs, Object periodUid) {
        this(periodUid, -1, -1, periodPositionUs, periodWindowSequence);
    }

    /**
     * Id with no ad, position -1 and no window sequence.
     */
    public PeriodId(Object periodUid) {
        this(-1L, periodUid);
    }
}
