package unnamed;

/**
 * Opened from the movie grid of a category, with the card index and scroll offset to restore.
 */
public final class MovieCategoryEntry extends NavEntry {
    public final String categoryId;
    public final int cardIndex;
    public final int scrollY;

    public MovieCategoryEntry(int cardIndex, int scrollY, String categoryId) {
        this.categoryId = categoryId;
        this.cardIndex = cardIndex;
        this.scrollY = scrollY;
    }
}
