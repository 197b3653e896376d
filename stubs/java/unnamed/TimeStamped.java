// Stands for the player's timed record that MultiComparator orders by its time.
package unnamed;

public final class TimeStamped {
    public final long time;

    public TimeStamped(long time) {
        this.time = time;
    }
}
