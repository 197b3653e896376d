package unnamed;

/**
 * A favorite channel, movie or series. Live favorites keep their category; movies and series keep
 * rating and year instead.
 */
public final class FavoriteItem {
    public final FavoriteKind kind;
    public final int id;
    public final String name;
    public final String image;
    public final String rating;
    public final String year;
    public final String categoryId;
    public final String categoryName;

    public FavoriteItem(FavoriteKind kind, int id, String name, String image, String rating, String year, String categoryId, String categoryName) {
        this.kind = kind;
        this.id = id;
        this.name = name;
        this.image = image;
        this.rating = rating;
        this.year = year;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    // Each set bit of the mask (0x10 rating, 0x20 year, 0x40 category id, 0x80 category name)
    // leaves that field empty.
    public FavoriteItem(FavoriteKind kind, int id, String name, String image, String rating, String year, String categoryId, String categoryName, int defaultsMask) {
        this(kind, id, name, image, (defaultsMask & 0x10) != 0 ? "" : rating, (defaultsMask & 0x20) != 0 ? "" : year,
                (defaultsMask & 0x40) != 0 ? "" : categoryId, (defaultsMask & 0x80) != 0 ? "" : categoryName);
    }

    // Favorites are told apart by kind and id only.
    public final String key() {
        return this.kind.name() + ":" + this.id;
    }
}
