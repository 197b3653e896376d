package unnamed;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads live TV channels and categories from a provider API. Each fetch builds a URL from server,
 * username, password and an action name, passes it to the JSON parser function, and expects a
 * JSONArray back. Any other response, including null, yields an empty list. Elements that aren't
 * objects or lack required fields are skipped, and the rest go into a mutable builder that becomes
 * the returned list. Channel objects become LiveChannel values through parseChannel.
 */
public final class StreamRepository {
    public final StringFunction jsonParser;
    public final UrlBuilder urlBuilder;

    public StreamRepository(StringFunction jsonParser, UrlBuilder urlBuilder) {
        this.jsonParser = jsonParser;
        this.urlBuilder = urlBuilder;
    }

    /**
     * defaultNumber is used when num is missing; both channel fetches pass the 1-based array
     * position.
     */
    public static LiveChannel parseChannel(JSONObject jsonObject, int defaultNumber) {
        long raw;
        int streamId = jsonObject.optInt("stream_id", 0);
        int number = jsonObject.optInt("num", defaultNumber);
        String name = jsonObject.optString("name");
        String icon = jsonObject.optString("stream_icon");
        String addedText = jsonObject.optString("added");
        // A blank or non-numeric added field gives null here and added becomes 0; a value of
        // 1700000000 is below 10^10 and becomes 1700000000000 ms, while 1700000000000 is kept as
        // is.
        Long addedValue = ParseUtil.parseLong(StringUtils.trim(addedText).toString());
        long clampedDuration = 0;
        // values below 10^10 are taken as seconds and converted to milliseconds
        long added = (addedValue != null && (raw = addedValue.longValue()) > 0) ? raw < 10000000000L ? raw * 1000 : raw : 0L;
        String epgChannelId = jsonObject.optString("epg_channel_id");
        // The archive flag accepts a numeric 1 or the string true in any letter case.
        boolean hasArchive = jsonObject.optInt("tv_archive", 0) == 1 || StringUtil.equalsIgnoreCase(jsonObject.optString("tv_archive"), "true");
        int rawDuration = jsonObject.optInt("tv_archive_duration", 0);
        // A negative archive duration is replaced by 0.
        if (rawDuration >= 0) {
            clampedDuration = rawDuration;
        }
        int archiveDuration = (int) clampedDuration;
        String directSource = jsonObject.optString("direct_source");
        return new LiveChannel(streamId, number, name, icon, added, epgChannelId, hasArchive, archiveDuration, directSource);
    }

    public final List fetchLiveStreams(String server, String username, String password) {
        Object response = this.jsonParser.invoke(this.urlBuilder.buildUrl(server, username, password, "get_live_streams"));
        JSONArray jsonArray = response instanceof JSONArray ? (JSONArray) response : null;
        if (jsonArray == null) {
            return EmptyLists.EMPTY;
        }
        FileList builder = ProviderList.mutableListHelperList();
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject item = jsonArray.optJSONObject(i);
            if (item != null) {
                int streamId = item.optInt("stream_id", 0);
                String name = item.optString("name");
                int position = i + 1;
                item.optInt("num", position);
                item.optString("stream_icon");
                // A channel is kept only with a positive stream_id and a non-blank name.
                if (streamId > 0) {
                    if (!StringUtils.isBlank(name)) {
                        builder.add(parseChannel(item, position));
                    }
                }
            }
        }
        return ProviderList.listHelperList(builder);
    }

    public final List fetchLiveStreamsByCategory(String server, String username, String password, String categoryId) {
        try {
            String url = this.urlBuilder.buildUrl(server, username, password, "get_live_streams");
            // The category id is URL-encoded before it is appended, so spaces and reserved
            // characters can't break the query string.
            String encodedCategory = URLEncoder.encode(categoryId, CharsetConstants.DEFAULT.name());
            Object response = this.jsonParser.invoke(url + "&category_id=" + encodedCategory);
            JSONArray jsonArray = response instanceof JSONArray ? (JSONArray) response : null;
            if (jsonArray == null) {
                return EmptyLists.EMPTY;
            }
            FileList builder = ProviderList.mutableListHelperList();
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = jsonArray.optJSONObject(i);
                if (item != null) {
                    int streamId = item.optInt("stream_id", 0);
                    String name = item.optString("name");
                    int position = i + 1;
                    item.optInt("num", position);
                    item.optString("stream_icon");
                    if (streamId > 0) {
                        if (!StringUtils.isBlank(name)) {
                            builder.add(parseChannel(item, position));
                        }
                    }
                }
            }
            return ProviderList.listHelperList(builder);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final List fetchLiveCategories(String server, String username, String password) {
        Object response = this.jsonParser.invoke(this.urlBuilder.buildUrl(server, username, password, "get_live_categories"));
        JSONArray jsonArray = response instanceof JSONArray ? (JSONArray) response : null;
        if (jsonArray == null) {
            return EmptyLists.EMPTY;
        }
        FileList builder = ProviderList.mutableListHelperList();
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject item = jsonArray.optJSONObject(i);
            if (item != null) {
                String categoryId = item.optString("category_id");
                String categoryName = item.optString("category_name");
                // A category is kept only when both its id and name are non-blank.
                if (!StringUtils.isBlank(categoryId)) {
                    if (!StringUtils.isBlank(categoryName)) {
                        builder.add(new LiveCategory(categoryId, categoryName));
                    }
                }
            }
        }
        return ProviderList.listHelperList(builder);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T lets a checked exception escape; the RuntimeException return type lets
        // callers write throw so the compiler sees the branch end.
        throw (T) thrown;
    }
}
