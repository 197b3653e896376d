/*
 * A mutable holder pairing a QueueItem with an index and counters. The no-argument constructor
 * leaves item null and every int at zero.
 */
package unnamed;

public final class PlaybackState2 {
    public QueueItem item;
    public int count;
    public int index;
    public int offset;
    public int position;
    public int limit;

    public PlaybackState2(int index, QueueItem item) {
        this.index = index;
        this.item = item;
    }

    public PlaybackState2() {
    }
}
