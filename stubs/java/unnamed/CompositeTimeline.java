// Stand-in for media3's PlaylistTimeline: the playlist items' timelines one after another; a period's uid pairs the item's index with its uid in the item's timeline.
package unnamed;

import android.util.Pair;

/**
 * Indices are found by walking the items in order. Unlike media3's concatenated timelines, this
 * stub passes on the child's window period indices and a period's window index unshifted. A period
 * uid also pairs the item's array position, not the holder's uid, with the child's period uid.
 */
public final class CompositeTimeline extends BaseTimeline {
    public final BaseTimeline[] periods;

    public CompositeTimeline(BaseTimeline[] periods) {
        this.periods = periods;
    }

    @Override
    public final int getWindowCount() {
        int count = 0;
        for (BaseTimeline timeline : periods) {
            count += timeline.getWindowCount();
        }
        return count;
    }

    @Override
    public final Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs) {
        for (BaseTimeline timeline : periods) {
            if (windowIndex < timeline.getWindowCount()) {
                return timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
            }
            windowIndex -= timeline.getWindowCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getPeriodCount() {
        int count = 0;
        for (BaseTimeline timeline : periods) {
            count += timeline.getPeriodCount();
        }
        return count;
    }

    @Override
    public final PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds) {
        for (int i = 0; i < periods.length; i++) {
            if (periodIndex < periods[i].getPeriodCount()) {
                periods[i].getPeriod(periodIndex, period, setIds);
                if (setIds) {
                    period.uid = Pair.create(i, period.uid);
                }
                return period;
            }
            periodIndex -= periods[i].getPeriodCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getIndexOfPeriod(Object uid) {
        if (!(uid instanceof Pair) || !(((Pair) uid).first instanceof Integer)) {
            return -1;
        }
        int item = (Integer) ((Pair) uid).first;
        if (item < 0 || item >= periods.length) {
            return -1;
        }
        int index = periods[item].getIndexOfPeriod(((Pair) uid).second);
        if (index == -1) {
            return -1;
        }
        for (int i = 0; i < item; i++) {
            index += periods[i].getPeriodCount();
        }
        return index;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        for (int i = 0; i < periods.length; i++) {
            if (periodIndex < periods[i].getPeriodCount()) {
                return Pair.create(i, periods[i].getUidOfPeriod(periodIndex));
            }
            periodIndex -= periods[i].getPeriodCount();
        }
        throw new IndexOutOfBoundsException();
    }
}
