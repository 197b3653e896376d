// Stand-in for media3's PositionHolder: a byte position an extractor asks the caller to continue reading from.
package unnamed;

public final class PositionHolder {
    public long position;
}
