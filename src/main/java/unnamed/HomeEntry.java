package unnamed;

/**
 * Opened from the home screen's continue-watching row, at this card position.
 */
public final class HomeEntry extends NavEntry {
    public final int position;

    public HomeEntry(int position) {
        this.position = position;
    }
}
