package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders new items newest first by the time they count as first seen: a plausible addedAt (positive
 * and at most a day ahead of now), else the stored first-seen time, else 0, clamped to now. Kind 0
 * compares MovieItem by streamId, any other kind SeriesEntry by seriesId.
 */
public final class DefaultValueComparator implements Comparator {
    public final Map stored;
    public final long now;
    public final int kind;

    public DefaultValueComparator(Map stored, long now, int kind) {
        this.stored = stored;
        this.now = now;
        this.kind = kind;
    }

    public final long firstSeen(Object item) {
        long addedAt;
        int id;
        if (this.kind == 0) {
            addedAt = ((MovieItem) item).addedAt;
            id = ((MovieItem) item).streamId;
        } else {
            addedAt = ((SeriesEntry) item).addedAt;
            id = ((SeriesEntry) item).seriesId;
        }
        long time;
        if (addedAt > 0 && addedAt <= this.now + 86400000L) {
            time = addedAt;
        } else {
            Long value = (Long) this.stored.get(id);
            time = value != null ? value.longValue() : 0L;
        }
        return time <= 0 ? 0L : Math.min(time, this.now);
    }

    @Override
    public final int compare(Object first, Object second) {
        return Long.compare(firstSeen(second), firstSeen(first));
    }
}
