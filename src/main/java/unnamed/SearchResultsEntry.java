package unnamed;

/**
 * Opened from the search results, at this card position.
 */
public final class SearchResultsEntry extends NavEntry {
    public final int position;

    public SearchResultsEntry(int position) {
        this.position = position;
    }
}
