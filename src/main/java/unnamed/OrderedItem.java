package unnamed;

/**
 * A search index entry with the score its title got for the query.
 */
public final class OrderedItem {
    public final int score;
    public final SearchEntry entry;

    public OrderedItem(int score, SearchEntry entry) {
        this.score = score;
        this.entry = entry;
    }
}
