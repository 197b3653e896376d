package unnamed;

import java.util.ArrayList;

/**
 * One entry of the search index. The normalized title and its words are worked out once here, so
 * a search only compares strings.
 */
public final class SearchEntry {
    public final MediaKind kind;
    public final int id;
    public final String title;
    public final String image;
    public final String categoryId;
    public final String categoryName;
    public final String rating;
    public final String year;
    public final String normalizedName;
    public final ArrayList tokens;

    public SearchEntry(MediaKind kind, int id, String title, String image, String categoryId, String categoryName, String rating, String year) {
        this.kind = kind;
        this.id = id;
        this.title = title;
        this.image = image;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.rating = rating;
        this.year = year;
        this.normalizedName = CoreUtils.normalizeQuery(title);
        this.tokens = new ArrayList();
        for (String word : this.normalizedName.split(" ")) {
            if (!word.isEmpty()) {
                this.tokens.add(word);
            }
        }
    }

    // A live channel has no rating or year.
    public SearchEntry(int id, String title, String image, String categoryId, String categoryName) {
        this(MediaKind.LIVE, id, title, image, categoryId, categoryName, "", "");
    }

    // The same id can be a channel, a movie and a series, so the kind is part of the key.
    public final String key() {
        return this.kind.name() + ":" + this.id;
    }
}
