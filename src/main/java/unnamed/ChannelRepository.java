package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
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
        Object response = this.jsonParser.invoke(this.urlBuilder.buildUrl(server, username, password, "get_series_categories"));
        ArrayList categories = new ArrayList();
        if (response instanceof JSONArray) {
            JSONArray array = (JSONArray) response;
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null && !StringUtils.isBlank(item.optString("category_id")) && !StringUtils.isBlank(item.optString("category_name"))) {
                    categories.add(new SeriesCategory(item.optString("category_id"), item.optString("category_name")));
                }
            }
        }
        return categories;
    }

    public final List fetchCategorySeries(String server, String username, String password, String categoryId) {
        try {
            return parseSeriesList(this.jsonParser.invoke(this.urlBuilder.buildUrl(server, username, password, "get_series")
                    + "&category_id=" + java.net.URLEncoder.encode(categoryId, "UTF-8")));
        } catch (java.io.UnsupportedEncodingException impossible) {
            throw new IllegalStateException(impossible);
        }
    }

    public final List fetchAllSeries(String server, String username, String password) {
        return parseSeriesList(this.jsonParser.invoke(this.urlBuilder.buildUrl(server, username, password, "get_series")));
    }

    // Entries without a positive series_id or a name are dropped.
    public static List parseSeriesList(Object response) {
        ArrayList series = new ArrayList();
        if (response instanceof JSONArray) {
            JSONArray array = (JSONArray) response;
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null && item.optInt("series_id", 0) > 0 && !StringUtils.isBlank(item.optString("name"))) {
                    series.add(parseSeries(item));
                }
            }
        }
        return series;
    }
}
