package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches a live channel's guide from the panel (get_short_epg). fetcher reads JSON from a URL with
 * a size limit; urlBuilder makes the player_api.php address.
 */
public final class StreamResolver {
    public final Finder fetcher;
    public final UrlBuilder urlBuilder;

    public StreamResolver(Finder fetcher, UrlBuilder urlBuilder) {
        this.fetcher = fetcher;
        this.urlBuilder = urlBuilder;
    }

    /**
     * The programmes from the one on now, at most 12, with now and next picked out. The panel
     * sends titles and descriptions in Base64 and times as epoch seconds; entries without a title
     * get "Programação sem título", as cached ones do.
     */
    public static ProgramCacheSnapshot fetchPrograms(StreamResolver resolver, String server, String username, String password, int streamId) {
        String url = resolver.urlBuilder.buildUrl(server, username, password, "get_short_epg&stream_id=" + streamId + "&limit=12");
        // A guide page is small; 1 MB is far above any real answer.
        Object json = resolver.fetcher.find(url, Integer.valueOf(1048576));
        JSONObject root = json instanceof JSONObject ? (JSONObject) json : null;
        JSONArray listings = root != null ? root.optJSONArray("epg_listings") : null;
        ArrayList entries = new ArrayList<>();
        if (listings != null) {
            for (int i = 0, n = listings.length(); i < n; i++) {
                JSONObject item = listings.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                String title = decode(item.optString("title"));
                if (StringUtils.isBlank(title)) {
                    title = "Programação sem título";
                }
                long start = parseSeconds(item.optString("start_timestamp")) * 1000L;
                long end = parseSeconds(item.optString("stop_timestamp")) * 1000L;
                entries.add(new EpgEntry(item.optString("channel_id"), title, decode(item.optString("description")), start, end,
                        item.optString("start"), item.optString("end")));
            }
        }
        long now = System.currentTimeMillis();
        return new ProgramCacheSnapshot(EpgCache.selectPrograms(streamId, (List) entries, now, now));
    }

    // Text that is not valid Base64 is kept as sent.
    public static String decode(String text) {
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    // A missing or unreadable timestamp counts as 0.
    public static long parseSeconds(String text) {
        try {
            return Long.parseLong(StringUtils.trim(text).toString());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
