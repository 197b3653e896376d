package unnamed;

import org.json.JSONObject;

/**
 * Rebuilds one cached item from the JSON the save methods write: kind 0 a series, any other a movie.
 * An item without a positive id or a name gives null and is skipped.
 */
public final class CacheItemMapper implements Callback {
    public final int kind;

    public CacheItemMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        JSONObject item = (JSONObject) value;
        String name = item.optString("name");
        switch (this.kind) {
            case 0: {
                int seriesId = item.optInt("seriesId");
                if (seriesId <= 0 || name.isEmpty()) {
                    return null;
                }
                return new SeriesEntry(seriesId, name, item.optString("poster"), item.optString("rating"), item.optString("year"),
                        item.optLong("addedAt"));
            }
            default: {
                int streamId = item.optInt("streamId");
                if (streamId <= 0 || name.isEmpty()) {
                    return null;
                }
                return new MovieItem(streamId, item.optLong("addedAt"), name, item.optString("poster"), item.optString("rating"),
                        item.optString("year"), item.optString("categoryId"));
            }
        }
    }
}
