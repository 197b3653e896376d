/*
 * Every public fetch builds a panel URL through urlBuilder for one action, hands it to jsonParser
 * and turns the parsed answer into items with parseList, or into a MovieInfo for details. The
 * repository keeps no state besides its two collaborators, so its calls need no order. All parsing
 * is by type check and opt* lookups, so wrong keys or shapes give defaults instead of exceptions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Movies from the panel: get_vod_categories, get_vod_streams (all, or one category) and
 * get_vod_info. A response of the wrong shape gives an empty list.
 */
public final class MovieRepository {
    /**
     * Turns a URL into a parsed response that can be a JSONArray, a JSONObject or anything else;
     * parseList and loadMovieDetails check its type before use.
     */
    public final StringFunction jsonParser;
    public final UrlBuilder urlBuilder;

    public MovieRepository(StringFunction jsonParser, UrlBuilder urlBuilder) {
        this.jsonParser = jsonParser;
        this.urlBuilder = urlBuilder;
    }

    // "added" and "last_modified" are epoch seconds; values of 10^10 and up are taken as milliseconds.
    public static long parseAdded(String text) {
        Long value = ParseUtil.parseLong(StringUtils.trim(text).toString());
        long raw = value != null ? value.longValue() : 0L;
        // Example: "1700000000" gives 1700000000000, "1700000000000" stays as it is, and a blank,
        // unparsable, zero or negative text gives 0.
        return raw <= 0 ? 0L : raw < 10000000000L ? raw * 1000 : raw;
    }

    /**
     * A missing "year" is taken from the first four characters of the release date.
     */
    public static MovieItem parseMovie(JSONObject item) {
        String year = item.optString("year");
        if (StringUtils.isBlank(year)) {
            // Example: a releaseDate of "2021-05-14" gives "2021"; "released" is used only when
            // releaseDate is missing.
            year = StringUtils.take(4, item.optString("releaseDate", item.optString("released")));
        }
        return new MovieItem(item.optInt("stream_id", 0), parseAdded(item.optString("added")), item.optString("name"),
                item.optString("stream_icon"), item.optString("rating"), year, item.optString("category_id"));
    }

    public final List fetchCategories(String server, String username, String password) {
        return parseList(this.jsonParser.invoke(this.urlBuilder.buildUrl(server, username, password, "get_vod_categories")), 0);
    }

    public final List fetchMovies(String server, String username, String password, String categoryId) {
        // Kind 2 is used because get_vod_streams returns movies; the category only narrows the
        // same list that loadAllMovies reads.
        return parseList(this.jsonParser.invoke(withCategory(this.urlBuilder.buildUrl(server, username, password, "get_vod_streams"), categoryId)), 2);
    }

    public final List loadAllMovies(String server, String username, String password) {
        return parseList(this.jsonParser.invoke(this.urlBuilder.buildUrl(server, username, password, "get_vod_streams")), 2);
    }

    public static String withCategory(String url, String categoryId) {
        try {
            // UTF-8 is always supported by the platform, so the catch below cannot run in
            // practice.
            return url + "&category_id=" + java.net.URLEncoder.encode(categoryId, "UTF-8");
        } catch (java.io.UnsupportedEncodingException impossible) {
            throw new IllegalStateException(impossible);
        }
    }

    /**
     * kind 0/1: movie/series categories, dropped without a category_id or a category_name; kind 2/3:
     * movies/series, dropped without a positive stream_id/series_id or a name.
     */
    public static List parseList(Object response, int kind) {
        ArrayList list = new ArrayList();
        if (response instanceof JSONArray) {
            JSONArray array = (JSONArray) response;
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                // Example: a kind 2 item whose stream_id is missing, "0" or negative, or whose
                // name is blank, is skipped without failing the rest.
                if (item != null && (kind < 2 ? !StringUtils.isBlank(item.optString("category_id")) && !StringUtils.isBlank(item.optString("category_name"))
                        : item.optInt(kind == 2 ? "stream_id" : "series_id", 0) > 0 && !StringUtils.isBlank(item.optString("name")))) {
                    list.add(kind == 0 ? new CategoryItem(item.optString("category_id"), item.optString("category_name"))
                            : kind == 1 ? new SeriesCategory(item.optString("category_id"), item.optString("category_name"))
                            : kind == 2 ? (Object) parseMovie(item) : ChannelRepository.parseSeries(item));
                }
            }
        }
        return list;
    }

    /**
     * Details from get_vod_info; whatever the answer lacks comes from the list item. The duration
     * is shown in minutes ("95 min"), from duration_secs or else from the "HH:MM:SS" duration.
     */
    public final MovieInfo loadMovieDetails(String server, String username, String password, MovieItem movie) {
        Object response = this.jsonParser.invoke(this.urlBuilder.buildUrl(server, username, password, "get_vod_info") + "&vod_id=" + movie.streamId);
        // A non-object answer, or a missing info or movie_data section, becomes an empty object,
        // so every lookup below falls back to the list item or to a default.
        JSONObject root = response instanceof JSONObject ? (JSONObject) response : new JSONObject();
        JSONObject info = root.optJSONObject("info");
        if (info == null) {
            info = new JSONObject();
        }
        JSONObject data = root.optJSONObject("movie_data");
        if (data == null) {
            data = new JSONObject();
        }
        String name = info.optString("name");
        String poster = info.optString("movie_image", info.optString("cover_big"));
        String rating = info.optString("rating");
        // Keeps up to ten characters, so "2019-03-08" is kept whole and the year field can hold a
        // full date.
        String year = StringUtils.take(10, info.optString("releasedate"));
        long seconds = info.optLong("duration_secs", 0L);
        if (seconds <= 0) {
            // Example: "01:35:20" gives 3600 + 2100 = 5700 seconds and then "95 min"; the seconds
            // part is ignored, and any other shape leaves 0.
            String[] parts = info.optString("duration").split(":");
            if (parts.length == 3) {
                Long hours = ParseUtil.parseLong(parts[0]);
                Long minutes = ParseUtil.parseLong(parts[1]);
                // If either part fails to parse, the duration stays 0 and is shown as empty.
                seconds = hours != null && minutes != null ? hours * 3600 + minutes * 60 : 0L;
            }
        }
        String extension = data.optString("container_extension");
        return new MovieInfo(movie.streamId, StringUtils.isBlank(name) ? movie.name : name, StringUtils.isBlank(poster) ? movie.poster : poster,
                info.optString("plot"), StringUtils.isBlank(rating) ? movie.rating : rating, StringUtils.isBlank(year) ? movie.year : year,
                info.optString("genre"), seconds >= 60 ? seconds / 60 + " min" : "", StringUtils.isBlank(extension) ? "mp4" : extension,
                info.optString("director"), info.optString("cast"));
    }
}
