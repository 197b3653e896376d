package unnamed;

/**
 * One card of the search results. Only the pair of the result's kind is set: channel and live
 * category, movie and movie category, or series and series category.
 */
public final class SearchResultItem {
    public final ContentType kind;
    public final String title;
    public final String image;
    public final String categoryName;
    public final LiveChannel liveChannel;
    public final LiveCategory liveCategory;
    public final MovieItem movie;
    public final CategoryItem movieCategory;
    public final SeriesEntry series;
    public final SeriesCategory seriesCategory;

    // The mask marks the pairs left null; the values passed for them are null already.
    public SearchResultItem(ContentType kind, String title, String image, String categoryName, LiveChannel liveChannel,
            LiveCategory liveCategory, MovieItem movie, CategoryItem movieCategory, SeriesEntry series,
            SeriesCategory seriesCategory, int defaultsMask) {
        this.kind = kind;
        this.title = title;
        this.image = image;
        this.categoryName = categoryName;
        this.liveChannel = liveChannel;
        this.liveCategory = liveCategory;
        this.movie = movie;
        this.movieCategory = movieCategory;
        this.series = series;
        this.seriesCategory = seriesCategory;
    }
}
