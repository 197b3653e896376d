package unnamed;

/**
 * Opened from the favorites grid, at this card position.
 */
public final class FavoritesEntry extends NavEntry {
    public final int position;

    public FavoritesEntry(int position) {
        this.position = position;
    }
}
