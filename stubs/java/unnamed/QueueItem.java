// Stand-in for the library element that PlaybackState2 pairs with an index; no caller reads a member of it.
package unnamed;

public interface QueueItem {
}
