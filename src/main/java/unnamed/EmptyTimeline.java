/*
 * Timeline holding a single placeholder window and a single period built around one media item;
 * every window or period query returns that same entry whatever index it is given. The period's
 * uid is PlaceholderUid.VALUE, the only object getIndexOfPeriod maps to 0, and the window is
 * flagged as a placeholder.
 */
package unnamed;

public final class EmptyTimeline extends BaseTimeline {
    public final MediaUrlEncoder mediaItem;

    public EmptyTimeline(MediaUrlEncoder mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        // Identity comparison: only that exact object gives 0, and anything else, even an equal
        // copy, gives -1.
        if (obj == PlaceholderUid.VALUE) {
            return 0;
        }
        return -1;
    }

    @Override
    public final PeriodInfo getPeriod(int i, PeriodInfo periodInfo, boolean setIds) {
        Integer id = setIds ? Integer.valueOf(0) : null;
        Object uid = setIds ? PlaceholderUid.VALUE : null;
        AdPlaybackState adState = AdPlaybackState.emptyState;
        // The id and uid are filled in only when setIds is true; the duration passed is
        // Long.MIN_VALUE + 1.
        periodInfo.set(id, uid, 0, -9223372036854775807L, 0L, true);
        return periodInfo;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        return PlaceholderUid.VALUE;
    }

    @Override
    public final Window2 getWindow(int i, Window2 window2, long j) {
        Object windowUid = Window2.SINGLE_UID;
        // The window gets duration Long.MIN_VALUE + 1 and default position 0, and placeholder is
        // set once set() returns.
        window2.set(this.mediaItem, false, true, null, 0L, -9223372036854775807L);
        window2.placeholder = true;
        return window2;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }
}
