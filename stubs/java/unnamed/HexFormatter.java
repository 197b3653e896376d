// Stand-in for the small one-argument Kotlin lambdas (Function1) that the shrinker merged into one class; kind picks the lambda.
package unnamed;

import org.json.JSONObject;
import kotlin.Unit;

public class HexFormatter implements Callback {
    public final int kind;

    public HexFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            // A cached channel entry, as saveChannelCache writes it.
            case 3: {
                JSONObject o = (JSONObject) value;
                return new LiveChannel(o.optInt("streamId"), o.optInt("number"), o.optString("name"), o.optString("logo"),
                        o.optLong("addedAt"), o.optString("epgChannelId"), false, 0, "");
            }
            // A live channel's id, and ids above 0 (the first-seen store's channel ids).
            case 5:
                return ((LiveChannel) value).streamId;
            case 6:
                return ((Number) value).intValue() > 0;
            // Null rows (not buttons) are dropped from the live channel list's buttons.
            case 23:
                return value == null;
            // A failed background update check is dropped.
            case 9:
            // A recovery that ran out of retries while buffering ends here without further action.
            case 25:
                return Unit.INSTANCE;
            // Season keys sort by their number first, then as text.
            case 11:
                return ParseUtil.parseInt((String) value);
            case 12:
                return value;
            // Samples in the "new items" log lines are the titles.
            case 13:
                return ((MovieItem) value).name;
            case 14:
                return ((SeriesEntry) value).name;
            // Stored watch history and continue-watching items need a key.
            case 16:
                return !StringUtils.isBlank(((PlaybackEntry) value).key);
            case 17:
                return !StringUtils.isBlank(((ContinueWatchingItem) value).key);
            // Digest bytes as two lowercase hex digits (kinds 7, 8, 10, 15 and 24).
            default:
                return String.format("%02x", (Byte) value);
        }
    }
}
