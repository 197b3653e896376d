package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Series from the panel: get_series_categories and get_series (all, or one category). A response
 * of the wrong shape gives an empty list.
 */
public final class ChannelRepository {
    public final StringFunction jsonParser;
    public final UrlBuilder urlBuilder;

    public ChannelRepository(StringFunction jsonParser, UrlBuilder urlBuilder) {
        this.jsonParser = jsonParser;
        this.urlBuilder = urlBuilder;
    }

    /**
     * The year is the first four characters of releaseDate; addedAt comes from last_modified.
     */
    public static SeriesEntry parseSeries(JSONObject item) {
        return new SeriesEntry(item.optInt("series_id", 0), item.optString("name"), item.optString("cover"), item.optString("rating"),
                StringUtils.take(4, item.optString("releaseDate", item.optString("release_date"))), MovieRepository.parseAdded(item.optString("last_modified")));
    }

    public final List fetchCategories(String server, String username, String password) {
        return MovieRepository.parseList(this.jsonParser.invoke(this.urlBuilder.buildUrl(server, username, password, "get_series_categories")), 1);
    }

    public final List fetchCategorySeries(String server, String username, String password, String categoryId) {
        return MovieRepository.parseList(this.jsonParser.invoke(MovieRepository.withCategory(this.urlBuilder.buildUrl(server, username, password, "get_series"), categoryId)), 3);
    }

    public final List fetchAllSeries(String server, String username, String password) {
        return MovieRepository.parseList(this.jsonParser.invoke(this.urlBuilder.buildUrl(server, username, password, "get_series")), 3);
    }
}
