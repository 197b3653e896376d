// Stands for the player's timed record that MultiComparator orders by its time b.
package unnamed;

public final class TimeStamped {
    public final long b;

    public TimeStamped(long b) {
        this.b = b;
    }
}
