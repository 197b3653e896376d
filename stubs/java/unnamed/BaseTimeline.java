// Stand-in for media3's Timeline: the windows (items) and periods the player moves through.
package unnamed;

public abstract class BaseTimeline {
    public abstract int getWindowCount();

    public abstract Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs);

    public abstract int getPeriodCount();

    public abstract PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds);

    // -1 when no period has this uid.
    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int periodIndex);

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    public final Window2 getWindow(int windowIndex, Window2 window) {
        return getWindow(windowIndex, window, 0L);
    }

    public final PeriodInfo getPeriodByUid(Object uid, PeriodInfo period) {
        return getPeriod(getIndexOfPeriod(uid), period, true);
    }
}
