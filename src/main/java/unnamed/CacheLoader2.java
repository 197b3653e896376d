package unnamed;

/**
 * Builds a category from a cached id and name: kind 10 a series category, 11 a movie category, any
 * other a live category.
 */
public final class CacheLoader2 implements Finder {
    public final int kind;

    public CacheLoader2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object find(Object id, Object name) {
        switch (this.kind) {
            case 10:
                return new SeriesCategory((String) id, (String) name);
            case 11:
                return new CategoryItem((String) id, (String) name);
            default:
                return new LiveCategory((String) id, (String) name);
        }
    }
}
