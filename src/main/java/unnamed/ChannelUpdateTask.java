/*
 * Runnable that carries one of three deferred actions, chosen by mode, with untyped target,
 * payload and extra fields cast to match that mode. Modes 0 and 1 render a live category's channel
 * list on the activity, but only while the request is still current and the category is still the
 * selected one. Any other mode, which the diagnostics constructor sets as 2, forwards the id,
 * label and summary to a DiagnosticsResultCallback.
 */
package unnamed;

import java.util.List;

import online.evsaza.tv.MainActivity;

public final class ChannelUpdateTask implements Runnable {
    public final int mode;
    public final int requestId;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public ChannelUpdateTask(DiagnosticsResultCallback diagnosticsResultCallback, int requestId, String label, String summary) {
        this.mode = 2;
        this.target = diagnosticsResultCallback;
        this.requestId = requestId;
        this.payload = label;
        this.extra = summary;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;
                LiveCategory liveCategory = (LiveCategory) payload;
                List channels = (List) extra;
                // The token check drops results from a superseded load: a task built with
                // requestId 5 does nothing once liveLoadToken has moved to 6. Mode 0 also requires
                // that the live TV screen is still showing.
                if (requestId == mainActivity.liveLoadToken && CommonUtils.areEqual(mainActivity.playerState.liveCategoryId, liveCategory.categoryId) && mainActivity.playerState.screen == ContentType2.LIVE_TV) {
                    mainActivity.renderLiveChannels(liveCategory, channels, false);
                    return;
                }
                return;
            case 1:
                MainActivity activity = (MainActivity) target;
                LiveCategory category = (LiveCategory) payload;
                List channelList = (List) extra;
                // Same checks as mode 0 except the screen test, so the channels render even if
                // another screen is now active.
                if (requestId == activity.liveLoadToken && CommonUtils.areEqual(activity.playerState.liveCategoryId, category.categoryId)) {
                    activity.renderLiveChannels(category, channelList, false);
                    return;
                }
                return;
            default:
                DiagnosticsResultCallback diagnosticsResultCallback = (DiagnosticsResultCallback) target;
                String label = (String) payload;
                String summary = (String) extra;
                diagnosticsResultCallback.invoke(requestId, label, summary);
                return;
        }
    }

    /**
     * The live-channel constructor takes mode from the caller, normally 0 or 1; any other value
     * sends run to the diagnostics branch and fails the casts there.
     */
    public ChannelUpdateTask(int requestId, MainActivity mainActivity, LiveCategory liveCategory, List channels, int mode) {
        this.mode = mode;
        this.requestId = requestId;
        this.target = mainActivity;
        this.payload = liveCategory;
        this.extra = channels;
    }
}
