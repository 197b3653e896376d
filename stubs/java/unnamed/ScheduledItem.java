// Stands for the library's timed queue record that MultiKeyComparator kinds 0 and 2 order by its time.
package unnamed;

public final class ScheduledItem {
    public final long time;

    public ScheduledItem(long time) {
        this.time = time;
    }
}
